// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat as the app's build names it (e_2).
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface e_2 {
    /** Sets the link URI. */
    void b(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
