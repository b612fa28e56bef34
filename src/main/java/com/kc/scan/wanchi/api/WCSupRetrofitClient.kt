/*
 * Builds the Retrofit service with Gson for JSON; getService reads the property on every call, so
 * a setting changed later applies to the next service.
 */
package com.kc.scan.wanchi.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The base URL of each type is the setting wc.api.url.<type>. */
class WCSupRetrofitClient(private val type: Int) {

    fun getService(): WCSupApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("wc.api.url.$type", "http://127.0.0.1:8088/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WCSupApiService::class.java)
}
