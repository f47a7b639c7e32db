package modules

/** No server is configured: the API client works on the device alone. */
class NetworkModule
