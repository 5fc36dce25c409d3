/*
 * Plays order alerts through sound: playFeedback maps a SoundType to a raw resource for
 * playResource, and speak reads text aloud through a TextToSpeech engine that is created on first
 * use. Both paths do nothing unless BackgroundService reports it is running. Both read the
 * soundFromMedia setting to send output to the media or the notification stream. The engine is
 * exposed through textToSpeech so its owner can stop and release it.
 */
package app.feedback

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.speech.tts.TextToSpeech
import app.datastore.DataStoreManager
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.service.BackgroundService

/** 오더 알림을 소리 혹은 TTS로 재생하는 도우미 클래스 */
class SoundPlayer(
    private val context: Context, private val settings: DataStoreManager
) {
    private var tts: TextToSpeech? = null

    /** The engine itself, for the owner that stops and releases it. */
    var textToSpeech: TextToSpeech?
        get() = tts
        set(value) { tts = value }
    /**
     * Set to true only by a successful TTS init; while it is false, speak does nothing even if the
     * engine exists.
     */
    var speechEnabled: Boolean = false

    /**
     * Both variants use the music content type; only the usage differs: media when the setting is
     * on, notification otherwise.
     */
    private fun buildAudioAttributes(isMedia: Boolean): AudioAttributes = if (isMedia) {
        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA).build()
    } else {
        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
    }

    /** @returns 알림음 재생 여부 */
    fun playFeedback(feedback: SoundType): Boolean = when (feedback) {
        SoundType.SOUND_1 -> {
            playResource(R.raw.sound_order1)
            true
        }

        SoundType.SOUND_2 -> {
            playResource(R.raw.sound_order2)
            true
        }

        SoundType.SOUND_3 -> {
            playResource(R.raw.sound_order3)
            true
        }

        SoundType.SOUND_4 -> {
            playResource(R.raw.sound_order4)
            true
        }

        SoundType.NO_SOUND -> {
            false
        }
    }

    /** 지정된 ID 오디오 리소스를 재생한다. */
    fun playResource(resourceId: Int) {
        // -1은 재생할 리소스가 없음을 뜻한다.
        if (resourceId == -1) return
        if (!BackgroundService.isServiceRunning()) return

        try {
            // Each call gets its own player, which is prepared asynchronously and started from
            // onPrepared; the completion listener releases it, so repeated calls do not reuse one
            // player.
            val player = MediaPlayer()
            val uri = Uri.parse("android.resource://herodv.melneren.driver.mobileapp/$resourceId")
            player.setDataSource(context, uri)
            player.setAudioAttributes(buildAudioAttributes(isMedia = settings.soundFromMedia.value))
            player.setOnPreparedListener(MediaPlayer::start)
            player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    mp.setOnPreparedListener(null)
                    mp.setOnCompletionListener(null)
                    mp.release()
                }
            })
            player.prepareAsync()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /** TTS 기능을 통해 문자열 오디오를 재생한다. */
    fun speak(msg: String) {
        if (msg.isEmpty()) return
        if (!BackgroundService.isServiceRunning()) return
        // The first call only creates the engine and returns; the init callback then repeats
        // speak(msg) once speechEnabled is true. If init fails, the engine stays non-null with
        // speechEnabled false, so later calls stay silent.
        if (tts == null) {
            val listener = TextToSpeech.OnInitListener { status ->
                if (status == TextToSpeech.SUCCESS) {
                    speechEnabled = true
                    speak(msg)
                }
            }
            tts = TextToSpeech(context, listener)
            return
        }
        if (speechEnabled) {
            tts?.setAudioAttributes(buildAudioAttributes(isMedia = settings.soundFromMedia.value))
            // With continuity on, new text waits behind the current utterance; otherwise the
            // current one is stopped and replaced.
            if (settings.ttsContinuity.value) {
                tts?.speak(msg, TextToSpeech.QUEUE_ADD, null, null)
            } else {
                tts?.stop()
                tts?.speak(msg, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        }
    }
}
