/*
 * Checks that KoinViewModelFactory and ViewModelFactoryLambda build view models from Koin
 * definitions and that a ViewModelStore keeps one per qualifier. resolve wraps the class, owner,
 * qualifier and optional parameters into ViewModelParameters, puts a provider over the given store
 * and invokes the lambda. The built counter rises on each factory call, so every label records the
 * order in which instances were actually created.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** View models come from Koin's definitions and are kept per ViewModelStore, keyed by qualifier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinViewModelFactoryTest {
    class CounterViewModel(val label: String) : ViewModel()

    /**
     * Shared by both definitions: a cached instance leaves it unchanged, which is what the labels'
     * numbers show.
     */
    private var built = 0
    private val owner = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread checks.
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                // Without a String parameter the label ends in a space that trim removes, giving
                // "plain 3" rather than "plain 3 ".
                factory { params -> CounterViewModel("plain ${++built} ${params.getOrNull(String::class) ?: ""}".trim()) }
                factory(named("other")) { CounterViewModel("other ${++built}") }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternal::class)
    @Suppress("UNCHECKED_CAST")
    private fun resolve(store: ViewModelStore, qualifier: Qualifier? = null, text: String? = null): CounterViewModel {
        val parameters = ViewModelParameters(
            CounterViewModel::class, owner, qualifier,
            parametersProducer = text?.let { { parametersOf(it) } },
        )
        val scope = GlobalContext.get().scopeRegistry.rootScope
        val provider = ViewModelProvider(store, KoinViewModelFactory(scope, parameters))
        // The cast only satisfies the lambda's Class<ViewModel> parameter.
        return ViewModelFactoryLambda(provider, parameters, CounterViewModel::class.java as Class<ViewModel>)() as CounterViewModel
    }

    @Test
    fun viewModelIsBuiltOncePerStoreAndQualifier() {
        val store = ViewModelStore()

        val first = resolve(store, text = "from screen")
        assertEquals("plain 1 from screen", first.label)
        // The second call passes no text yet returns the first instance unchanged: parameters
        // count only at the first build.
        assertSame(first, resolve(store))

        val other = resolve(store, named("other"))
        // The qualifier is its own key in the same store, so this is a new build, the second.
        assertEquals("other 2", other.label)
        assertSame(other, resolve(store, named("other")))

        val elsewhere = resolve(ViewModelStore())
        assertNotSame(first, elsewhere)
        // A new store builds again, the third build, with no text.
        assertEquals("plain 3", elsewhere.label)
    }
}
