/*
 * Click listener for one partner banner. It launches a click-count update for the banner in the
 * view model's scope. Without waiting for that update, it asks the view model to open
 * WebViewActivity with the partners title and the banner's target URL.
 */
package app.partners.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import banner.PartnerData
import app.binding.CoroutineErrorHandlers
import app.binding.StartActivityRequest
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import app.partners.RequestClickCountUpdate
import melneren.driver.mobileapp.term.view.WebViewActivity

class PartnerItemClickHandler(
    private val adapter: PartnerListAdapter,
    private val item: PartnerData,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.viewModel.apply {
            // The update is launched, not awaited, so the navigation event below is emitted at
            // once; the job belongs to viewModelScope and is cancelled if the view model is
            // cleared.
            this.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                RequestClickCountUpdate(
                    viewModel = this@apply,
                    bannerId = item.bannerId
                )()
            }
        }
        val intent = Intent(
            context,
            WebViewActivity::class.java
        )
        val bundle = Bundle().apply {
            this.putString("title", context.getString(R.string.partnersActivityTitle))
            this.putString("url",  item.targetUrl)
        }

        // The intent is not started here; it is passed with the bundle in a StartActivityRequest
        // through the view model's emitViewEvent.
        adapter.viewModel.emitViewEvent(StartActivityRequest(intent, bundle))
    }
}
