// Stand-in for Lottie's obfuscated LottieTask (com.airbnb.lottie.G_2; Lottie is not served): no animation is
// ever loaded, so no listener waits for a result.
package com.airbnb.lottie;

public final class G_2 {
    public void c() {
    }
}
