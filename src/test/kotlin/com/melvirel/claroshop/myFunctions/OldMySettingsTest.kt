package com.melvirel.claroshop.myFunctions

import android.app.Application
import android.content.Context
import com.melvirel.claroshop.di.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The old screens read and write the same preferences as the current code: a value one side
 * stores, the other reads back in the same type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldMySettingsTest {

    @Test
    fun valuesCrossBetweenMySettingsAndTheCurrentPreferences() {
        val context = RuntimeEnvironment.getApplication()
        val manager = SharedPreferencesManager(context.getSharedPreferences("settingsClaro", Context.MODE_PRIVATE))

        manager.setDoublePrefVal("min_shipping_price", 499.5)
        assertEquals(499.5, MySettings.getDoublePrefVal(context, "min_shipping_price"), 0.0)
        MySettings.setLongPrefVal(context, "time_telmex_condition", 1_700_000_000_000L)
        assertEquals(1_700_000_000_000L, manager.getLongPrefVal("time_telmex_condition"))
        MySettings.setIntPrefVal(context, "id_direccion_predeterminada", 12)
        assertEquals(12, manager.getIntPrefVal("id_direccion_predeterminada"))

        // Missing keys read as empty or zero; clearData drops what either side stored.
        MySettings.clearData(context)
        assertEquals("", MySettings.getPrefVal(context, "token_user"))
        assertEquals(0.0, MySettings.getDoublePrefVal(context, "min_shipping_price"), 0.0)
        assertFalse(MySettings.containkey(context, "id_direccion_predeterminada"))
        assertEquals(0, manager.getIntPrefVal("id_direccion_predeterminada"))
    }
}
