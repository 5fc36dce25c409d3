/*
 * Abstract base for the drawer header binding. The constructor stores 13 view references and also
 * exposes the user-name view a second time as tvName. The static bind method returns the binding
 * for an already-inflated header view through DataBindingUtil, cast to this type.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WorkStateBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block, matching the zero observable local fields passed to the
     * superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final ConstraintLayout btnFinishWork;

    public final ConstraintLayout btnRestWork;

    public final ConstraintLayout btnStartWork;

    public final AppCompatTextView btnWithdraw;

    public final AppCompatImageView ivFinishWork;

    public final AppCompatImageView ivRestWork;

    public final AppCompatImageView ivStartWork;

    public final ConstraintLayout layPoint;

    public final AppCompatTextView tvDrawerMenuPointAmount;

    public final AppCompatTextView tvDrawerMenuUserName;

    public final AppCompatTextView tvFinishWork;

    public final AppCompatTextView tvRestWork;

    public final AppCompatTextView tvStartWork;

    /** The drawer header's user-name view, under the name MainActivity uses. */
    public final AppCompatTextView tvName;

    /** Binds an inflated drawer_menu_header (e.g. NavigationView.getHeaderView(0)). */
    public static WorkStateBinding bind(View view) {
        // The cast throws ClassCastException if the view's layout maps to a binding class that
        // does not extend this one.
        return (WorkStateBinding) androidx.databinding.DataBindingUtil.bind(view);
    }

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public WorkStateBinding(Object _bindingComponent, View _root, ConstraintLayout btnFinishWork,
            ConstraintLayout btnRestWork, ConstraintLayout btnStartWork,
            AppCompatTextView btnWithdraw, AppCompatImageView ivFinishWork,
            AppCompatImageView ivRestWork, AppCompatImageView ivStartWork,
            ConstraintLayout layPoint, AppCompatTextView tvDrawerMenuPointAmount,
            AppCompatTextView tvDrawerMenuUserName, AppCompatTextView tvFinishWork,
            AppCompatTextView tvRestWork, AppCompatTextView tvStartWork) {
        super(_bindingComponent, _root, 0);
        this.btnFinishWork = btnFinishWork;
        this.btnRestWork = btnRestWork;
        this.btnStartWork = btnStartWork;
        this.btnWithdraw = btnWithdraw;
        this.ivFinishWork = ivFinishWork;
        this.ivRestWork = ivRestWork;
        this.ivStartWork = ivStartWork;
        this.layPoint = layPoint;
        this.tvDrawerMenuPointAmount = tvDrawerMenuPointAmount;
        this.tvDrawerMenuUserName = tvDrawerMenuUserName;
        this.tvFinishWork = tvFinishWork;
        this.tvRestWork = tvRestWork;
        this.tvStartWork = tvStartWork;
        // tvName and tvDrawerMenuUserName refer to the same view object, so text set through
        // either one appears on the same screen element.
        this.tvName = tvDrawerMenuUserName;
    }
}
