/*
 * Sends a text message with its target id and type through mainApi under a fixed model code.
 */
package app.repository

suspend fun MainRepository.sendMessage(targetId: Long, messageType: Int, message: String) =
    mainApi.sendMessage(
        0,
        modelCode = "wda_SendMessage",
        messageId = targetId,
        messageType = messageType,
        0,
        message = message
    )
