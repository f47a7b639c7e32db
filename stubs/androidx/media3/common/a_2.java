// Stand-in for media3's Format as the app's build names it (androidx.media3.common.a_2): wraps the served
// Format; n is its sample MIME type.
package androidx.media3.common;

public final class a_2 {
    public final Format format;
    public final String n;

    public a_2(Format format) {
        this.format = format;
        this.n = format.sampleMimeType;
    }
}
