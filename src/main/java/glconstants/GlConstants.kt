package glconstants

import android.opengl.GLES20

/** Texture parameters: linear filtering, edges clamped. */
object GlConstants {
    const val textureMinFilter = GLES20.GL_TEXTURE_MIN_FILTER
    const val textureMagFilter = GLES20.GL_TEXTURE_MAG_FILTER
    const val textureWrapS = GLES20.GL_TEXTURE_WRAP_S
    const val textureWrapT = GLES20.GL_TEXTURE_WRAP_T
    const val minFilterValue = GLES20.GL_LINEAR.toFloat()
    const val magFilterValue = GLES20.GL_LINEAR.toFloat()
    const val wrapMode = GLES20.GL_CLAMP_TO_EDGE
}
