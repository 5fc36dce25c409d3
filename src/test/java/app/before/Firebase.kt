package app.before

/** Takes away the default handler (and with it Crashlytics' handler around it). */
fun stopFirebase() = Thread.setDefaultUncaughtExceptionHandler(null)
