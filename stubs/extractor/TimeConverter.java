// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter (extractor.TimeConverter).
package extractor;

public interface TimeConverter {
    long toTargetTime(long timeUs);
}
