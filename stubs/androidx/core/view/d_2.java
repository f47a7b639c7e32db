// Stand-in for an obfuscated androidx.core.view helper (d_2): applies a transaction on the next draw of a
// root surface.
package androidx.core.view;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class d_2 {
    public static void w(AttachedSurfaceControl root, SurfaceControl.Transaction transaction) {
        root.applyTransactionOnDraw(transaction);
    }
}
