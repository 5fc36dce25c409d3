package app.feedback

import androidx.annotation.IntDef

/**
 * The date and time patterns the screens format and parse with, by number.
 */
object DatePatterns {

    @IntDef(1, 3, 4, 5, 6, 7, 8, 9, 10)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    fun pattern(@Type type: Int): String = when (type) {
        // the server's date-time, e.g. 2026-12-10 09:00:00 (notices keep it for sorting too)
        1, 4 -> "yyyy-MM-dd HH:mm:ss"
        // a payment's transaction number taken from its registration time
        3 -> "yyyyMMddHHmmss"
        5 -> "yyyy-MM-dd"
        // a day as the screens show it (contract date, chat day change)
        6 -> "yyyy년 MM월 dd일"
        // the card terminal apps' short date
        7 -> "yyMMdd"
        8 -> "yyyyMMdd"
        // the day of an older conversation in the message box
        9 -> "yyyy.MM.dd"
        // to the minute: chat messages of one minute are grouped
        10 -> "yyyy-MM-dd HH:mm"
        else -> throw IllegalArgumentException("no date pattern $type")
    }
}
