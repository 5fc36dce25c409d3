/*
 * Holds a settings screen's views and included bindings as public final fields, plus the
 * ConfigViewModel the screen shows. A subclass builds it with everything already found in the
 * layout and implements setSettings. getSettings returns whatever was last stored in mSettings.
 * The constructor reserves eleven observed local field slots in ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.config2.ConfigViewModel;

public abstract class PaymentTypeSettingsBindingBase extends ViewDataBinding {
    /**
     * Field types do not follow the name prefixes. The header and option rows are nested binding
     * objects, rbPaymentTypeNice is a SeekBarBinding and the rg and sb fields are plain Views, so
     * go by the declared type when reaching into them.
     */
    public final HeaderBinding fieldCountHeader;
    /**
     * This field and the eight after it, through btnUseOrderOneClick, are AbstractOptionBinding
     * objects. Reach each one through its own fields rather than as a single view.
     */
    public final AbstractOptionBinding baseHeader;
    public final AbstractOptionBinding btnHideSelfControlCall;
    public final AbstractOptionBinding btnInvisibleLockIcon;
    public final AbstractOptionBinding btnInvisibleRefreshBtn;
    public final AbstractOptionBinding btnRouteButtonVisibility;
    public final AbstractOptionBinding btnSeeRequestMemo;
    public final AbstractOptionBinding btnShareCallFixBottom;
    public final AbstractOptionBinding btnUseMultiSwipe;
    public final AbstractOptionBinding btnUseOrderOneClick;
    public final androidx.appcompat.widget.AppCompatRadioButton btnUseOrderSwipe;
    public final androidx.appcompat.widget.AppCompatRadioButton label1;
    public final androidx.appcompat.widget.AppCompatRadioButton label2;
    public final androidx.appcompat.widget.AppCompatRadioButton label3;
    public final androidx.appcompat.widget.AppCompatRadioButton label4;
    public final androidx.appcompat.widget.AppCompatRadioButton rbAddressTypeBoth;
    public final androidx.appcompat.widget.AppCompatRadioButton rbAddressTypeNew;
    /**
     * One of four RadioGroup fields; the other three are rbPaymentType and its two variants below.
     */
    public final RadioGroup rbAddressTypeOld;
    public final androidx.appcompat.widget.AppCompatRadioButton rbMapTypeInavi;
    public final androidx.appcompat.widget.AppCompatRadioButton rbMapTypeNaver;
    public final androidx.appcompat.widget.AppCompatRadioButton rbNaviTypeInavi;
    public final androidx.appcompat.widget.AppCompatRadioButton rbNaviTypeKakao;
    public final RadioGroup rbPaymentType;
    public final RadioGroup rbPaymentTypeKicc;
    public final RadioGroup rbPaymentTypeKis;
    public final SeekBarBinding rbPaymentTypeNice;
    public final View rbPaymentTypeNot;
    public final View rgAddressType;
    public final View rgMapType;
    public final View rgNaviType;
    public final View sbOrderSwipeRatio;

    /**
     * Unlike the view fields, this is public and mutable. It stays null until something assigns
     * it, and writing it directly skips whatever the subclass's setSettings does.
     */
    public ConfigViewModel mSettings;

    /**
     * The thirty-one arguments are copied into the fields in declaration order. Eleven share the
     * AppCompatRadioButton type and nine share AbstractOptionBinding, so a subclass that swaps two
     * of them still compiles but wires the wrong view.
     */
    public PaymentTypeSettingsBindingBase(Object _bindingComponent, View _root, HeaderBinding fieldCountHeader, AbstractOptionBinding baseHeader, AbstractOptionBinding btnHideSelfControlCall, AbstractOptionBinding btnInvisibleLockIcon, AbstractOptionBinding btnInvisibleRefreshBtn, AbstractOptionBinding btnRouteButtonVisibility, AbstractOptionBinding btnSeeRequestMemo, AbstractOptionBinding btnShareCallFixBottom, AbstractOptionBinding btnUseMultiSwipe, AbstractOptionBinding btnUseOrderOneClick, androidx.appcompat.widget.AppCompatRadioButton btnUseOrderSwipe, androidx.appcompat.widget.AppCompatRadioButton label1, androidx.appcompat.widget.AppCompatRadioButton label2, androidx.appcompat.widget.AppCompatRadioButton label3, androidx.appcompat.widget.AppCompatRadioButton label4, androidx.appcompat.widget.AppCompatRadioButton rbAddressTypeBoth, androidx.appcompat.widget.AppCompatRadioButton rbAddressTypeNew, RadioGroup rbAddressTypeOld, androidx.appcompat.widget.AppCompatRadioButton rbMapTypeInavi, androidx.appcompat.widget.AppCompatRadioButton rbMapTypeNaver, androidx.appcompat.widget.AppCompatRadioButton rbNaviTypeInavi, androidx.appcompat.widget.AppCompatRadioButton rbNaviTypeKakao, RadioGroup rbPaymentType, RadioGroup rbPaymentTypeKicc, RadioGroup rbPaymentTypeKis, SeekBarBinding rbPaymentTypeNice, View rbPaymentTypeNot, View rgAddressType, View rgMapType, View rgNaviType, View sbOrderSwipeRatio) {
        // The count 11 sizes ViewDataBinding's table of observed local fields for this binding.
        super(_bindingComponent, _root, 11);
        this.fieldCountHeader = fieldCountHeader;
        this.baseHeader = baseHeader;
        this.btnHideSelfControlCall = btnHideSelfControlCall;
        this.btnInvisibleLockIcon = btnInvisibleLockIcon;
        this.btnInvisibleRefreshBtn = btnInvisibleRefreshBtn;
        this.btnRouteButtonVisibility = btnRouteButtonVisibility;
        this.btnSeeRequestMemo = btnSeeRequestMemo;
        this.btnShareCallFixBottom = btnShareCallFixBottom;
        this.btnUseMultiSwipe = btnUseMultiSwipe;
        this.btnUseOrderOneClick = btnUseOrderOneClick;
        this.btnUseOrderSwipe = btnUseOrderSwipe;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.rbAddressTypeBoth = rbAddressTypeBoth;
        this.rbAddressTypeNew = rbAddressTypeNew;
        this.rbAddressTypeOld = rbAddressTypeOld;
        this.rbMapTypeInavi = rbMapTypeInavi;
        this.rbMapTypeNaver = rbMapTypeNaver;
        this.rbNaviTypeInavi = rbNaviTypeInavi;
        this.rbNaviTypeKakao = rbNaviTypeKakao;
        this.rbPaymentType = rbPaymentType;
        this.rbPaymentTypeKicc = rbPaymentTypeKicc;
        this.rbPaymentTypeKis = rbPaymentTypeKis;
        this.rbPaymentTypeNice = rbPaymentTypeNice;
        this.rbPaymentTypeNot = rbPaymentTypeNot;
        this.rgAddressType = rgAddressType;
        this.rgMapType = rgMapType;
        this.rgNaviType = rgNaviType;
        this.sbOrderSwipeRatio = sbOrderSwipeRatio;
    }

    /**
     * Each concrete subclass decides how a new model reaches the views; the base class only
     * declares the method.
     */
    public abstract void setSettings(ConfigViewModel settings);

    // With this getter Kotlin reads and writes the model as the property `settings`.
    public ConfigViewModel getSettings() {
        return mSettings;
    }


}
