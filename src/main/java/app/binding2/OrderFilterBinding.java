package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View holder for the home order list screen. It declares no bindable variables and passes 0 to
 * super, like the other bindings here that observe nothing.
 */
public abstract class OrderFilterBinding extends ViewDataBinding {

	public final ConstraintLayout runningOrderLayout;

	public final AppCompatImageButton closeButton;

	public final AppCompatButton closeFilterButton;

	public final RecyclerView homeList;

	public final AppCompatButton doneOrderButton;

	public final Group distanceFilter;

	public final AppCompatRadioButton listLockRadio;

	public final AppCompatButton receiptOrderButton;

	public final AppCompatTextView otherCompanyLabel;

	public final AppCompatTextView emergencyLabel;

	public final ConstraintLayout mainTabLayout;

	public final SwipeRefreshLayout allSwipeRefresh;

	public final AppCompatSeekBar filterSeekBar;

	public final LinearLayoutCompat companyFilterList;

	public final AppCompatImageView drawerMenuIcon;

	public final View companyFilterView;

	public final RadioGroup allRadioGroup;

	public final AppCompatRadioButton radio8Km;

	public final AppCompatRadioButton radio5Km;

	public final AppCompatRadioButton radio3Km;

	public final AppCompatRadioButton radio2Km;

	public final TabLayout companyTabs;

	public final ViewPager2 sortPager;

	public final AppCompatRadioButton radio1Km;

	public final RadioGroup distanceRadioGroup;

	public final AppCompatTextView distanceLabel;

	public final AppCompatImageView distanceFilterIcon;

	public final AppCompatTextView registerLabel;

	// The main screen's names for views above, by what MainActivity's listener on each does
	// (MainMenuClickListener, FilterClickListener): the header's words open the layer they name
	// (the 1000 event marks the open one), the three tab buttons pick their tab, each radio of a
	// layer sets what its word says, the ✕ and a tap beside the layer's card close it.
	public final SwipeRefreshLayout srlOrderListContainer;
	public final ViewPager2 vpOrderListContainer;
	public final TabLayout tabLayout;
	public final AppCompatSeekBar svFilter;
	/** Closes the drawer (MainMenuClickListener 4): the click preventer over the locked list. */
	public final View tvDistanceFilter;
	/** Opens the sort layer (MainMenuClickListener 6): the header's sort word. */
	public final AppCompatTextView tvCompanyFilter;
	/** Opens the distance layer (MainMenuClickListener 5): the header's distance word. */
	public final AppCompatTextView tvSort;
	public final AppCompatTextView tvDistanceFilterValue;
	public final AppCompatImageView ivHomeDrawerMenu;
	public final AppCompatRadioButton rbDistance;
	public final LinearLayoutCompat containerFilter;
	public final ConstraintLayout settingFilterLayer;
	public final Group groupDistanceFilter;
	public final RadioGroup rgSortFilter;
	public final RadioGroup rgCompanyFilter;
	/** Locks the list (FilterClickListener 3): the lock icon. */
	public final View llDistanceFilter;
	/** Opens the company layer (FilterClickListener 4): the header's company word. */
	public final View llSort;
	/** The new, running and completed tabs' buttons (FilterClickListener 5, MainMenuClickListener 7, FilterClickListener 6). */
	public final View llCompanyFilter;
	public final View tvSearch;
	public final View llSearch;
	/** Close the layer (MainMenuClickListener 0 and 8): the layer around its card, and its ✕. */
	public final View llWorkingHour;
	public final View tvFilterReset;
	/** The sort radios: distance, emergency, receipt (FilterClickListener 0, MainMenuClickListener 1, FilterClickListener 1). */
	public final View cvDistanceA;
	public final View tvDistanceA;
	public final View cvDistanceB;
	/** The scope radios: all, own company, chosen companies (MainMenuClickListener 2, FilterClickListener 2, MainMenuClickListener 3). */
	public final View tvDistanceB;
	public final View cvSort;
	public final View tvSort2;

	/** The search field, filled by HomeOrderListBinding. */
	public AppCompatEditText searchText;

