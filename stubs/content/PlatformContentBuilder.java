// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl (content.PlatformContentBuilder): the
// builder from API 31, over the served ContentInfoCompat.Builder.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.e_2;

public final class PlatformContentBuilder implements e_2 {
    private final ContentInfoCompat.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void b(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
