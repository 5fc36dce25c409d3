/*
 * Abstract binding base for a withdrawal-history row that holds one image view and six text views
 * supplied by a subclass; it declares no bindable variables and observes no fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WithdrawHistoryBinding3 extends ViewDataBinding {

	public final AppCompatImageView listHeadImage;

	public final AppCompatTextView listHeadIconLabel;

	public final AppCompatTextView accountNumLabel;

	public final AppCompatTextView bankNameLabel;

	public final AppCompatTextView dateLabel;

	public final AppCompatTextView listHeadTextLabel;

	public final AppCompatTextView memoLabel;

	/**
	 * Fields are filled strictly by argument position, so the subclass's argument order alone
	 * decides which layout view each field holds, and a wrong view type fails at the subclass's
	 * cast before this runs.
	 */
	public WithdrawHistoryBinding3(Object _bindingComponent, View _root, AppCompatImageView listHeadImage, AppCompatTextView ivWithdrawHistoryListHead, AppCompatTextView tvWithdrawHistoryAccountNum, AppCompatTextView tvWithdrawHistoryBankName, AppCompatTextView tvWithdrawHistoryDate, AppCompatTextView tvWithdrawHistoryListHead, AppCompatTextView tvWithdrawHistoryMemo) {
		super(_bindingComponent, _root, 0);
		this.listHeadImage = listHeadImage;
		this.listHeadIconLabel = ivWithdrawHistoryListHead;
		this.accountNumLabel = tvWithdrawHistoryAccountNum;
		this.bankNameLabel = tvWithdrawHistoryBankName;
		this.dateLabel = tvWithdrawHistoryDate;
		this.listHeadTextLabel = tvWithdrawHistoryListHead;
		this.memoLabel = tvWithdrawHistoryMemo;
	}
}
