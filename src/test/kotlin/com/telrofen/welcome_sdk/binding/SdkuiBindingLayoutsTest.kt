package com.telrofen.welcome_sdk.binding

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.melvirel.claroshop.R
import com.telrofen.welcome_sdk.commons.ui.DotAnimation
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.ui.results.common.PropertyView
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The identity module's binding classes (packages binding and databinding) each inflate their own
 * layout under the app theme: the layout holds every view the class binds, with the type it casts to.
 * The three <merge> layouts are inflated by the result rows that own them. The dot animation, stopped and
 * started again before its next cycle, runs one loop of cycles; a ticked row of the checkbox list stays ticked
 * when it is bound again.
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

    @Test
    fun dotAnimationStoppedAndStartedAgainRunsOneLoop() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val animation = DotAnimation(activity)
        // At size 0 every dot falls on the same spot, so each cycle adds one dot.
        activity.setContentView(animation, ViewGroup.LayoutParams(0, 0))
        var added = 0
        animation.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { added++ }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        animation.startAnimation()
        animation.stopAnimation()
        animation.startAnimation()
        added = 0

        // A cycle of one dot lasts 1.6 s, so 2.5 s holds the next cycle and not the one after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))

        assertEquals(1, added)
    }

    @Test
    fun checkboxListKeepsATickedRowTickedWhenItIsBoundAgain() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val adapter = CheckboxRecyclerViewAdapter(arrayOf("first", "second")) { _, _ -> }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as CheckboxRecyclerViewAdapter.MyViewHolder
        adapter.onBindViewHolder(holder, 0)

        holder.itemView.performClick()
        adapter.onBindViewHolder(holder, 0)

        assertTrue(holder.checkBox.isChecked)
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
