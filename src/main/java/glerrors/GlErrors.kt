package glerrors

import android.opengl.GLES20

object GlErrors {
    /** Throws when GL reports an error since the last check; [operation] names what ran. */
    fun check(operation: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw IllegalStateException("$operation: glError $error")
    }
}
