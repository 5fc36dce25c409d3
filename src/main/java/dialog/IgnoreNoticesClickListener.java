/*
 * On click, marks every notice from fromIndex to the end of the list as ignored, then dismisses
 * the factory's current dialog if there is one.
 */
package dialog;

import android.view.View;

import app.binding.BindingDialog;

import java.util.Iterator;
import java.util.List;

import melneren.driver.mobileapp.setting.notice.model.NoticeData;

public final class IgnoreNoticesClickListener implements View.OnClickListener {
    public final List notices;
    public final int fromIndex;
    public final MainDialogFactory owner;

    public IgnoreNoticesClickListener(int fromIndex, List list, MainDialogFactory mainDialogFactory) {
        this.notices = list;
        this.fromIndex = fromIndex;
        this.owner = mainDialogFactory;
    }

    @Override
    public final void onClick(View view) {
        List list = this.notices;
        MainDialogFactory mainDialogFactory = this.owner;
        // subList runs from fromIndex inclusive to size exclusive, so fromIndex 2 on five notices
        // marks items 2, 3 and 4. A fromIndex equal to size marks nothing, and a negative
        // fromIndex or one above size throws.
        Iterator it = list.subList(this.fromIndex, list.size()).iterator();
        while (it.hasNext()) {
            ((NoticeData) it.next()).setIgnored(true);
        }
        BindingDialog currentDialog = mainDialogFactory.getCurrentDialog();

        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }
}
