/*
 * Finds every ViewBinding class of its own package by listing the compiled class files on the test
 * classpath. It then calls each class's static inflate through reflection and reads its root, so a
 * layout that lacks a bound view, or holds it under another type, fails at inflation. Failures are
 * collected rather than thrown, so one run reports every broken binding at once.
 */
package com.melvirel.claroshop.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.melvirel.claroshop.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every binding class of the package inflates its own layout under the app theme: the layout holds
 * each view the class binds, with the type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // an activity's inflater, which adds the fragments that a layout names (the store locator's map)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme wrapper gives the layouts the app theme's attributes, and cloneInContext keeps
        // the activity inflater's fragment handling while inflating under that theme.
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = activity.layoutInflater.cloneInContext(context)
        val failures = mutableListOf<String>()
        val classes = bindingClasses()
        for (cls in classes) {
            // A fresh parent for each class keeps one layout's views out of the next one.
            val parent = FrameLayout(context)
            try {
                // The three-argument form with attachToParent false is looked up rather than
                // called directly, because a merge layout's binding does not have it.
                val attaching = cls.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.contentEquals(
                        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    )
                }
                // A <merge> layout only has inflate(inflater, parent), which attaches to parent.
                val binding = if (attaching != null) {
                    attaching.invoke(null, inflater, parent, false)
                } else {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                } as ViewBinding
                // Inflation has already bound and cast every view, so reading root only completes
                // the call.
                binding.root
            } catch (e: Throwable) {
                // The deepest cause is reported, because reflection wraps the inflate error in an
                // InvocationTargetException and inflation errors wrap their own causes.
                val cause = generateSequence(e) { it.cause }.last()
                failures += "${cls.simpleName}: $cause"
            }
        }
        // The count guard makes an empty or partial scan fail instead of passing with no class
        // checked.
        assertTrue("no binding classes found", classes.size > 400)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun bindingClasses(): List<Class<*>> {
        val pkg = BindingLayoutsTest::class.java.`package`!!.name
        // getResources returns every classpath location holding the package path. File(URI)
        // accepts only file URIs, so this listing reads class directories.
        val dir = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .map { File(it.toURI()) }
        // Names holding '$' are nested or synthetic classes and are skipped. distinct drops a
        // class found in two directories, and sorting keeps the failure list in a stable order.
        return dir.flatMap { it.listFiles()?.toList().orEmpty() }
            .map { it.name }
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .distinct()
            .sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }
}
