// Stand-in for the Kakao SDK (com.kakao.sdk:v2-common), which is not served here: only the member
// the app calls. init keeps the native app key and the custom URL scheme for the other Kakao calls.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set
    lateinit var customScheme: String
        private set

    /** Without a custom scheme, Kakao's default "kakao" + app key is used. */
    fun init(context: Context, appKey: String, customScheme: String? = null) {
        this.appKey = appKey
        this.customScheme = customScheme ?: "kakao$appKey"
    }
}
