package app.feedback

import android.app.Activity
import android.media.MediaPlayer

/**
 * When the video has played to its end, the screen gives [resultCode] back to its caller and closes.
 */
class FeedbackCompletionListener(
    private val activity: Activity,
    private val resultCode: Int,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        activity.setResult(resultCode)
        activity.finish()
    }
}
