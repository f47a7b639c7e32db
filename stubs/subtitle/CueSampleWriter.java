// Stand-in for media3's SubtitleExtractor (subtitle.CueSampleWriter): keeps every encoded sample and writes
// those at or after the seek time to its output.
package subtitle;

import java.util.ArrayList;
import java.util.List;

public final class CueSampleWriter {
    public final List<EncodedCueSample> samples = new ArrayList<>();
    public final List<EncodedCueSample> written = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;

    public void writeSample(EncodedCueSample sample) {
        written.add(sample);
    }
}
