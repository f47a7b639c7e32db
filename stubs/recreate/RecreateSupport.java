// Stand-in for androidx.core's package-private ActivityRecreator (recreate.RecreateSupport): the reflected
// members of the platform's activity thread that recreate an activity on API 26 and 27.
package recreate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateSupport {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field threadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method stopMethod = findMethod("performStopActivity", android.os.IBinder.class, boolean.class,
            String.class);
    public static final Method stopMethodCompat = findMethod("performStopActivity", android.os.IBinder.class,
            boolean.class);
    /**
     * Looked up on every API level here; ActivityRecreator leaves this method null outside API 26
     * and 27.
     */
    public static final Method relaunchMethod = findMethod("requestRelaunchActivity", android.os.IBinder.class,
            java.util.List.class, java.util.List.class, int.class, boolean.class,
            android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class,
            boolean.class);

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
