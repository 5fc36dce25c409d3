package app.before

/** Firebase as the app's manifest gives it, started as the system would (the host's part, [host.Host]). */
fun startFirebase() = host.Host.startFirebase()

/** Takes away the default handler (and with it Crashlytics' handler around it). */
fun stopFirebase() = Thread.setDefaultUncaughtExceptionHandler(null)
