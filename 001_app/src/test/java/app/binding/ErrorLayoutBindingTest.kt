package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorLayoutBindingTest {

    @Test
    fun inflateBindsTheLayoutViewsAndAttachesToTheParent() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val parent = FrameLayout(context)

        val binding = ErrorLayoutBinding.inflate(LayoutInflater.from(context), parent, true)

        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.rootView, binding.contentLayout)
        assertSame(binding.errorMessageTextView, binding.root.findViewById(com.teltatix.app.R.id.errorMessageTextView))
    }
}
