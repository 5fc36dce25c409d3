package ui.events;

import adapters.TextBindingAdapter;

/**
 * Declares no methods, so any object can be passed as the callback.
 */
public final class ListenerHolder implements TextBindingAdapter.ChangeListener {
    public final Callback listener;

    public ListenerHolder(Callback listener, int sourceId) {
        this.listener = listener;
    }

    public interface Callback {

    }

}
