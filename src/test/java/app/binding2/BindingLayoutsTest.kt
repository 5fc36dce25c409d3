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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import melneren.driver.mobileapp.DataBinderMapperImpl
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The layouts against the binding classes the data-binding mapper builds for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val table = DataBinderMapperImpl.layoutToInternalId
        assertEquals(124, table.size())
        for (i in 0 until table.size()) {
            val layoutId = table.keyAt(i)
            val name = context.resources.getResourceEntryName(layoutId)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater(), layoutId, null, false)
            assertNotNull(name, binding)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
        }
    }

    @Test
    fun headerShowsItsTitleAfterPendingBindings() {
        val root = inflater().inflate(R.layout.layout_base_header, null, false)
        val header = HeaderBinding2(null, root)
        header.setTitle("오늘의 주문")
        header.setChecked(true)
        header.executePendingBindings()
        assertEquals("오늘의 주문", header.headerButtonText.text.toString())
        assertEquals(View.GONE, header.orderDetailBack.visibility)
    }

    /**
     * Outside an activity's fragment manager a FragmentContainerView that names its fragment
     * (the nav hosts, the map hosts) refuses to inflate; here it is made without its fragment,
     * keeping its id and tag.
     */
    private fun inflater(): LayoutInflater =
        LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet): View? =
                    onCreateView(name, ctx, attrs)

                override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet): View? =
                    if (name == FragmentContainerView::class.java.name && attrs.getAttributeValue(ANDROID, "name") != null) {
                        FragmentContainerView(ctx).apply {
                            id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID)
                            tag = attrs.getAttributeValue(ANDROID, "tag")
                        }
                    } else {
                        null
                    }
            }
        }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
