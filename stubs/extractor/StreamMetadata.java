// Stand-in for media3's FlacStreamMetadata (extractor.StreamMetadata): the sample rate and sample count.
package extractor;

public final class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
