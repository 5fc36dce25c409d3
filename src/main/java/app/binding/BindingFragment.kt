/*
 * A base fragment that inflates the data-binding layout named by the subclass's layoutResId. When
 * the fragment attaches, it logs a screen-view analytics event named by its runtime class. It also
 * offers helpers that collect a flow in the fragment's lifecycle scope with the shared main error
 * handler, and all three helper forms lead to the same launch.
 */
package app.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ui.Services

abstract class BindingFragment<T : ViewDataBinding> : Fragment(), KoinComponent {
    abstract val layoutResId: Int
    protected val firebaseUtil: Services by inject(named("firebaseUtil"))
    /**
     * This is set only in onCreateView, so reading it before then throws.
     */
    lateinit var binding: T
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val className = javaClass.simpleName
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        }
        firebaseUtil.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /**
     * Collection starts as soon as this is called. It runs until the returned job or the
     * fragment's lifecycle scope is cancelled.
     */
    fun <V> Flow<V>.collectWhenStarted(
        action: (V) -> Unit
    ): Job = lifecycleScope.launch(CoroutineErrorHandlers.mainHandler) {
        collect { action(it) }
    }

    /**
     * JvmName keeps this member apart from the extension of the same name on the JVM.
     */
    @JvmName("collectWhenStartedOf")
    fun <V> collectWhenStarted(flow: Flow<V>, action: (V) -> Unit): Job = flow.collectWhenStarted(action)

    fun <V> collectFlow(flow: Flow<V>, action: (V) -> Unit): Job = flow.collectWhenStarted(action)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return binding.root
    }
}
