/*
 * Calls remote endpoints through the service from WCSupRetrofitClient(1) and wraps each reply in a
 * WCResultDataSup. Every method builds a new client and service per call, so no state is shared
 * between calls. The update and feedback requests run through public wrappers that hand the
 * request method to safeApiCall, while the other calls are made directly. Replies are judged
 * differently: code 200 for update and feedback, code 0 plus non-empty data for translation, and
 * no check for the three image calls.
 */
package com.kc.scan.wanchi.repository.datasource

import com.kc.scan.wanchi.api.WCSupRetrofitClient
import com.kc.scan.wanchi.bean.BusinessLicenseResponse
import com.kc.scan.wanchi.bean.RedWineResponse
import com.kc.scan.wanchi.bean.TranslationResponse
import com.kc.scan.wanchi.bean.WCStretchRestoreResponse
import com.kc.scan.wanchi.bean.WCSupFeedbackBean
import com.kc.scan.wanchi.bean.WCSupUpdateBean
import com.kc.scan.wanchi.bean.WCSupUpdateRequest
import com.kc.scan.wanchi.bean.base.WCResultDataSup
import com.kc.scan.wanchi.util.WCObjectUtils
import com.kc.scan.wanchi.util.safeApiCall

import java.io.IOException
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

class RemoteDataSourceWC {

    /**
     * Runs updateStatu inside safeApiCall and returns that result unchanged.
     */
    suspend fun getUpdateStatu(request: WCSupUpdateRequest): WCResultDataSup<WCSupUpdateBean> {
        return safeApiCall { updateStatu(request) }
    }

    suspend fun updateStatu(request: WCSupUpdateRequest): WCResultDataSup<WCSupUpdateBean> {
        val client = WCSupRetrofitClient(1)
        val clientService = client.getService()
        val clientResponse = clientService.getUpdate(request)
        // Only code 200 counts as success; any other code becomes an Error holding an IOException,
        // so a message of "timeout" gives "Failed to timeout".
        return if (clientResponse.code == 200) {
            WCResultDataSup.Success(clientResponse.data)
        } else {
            WCResultDataSup.Error(IOException("Failed to ${clientResponse.message}"))
        }
    }

    suspend fun feedback(bean: WCSupFeedbackBean): WCResultDataSup<String> {

        return safeApiCall { requestFeedback(bean) }
    }

    /**
     * Follows the same path as updateStatu but calls getFeedResult; on a non-200 reply the message
     * is joined to "Failed to get feedback" with no space between.
     */
    suspend fun requestFeedback(bean: WCSupFeedbackBean): WCResultDataSup<String> {
        val client = WCSupRetrofitClient(1)
        val clientService = client.getService()
        val clientResponse = clientService.getFeedResult(bean)
        return if (clientResponse.code == 200) {
            WCResultDataSup.Success(clientResponse.data)
        } else {
            WCResultDataSup.Error(IOException("Failed to get feedback" + clientResponse.message))
        }
    }

    suspend fun businessLicense(
        token: String,
        params: HashMap<String, String>
    ): WCResultDataSup<BusinessLicenseResponse> {
        val client = WCSupRetrofitClient(1)
        val clientService = client.getService()
        // The whole response is wrapped in Success without checking any code field, and an
        // exception from this call is not caught here.
        val pictureResult = clientService.businessLicense(token, params)
        return WCResultDataSup.Success(pictureResult)
    }

    suspend fun redWine(
        token: String,
        params: HashMap<String, String>
    ): WCResultDataSup<RedWineResponse> {
        val client = WCSupRetrofitClient(1)
        val clientService = client.getService()
        // Works like businessLicense: the reply is returned as Success unconditionally.
        val pictureResult = clientService.redWine(token, params)
        return WCResultDataSup.Success(pictureResult)
    }

    // 拉伸
    suspend fun stretchRestore(
        token: String,
        params: HashMap<String, String>
    ): WCResultDataSup<WCStretchRestoreResponse> {
        val client = WCSupRetrofitClient(1)
        val clientService = client.getService()
        val pictureResult = clientService.stretchRestore(token, params)
        return WCResultDataSup.Success(pictureResult)
    }


    /**
     * partFile may be null and is passed to the service as given.
     */
    suspend fun getTranslation(
        token: String,
        params: HashMap<String, RequestBody>,
        partFile: MultipartBody.Part?
    ): WCResultDataSup<TranslationResponse> {
        val client = WCSupRetrofitClient(1)
        val clientService = client.getService()
        val clientResponse =
            clientService.getTranslation(
                token, params, partFile
            )
        // Success here means code 0, not 200. A code of 0 with data that WCObjectUtils.isEmpty
        // judges empty still gives ErrorMessage. Any other code passes the server message through.
        return if (clientResponse.code == 0) {
            if (!WCObjectUtils.isEmpty(clientResponse.data)) {
                WCResultDataSup.Success(clientResponse.data)
            } else {
                WCResultDataSup.ErrorMessage("failed to translation")
            }
        } else {
            WCResultDataSup.ErrorMessage(clientResponse.message)
        }
    }


}
