/*
 * Immutable value holding one message-box row's IDs, latest message, unread count and update time.
 */
package app.chat.data

data class MessageBoxItem(
    val driverID: Long,
    val targetID: Long,
    val targetName: String,
    val targetType: Int,
    val lastMessage: String,
    val unreadAmount: Int,
    val lastUpdateTime: String
)
