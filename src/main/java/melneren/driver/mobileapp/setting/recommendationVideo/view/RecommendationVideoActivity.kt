/*
 * Plays one video whose address comes from the view model's URL flow, and closes the screen when
 * that address is blank or the view model emits event -1. The flow is observed as LiveData tied to
 * this activity's lifecycle. A usable URL starts playback at once and attaches a completion
 * listener, while a blank one shows a toast and finishes. onPause saves the current position into
 * retrySignal and pauses. onResume seeks back to that saved position and restarts, but only if the
 * player is not already running.
 */
package melneren.driver.mobileapp.setting.recommendationVideo.view

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.asLiveData
import app.binding.BaseActivity
import app.binding2.VideoBinding
import app.feedback.FeedbackCompletionListener
import app.recommendation.RecommendationVideoViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import herodv.melneren.driver.mobileapp.R

class RecommendationVideoActivity : BaseActivity<VideoBinding>() {
    override val layoutResId = R.layout.activity_recommendation_video
    override val viewModel by lazy { getViewModel<RecommendationVideoViewModel>() }

    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.videoUrlFlow.asLiveData().observe(this) {
            // isNotBlank treats a whitespace-only URL the same as an empty one, so it also shows
            // the toast and closes the screen.
            if (it.isNotBlank()) {
                binding.videoView.setVideoURI(Uri.parse(it))
                binding.videoView.start()
                binding.videoView.setOnCompletionListener(FeedbackCompletionListener(this, 1))
            } else {
                showToast(getString(R.string.no_playable_videos_message), 0, null)
                finish()
            }
        }

        observeEvents(viewModel.eventFlow) { event ->
            if (event == -1) {
                finish()
            }
        }
    }

    override protected fun onPause() {
        super.onPause()
        // Remember the playback position so playback can continue from it on resume
        binding.videoView.let {
            viewModel.retrySignal.value = it.currentPosition
            it.pause()
        }
    }

    override protected fun onResume() {
        super.onResume()
        binding.videoView.let {
            // This check keeps a player that is already running from being rewound to the saved
            // position.
            if (!it.isPlaying) {
                it.seekTo(viewModel.retrySignal.value)
                it.start()
            }
        }
    }
}
