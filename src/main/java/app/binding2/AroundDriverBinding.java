/*
 * Abstract data-binding base for a layout with a title text, a driver-name text and a constraint
 * layout. It also has two bindable variables, an AroundDriver and a WatchAroundDriverViewModel,
 * each held in a public mutable field beside an abstract setter that a concrete binding must
 * implement.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.setting.caldador.model.AroundDriver;
import caldador.viewmodel.WatchAroundDriverViewModel;

public abstract class AroundDriverBinding extends ViewDataBinding {

	public AroundDriver driver;

	public final AppCompatTextView titleLabel;

	public WatchAroundDriverViewModel viewModel;

	public final AppCompatTextView driverName;

	public final ConstraintLayout driverOrdersLayout;

	public AroundDriverBinding(Object _bindingComponent, View _root, AppCompatTextView titleLabel, AppCompatTextView driverName, ConstraintLayout driverOrders) {
		// The 0 is the local observable-field count, so this base watches no observable field
		// itself.
		super(_bindingComponent, _root, 0);
		this.titleLabel = titleLabel;
		this.driverName = driverName;
		this.driverOrdersLayout = driverOrders;
	}

	public abstract void setDriver(AroundDriver driver);

	public abstract void setViewModel(WatchAroundDriverViewModel viewModel);
}
