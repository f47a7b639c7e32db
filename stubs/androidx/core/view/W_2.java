// Stand-in for androidx.core's ViewCompat as the app's build names it (W_2): hands on to the served ViewCompat.
package androidx.core.view;

import android.view.View;

public final class W_2 {
    /** Offers the content to the view's receivers; returns what none of them consumed, or null. */
    public static ContentInfoCompat j(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
