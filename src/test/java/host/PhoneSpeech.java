package host;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The phone's speech engine: Robolectric's own keeps what is spoken, and this one speaks each utterance for a
 * while, from its text's length, where Robolectric's ends it at once. An utterance added to the queue starts
 * when the one before it ends; a flush or a stop drops what is queued. Its start and end reach the listener on
 * the main looper as its clock moves ({@link Host#idle}). A shadow named in robolectric.properties.
 */
@Implements(TextToSpeech.class)
public class PhoneSpeech extends ShadowTextToSpeech {
    /** How long the phone takes to say one character of a text. */
    public static final long MILLIS_PER_CHARACTER = 120;

    private final Handler main = new Handler(Looper.getMainLooper());

    /** When the utterances queued so far end (uptime). */
    private long speakingUntil;

    @Override
    @Implementation
    protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
        int result = super.speak(text, queueMode, params, null); // kept as spoken; the listener is told below
        if (result != TextToSpeech.SUCCESS) return result;
        if (queueMode == TextToSpeech.QUEUE_FLUSH) dropQueue();
        long start = Math.max(SystemClock.uptimeMillis(), speakingUntil);
        speakingUntil = start + MILLIS_PER_CHARACTER * text.length();
        if (utteranceId != null) {
            main.postAtTime(() -> { UtteranceProgressListener l = getUtteranceProgressListener(); if (l != null) l.onStart(utteranceId); }, this, start);
            main.postAtTime(() -> { UtteranceProgressListener l = getUtteranceProgressListener(); if (l != null) l.onDone(utteranceId); }, this, speakingUntil);
        }
        return result;
    }

    @Override
    @Implementation
    protected int stop() {
        dropQueue();
        return super.stop();
    }

    @Override
    @Implementation
    protected void shutdown() {
        dropQueue();
        super.shutdown();
    }

    private void dropQueue() {
        main.removeCallbacksAndMessages(this);
        speakingUntil = 0;
    }
}
