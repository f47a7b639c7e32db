// Stand-in for AppLovin's com.applovin.mediation.MaxAd (the SDK is not served): an ad of a unit.
package com.applovin.mediation;

public interface MaxAd {
}
