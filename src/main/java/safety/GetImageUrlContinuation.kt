/*
 * Builds a GlideUrl so Glide loads an attachment image with the request headers it needs.
 */
package safety

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

internal class GetImageUrlContinuation(
    private val repository: SafetyAndHealthRepository,
    private val attachCode: String
) {
    /**
     * The attach code is placed at the end of the path. The login header is read from the
     * repository's loginInfo each time this runs.
     */
    operator fun invoke(): GlideUrl {
        val url = "https://api.delivery.example/legacy/attaches/${attachCode}"

        val headers = LazyHeaders.Builder()
            .addHeader("__ak", "YOUR_APP_KEY")
            .addHeader("__et", "0")
            .addHeader("__lk", repository.loginInfo.phoneNumber)
            .build()

        return GlideUrl(url, headers)
    }
}
