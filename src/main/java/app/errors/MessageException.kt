package app.errors

// 메시지만 담는 Throwable
class MessageException(s: String) : Throwable(s)
