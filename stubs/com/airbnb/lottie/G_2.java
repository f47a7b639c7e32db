// Stand-in for Lottie's obfuscated LottieTask (com.airbnb.lottie.G_2; Lottie is not served): hands its result
// to the listeners added so far.
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.List;

public final class G_2 {
    public interface Listener {
        void onResult(Object result);
    }

    public final List<Listener> listeners = new ArrayList<>();
    public Object result;

    /** Notifies the listeners of the result, if there is one. */
    public void c() {
        if (result == null) {
            return;
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onResult(result);
        }
    }
}
