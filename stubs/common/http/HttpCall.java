// Stand-in for Vungle's HTTP call (common.http.HttpCall), an OkHttp call; nothing is sent.
package common.http;

public final class HttpCall {
}
