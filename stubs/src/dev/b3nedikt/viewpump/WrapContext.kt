// Stand-in for ViewPump's WrapContext (the served viewpump 4.0.7 lacks it): wraps a context.
package dev.b3nedikt.viewpump

import android.content.Context

interface WrapContext {

    fun perform(context: Context): Context
}
