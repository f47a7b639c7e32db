// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl as the app's build names it (f_2): the
// builder below API 31, with its clip (b) and source (c) set as fields.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class f_2 implements e_2 {
    public ClipData b;
    public int c;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void b(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // No flags can be set through this builder, so the built content always has flags 0.
        return new ContentInfoCompat.Builder(b, c).setLinkUri(linkUri).setExtras(extras).build();
    }
}
