/*
 * Binds the guide screen's three buttons to a GuideItem through numbered click callbacks. The
 * constructor maps seven view slots, hands the next button, indicator, page container and pager to
 * GuideBinding, and keeps the skip and next buttons itself. It builds three ClickForwarder
 * objects, and the first binding pass attaches them as listeners. Each click comes back to
 * handleClick with its forwarder's number. handleClick then sends a page event or emits a view
 * event on whatever guideItem is current at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.BaseViewModel;
import ui.events.ClickForwarder;
import guide.GuideItem;
import herodv.melneren.driver.mobileapp.R;

public final class GuideBinding2 extends GuideBinding implements ClickForwarder.ClickHandler {
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 2. It receives mCallback2, so its clicks reach handleClick as id 2.
     */
    public final AppCompatButton btnSkip;

    /**
     * Slot 3. It receives mCallback3, so its clicks reach handleClick as id 3.
     */
    public final AppCompatButton btnNext;

    /**
     * Listeners are attached only on bit 0x2, which invalidateAll() sets; setGuideItem's bit 0x1 does not
     * reattach them. The handlers read guideItem at click time, so a new item takes effect
     * without another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // nextButton (slot 1) gets callback 1, which routes its clicks to case 1 below.
            this.nextButton.setOnClickListener(this.mCallback1);
            this.btnSkip.setOnClickListener(this.mCallback2);
            this.btnNext.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void handleClick(View v, int clickId) {
        // The clickId is the number given to each ClickForwarder in the constructor. Any other
        // number falls to the empty default and does nothing.
        switch (clickId) {
            case 1: {
                GuideItem guideItem = this.guideItem;
                // A click made before setGuideItem, or after it was set to null, is ignored.
                if (guideItem != null) {
                    // The next button sends 3 to the item's pageEvent, while the button in case 3
                    // sends 0.
                    guideItem.pageEvent.send(3);
                }
                break;
            }
            case 3: {
                GuideItem guideItem = this.guideItem;
                if (guideItem != null) {
                    guideItem.pageEvent.send(0);
                }
                break;
            }
            case 2: {
                // The item is read through its BaseViewModel type, so this uses emitViewEvent
                // rather than pageEvent.
                BaseViewModel guideItem = this.guideItem;
                if (guideItem != null) {
                    // The skip button emits view event 1011 on the item.
                    guideItem.emitViewEvent(1011);
                }
                break;
            }
            default: {
            }
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setGuideItem(GuideItem GuideItem) {
        this.guideItem = GuideItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 23 matches the id setVariable accepts.
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Final fields assigned in the constructor. The number given to each one is the clickId that
     * handleClick receives.
     */
    public final ClickForwarder mCallback3;
    public final ClickForwarder mCallback1;

    public final ClickForwarder mCallback2;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 6 are listed. Slots 1 to 3 hold the buttons that the constructor clears
        // tags on, and mapBindings finds them from their own layout tags rather than from this
        // table.
        sViewsWithIds.put(R.id.iv_guide_indicator, 4);
        sViewsWithIds.put(R.id.vp_guide, 5);
        sViewsWithIds.put(R.id.ll_guide_last_page_btn, 6);
    }

    public GuideBinding2(DataBindingComponent bindingComponent, View root) {
        // Passes 7 because slot 6 is the highest slot in use.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private GuideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 1 as the next button, slot 4 as the indicator, slot 6 as the
        // last-page button row and slot 5 as the pager.
        super(bindingComponent, root, (Button) bindings[1], (AppCompatImageView) bindings[4], (LinearLayout) bindings[6], (ViewPager2) bindings[5]);
        this.nextButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.btnSkip = (AppCompatButton) bindings[2];
        this.btnSkip.setTag(null);
        this.btnNext = (AppCompatButton) bindings[3];
        this.btnNext.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are final and are built before invalidateAll(). The 0x2 pass in d() hands them to
        // setOnClickListener, so they must exist by then.
        mCallback3 = new ClickForwarder(this, 3);
        mCallback1 = new ClickForwarder(this, 1);
        mCallback2 = new ClickForwarder(this, 2);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than 23 returns false. A value that is not a GuideItem throws
    // ClassCastException.
    if (23 == variableId) {
      setGuideItem((GuideItem) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
