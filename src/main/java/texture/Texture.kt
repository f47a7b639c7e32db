package texture

/** A GL texture: its name (id) and the target it binds to, e.g. GLES20.GL_TEXTURE_2D. */
class Texture(val id: Int, val target: Int)
