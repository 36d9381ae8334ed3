package com.telrofen.welcome_sdk.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.melvirel.claroshop.R
import com.telrofen.welcome_sdk.ui.results.common.PropertyView
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The identity module's binding classes (packages binding and databinding) each inflate their own
 * layout under the app theme: the layout holds every view the class binds, with the type it casts to.
 * The three <merge> layouts are inflated by the result rows that own them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkuiBindingLayoutsTest {

    @Test
    fun everyModuleBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        val classes = bindingClasses("com.telrofen.welcome_sdk.binding") +
            bindingClasses("com.telrofen.welcome_sdk.databinding")
        for (cls in classes) {
            val attaching = cls.methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.contentEquals(
                    arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                )
            } ?: continue // a <merge> layout's binding: checked through its row below
            try {
                (attaching.invoke(null, inflater, FrameLayout(context), false) as ViewBinding).root
            } catch (e: Throwable) {
                failures += "${cls.simpleName}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        for (row in listOf({ PropertyView(context) }, { PropertyViewBold(context) }, { PropertyViewIcon(context) })) {
            try {
                row()
            } catch (e: Throwable) {
                failures += "result row: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        assertTrue("binding classes found: ${classes.size}", classes.size == 31)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun bindingClasses(pkg: String): List<Class<*>> {
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
        return dirs.flatMap { it.listFiles()?.toList().orEmpty() }
            .map { it.name }
            .filter { it.endsWith(".class") && '$' !in it }
            .distinct()
            .sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }
}
