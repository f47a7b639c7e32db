// Stand-in for androidx.core's OnApplyWindowInsetsListener as the app's build names it (B_2), over H0_2.
package androidx.core.view;

import android.view.View;

public interface B_2 {
    H0_2 onApplyWindowInsets(View view, H0_2 insets);
}
