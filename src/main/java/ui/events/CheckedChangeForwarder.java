/*
 * Relays a compound button's checked-state changes to a SafetyAndHealthViewModel held in a
 * binding's mViewModel field. Each forwarder is built with a CheckedListener and an integer source
 * id. When the button toggles, onCheckedChanged casts that listener to DriverInfoBinding3, picks a
 * branch by source id, and passes the button and its new state to onItemCheckedChanged. Every
 * forwarding branch reads the view model at toggle time rather than at construction, so a view
 * model set on the binding later is picked up, and a missing one is skipped.
 */
package ui.events;

import android.widget.CompoundButton;

import app.binding2.ComplianceBinding;
import app.binding2.DriverInfoBinding3;
import app.lorrora.SafetyAndHealthViewModel;

/**
 * Each bound button gets its own instance; the source id, not the button, decides whether a toggle
 * is forwarded.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    /**
     * Typed as the method-less CheckedListener, but onCheckedChanged needs it to be a
     * DriverInfoBinding3, because it casts it before reading mViewModel.
     */
    public final CheckedListener listener;
    /**
     * Ids 6 to 10 and 12 to 19 forward; any other id, for example 11 or 5, makes a toggle do
     * nothing.
     */
    public final int sourceId;

    public CheckedChangeForwarder(CheckedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The cast runs before the switch, so a listener that is not a DriverInfoBinding3 throws
        // ClassCastException on every toggle, even for ids that would otherwise do nothing.
        ComplianceBinding binding = (DriverInfoBinding3) listener;
        // Only the listed source ids forward the change to the view model.
        switch (sourceId) {
            case 6: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                // Every branch repeats this same per-event read and null check; a toggle made
                // while no view model is attached is dropped, not queued for later.
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    // The button is passed along so the view model can tell which item changed,
                    // since the source id itself is not handed on.
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 7: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 8: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 9: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 10: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 12: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 13: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 14: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 15: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 16: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 17: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 18: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
            case 19: {
                SafetyAndHealthViewModel viewModel = binding.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }

    /**
     * Declares no methods; it only types what the constructor accepts, while the real work depends
     * on the cast in onCheckedChanged.
     */
    public interface CheckedListener {

    }
}
