/*
 * Abstract BindingFragment subtype that adds no members; T is its ViewDataBinding type.
 */
package app.overlay

import androidx.databinding.ViewDataBinding
import app.binding.BindingFragment

abstract class BindingOverlay<T : ViewDataBinding> : BindingFragment<T>()
