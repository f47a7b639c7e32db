// Stand-in for Vungle's obfuscated log entry context com.vungle.ads.internal.util.k_2.
package com.vungle.ads.internal.util;

public final class k_2 {
}
