/*
 * Binds a payment screen to a PaymentViewModel. Six LiveData values on the view model (receipt,
 * edit block type, tax-free cost, order, pay method and request amount) become view visibility and
 * formatted amount text. Two forwarded clicks write a card or cash choice into
 * paymentTypeSelection. Each LiveData is registered under a local field id, and a change reaches
 * onFieldChange, which sets one dirty bit. executeBindings snapshots and clears the bits, derives
 * extra bits, then updates only the views whose mask matches. The included header binding shares
 * the view model and lifecycle owner, counts toward pending state and is rebound last.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

import app.payment.viewmodel.PaymentViewModel;
import payment.PaymentMethodType;
import melneren.driver.mobileapp.base.order.Order;
import melneren.driver.mobileapp.payment.model.PaymentInfo;
import herodv.melneren.driver.mobileapp.R;
import ui.ViewUtils;
import ui.TextUtilKt;
import ui.events.ClickForwarder;

public final class PaymentMethodBinding extends PaymentBinding implements ClickForwarder.ClickHandler {
    /**
     * There are forty binding slots in all. The header layout included under the root, at index 0,
     * is inflated from layout_base_header and fills slot 19.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(40);
    /**
     * Maps id-bearing views to slots 20 through 39. The private constructor's casts depend on
     * these exact positions, so changing an entry means re-checking every index there.
     */
    public static final SparseIntArray ViewsWithIds = new SparseIntArray();

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_base_header"}, new int[]{19},
                new int[]{R.layout.layout_base_header});
        ViewsWithIds.put(R.id.nestedScrollView, 20);
        ViewsWithIds.put(R.id.labelPaymentTotalPrice, 21);
        ViewsWithIds.put(R.id.labelTaxFreeCost, 22);
        ViewsWithIds.put(R.id.spinnerVan, 23);
        ViewsWithIds.put(R.id.btnTypeCard, 24);
        ViewsWithIds.put(R.id.btnTypeCash, 25);
        ViewsWithIds.put(R.id.btnTypeDivision, 26);
        ViewsWithIds.put(R.id.spinnerInstallment1, 27);
        ViewsWithIds.put(R.id.labelCardHint1, 28);
        ViewsWithIds.put(R.id.labelCashHint1, 29);
        ViewsWithIds.put(R.id.labelDivisionPaymentType, 30);
        ViewsWithIds.put(R.id.rgDivisionPaymentType, 31);
        ViewsWithIds.put(R.id.label_division_payment_amount, 32);
        ViewsWithIds.put(R.id.label_division_payment_taxfree_cost, 33);
        ViewsWithIds.put(R.id.spinnerInstallment2, 34);
        ViewsWithIds.put(R.id.labelDivisionCardHint, 35);
        ViewsWithIds.put(R.id.btnRefreshPayment, 36);
        ViewsWithIds.put(R.id.vLine, 37);
        ViewsWithIds.put(R.id.rvPayList, 38);
        ViewsWithIds.put(R.id.labelCancelHint, 39);
    }

    /**
     * Forwards clicks with id 1, which handleClick turns into a card selection; the full-rebind
     * block attaches it to divisionCardHintButton.
     */
    public final ClickForwarder cardClickListener;
    /**
     * Forwards clicks with id 2, which handleClick turns into a cash selection; the full-rebind
     * block attaches it to divisionAmountButton.
     */
    public final ClickForwarder cashClickListener;
    // Bits: 0x1 receipt, 0x2 payment type, 0x4 tax free cost, 0x8 header, 0x10 division payment type,
    // 0x20 order, 0x40 pay amount, 0x80 view model, 0x100 full rebind.
    public long dirtyFlags = -1L;
    /**
     * These two groups come from slots 13 and 2 and are held here rather than in the base class.
     * groupDivisionAmount follows the receipt's remaining tax-free cost for division payments, and
     * groupTaxFree follows the order's customer tax-free cost.
     */
    public final Group groupDivisionAmount;
    public final Group groupTaxFree;

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the found views by slot number, and the
        // private constructor distributes them from that array.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 40, includedLayouts, ViewsWithIds));
    }

    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 16 is passed before slot 36.
        super(bindingComponent, root, (HeaderBinding) objs[19], (AppCompatButton) objs[16],
                (AppCompatTextView) objs[36], (AppCompatButton) objs[24], (AppCompatButton) objs[25],
                (AppCompatButton) objs[26], (AppCompatEditText) objs[12], (AppCompatEditText) objs[14],
                (Group) objs[5], (Group) objs[7], (Group) objs[9], (Group) objs[15], (AppCompatTextView) objs[6],
                (AppCompatTextView) objs[8], (AppCompatTextView) objs[17], (AppCompatTextView) objs[18],
                (ConstraintLayout) objs[4], (AppCompatTextView) objs[1], (AppCompatRadioButton) objs[10],
                (AppCompatRadioButton) objs[11], (RecyclerView) objs[38], (AppCompatSpinner) objs[27],
                (AppCompatSpinner) objs[34], (AppCompatSpinner) objs[23], (AppCompatTextView) objs[3],
                (View) objs[37]);
        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        // Tags are cleared once mapping has located these views, so none of them keeps the tag
        // afterwards.
        this.baseHeaderButton.setTag((Object) null);
        this.typeDivisionEdit.setTag((Object) null);
        this.divisionPaymentAmountEdit.setTag((Object) null);
        this.divisionTaxFreeGroup.setTag((Object) null);
        this.paymentCardGroup.setTag((Object) null);
        this.paymentCashGroup.setTag((Object) null);
        this.paymentDivisionGroup.setTag((Object) null);
        this.divisionCardLabel.setTag((Object) null);
        this.cancelHintLabel.setTag((Object) null);
        this.cardHint1Label.setTag((Object) null);
        this.cardHint2Label.setTag((Object) null);
        this.cashHintLayout.setTag((Object) null);
        ((ConstraintLayout) objs[0]).setTag((Object) null);
        this.groupDivisionAmount = (Group) objs[13];
        this.groupDivisionAmount.setTag((Object) null);
        this.groupTaxFree = (Group) objs[2];
        this.groupTaxFree.setTag((Object) null);
        this.cashHint2Label.setTag((Object) null);
        this.divisionCardHintButton.setTag((Object) null);
        this.divisionAmountButton.setTag((Object) null);
        this.remainTaxFreeLabel.setTag((Object) null);
        // Lets data binding utilities recover this binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both forwarders must exist before executeBindings runs its full-rebind block, because
        // that block attaches them to their buttons.
        this.cashClickListener = new ClickForwarder(this, 2);
        this.cardClickListener = new ClickForwarder(this, 1);
        // Replaces the initial -1 with 0x100, so the first executeBindings runs every section; the
        // header is invalidated as well.
        invalidateAll();
    }

    /**
     * Id 1 sets card and id 2 sets cash on paymentTypeSelection. Any other id, or a null view
     * model, leaves everything unchanged.
     */
    @Override
    public final void handleClick(View view, int i) {
        if (i != 1) {
            if (i == 2) {
                PaymentViewModel paymentViewModel = this.viewModel;
                if ((paymentViewModel != null ? 1 : 0) != 0) {
                    paymentViewModel.paymentTypeSelection.setValue(PaymentMethodType.METHOD_TYPE_CASH);
                }
            }
        } else {
            PaymentViewModel paymentViewModel = this.viewModel;
            if ((paymentViewModel != null ? 1 : 0) != 0) {
                paymentViewModel.paymentTypeSelection.setValue(PaymentMethodType.METHOD_TYPE_CARD);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Bits are copied and zeroed under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass rather than being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Every LiveData below is read from this single snapshot. A null view model yields null
        // data, zero amounts and false states.
        PaymentViewModel paymentViewModel = this.viewModel;
        boolean hasRemainTaxFree;
        boolean hasRemainAmount;
        PaymentMethodType paymentType;
        boolean isCash;
        boolean isCard;
        boolean isDivision;
        String taxFreeCostText;
        Order order;
        LiveData paymentTypeData;
        String payAmountText;
        int customerTaxFreeCost;
        LiveData orderData;
        String customerTaxFreeCostText;
        String customerCostText;
        boolean hasCustomerTaxFree;
        // 0x1f7 covers every value bit plus view model and full rebind, but not the header bit
        // 0x8, so a header-only change skips this whole block.
        if ((0x1f7L & flags) != 0L) {
            // 0x183 reruns this part on full rebind, a view model change, a payment type change or
            // a receipt change. For example, a receipt change sets 0x1, and 0x183 & 0x1 is
            // non-zero.
            long receiptFlags = flags & 0x183L;
            if (receiptFlags != 0L) {
                LiveData receiptData;
                if (paymentViewModel != null) {
                    receiptData = paymentViewModel.receiptLiveData;
                } else {
                    receiptData = null;
                }
                // Registering under local field 0 brings receipt changes back through
                // onFieldChange case 0. Passing null drops any earlier registration.
                updateLiveDataRegistration(0, receiptData);
                PaymentInfo paymentInfo;
                if (receiptData != null) {
                    paymentInfo = (PaymentInfo) receiptData.getValue();
                } else {
                    paymentInfo = null;
                }
                // A missing receipt counts as zero, so hasRemainTaxFree is true only for a
                // positive remaining tax-free cost.
                if ((paymentInfo != null ? paymentInfo.getRemainTaxFreeCost() : 0) > 0) {
                    hasRemainTaxFree = true;
                } else {
                    hasRemainTaxFree = false;
                }
                // Derived bit 0x4000 marks that the payment type must be re-read further down,
                // even when its own bit is not dirty.
                if (receiptFlags != 0L) {
                    if (hasRemainTaxFree) {
                        flags |= 0x4000L;
                    } else {
                        flags |= 0x2000L;
                    }
                }
                // hasRemainAmount needs 0x181, which is full rebind, view model or receipt. The
                // views it drives are updated only under that same mask.
                if ((0x181L & flags) != 0L && (paymentInfo != null ? paymentInfo.getRemainAmount() : 0) > 0) {
                    hasRemainAmount = true;
                } else {
                    hasRemainAmount = false;
                }
            } else {
                hasRemainAmount = false;
                hasRemainTaxFree = false;
            }
            // 0x1b2 adds the order and pay method bits to the payment type bits, because the
            // division decisions below need the type whenever any of those change.
            if ((0x1b2L & flags) != 0L) {
                if (paymentViewModel != null) {
                    paymentTypeData = paymentViewModel.editBlockLiveData;
                } else {
                    paymentTypeData = null;
                }
                // Local field 1 reports changes through onPaymentTypeChanged.
                updateLiveDataRegistration(1, paymentTypeData);
                if (paymentTypeData != null) {
                    paymentType = (PaymentMethodType) paymentTypeData.getValue();
                } else {
                    paymentType = null;
                }
                // Cash and card states are computed only under 0x182, which is the same mask that
                // guards the four views they drive.
                if ((0x182L & flags) != 0L) {
                    isCash = paymentType == PaymentMethodType.METHOD_TYPE_CASH;
                    if (paymentType == PaymentMethodType.METHOD_TYPE_CARD) {
                        isCard = true;
                    } else {
                        isCard = false;
                    }
                } else {
                    isCash = false;
                    isCard = false;
                }
                if (paymentType == PaymentMethodType.METHOD_TYPE_DIVISION) {
                    isDivision = true;
                } else {
                    isDivision = false;
                }
                // Derives 0x400 for division or 0x200 otherwise under 0x1a2. The 0x400 bit later
                // triggers a re-read of the order's customer tax-free cost.
                if ((flags & 0x1a2L) != 0L) {
                    if (isDivision) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }
                // Likewise derives 0x1000 for division or 0x800 otherwise under 0x192. The 0x1000
                // bit later triggers a read of the pay method.
                if ((flags & 0x192L) != 0L) {
                    if (isDivision) {
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }
                }
            } else {
                paymentTypeData = null;
                paymentType = null;
                isCash = false;
                isCard = false;
                isDivision = false;
            }
            if ((flags & 0x184L) != 0L) {
                LiveData taxFreeCostData;
                if (paymentViewModel != null) {
                    taxFreeCostData = paymentViewModel.taxFreeCostLiveData;
                } else {
                    taxFreeCostData = null;
                }
                updateLiveDataRegistration(2, taxFreeCostData);
                Integer taxFreeCost;
                if (taxFreeCostData != null) {
                    taxFreeCost = (Integer) taxFreeCostData.getValue();
                } else {
                    taxFreeCost = null;
                }
                // A null value formats as zero. For example, 12345 becomes 12,345 followed by the
                // fixed suffix, since #,### groups thousands and shows no decimals.
                int taxFreeCostValue = taxFreeCost == null ? 0 : taxFreeCost.intValue();
                taxFreeCostText = (new DecimalFormat("#,###").format(Integer.valueOf(taxFreeCostValue)) + "원");
            } else {
                taxFreeCostText = null;
            }
            if ((flags & 0x1a0L) != 0L) {
                if (paymentViewModel != null) {
                    orderData = paymentViewModel.paymentInfo;
                } else {
                    orderData = null;
                }
                // Local field 5 reports order changes through onViewModelOrderChanged.
                updateLiveDataRegistration(5, orderData);
                if (orderData != null) {
                    order = (Order) orderData.getValue();
                } else {
                    order = null;
                }
                int customerCost;
                if (order != null) {
                    customerTaxFreeCost = order.getCustomerTaxFreeCost();
                    customerCost = order.getCustomerCost();
                } else {
                    customerTaxFreeCost = 0;
                    customerCost = 0;
                }
                // A missing order gives zero for both costs, so the tax-free group is hidden and
                // both texts show a formatted zero.
                hasCustomerTaxFree = customerTaxFreeCost > 0;
                customerTaxFreeCostText = (new DecimalFormat("#,###").format(Integer.valueOf(customerTaxFreeCost)) + "원");
                customerCostText = (new DecimalFormat("#,###").format(Integer.valueOf(customerCost)) + "원");
            } else {
                customerCostText = null;
                orderData = null;
                hasCustomerTaxFree = false;
                customerTaxFreeCostText = null;
                order = null;
                customerTaxFreeCost = 0;
            }
            if ((flags & 0x1c0L) != 0L) {
                LiveData payAmountData;
                if (paymentViewModel != null) {
                    payAmountData = paymentViewModel.requestAmountLiveData;
                } else {
                    payAmountData = null;
                }
                // Local field 6 reports changes through onPayAmountChanged.
                updateLiveDataRegistration(6, payAmountData);
                Integer payAmount;
                if (payAmountData != null) {
                    payAmount = (Integer) payAmountData.getValue();
                } else {
                    payAmount = null;
                }
                int payAmountValue = payAmount == null ? 0 : payAmount.intValue();
                payAmountText = (new DecimalFormat("#,###").format(Integer.valueOf(payAmountValue)) + "원");
            } else {
                payAmountText = null;
            }
        } else {
            // These are the defaults when only the header bit is dirty. Every view update below is
            // guarded by a mask that does not match in that case.
            payAmountText = null;
            customerCostText = null;
            hasRemainAmount = false;
            hasRemainTaxFree = false;
            paymentType = null;
            taxFreeCostText = null;
            isCash = false;
            isCard = false;
            order = null;
            isDivision = false;
            customerTaxFreeCost = 0;
            paymentTypeData = null;
            hasCustomerTaxFree = false;
            orderData = null;
            customerTaxFreeCostText = null;
        }
        // This block runs only when a positive remaining tax-free cost was found. The type is
        // fetched again, falling back to the earlier paymentType when no LiveData is available,
        // and 0x400 and 0x1000 are derived as before.
        if ((flags & 0x4000L) != 0L) {
            if (paymentViewModel != null) {
                paymentTypeData = paymentViewModel.editBlockLiveData;
            }
            updateLiveDataRegistration(1, paymentTypeData);
            if ((paymentTypeData != null ? (PaymentMethodType) paymentTypeData.getValue() : paymentType)
                    == PaymentMethodType.METHOD_TYPE_DIVISION) {
                isDivision = true;
            } else {
                isDivision = false;
            }
            if ((flags & 0x1a2L) != 0L) {
                if (isDivision) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
            if ((flags & 0x192L) != 0L) {
                if (isDivision) {
                    flags |= 0x1000L;
                } else {
                    flags |= 0x800L;
                }
            }
        }
        // Example: a remaining tax-free cost of 500 with a division type gives showDivisionAmount
        // true. A remaining cost of 0, or any non-division type, gives false.
        boolean receiptChanged = (flags & 0x183L) != 0L;
        boolean showDivisionAmount;
        if (receiptChanged && hasRemainTaxFree) {
            showDivisionAmount = isDivision;
        } else {
            showDivisionAmount = false;
        }
        boolean isDivisionCard;
        // The pay method is read only when the type is division and 0x192 matched; otherwise
        // isDivisionCard stays false.
        if ((flags & 0x1000L) != 0L) {
            LiveData divisionTypeData;
            if (paymentViewModel != null) {
                divisionTypeData = paymentViewModel.payMethodLiveData;
            } else {
                divisionTypeData = null;
            }
            // Local field 4 reports pay method changes through onDivisionPaymentTypeChanged.
            updateLiveDataRegistration(4, divisionTypeData);
            if ((divisionTypeData != null ? (PaymentMethodType) divisionTypeData.getValue() : null)
                    == PaymentMethodType.METHOD_TYPE_CARD) {
                isDivisionCard = true;
            } else {
                isDivisionCard = false;
            }
        } else {
            isDivisionCard = false;
        }
        // For division under 0x1a2, the order is re-read so hasCustomerTaxFree is current even
        // when the order bit was not dirty. Without an order, it reuses the earlier
        // customerTaxFreeCost.
        if ((flags & 0x400L) != 0L) {
            if (paymentViewModel != null) {
                orderData = paymentViewModel.paymentInfo;
            }
            updateLiveDataRegistration(5, orderData);
            if (orderData != null) {
                order = (Order) orderData.getValue();
            }
            if ((order != null ? order.getCustomerTaxFreeCost() : customerTaxFreeCost) > 0) {
                hasCustomerTaxFree = true;
            } else {
                hasCustomerTaxFree = false;
            }
        }
        long divisionTaxFreeFlags = flags & 0x1a2L;
        boolean showDivisionTaxFree;
        // The division tax-free hint shows only for division with a positive customer tax-free
        // cost.
        if (divisionTaxFreeFlags != 0L && isDivision) {
            showDivisionTaxFree = hasCustomerTaxFree;
        } else {
            showDivisionTaxFree = false;
        }
        long divisionCardFlags = flags & 0x192L;
        boolean showDivisionCard;
        if (divisionCardFlags != 0L) {
            // This is true only when the type is division and the pay method is card.
            showDivisionCard = !isDivision ? false : isDivisionCard;
        } else {
            showDivisionCard = false;
        }
        // On a full rebind only, this block sets the header's checked state and title, the two
        // highlighted hint texts and both click listeners. None of them depend on LiveData.
        if ((flags & 0x100L) != 0L) {
            this.headerBinding.setChecked(Boolean.TRUE);
            HeaderBinding headerBinding2 = this.headerBinding;
            StringResourceBinder.setStringResource(getRoot(), R.string.payment_title, headerBinding2);
            AppCompatTextView appCompatTextView = this.divisionCardLabel;
            // Both labels get the same payment_hint text, with the fixed word highlighted in the
            // division highlight color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(appCompatTextView, TextUtilKt.highlightText("분할결제",
                    appCompatTextView.getResources().getString(R.string.payment_hint),
                    ViewDataBinding.getColorFromResource(this.divisionCardLabel,
                            R.color.payment_division_text_highlight)));
            AppCompatTextView appCompatTextView2 = this.cancelHintLabel;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(appCompatTextView2, TextUtilKt.highlightText("분할결제",
                    appCompatTextView2.getResources().getString(R.string.payment_hint),
                    ViewDataBinding.getColorFromResource(this.cancelHintLabel,
                            R.color.payment_division_text_highlight)));
            this.divisionCardHintButton.setOnClickListener(this.cardClickListener);
            this.divisionAmountButton.setOnClickListener(this.cashClickListener);
        }
        if ((flags & 0x180L) != 0L) {
            // The header gets the same view model on a full rebind or whenever the view model
            // changes.
            this.headerBinding.setModel(paymentViewModel);
        }
        if ((flags & 0x181L) != 0L) {
            ViewUtils.setVisible(this.baseHeaderButton, hasRemainAmount);
            ViewUtils.setVisible(this.cashHintLayout, hasRemainAmount);
        }
        if ((flags & 0x1c0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeDivisionEdit, payAmountText);
        }
        if ((flags & 0x184L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.divisionPaymentAmountEdit, taxFreeCostText);
        }
        // Each view is tied to one type: divisionTaxFreeGroup to card, paymentCardGroup to cash,
        // and paymentCashGroup and cardHint1Label to division. A null type passes false to all
        // four.
        if ((flags & 0x182L) != 0L) {
            ViewUtils.setVisible(this.divisionTaxFreeGroup, isCard);
            ViewUtils.setVisible(this.paymentCardGroup, isCash);
            ViewUtils.setVisible(this.paymentCashGroup, isDivision);
            ViewUtils.setVisible(this.cardHint1Label, isDivision);
        }
        if (divisionCardFlags != 0L) {
            ViewUtils.setVisible(this.paymentDivisionGroup, showDivisionCard);
        }
        if (divisionTaxFreeFlags != 0L) {
            ViewUtils.setVisible(this.cardHint2Label, showDivisionTaxFree);
        }
        if (receiptChanged) {
            ViewUtils.setVisible(this.groupDivisionAmount, showDivisionAmount);
        }
        // cashHint2Label shows the order's customer cost, and remainTaxFreeLabel shows its
        // customer tax-free cost.
        if ((flags & 0x1a0L) != 0L) {
            ViewUtils.setVisible(this.groupTaxFree, hasCustomerTaxFree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashHint2Label, customerCostText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainTaxFreeLabel, customerTaxFreeCostText);
        }
        // The header is rebound last, after its model and checked state were set above, so it sees
        // this pass's values.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding is pending if it has dirty bits or if the header has pending work; the
        // header is checked outside the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        // The header is invalidated too, so both bindings rebind fully on the next pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered local field maps to one dirty bit, with field 0 handled inline and the
        // rest by helpers. A true return asks the framework for a rebind, and only fieldId 0
        // counts as a change.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onPaymentTypeChanged(fieldId);
            case 2:
                return onTaxFreeCostChanged(fieldId);
            case 3:
                return onBaseHeaderChanged(fieldId);
            case 4:
                return onDivisionPaymentTypeChanged(fieldId);
            case 5:
                return onViewModelOrderChanged(fieldId);
            case 6:
                return onPayAmountChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Header LiveData observers follow the same lifecycle owner as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
        synchronized (this) {
            // Every value mask in executeBindings includes 0x80, so a new view model reruns every
            // section and re-registers the LiveData it reads.
            this.dirtyFlags |= 128;
        }
        // 23 is the same variable id that setVariable routes here.
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * All six helpers share one pattern: only fieldId 0 sets their bit under the lock and returns
     * true.
     */
    public final boolean onBaseHeaderChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onViewModelOrderChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onPayAmountChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onTaxFreeCostChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onDivisionPaymentTypeChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onPaymentTypeChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 23 is accepted. The value is cast to PaymentViewModel, so any other type throws
    // ClassCastException, and any other id returns false.
    if (23 == variableId) {
      setViewModel((PaymentViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
