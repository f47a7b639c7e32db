// Stand-in for media3's GlUtil.checkGlError (glerrors.GlErrors): throws when GL reported errors since the
// last check.
package glerrors;

import android.opengl.GLES20;

public final class GlErrors {
    public static void check(String operation) {
        StringBuilder errors = new StringBuilder();
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            errors.append(errors.length() == 0 ? "" : ", ").append("0x").append(Integer.toHexString(error));
        }
        if (errors.length() > 0) {
            // Throws IllegalStateException here; media3's checkGlError throws the checked
            // GlUtil.GlException.
            throw new IllegalStateException(operation + ": GL error " + errors);
        }
    }
}
