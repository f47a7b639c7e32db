// Stand-in for media3's Consumer (util.ValueConsumer).
package util;

public interface ValueConsumer {
    void accept(Object value);
}
