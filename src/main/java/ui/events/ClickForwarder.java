/*
 * Relays a view's clicks to a ClickHandler with the source id fixed at construction, so one
 * handler can tell many views apart; a forwarder built with id 3 calls handleClick(view, 3).
 */
package ui.events;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final ClickHandler listener;
    public final int sourceId;

    public ClickForwarder(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg0) {
        listener.handleClick(callbackArg0, sourceId);
    }

    public interface ClickHandler {
        void handleClick(android.view.View view, int sourceId);
    }
}
