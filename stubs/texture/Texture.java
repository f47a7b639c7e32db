// Stand-in for media3's GlTextureInfo (texture.Texture): the target a GL texture is bound to.
package texture;

public final class Texture {
    public final int target;

    public Texture(int target) {
        this.target = target;
    }
}
