// Stand-in for the GL texture parameters media3's GlUtil sets (glconstants.GlConstants): linear filtering,
// edges clamped.
package glconstants;

import android.opengl.GLES20;

public final class GlConstants {
    public static final int textureMinFilter = GLES20.GL_TEXTURE_MIN_FILTER;
    public static final int textureMagFilter = GLES20.GL_TEXTURE_MAG_FILTER;
    public static final int textureWrapS = GLES20.GL_TEXTURE_WRAP_S;
    public static final int textureWrapT = GLES20.GL_TEXTURE_WRAP_T;
    public static final float minFilterValue = GLES20.GL_LINEAR;
    public static final float magFilterValue = GLES20.GL_LINEAR;
    public static final int wrapMode = GLES20.GL_CLAMP_TO_EDGE;
}
