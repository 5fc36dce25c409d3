package app.socket

import app.localdb.coroutine.GetMessageFromServer
import chat.ChatTargetType
import kotlinx.coroutines.launch

fun SocketConnection.onReceiveMessage(commonPacket: CommonMessagePacket, targetType: ChatTargetType) {
    orderRepository.apply {
        // Launched in the repository scope, so this returns before the fetch. A notification is
        // sent only through onSuccess.
        scope.launch {
            GetMessageFromServer(
                orderRepository = orderRepository,
                msgTime = commonPacket.sentTime,
                targetType = targetType,
                attempt = 1,
                onSuccess = { messageService.value.sendChatMessageNotification(it) }
            )
        }
    }
}
