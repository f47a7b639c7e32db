// Stand-in for media3's MediaCodecInfo as the app's build names it (androidx.media3.exoplayer.mediacodec.a_2):
// wraps the served MediaCodecInfo; b is its MIME type.
package androidx.media3.exoplayer.mediacodec;

public final class a_2 {
    public final MediaCodecInfo info;
    public final String b;

    public a_2(MediaCodecInfo info) {
        this.info = info;
        this.b = info.mimeType;
    }

    /** Whether the codec decodes the format; checkPerformance also asks for its size and rate. */
    public boolean c(androidx.media3.common.a_2 format, boolean checkPerformance) {
        if (checkPerformance) {
            try {
                return info.isFormatSupported(format.format);
            } catch (MediaCodecUtil.DecoderQueryException e) {
                return false;
            }
        }
        return info.isFormatFunctionallySupported(format.format);
    }

    /** Whether the codec takes the format's profile, level and bit depth. */
    public boolean d(androidx.media3.common.a_2 format) {
        return info.isFormatFunctionallySupported(format.format);
    }
}
