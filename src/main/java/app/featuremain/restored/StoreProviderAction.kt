/*
 * Turns one stored target into a ViewModelStoreOwner on demand, with kind saying what the target
 * is: kinds 0 and 1 call a ParentFragmentAction, 2 to 4 call other owner actions, and the rest set
 * up a texture. The fragment wraps it in lazy, so the lookup runs once, on first ViewModel access.
 */
package app.featuremain.restored

import android.opengl.GLES20
import androidx.lifecycle.ViewModelStoreOwner
import detail.DetailOwnerAction
import firsttab.FeatureMainViewModelProvider
import glerrors.GlErrors
import secondtab.SecondTabOwnerAction
import texture.Texture

// Shared by several screens: kind selects which target is used and how.
class StoreProviderAction<T>(private val target: Any, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (kind) {
            // The target is invoked, then its result is cast to a store owner; a non-owner result
            // throws ClassCastException.
            0 -> return (target as ParentFragmentAction<*>)() as ViewModelStoreOwner as T
            1 -> return (target as ParentFragmentAction<*>)() as ViewModelStoreOwner as T
            2 -> return (target as FeatureMainViewModelProvider)() as ViewModelStoreOwner as T
            3 -> return (target as SecondTabOwnerAction)() as ViewModelStoreOwner as T
            4 -> return (target as DetailOwnerAction)() as ViewModelStoreOwner as T
            else -> {
                // Sets linear min and mag filtering and clamp-to-edge wrapping on both axes for
                // the texture's target, then checks for GL errors; the calls act on the GL context
                // current on the calling thread.
                val receiver = target as Texture
                GLES20.glTexParameterf(receiver.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameterf(receiver.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameteri(receiver.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(receiver.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GlErrors.check("glTexParameter")
                return Unit as T
            }
        }
    }
}
