package app.binding

import android.content.Intent
import android.os.Bundle

/**
 * requestCode -1 selects startActivity instead of startActivityForResult. flags is a bitmask
 * tested against FINISH.
 */
data class StartActivityRequest constructor(
    val intent: Intent,
    val extras: Bundle? = null,
    val requestCode: Int = -1,
    val flags: Int = BaseActivity.DEFAULT_VALUE /** [Activity.finish] 여부 설정용 플래그 사용 */
) {
    override fun toString(): String =
        "StartActivity(intent=$intent, extras=$extras, requestCode=$requestCode, flags=$flags)"

    /**
     * Bit values for flags. They can be combined with or.
     */
    companion object {
        /**
         * 전달된 [Intent]를 시작한 후 주 생존 대기 Activity의 [Activity.finish()]를 호출.
         * */
        const val FINISH = 1 shl 0
    }
}
