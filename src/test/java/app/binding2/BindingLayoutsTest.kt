/*
 * Checks that the app's layouts and activities load under Robolectric with the app theme. One test
 * inflates every layout in the data-binding mapper's table and checks that each binding is the one
 * attached to its root. Another opens each manifest activity and gathers every failure, and a
 * third drives a header binding by hand. Inflation goes through inflater, whose factory builds
 * fragment-naming FragmentContainerViews empty, so layouts holding nav or map hosts inflate
 * outside an activity.
 */
package app.binding2

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import herodv.melneren.driver.mobileapp.R
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.before.stopFirebase
import app.viewmodels.startFirebase
import app.viewmodels.AppGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import melneren.driver.mobileapp.DataBinderMapperImpl
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The layouts against the binding classes the data-binding mapper builds for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingLayoutsTest {
    /**
     * Wrapping the application in AppTheme lets the layouts' theme attributes resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val table = DataBinderMapperImpl.layoutToInternalId
        // The count of mapped layouts is pinned, so adding or removing a bound layout fails this
        // assertion until the number changes.
        assertEquals(124, table.size())
        for (i in 0 until table.size()) {
            val layoutId = table.keyAt(i)
            // The entry name labels each assertion, so a failure names its layout.
            val name = context.resources.getResourceEntryName(layoutId)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater(), layoutId, null, false)
            assertNotNull(name, binding)
            // The root must map back to the very same binding instance.
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
        }
    }

    /** Each activity of the manifest opens from a plain Intent; its picture is saved under target/screens/all/. */
    @Test
    fun everyActivityOfTheManifestOpens() {
        val app = RuntimeEnvironment.getApplication()
        // use closes the graph when the block ends, including on failure.
        AppGraph().use {
            startFirebase()
            val crashed = try {
                // Each activity declared in the package is built from a plain Intent. A failure
                // becomes a "name: exception" line and its stack trace is printed, so one broken
                // screen does not hide the others.
                app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.mapNotNull { info ->
                    val type = Class.forName(info.name).asSubclass(Activity::class.java)
                    runCatching {
                        host.Host.save("all/" + type.simpleName, Robolectric.buildActivity(type, Intent(app, type)).setup().get())
                    }.exceptionOrNull()?.let { type.simpleName + ": " + it.also(Throwable::printStackTrace) }
                }
            } finally {
                // Firebase is stopped even when listing or building the activities throws.
                stopFirebase()
            }
            // Comparing against an empty list prints every failing activity's line when any fails.
            assertEquals(emptyList<String>(), crashed)
        }
    }

    @Test
    fun headerShowsItsTitleAfterPendingBindings() {
        val root = inflater().inflate(R.layout.layout_base_header, null, false)
        // The header binding is built directly over an inflated root, with no binding component.
        val header = HeaderBinding2(null, root)
        header.setTitle("오늘의 주문")
        header.setChecked(true)
        // Title and checked state reach the views only when the pending bindings run.
        header.executePendingBindings()
        assertEquals("오늘의 주문", header.headerButtonText.text.toString())
        // With checked set, the back view is gone.
        assertEquals(View.GONE, header.orderDetailBack.visibility)
    }

    /**
     * Outside an activity's fragment manager a FragmentContainerView that names its fragment
     * (the nav hosts, the map hosts) refuses to inflate; here it is made without its fragment,
     * keeping its id and tag.
     */
    private fun inflater(): LayoutInflater =
        LayoutInflater.from(context).cloneInContext(context).apply {
            // The factory is set on a clone, so the context's own inflater is left untouched.
            factory2 = object : LayoutInflater.Factory2 {
                // A view with a parent is handled the same as one without.
                override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet): View? =
                    onCreateView(name, ctx, attrs)

                override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet): View? =
                    if (name == FragmentContainerView::class.java.name && attrs.getAttributeValue(ANDROID, "name") != null) {
                        FragmentContainerView(ctx).apply {
                            // The id and tag are copied, so lookups by either still find the
                            // container.
                            id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID)
                            tag = attrs.getAttributeValue(ANDROID, "tag")
                        }
                    } else {
                        null
                    }
            }
        }

    private companion object {
        /**
         * This is the Android resource namespace that the id, name and tag attributes are read
         * from.
         */
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
