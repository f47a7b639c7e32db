// Stand-in for AppLovin's com.applovin.mediation.MaxError: a failure code and message.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
