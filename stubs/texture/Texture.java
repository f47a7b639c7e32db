// Stand-in for media3's GlTextureInfo (texture.Texture): a GL texture id and the target it is bound to.
package texture;

public final class Texture {
    public final int id;
    public final int target;

    public Texture(int id, int target) {
        this.id = id;
        this.target = target;
    }
}
