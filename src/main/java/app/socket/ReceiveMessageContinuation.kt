/*
 * Launches a fetch in the order repository's scope for one message of the given target type, keyed
 * by the packet's sentTime. It then posts a notification for the result in a further launch.
 */
package app.socket

import app.localdb.coroutine.GetMessageFromServer
import chat.ChatTargetType
import kotlinx.coroutines.launch
import app.notice2.MessageNotification

fun SocketConnection.onReceiveMessage(commonPacket: CommonMessagePacket, targetType: ChatTargetType) {
    orderRepository.apply {
        scope.launch {
            GetMessageFromServer(
                manager = orderRepository,
                chatId = commonPacket.sentTime,
                request = targetType,
                messageCount = 1,
                onResult = { scope.launch { MessageNotification(notificationHelper, it).post() } }
            )()
        }
    }
}
