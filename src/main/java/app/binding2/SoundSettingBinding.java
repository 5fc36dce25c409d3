/*
 * Abstract data binding for the sound settings screen. It holds the header's binding and one
 * option-row binding per sound toggle, and leaves setViewModel to an implementation that decides
 * how the ConfigViewModel reaches those rows.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.config2.ConfigViewModel;

public abstract class SoundSettingBinding extends ViewDataBinding {

	/**
	 * The toggles use two row binding types: AbstractOptionBinding here and OptionItemBinding
	 * below. A toggle must be passed in with the type its layout declares.
	 */
	public final AbstractOptionBinding useTtsToggle;

	public final OptionItemBinding baseHeaderToggle;

	public final AbstractOptionBinding ttsContinuityToggle;

	public final AbstractOptionBinding mediaSoundToggle;

	public final AbstractOptionBinding shareCallOrderSoundToggle;

	/**
	 * This field is public and mutable, but setViewModel is the declared way to supply the model.
	 */
	public ConfigViewModel viewModel;

	public final HeaderBinding headerBinding;

	public final OptionItemBinding companyAssignedSoundToggle;

	public final OptionItemBinding orderAlertSoundToggle;

	/**
	 * The parameter named baseHeader is an OptionItemBinding and is stored as baseHeaderToggle.
	 * The real header arrives as headerBinding. Toggles of the same type must keep the order the
	 * assignments expect.
	 */
	public SoundSettingBinding(Object _bindingComponent, View _root, HeaderBinding headerBinding, OptionItemBinding baseHeader, OptionItemBinding btnCompanyAssignedAlertSound, OptionItemBinding btnOrderAlertSound, AbstractOptionBinding btnShareCallOrderAlertSound, AbstractOptionBinding btnSoundFromMedia, AbstractOptionBinding btnTtsContinuity, AbstractOptionBinding btnUseTts) {
		// ViewDataBinding reserves the 8 passed here as observable slots for this layout.
		super(_bindingComponent, _root, 8);
		this.headerBinding = headerBinding;
		this.baseHeaderToggle = baseHeader;
		this.companyAssignedSoundToggle = btnCompanyAssignedAlertSound;
		this.orderAlertSoundToggle = btnOrderAlertSound;
		this.shareCallOrderSoundToggle = btnShareCallOrderAlertSound;
		this.mediaSoundToggle = btnSoundFromMedia;
		this.ttsContinuityToggle = btnTtsContinuity;
		this.useTtsToggle = btnUseTts;
	}

	/**
	 * ConfigViewModel is fully qualified here but is the same type as the imported one.
	 */
	public abstract void setViewModel(app.config2.ConfigViewModel viewModel);
}
