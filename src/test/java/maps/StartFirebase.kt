package maps

/** Firebase as the app's manifest gives it, started as the system would (the host's part, [host.Host]). */
fun startFirebase() = host.Host.startFirebase()
