// Stand-in for media3's Util.constrainValue (util.MathUtil.clamp).
package util;

public final class MathUtil {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
