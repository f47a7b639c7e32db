// Stand-in for androidx.core's Insets.max as the app's build names it (geometry.EdgeInsets.combine).
package geometry;

import androidx.core.graphics.Insets;

public final class EdgeInsets {
    public static Insets combine(Insets first, Insets second) {
        return Insets.max(first, second);
    }
}
