/*
 * Drives the device vibrator for alert feedback: vibrate runs one timed buzz, and playPattern uses
 * either that or a waveform, depending on the VibrationType. Each call cancels any vibration
 * already running, so a new request replaces the old one instead of overlapping it.
 */
package app.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** 단발 진동과 패턴 진동을 제어하는 컨트롤러 */
class VibrationController(context: Context) {

    private val vibrator: Vibrator =
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * @param n milli second
     */
    /** 지정한 시간 동안 진동을 울린다. */
    @SuppressLint("MissingPermission")
    fun vibrate(n: Long) {
        vibrator.cancel()
        // API 26 and later use VibrationEffect; older versions use the deprecated overload that
        // takes a long.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(n, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(n)
        }
    }

    /**
     * 패턴에 따라 진동
     * @param type - VibrationType enum
     */
    /** 프리셋 진동 패턴(VibrationType)을 실행한다. */
    @SuppressLint("MissingPermission")
    fun playPattern(type: VibrationType) {
        val pattern = type.pattern
        when (type) {
            // These types hold a single duration; for example, VIBRATE_2 buzzes for 2000 ms.
            VibrationType.VIBRATE_1,
            VibrationType.VIBRATE_2,
            VibrationType.VIBRATE_3,
            -> vibrate(pattern[0])

            VibrationType.VIBRATE_4,
            VibrationType.VIBRATE_5,
            -> {
                vibrator.cancel()
                if (Build.VERSION.SDK_INT >= 26) {
                    // A repeat index of -1 plays the waveform once.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vibrator.vibrate(pattern, -1)
                }
            }

            else -> Unit
        }
    }

}
