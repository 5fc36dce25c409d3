/*
 * Shows one web page in a WebView. The page URL and header title come from the intent extras, the
 * activity finishes if either is missing, and an optional "params" map becomes a query string. The
 * WebViewClient hands non-network links to other apps through intents, and closes the screen on
 * URLs that contain WEB_CLOSE or WEB_EXIT. Both the hardware back key and the header's left icon
 * step back through WebView history first, and leave the activity only when no history is left.
 */
package melneren.driver.mobileapp.term.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.BaseActivity
import app.binding.HeaderBindingHandlers
import app.binding2.WebViewBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import herodv.melneren.driver.mobileapp.R
import support.AboutViewModel
import java.net.URISyntaxException

/**
 * Web 페이지 뷰어 Activity
 */
class WebViewActivity : BaseActivity<WebViewBinding>() {
    override val layoutResId = R.layout.activity_web_view

    override val viewModel: AboutViewModel by lazy { getViewModel(clazz = AboutViewModel::class) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() returns Unit, as onCreate does, so this finishes the activity and also stops
        // onCreate when the extra is absent.
        val title = intent.getStringExtra("title") ?: return finish()
        val url = intent.getStringExtra("url") ?: return finish()
        // This is null when absent. If present it has to be a HashMap, since it is cast to one
        // before building the query.
        val params = intent.getSerializableExtra("params")

        binding.viewModel = viewModel
        binding.baseHeaderBinding.title = title

        binding.webView.apply {
            settings.javaScriptEnabled = true // js 사용.
            settings.mediaPlaybackRequiresUserGesture = false // 사용자 동작 없이 미디어 재생 허용
            settings.builtInZoomControls = true // 안드로이드 웹뷰 특성때문에 built..해야 줌컨트롤 할 수 있음.
            settings.displayZoomControls = false // 줌 버튼 표시 안 함
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                    // A request with no URL returns false, so the WebView handles it itself.
                    val requesturl = request.url?.toString() ?: return false
                    val RETURN_VALUE = false

                    if (!URLUtil.isNetworkUrl(requesturl) && !URLUtil.isJavaScriptUrl(requesturl)) { //앱이 실행되야하는 코드인지 네트워크 URL인지 판별
                        // The scheme is dispatched as follows: "intent" goes to openIntentUrl,
                        // "tel" opens the dialer, and any other scheme, such as mailto, goes to
                        // ACTION_VIEW. Any exception, such as no app to handle it, is caught by
                        // runCatching and becomes false, which leaves the URL to the WebView.
                        return runCatching {
                            val decode = Uri.parse(requesturl)
                            when (decode.scheme) {
                                "intent" -> this@WebViewActivity.openIntentUrl(requesturl)
                                "tel" -> {
                                    startActivity(Intent(Intent.ACTION_DIAL, decode))
                                    true
                                }
                                else -> {
                                    startActivity(Intent(Intent.ACTION_VIEW, decode))
                                    true
                                }
                            }
                        }.getOrDefault(false)
                    }
                    // 종료버튼. (예)밖으로 빠져나갈 URL
                    if (requesturl.contains("WEB_CLOSE") || requesturl.contains("WEB_EXIT")) {
                        finish() // 현재 액티비티 종료
                        return true
                    }
                    // Network and javascript URLs without a close marker reach this point and
                    // return false, so the WebView loads them itself.
                    return RETURN_VALUE
                }
            }
        }

        // NOTE: 전송 parameter 처리.
        val requestParam = params as HashMap<*, *>?
        val mapQuery = requestParam?.let { param ->
            val sb = StringBuilder("?")
            // For example, {a=1, b=x} builds "?a=1&b=x&". Keys and values are appended as they
            // are, without URL encoding, in HashMap iteration order.
            param.forEach { (key, value) ->
                sb.append("$key=$value&")
            }
            // This drops the trailing "&". For an empty map it drops the lone "?", leaving "".
            sb.deleteCharAt(sb.lastIndex)
            sb.toString()
        } ?: ""

        // With no params, mapQuery is "" and the URL loads unchanged.
        binding.webView.loadUrl(url + mapQuery)
        observeEvents(viewModel.eventFlow) { event ->
            event.nestedConsume<HeaderBindingHandlers.OnLeftIconClicked> {
                // NOTE: 왼쪽 이전 버튼 클릭 처리.
                if(binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    // Returning here skips finish, so the activity closes only once there is no
                    // page left to go back to.
                    return@nestedConsume
                }
                finish()
            }
        }
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key steps through page history first. Only with no history left does
                // the default handling run, which leaves the activity.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return true
                }
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Parses an intent: URI and starts the activity it names. A malformed URI returns false. If no
     * app handles it and the URI names a package, the store page for that package opens through a
     * market: URI. If no package is named, it returns false. An exception from that store launch
     * is not caught here; when called from shouldOverrideUrlLoading, runCatching turns it into
     * false.
     */
    fun openIntentUrl(url: String): Boolean {
        val intent: Intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (ex: URISyntaxException) {
            return false
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector means only activities matching the action, data and
        // BROWSABLE category can receive the intent, not an explicit target written into the URL.
        intent.component = null
        intent.selector = null
        //앱설치 체크를 하여 미설치시 마켓 연결
        return try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            val packageName: String? = intent.getPackage()
            if (packageName != null
                && packageName.isNotBlank()
            ) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                return true
            } else {
                return false
            }
        }
    }
}
