// Stand-in for AppLovin's com.applovin.mediation.MaxError: a load failure.
package com.applovin.mediation;

public interface MaxError {
}
