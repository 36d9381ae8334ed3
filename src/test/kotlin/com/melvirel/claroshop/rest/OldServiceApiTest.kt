package com.melvirel.claroshop.rest

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.melvirel.claroshop.myFunctions.Constants
import com.melvirel.claroshop.ui.errors.GeneralErrorActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The old screens' requests: ServiceApi sends a relative endpoint through SingleTon's Retrofit of
 * the connection type to the shop services (their stand-in here) and hands the answer to
 * processFinish on the main thread, or calls onFail and opens the connection-error screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldServiceApiTest {

    private class Answer : ServiceApi.ResponseHttp {
        var code = 0
        var body: JSONObject? = null
        var failed = false
        override fun processFinish(statusCode: Int, response: JSONObject) {
            assertEquals(Looper.getMainLooper().thread, Thread.currentThread())
            code = statusCode
            body = response
        }
        override fun onFail() {
            failed = true
        }
    }

    private fun call(context: android.content.Context, type: Int, endpoint: String): Answer {
        val answer = Answer()
        ServiceApi(context, false, type, "", answer).startConnection(endpoint, null, "GET")
        val until = System.currentTimeMillis() + 20_000
        while (answer.body == null && !answer.failed && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no answer from $endpoint", answer.body != null || answer.failed)
        return answer
    }

    @Test
    fun cartPostalCodeIsCheckedAtTheShopServices() {
        val context = RuntimeEnvironment.getApplication()
        // The old cart's check (type 5, its "validateCP" event): the answer's status decides.
        val known = call(context, Constants.TYPE_CONN_RELEASE_CLARO, "shipping/v1/zoning/03100")
        assertEquals(200, known.code)
        assertTrue(known.body!!.getBoolean("status"))
        assertEquals("Ciudad de México", known.body!!.getString("estado"))

        // A refusal still reaches processFinish, with its code and the error body.
        val unknown = call(context, Constants.TYPE_CONN_RELEASE_CLARO, "shipping/v1/zoning/99999")
        assertEquals(404, unknown.code)
        assertFalse(unknown.body!!.getBoolean("status"))
    }

    @Test
    fun noAnswerCallsOnFailAndOpensTheConnectionErrorScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The review votes' host is none of the shop's: nothing answers it here.
        val answer = call(activity, 10, "reviews/1/vote/up")
        assertTrue(answer.failed)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GeneralErrorActivity::class.java.name, started.intent.component!!.className)
        assertEquals(ServiceApi.RELOAD_ACTIVITY_BY_ERROR_CONNECTION, started.requestCode)
        assertTrue(started.intent.getBooleanExtra("condition", false))
    }
}
