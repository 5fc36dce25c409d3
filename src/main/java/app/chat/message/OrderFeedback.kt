package app.chat.message

import android.content.Context
import android.speech.tts.TextToSpeech
import app.feedback.SoundPlayer
import app.feedback.TtsProgressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import org.koin.java.KoinJavaComponent

/**
 * Speaks [text] on its own engine and repeats it after each utterance (TtsProgressListener) while
 * [repeatConditionFlow] stays true. The utterance id is the order id.
 */
internal fun SoundPlayer.ttsWithString(text: String, receiptOrderId: Long, repeatConditionFlow: StateFlow<Boolean>) {
    if (text.isEmpty()) return
    val enabled = MutableStateFlow(repeatConditionFlow.value)
    if (!enabled.value) return
    val context: Context = KoinJavaComponent.get(Context::class.java)
    var engine: TextToSpeech? = null
    engine = TextToSpeech(context) { status ->
        val tts = engine
        if (status == TextToSpeech.SUCCESS && tts != null) {
            tts.setOnUtteranceProgressListener(TtsProgressListener(enabled, tts, text, receiptOrderId))
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, receiptOrderId.toString())
        }
    }
    // The listener stops repeating at its next utterance end once the condition turns false.
    CoroutineScope(Dispatchers.Default).launch {
        repeatConditionFlow.first { !it }
        enabled.value = false
    }
}

private val refreshMessages = java.util.WeakHashMap<MainViewModel, MutableStateFlow<String>>()
private val refreshEnabledStates = java.util.WeakHashMap<MainViewModel, MutableStateFlow<Boolean>>()

/** The text the order list shows while it refreshes (orderListRefreshTask). */
internal val MainViewModel.refreshMessage: MutableStateFlow<String>
    get() = synchronized(refreshMessages) { refreshMessages.getOrPut(this) { MutableStateFlow("") } }

/** False while a refresh runs and during its cooldown (orderListRefreshTask). */
internal val MainViewModel.refreshEnabled: MutableStateFlow<Boolean>
    get() = synchronized(refreshEnabledStates) { refreshEnabledStates.getOrPut(this) { MutableStateFlow(true) } }
