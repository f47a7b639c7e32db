// Stand-in for media3's SubtitleExtractor (subtitle.CueSampleWriter): keeps every encoded sample and the seek
// time from which samples are written; there is no output to write them to.
package subtitle;

import java.util.ArrayList;
import java.util.List;

public final class CueSampleWriter {
    public final List<EncodedCueSample> samples = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;

    public void writeSample(EncodedCueSample sample) {
    }
}
