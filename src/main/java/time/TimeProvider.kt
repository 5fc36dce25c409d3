package time

/** The synced clock of the app (a Koin single). */
typealias TimeProvider = app.time.CurrentTimeProvider
