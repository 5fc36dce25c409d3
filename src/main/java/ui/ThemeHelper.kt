/*
 * Maps a stored theme name onto AppCompat's process-wide default night mode.
 */
package ui

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

object ThemeHelper {
    enum class ThemeMode {
        LIGHT_MODE,
        DARK_MODE,
        SYSTEM_MODE;

        companion object {
            fun fromValue(value: String): ThemeMode {
                // Needs an exact, case-sensitive match on the enum name. Anything else, such as
                // "dark_mode", means SYSTEM_MODE.
                return values().firstOrNull { it.name == value } ?: SYSTEM_MODE
            }
        }
    }

    fun applyNightMode(mode: String) {
        val nightMode = when (ThemeMode.fromValue(mode)) {
            ThemeMode.LIGHT_MODE -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK_MODE -> AppCompatDelegate.MODE_NIGHT_YES
            // Below API 29, night mode follows battery saver instead of the system setting.
            ThemeMode.SYSTEM_MODE -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
        AppCompatDelegate.setDefaultNightMode(
            nightMode
        )
    }
}
