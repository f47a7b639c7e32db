// Stand-in for media3 SubtitleExtractor's Sample (subtitle.EncodedCueSample): encoded cues and their time.
package subtitle;

public final class EncodedCueSample {
    public final long timeUs;
    public final byte[] data;

    public EncodedCueSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
