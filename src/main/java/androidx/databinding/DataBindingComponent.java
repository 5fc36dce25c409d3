package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler writes it with one getter per class of
 * instance binding adapters. The app's layouts use static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
