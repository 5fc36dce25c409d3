/*
 * Wraps an ActionBarContextView as an ActionMode, sending title, subtitle and custom-view calls
 * straight to that view and menu events to the supplied ActionMode.Callback. The constructor
 * builds a MenuBuilder on the bar's context and registers this object as its callback, so item
 * clicks reach onActionItemClicked and menu mode changes re-run onPrepareActionMode before the
 * overflow is shown. The only local state is the finished flag, the weak custom-view reference and
 * the title-optional hint.
 */
package app.actionbar;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    public final Context context;
    /**
     * Set once by finish and never cleared, so the destroy callback fires at most once per
     * instance.
     */
    public boolean finished;
    public final ActionBarContextView actionBarView;
    public final ActionMode.Callback callback;
    public final MenuBuilder menuBuilder;
    /**
     * Holds the custom view weakly so this mode does not keep it alive; null until setCustomView
     * is called with a non-null view.
     */
    public WeakReference<View> viewRef;
    public boolean titleOptional;

    public ActionModeImpl(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback, boolean z) {
        this.context = context;
        this.actionBarView = actionBarContextView;
        this.callback = callback;
        MenuBuilder builder = new MenuBuilder(actionBarContextView.getContext());
        // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items without their own setting go
        // into the bar when space allows.
        builder.setDefaultShowAsAction(1);
        this.menuBuilder = builder;
        // Registering here routes item selection and menu mode changes back into
        // onMenuItemSelected and onMenuModeChange below.
        builder.setCallback(this);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final void onMenuModeChange(MenuBuilder menu) {
        // Lets the callback update the items for the new mode before the overflow menu is opened.
        invalidate();
        this.actionBarView.showOverflowMenu();
    }

    @Override // app.actionbar.ActionModeBase
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override // app.actionbar.ActionModeBase
    public final View getCustomView() {
        WeakReference weakReference = this.viewRef;
        if (weakReference != null) {
            // Returns null both when no view was set and when the referenced view has been garbage
            // collected.
            return (View) weakReference.get();
        }
        return null;
    }

    @Override // app.actionbar.ActionModeBase
    public final MenuBuilder getMenu() {
        return this.menuBuilder;
    }

    @Override // app.actionbar.ActionModeBase
    public final MenuInflater getMenuInflater() {
        // Builds a new inflater on every call, bound to the bar's context rather than the context
        // passed to the constructor.
        return new SupportMenuInflater(this.actionBarView.getContext());
    }

    @Override // app.actionbar.ActionModeBase
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override // app.actionbar.ActionModeBase
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override // app.actionbar.ActionModeBase
    public final void invalidate() {
        MenuBuilder menu = this.menuBuilder;
        // Asks the callback to refresh the same menu instance that getMenu returns.
        this.callback.onPrepareActionMode(this, menu);
    }

    @Override // app.actionbar.ActionModeBase
    public final boolean isTitleOptional() {
        // Reads the value from the bar, not from the titleOptional field that setTitleOptionalHint
        // writes.
        return this.actionBarView.isTitleOptional();
    }

    @Override // app.actionbar.ActionModeBase
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        this.viewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override // app.actionbar.ActionModeBase
    public final void setSubtitle(int i) {
        // Resource ids are resolved with the mode's own context, then passed to the CharSequence
        // overload.
        setSubtitle(this.context.getString(i));
    }

    @Override // app.actionbar.ActionModeBase
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override // app.actionbar.ActionModeBase
    public final void setTitleOptionalHint(boolean z) {
        this.titleOptional = z;
        this.actionBarView.setTitleOptional(z);
    }

    @Override // app.actionbar.ActionModeBase
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarView.setSubtitle(charSequence);
    }

    @Override // app.actionbar.ActionModeBase
    public final void setTitle(CharSequence charSequence) {
        this.actionBarView.setTitle(charSequence);
    }
}
