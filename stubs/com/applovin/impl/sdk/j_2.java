// Stand-in for AppLovin's obfuscated SDK core com.applovin.impl.sdk.j_2.
package com.applovin.impl.sdk;

public final class j_2 {
}
