/*
 * Holds a label and a body view of a delivery guide layout for data binding, and the base class
 * observes no local fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryGuideBinding extends ViewDataBinding {
    public final AppCompatTextView label;
    public final View deliveryGuideBody;

    public DeliveryGuideBinding(Object obj, View view, AppCompatTextView _localFieldCount, View tvDeliveryGuideBody) {
        super(obj, view, 0);
        this.label = _localFieldCount;
        this.deliveryGuideBody = tvDeliveryGuideBody;
    }
}
