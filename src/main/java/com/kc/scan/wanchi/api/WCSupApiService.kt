/*
 * Declares the app's HTTP endpoints for Retrofit as suspend functions, so callers await each reply
 * in a coroutine. Update and feedback post a JSON body and get the code, message and data envelope
 * back. The three image calls send url-encoded form fields with the access token in the query
 * string and get the service's bare answer. Translation sends a multipart form with an optional
 * file part and gets the envelope.
 */
package com.kc.scan.wanchi.api

import com.kc.scan.wanchi.bean.BusinessLicenseResponse
import com.kc.scan.wanchi.bean.RedWineResponse
import com.kc.scan.wanchi.bean.TranslationResponse
import com.kc.scan.wanchi.bean.WCStretchRestoreResponse
import com.kc.scan.wanchi.bean.WCSupFeedbackBean
import com.kc.scan.wanchi.bean.WCSupUpdateBean
import com.kc.scan.wanchi.bean.WCSupUpdateRequest
import com.kc.scan.wanchi.bean.base.WCSupApiResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface WCSupApiService {

    @POST("api/update")
    suspend fun getUpdate(@Body request: WCSupUpdateRequest): WCSupApiResult<WCSupUpdateBean>

    @POST("api/feedback")
    suspend fun getFeedResult(@Body bean: WCSupFeedbackBean): WCSupApiResult<String>

    /**
     * Each params entry becomes one encoded form field in the body, while the token stays in the
     * URL.
     */
    @FormUrlEncoded
    @POST("ocr/business_license")
    suspend fun businessLicense(@Query("access_token") token: String, @FieldMap params: HashMap<String, String>): BusinessLicenseResponse

    @FormUrlEncoded
    @POST("image-classify/redwine")
    suspend fun redWine(@Query("access_token") token: String, @FieldMap params: HashMap<String, String>): RedWineResponse

    @FormUrlEncoded
    @POST("image-process/stretch_restore")
    suspend fun stretchRestore(@Query("access_token") token: String, @FieldMap params: HashMap<String, String>): WCStretchRestoreResponse

    @Multipart
    @POST("mt/pictrans")
    suspend fun getTranslation(@Query("access_token") token: String, @PartMap params: HashMap<String, RequestBody>, @Part file: MultipartBody.Part?): WCSupApiResult<TranslationResponse>
}
