/*
 * Builds a Retrofit client that converts with Gson. The address is read on every api() call, so a
 * changed property only affects clients built afterwards.
 */
package billing.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the app's [FlowerShopApi]. The system property `flowershop.url` sets the server's address. */
object ApiClient {
    const val DEFAULT_URL = "http://127.0.0.1:8080/"

    @JvmStatic
    fun api(): FlowerShopApi = Retrofit.Builder()
        .baseUrl(System.getProperty("flowershop.url", DEFAULT_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(FlowerShopApi::class.java)
}
