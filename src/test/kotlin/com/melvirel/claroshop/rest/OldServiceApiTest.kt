package com.melvirel.claroshop.rest

import android.app.Application
import android.os.Looper
import com.melvirel.claroshop.myFunctions.Constants
import com.melvirel.claroshop.myFunctions.MySettings
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The old screens' requests: ServiceApi sends them through SingleTon's client (an absolute URL
 * overrides the base, so a local server answers) and hands the answer to processFinish on the
 * main thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldServiceApiTest {

    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // inicio-caja hands out the checkout key; a coupon is valid only with that key.
        server.createContext("/caja/api/inicio-caja/7") { ex ->
            ex.responseHeaders.add("csc-key", "key-7")
            val body = """{"status":true}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.createContext("/caja/api/cupon/") { ex ->
            val ok = ex.requestHeaders.getFirst("csc-key") == "key-7"
            val body = (if (ok) """{"status":true,"importe":50}""" else """{"status":false,"message":"Sin caja"}""").toByteArray()
            ex.sendResponseHeaders(if (ok) 200 else 409, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.createContext("/autocompletar") { ex ->
            val form = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            seen += ex.requestMethod + " " + URLDecoder.decode(form, "UTF-8")
            val body = """{"sugerencias":[]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun call(endpoint: String, method: String, value: String = ""): Pair<Int, JSONObject> {
        var answer: Pair<Int, JSONObject>? = null
        val listener = object : ServiceApi.ResponseHttp {
            override fun processFinish(statusCode: Int, response: JSONObject) {
                assertEquals(Looper.getMainLooper().thread, Thread.currentThread())
                answer = statusCode to response
            }
            override fun onFail() = throw AssertionError("no answer from $endpoint")
        }
        val url = "http://127.0.0.1:${server.address.port}/$endpoint"
        ServiceApi(RuntimeEnvironment.getApplication(), false, Constants.TYPE_CONN_RELEASE_CLARO, value, listener)
            .startConnection(url, null, method)
        val until = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer ?: throw AssertionError("no answer from $endpoint")
    }

    @Test
    fun checkoutKeyFromTheCartStartIsSentOnTheKeyedRequests() {
        val context = RuntimeEnvironment.getApplication()
        val refused = call("caja/api/cupon/DESC10", "GET-CSC-KEY")
        // A refusal still reaches processFinish, with its code and the error body.
        assertEquals(409, refused.first)
        assertEquals("Sin caja", refused.second.getString("message"))

        call("caja/api/inicio-caja/7", "GET")
        assertEquals("key-7", MySettings.getPrefVal(context, "csc-key"))
        val coupon = call("caja/api/cupon/DESC10", "GET-CSC-KEY")
        assertEquals(200, coupon.first)
        assertEquals(50.0, coupon.second.getDouble("importe"), 0.0)
    }

    @Test
    fun searchTextIsPostedAsTheFormFieldOfTheSuggestions() {
        val answer = call("autocompletar?cliente=claro", "POST_FORM", "tenis rojos")
        assertEquals(200, answer.first)
        assertEquals(listOf("POST search=tenis rojos"), seen)
    }
}
