// Stand-in for media3's Assertions (media.util.Checks).
package media.util;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
