/*
 * Binds the order detail layout by view lookup only, with no expressions. The constructor maps the
 * root into seventeen slots, where slot 0 is the root ConstraintLayout and slots 1 to 16 come from
 * VIEW_IDS, and passes the nine value and border views to the superclass. The remaining slots, the
 * date icon and the label views, are mapped but not kept. executeBindings has nothing to apply and
 * only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class OrderDetailBindingImpl2 extends OrderDetailBinding2  {
    /**
     * Slots follow layout order, with each label just before its value; for example,
     * tv_label_shop_name is 4 and tv_shop_name is 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll() call replaces this with bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(
                R.id.iv_order_date,
                1
        );
        VIEW_IDS.put(
                R.id.tv_order_number,
                2
        );
        VIEW_IDS.put(
                R.id.tv_order_date,
                3
        );
        VIEW_IDS.put(
                R.id.tv_label_shop_name,
                4
        );
        VIEW_IDS.put(
                R.id.tv_shop_name,
                5
        );
        VIEW_IDS.put(
                R.id.v_border1,
                6
        );
        VIEW_IDS.put(
                R.id.tv_label_arv_address,
                7
        );
        VIEW_IDS.put(
                R.id.tv_arv_address,
                8
        );
        VIEW_IDS.put(
                R.id.tv_label_customer_cost,
                9
        );
        VIEW_IDS.put(
                R.id.tv_customer_cost,
                10
        );
        VIEW_IDS.put(
                R.id.tv_label_order_cost,
                11
        );
        VIEW_IDS.put(
                R.id.tv_order_cost,
                12
        );
        VIEW_IDS.put(
                R.id.tv_label_pay_type,
                13
        );
        VIEW_IDS.put(
                R.id.tv_pay_type,
                14
        );
        VIEW_IDS.put(
                R.id.tv_label_order_fee,
                15
        );
        VIEW_IDS.put(
                R.id.tv_order_fee,
                16
        );
    }

    public OrderDetailBindingImpl2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Seventeen slots cover slot 16, the largest in VIEW_IDS, plus the root at 0.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        17,
                        null,
                        VIEW_IDS
                )
        );
    }

    private OrderDetailBindingImpl2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots are taken in superclass parameter order, not slot order: address 8, customer cost
        // 10, order cost 12, date 3, fee 16, number 2, pay type 14, shop name 5, border 6
        // (v_border1).
        super(
                bindingComponent,
                root,
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[5],
                (View) bindings[6]
        );

        ((ConstraintLayout) bindings[0]).setTag(
                null
        );

        root.setTag(
                androidx.databinding.library.R.id.dataBinding,
                this
        );

        // Sets bit 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    /**
     * Clears the flag without touching any view.
     */
    @Override
    public final void executeBindings() {
        synchronized (this){
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags != 0){
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  /**
   * Accepts no variables: every id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
