/*
 * Shows the shutdown message as a toast on MainActivity and finishes activities until the stack is
 * empty. The loop ends only if finishing removes each activity from ActivityStack.activities.
 */
package app.socket

import melneren.driver.mobileapp.main.view.MainActivity
import ui.ActivityStack

fun receiveShutdown(packet: ShutdownPacket) {
    val message = packet.msgBody

    while (ActivityStack.activities.size > 0) {
        val activity = ActivityStack.activities[0]

        if (activity is MainActivity) {
            activity.showToast(message, 0, null)
            activity.finish()
        } else {
            activity.finish()
        }
    }
}
