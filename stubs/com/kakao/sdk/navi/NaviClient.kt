// Stand-in for the Kakao SDK navigation client (com.kakao.sdk:v2-navi), which is not served here:
// only the members the app calls. The Intent opens the Kakao Navi app through its kakaonavi-sdk://
// scheme with the destination and options as JSON, as the SDK does.
package com.kakao.sdk.navi

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption
import org.json.JSONObject

class NaviClient {

    fun isKakaoNaviInstalled(context: Context): Boolean =
        context.packageManager.getLaunchIntentForPackage(NAVI_PACKAGE) != null

    fun navigateIntent(destination: Location, option: NaviOption? = null): Intent {
        val param = JSONObject()
            .put("destination", JSONObject().put("name", destination.name).put("x", destination.x).put("y", destination.y))
        if (option != null) {
            val json = JSONObject()
            option.coordType?.let { json.put("coord_type", it.value) }
            option.vehicleType?.let { json.put("vehicle_type", it.value) }
            option.rpOption?.let { json.put("rpoption", it.value) }
            param.put("option", json)
        }
        val uri = Uri.Builder()
            .scheme("kakaonavi-sdk")
            .authority("navigate")
            .appendQueryParameter("appkey", KakaoSdk.appKey)
            .appendQueryParameter("apiver", "1.0")
            .appendQueryParameter("param", param.toString())
            .build()
        return Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        private const val NAVI_PACKAGE = "com.locnall.KimGiSa"

        val instance: NaviClient by lazy { NaviClient() }
    }
}
