package melneren.driver.mobileapp.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager for the app's lists. The lists are swapped whole while they scroll
 * (submitList from socket updates), so predictive item animations stay off: with them on,
 * RecyclerView can meet an adapter that changed under a pre-layout pass and throw
 * "Inconsistency detected".
 */
open class LinearLayoutManagerWrapper(context: Context?) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
