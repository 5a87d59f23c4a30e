package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.binding2.DialogCustomerServicesBinding
import app.binding2.SkuPromoUnitVariantBinding
import com.teltatix.app.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)

    /** Every binding class in the build inflates its own layout and finds each view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val failures = mutableListOf<String>()
        val names = listOf("app/binding", "app/binding2", "app/binding/webview").flatMap { pkg ->
            File(javaClass.classLoader!!.getResource(pkg)!!.toURI()).listFiles()!!
                .filter { it.name.endsWith("Binding.class") }
                .map { pkg.replace('/', '.') + "." + it.name.removeSuffix(".class") }
        }
        for (name in names) {
            val inflate = Class.forName(name).getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            try {
                inflate.invoke(null, inflater, FrameLayout(context), false)
            } catch (e: Exception) {
                failures += "$name: ${e.cause ?: e}"
            }
        }
        assertTrue(names.isNotEmpty())
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun includedLayoutsAreBoundThroughTheirOwnBinding() {
        val binding = SkuPromoUnitVariantBinding.inflate(inflater, null, false)
        assertSame(binding.root.findViewById(R.id.qtyLayout), binding.qtyLayout.root)

        val services = DialogCustomerServicesBinding.inflate(inflater, null, false)
        assertSame(services.root.findViewById(R.id.bridaBex), services.bridaBexBinding.root)
        assertSame(services.root.findViewById(R.id.awanToko), services.awanTokoBinding.root)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val root = ErrorLayoutBinding.inflate(inflater, null, false).root as ViewGroup
        root.removeView(root.findViewById<TextView>(R.id.errorMessageTextView))
        try {
            ErrorLayoutBinding.bind(root)
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.teltatix.app:id/errorMessageTextView", e.message)
        }
    }
}
