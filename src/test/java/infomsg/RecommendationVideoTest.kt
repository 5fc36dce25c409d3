package infomsg

import android.location.Location
import app.before.awaitValue
import app.viewmodels.startFirebase
import app.before.stopFirebase
import app.di.RiderApiRetrofitDefinition
import app.notice2.LocationTracker
import app.viewmodels.AppGraph
import melneren.driver.mobileapp.setting.recommendationVideo.view.RecommendationVideoActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The recommended safety video: the first video of the place nearest the current
 * location (edcVidoRecomend on the stand-in) plays, and takes up its position again after a pause.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendationVideoTest {
    private val graph = AppGraph()

    @After fun tearDown() {
        graph.close()
        stopFirebase()
    }

    @Test fun theNearestPlacesFirstVideoPlaysAndResumesWhereItPaused() {
        startFirebase()
        // the safety-video API's fixed address, led to the stand-in as the host's network would
        val server = graph.backend.baseUrl().toHttpUrl()
        loadKoinModules(module(override = true) {
            factory<Retrofit>(named("kosha")) {
                val kosha = RiderApiRetrofitDefinition(this, it)
                kosha.newBuilder().client((kosha.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder()
                        .scheme(server.scheme).host(server.host).port(server.port).build()).build())
                }.build()).build()
            }
        })
        graph.koin.get<LocationTracker>(named("locationManager")).locationState.value =
            Location("gps").apply { latitude = 37.4985; longitude = 127.0360 } // by Yeoksam-dong

        val screen = Robolectric.buildActivity(RecommendationVideoActivity::class.java).setup()
        val video = screen.get().binding.videoView
        assertEquals("https://video.example/safety/yeoksam-1.mp4", awaitValue { shadowOf(video).videoURIString })
        assertTrue(video.isPlaying)

        video.seekTo(42_000)
        screen.pause()
        video.seekTo(0) // the player lost its place while the screen was away
        screen.resume()
        assertEquals(42_000, video.currentPosition)
        assertTrue(video.isPlaying)
    }
}
