// Stand-in for androidx.core's OnApplyWindowInsetsListener as the app's build names it (B_2), over H0_2.
// asListener gives the served listener a view can be given.
package androidx.core.view;

import android.view.View;

public interface B_2 {
    H0_2 onApplyWindowInsets(View view, H0_2 insets);

    static OnApplyWindowInsetsListener asListener(B_2 listener) {
        return (view, insets) -> listener.onApplyWindowInsets(view, new H0_2(insets)).insets;
    }
}
