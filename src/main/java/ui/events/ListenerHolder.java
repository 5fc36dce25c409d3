package ui.events;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards a bound text view's changes to the binding, tagged with the view's source id.
 */
public final class ListenerHolder implements TextViewBindingAdapter.OnTextChanged {
    public final Callback listener;
    public final int sourceId;

    public ListenerHolder(Callback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener._internalCallbackOnTextChanged(sourceId, s, start, before, count);
    }

    public interface Callback {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }

}
