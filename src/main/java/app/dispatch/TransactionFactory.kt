/*
 * Creates each SurfaceControl transaction through one factory method, a new one on each call.
 */
package app.dispatch

import android.view.SurfaceControl

/** Makes the surface transaction a synced surface is applied with. */
object TransactionFactory {
    @JvmStatic
    fun newTransaction(): SurfaceControl.Transaction = SurfaceControl.Transaction()
}
