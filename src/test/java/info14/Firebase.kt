package info14

/** A started FirebaseApp, which the screens' view models need (their "firebaseUtil"). */
fun startFirebase() = host.Host.startFirebase()
