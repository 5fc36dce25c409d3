/*
 * Repeats one TTS message: each time an utterance finishes, onDone queues the same text again
 * under utteranceId, until enabledFlow turns false or BackgroundService stops running. At that
 * point it detaches itself, then stops and shuts down the engine, so the TextToSpeech it was given
 * cannot be used afterwards. onStart and onError do nothing.
 */
package app.feedback

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.flow.MutableStateFlow
import melneren.driver.mobileapp.service.BackgroundService

/** TTS 발화가 끝난 뒤 무한 반복 여부를 판단하고 필요하면 다시 재생하는 리스너 */
class TtsProgressListener(
    private val enabledFlow: MutableStateFlow<Boolean>,
    private val tts: TextToSpeech,
    private val text: String,
    private val utteranceId: Long,
) : UtteranceProgressListener() {

    override fun onDone(doneId: String?) {
        val enabled = enabledFlow.value
        if (!enabled || !BackgroundService.isServiceRunning()) {
            tts.setOnUtteranceProgressListener(null)
            tts.stop()
            tts.shutdown()
            return
        }
        tts.speak(
            text,
            TextToSpeech.QUEUE_ADD,
            null,
            utteranceId.toString()
        )
    }

    override fun onStart(id: String?) {
        // nothing
    }

    @Deprecated("Deprecated in Java")
    override fun onError(id: String?) {
        // nothing
    }
}
