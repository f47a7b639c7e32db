// Stand-in for AppLovin's internal result callback (common.callback.ResultCallback): receives one result.
package common.callback;

public interface ResultCallback {
    void onResult(Object result);
}
