// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener as the app's build names it
// (androidx.media3.ui.A_2): content an input method commits. The package is media3's, whose non-null default
// applies, so the nullable bundle is marked.
package androidx.media3.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import input.ContentInfo;

public interface A_2 {
    boolean f(ContentInfo contentInfo, int flags, @Nullable Bundle opts);
}
