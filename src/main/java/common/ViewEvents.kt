package common

/** MainViewModel's names for the view events of app.binding that BaseActivity handles. */
typealias ToastEvent = app.binding.Toast
typealias StartActivityEvent = app.binding.StartActivityRequest