	/**
	 * Parameter names match neither the fields nor the view types they carry: btnRunningOrder is a
	 * ConstraintLayout and rbAll a SwipeRefreshLayout. Trust only the assignments below. Six radio
	 * buttons, four text views and three buttons share types, so reordering arguments compiles
	 * silently and stores the wrong views.
	 */
	public OrderFilterBinding(Object _bindingComponent, View _root, AppCompatImageButton closeButton, AppCompatButton btnCloseFilterLayer, AppCompatButton btnDoneOrder, AppCompatButton btnReceiptOrder, ConstraintLayout btnRunningOrder, RecyclerView clHome, LinearLayoutCompat companyFilterList, AppCompatSeekBar containerFilter, Group distanceFilter, AppCompatImageView groupDistanceFilter, AppCompatImageView ivHomeDrawerMenu, AppCompatRadioButton ivHomeListLock, AppCompatRadioButton label1Km, AppCompatRadioButton label2Km, AppCompatRadioButton label3Km, AppCompatRadioButton label5Km, AppCompatRadioButton label8Km, RadioGroup labelAll, RadioGroup labelDistanceFilter, ConstraintLayout llMainTab, SwipeRefreshLayout rbAll, TabLayout rbCompany, AppCompatTextView rbDistance, AppCompatTextView rbEmergency, AppCompatTextView rbOtherCompany, AppCompatTextView rbRegister, View rgCompanyFilter, ViewPager2 rgSortFilter) {
		super(_bindingComponent, _root, 0);
		this.closeButton = closeButton;
		this.closeFilterButton = btnCloseFilterLayer;
		this.doneOrderButton = btnDoneOrder;
		this.receiptOrderButton = btnReceiptOrder;
		this.runningOrderLayout = btnRunningOrder;
		this.homeList = clHome;
		this.companyFilterList = companyFilterList;
		this.filterSeekBar = containerFilter;
		// distanceFilter is a ConstraintLayout Group. Changing its visibility changes every view
		// it references.
		this.distanceFilter = distanceFilter;
		this.distanceFilterIcon = groupDistanceFilter;
		this.drawerMenuIcon = ivHomeDrawerMenu;
		this.listLockRadio = ivHomeListLock;
		this.radio1Km = label1Km;
		this.radio2Km = label2Km;
		this.radio3Km = label3Km;
		this.radio5Km = label5Km;
		this.radio8Km = label8Km;
		this.allRadioGroup = labelAll;
		this.distanceRadioGroup = labelDistanceFilter;
		this.mainTabLayout = llMainTab;
		this.allSwipeRefresh = rbAll;
		this.companyTabs = rbCompany;
		this.distanceLabel = rbDistance;
		this.emergencyLabel = rbEmergency;
		this.otherCompanyLabel = rbOtherCompany;
		this.registerLabel = rbRegister;
		this.companyFilterView = rgCompanyFilter;
		this.sortPager = rgSortFilter;
		this.srlOrderListContainer = rbAll;
		this.vpOrderListContainer = rgSortFilter;
		this.tabLayout = rbCompany;
		this.svFilter = containerFilter;
		this.tvDistanceFilter = rgCompanyFilter;
		this.tvCompanyFilter = rbDistance;
		this.tvSort = rbOtherCompany;
		this.tvDistanceFilterValue = rbOtherCompany;
		this.ivHomeDrawerMenu = groupDistanceFilter;
		this.rbDistance = label2Km;
		this.containerFilter = companyFilterList;
		this.settingFilterLayer = llMainTab;
		this.groupDistanceFilter = distanceFilter;
		this.rgSortFilter = labelDistanceFilter;
		this.rgCompanyFilter = labelAll;
		this.llDistanceFilter = ivHomeDrawerMenu;
		this.llSort = rbEmergency;
		this.llCompanyFilter = btnDoneOrder;
		this.tvSearch = btnReceiptOrder;
		this.llSearch = btnCloseFilterLayer;
		this.llWorkingHour = llMainTab;
		this.tvFilterReset = closeButton;
		this.cvDistanceA = label2Km;
		this.tvDistanceA = label3Km;
		this.cvDistanceB = label8Km;
		this.tvDistanceB = ivHomeListLock;
		this.cvSort = label1Km;
		this.tvSort2 = label5Km;
	}
}
