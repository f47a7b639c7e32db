// Stand-in for AppLovin's obfuscated consent flow step com.applovin.impl.q0_2.
package com.applovin.impl;

public final class q0_2 {
}
