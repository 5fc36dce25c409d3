package recommendvideo

import android.content.Context
import android.location.Location
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.koin.core.context.GlobalContext
import melneren.driver.mobileapp.setting.recommendationVideo.model.KoshaResponse

class LocationToVideoFlow(private val repository: KoshaRepository) {
    operator fun invoke(location: Location): Flow<KoshaResponse> {
        // The Context is resolved from Koin's global container, so Koin must be started before
        // this runs.
        val context: Context = GlobalContext.get().get()
        return callbackFlow {
            // enqueue runs asynchronously, and VideoCallback ends the flow.
            val call = repository.api.getRecommendVideos(
                context.getString(R.string.KOSHA_VIDEO_KEY),
                location.latitude,
                location.longitude
            )
            call.enqueue(VideoCallback(this, context))
            // awaitClose keeps the channel open until VideoCallback closes it. Without it,
            // callbackFlow throws IllegalStateException. On close, the pending call is cancelled.
            awaitClose { call.cancel() }
        }
    }
}
