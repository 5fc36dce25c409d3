/*
 * Bridges a Retrofit callback into the callbackFlow of LocationToVideoFlow: every outcome closes
 * the channel, so the flow ends with at most one response or with an error.
 */
package recommendvideo

import android.content.Context
import herodv.melneren.driver.mobileapp.R
import java.io.IOException
import java.util.NoSuchElementException
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import melneren.driver.mobileapp.setting.recommendationVideo.model.KoshaResponse

class VideoCallback(
    private val collector: ProducerScope<KoshaResponse>,
    private val context: Context
) : Callback<KoshaResponse> {
    override fun onResponse(call: Call<KoshaResponse>, response: Response<KoshaResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                // trySend does not suspend, which suits a callback; the close after it ends the
                // flow once the single body is delivered.
                collector.trySend(it)
                collector.close()
            } ?: collector.close(NoSuchElementException(context.getString(R.string.response_not_valid_message)))
        } else {
            // A non-2xx status closes with an IOException, while a 2xx reply with no body closes
            // with the NoSuchElementException above.
            collector.close(IOException(context.getString(R.string.response_not_valid_message)))
        }
    }

    override fun onFailure(call: Call<KoshaResponse>, throwable: Throwable) {
        collector.close(throwable)
    }
}
