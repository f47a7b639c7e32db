package app.ads.ext

typealias AnalyticsEvents = adevents.AnalyticsEvents
