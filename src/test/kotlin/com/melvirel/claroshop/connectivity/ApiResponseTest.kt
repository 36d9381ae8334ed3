/*
 * Builds the app's ApiRepository through AppModule's provider chain and checks what simpleGet
 * returns in three cases: a successful answer, an HTTP error, and a host with no connection. Each
 * test blocks on the suspend call with runBlocking, then reads the NetworkResponse fields status,
 * code, headers, data, message and error.
 */
package com.melvirel.claroshop.connectivity

import com.melvirel.claroshop.AppRunner
import com.melvirel.claroshop.INCODE_INIT_PROVIDER
import com.melvirel.claroshop.ShadowIncodeWelcomeInitProvider
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.AppModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** ApiRepository as AppModule builds it (in the running app), against the shop services stand-in: a real answer and an error answer. */
@RunWith(AppRunner::class)
@Config(shadows = [ShadowIncodeWelcomeInitProvider::class], instrumentedPackages = [INCODE_INIT_PROVIDER])
class ApiResponseTest {
    /**
     * The providers are chained as AppModule wires them: interceptors into the OkHttp client, the
     * client into Retrofit, and Retrofit into the API interface. JUnit makes a new test instance
     * for each test, so each test gets its own repository.
     */
    private val api = with(AppModule) {
        ApiRepository(provideApi(provideRetrofit(provideOkHttpClient(provideInterceptors()))))
    }

    @Test
    fun successCarriesTheBodyAndHeaders() = runBlocking {
        // A relative path resolves against Retrofit's base URL. The data field holds the raw body,
        // which is read once with string() and parsed as JSON to find the key.
        val response = api.simpleGet("management/configuration?front=true")
        assertEquals(NetworkResponse.Status.SUCCESS, response.status)
        assertEquals(200, response.code)
        assertNotNull(response.headers)
        assertTrue(JSONObject(response.data!!.string()).getJSONObject("data").has("t1_android"))
    }

    @Test
    fun errorKeepsTheCodeAndTheParsedErrorBody() = runBlocking {
        // On an error code the repository keeps the code, puts it into message and parses the
        // error body into the JSON object held in error.
        val response = api.simpleGet("app/v1/cart-counter/no-such-cart")
        assertEquals(NetworkResponse.Status.ERROR, response.status)
        assertEquals(404, response.code)
        assertTrue(response.message!!.contains("404"))
        assertEquals("El carrito no existe", response.error!!.getString("message"))
    }

    @Test
    fun anUnreachableHostIsCodeMinusOne() = runBlocking {
        // An absolute URL replaces the base URL. When no connection is made there is no HTTP code,
        // and the response reports -1.
        val response = api.simpleGet("https://no-such-host.example/x")
        assertEquals(NetworkResponse.Status.ERROR, response.status)
        assertEquals(-1, response.code)
    }
}
