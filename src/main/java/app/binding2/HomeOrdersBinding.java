package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melneren.driver.mobileapp.base.PrivateRecyclerView;
import melneren.driver.mobileapp.main.viewModel.MainViewModel;

/**
 * View fields are final and set once. mViewModel is the only mutable field and stays null until a
 * subclass's setViewModel stores one.
 */
public abstract class HomeOrdersBinding extends ViewDataBinding {

	public final AppCompatTextView countView;
	public final FloatingActionButton btnRefresh;
	/** The floating "to top" button (the one OrdersBinding calls btnRefresh), shown once the list is scrolled. */
	public final FloatingActionButton btnTop;
	/** The button that starts the LanvoNex mode (slot 2, the constructor's btnTop; OrdersBinding gives it the button click). */
	public final AppCompatButton buttonLanvoNex;
	public final PrivateRecyclerView emptyArea;
	public final AppCompatTextView layoutOrders;
	public MainViewModel mViewModel;
	/** The order list; emptyArea names the same view. */
	public final PrivateRecyclerView rvHomeOrderList;
	/** The view that takes the touches while the list is held back. */
	public final View viewTouchArea;

	public HomeOrdersBinding(Object bindingComponent, View root, AppCompatTextView countView, FloatingActionButton btnRefresh, AppCompatButton btnTop, View buttonLanvoNex, PrivateRecyclerView emptyArea, AppCompatTextView layoutOrders, View rvHomeOrderList) {
		super(bindingComponent, root, 0);
		this.countView = countView;
		this.btnRefresh = btnRefresh;
		this.btnTop = btnRefresh;
		this.buttonLanvoNex = btnTop;
		this.emptyArea = emptyArea;
		this.layoutOrders = layoutOrders;
		this.rvHomeOrderList = emptyArea;
		this.viewTouchArea = rvHomeOrderList;
	}

	/**
	 * Each subclass decides how the model is stored and when the views rebind.
	 */
	public abstract void setViewModel(MainViewModel ViewModel);

	public MainViewModel getViewModel() {
		return mViewModel;
	}
}
