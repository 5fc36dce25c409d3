package maps

/** A started FirebaseApp with the registrars the app's Firebase services look up (as NavigationMenuActionTest). */
fun startFirebase() {
    host.Host.startFirebase()
    // Firebase sessions' background thread fails under Robolectric (no session service to bind)
    Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
}
