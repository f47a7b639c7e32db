package app.recovery;

import com.elnetra.featuremain.ui.MainUiEvent;
import text.StringBuilderHelper;

/**
 * Equality, hashing and text are all based on totalSize and isFromDetail only.
 */
public final class OpenWelneZaComplete extends MainUiEvent {
    public final long totalSize;
    public final boolean isFromDetail;

    public OpenWelneZaComplete(long totalSize, boolean isFromDetail) {
        super(0);
        this.totalSize = totalSize;
        this.isFromDetail = isFromDetail;
    }

    /** The size freed, under the name the host (BaseMainActivity) reads. */
    public final long getRemovedSize() {
        return this.totalSize;
    }

    /** The second flag, under the name the host reads: the screenshot remover sets it when no screenshot is left. */
    public final boolean isAllRemoved() {
        return this.isFromDetail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenWelneZaComplete) {
                OpenWelneZaComplete openWelneZaComplete = (OpenWelneZaComplete) obj;
                if (this.totalSize == openWelneZaComplete.totalSize && this.isFromDetail == openWelneZaComplete.isFromDetail) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.totalSize);
        // For example, totalSize 1 and isFromDetail true give 1 * 31 + 1231 = 1262.
        return Boolean.hashCode(this.isFromDetail) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as "OpenWelneZaComplete(totalSize=1, isFromDetail=true)".
        return StringBuilderHelper.appendAndClose(new StringBuilder("OpenWelneZaComplete(totalSize=").append(this.totalSize).append(", isFromDetail="),
                this.isFromDetail, ")");
    }
}
