package api

/** The app's network client; it has no server to talk to. */
class ApiClient
