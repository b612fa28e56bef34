/*
 * Runs RemoteDataSourceWC against a local HTTP server on a free port, whose address becomes the
 * wc.api.url.1 property, the base URL of a type-1 WCSupRetrofitClient. Each test checks the
 * wrapped result: Success with decoded data, Error on a non-200 code or no connection, and
 * ErrorMessage for failed translations.
 */
package com.kc.scan.wanchi.repository.datasource

import com.kc.scan.wanchi.bean.TranslationResponse
import com.kc.scan.wanchi.bean.WCSupFeedbackBean
import com.kc.scan.wanchi.bean.WCSupUpdateBean
import com.kc.scan.wanchi.bean.WCSupUpdateRequest
import com.kc.scan.wanchi.bean.base.WCResultDataSup.Error
import com.kc.scan.wanchi.bean.base.WCResultDataSup.ErrorMessage
import com.kc.scan.wanchi.bean.base.WCResultDataSup.Success
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.startStandInServer

@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceWCTest {

    /**
     * Port 0 takes any free port; JUnit builds a new instance per test, so every test gets its own
     * server and feedback file.
     */
    private val server = startStandInServer(0, "2.1.0", File.createTempFile("feedback", ".txt").apply { deleteOnExit() })
    private val url = "http://127.0.0.1:${server.address.port}/".also { System.setProperty("wc.api.url.1", it) }
    private val source = RemoteDataSourceWC()
    private val image = hashMapOf("image" to "aW1hZ2U=")

    @After
    fun stop() = server.stop(0)

    /**
     * The cast fails the test if the result is not an Error.
     */
    private fun error(result: Any) = (result as Error).exception.toString()

    @Test
    fun updateCheckGivesTheBeanOrAnError() = runBlocking {
        // 2.0.9 is below 2.1.0, so needUpdate is true.
        assertEquals(Success(WCSupUpdateBean(true, "2.1.0", url + "wanchi-2.1.0.apk")), source.getUpdateStatu(WCSupUpdateRequest("2.0.9")))
        // With no version the server replies 400, and the expected text is 'Failed to ' plus its
        // message.
        assertEquals("java.io.IOException: Failed to no app version given", error(source.getUpdateStatu(WCSupUpdateRequest())))
    }

    @Test
    fun feedbackGivesTheTextOrAnError() = runBlocking {
        assertEquals(Success("feedback 1 received"), source.feedback(WCSupFeedbackBean("铃声太少", "qq")))
        assertEquals("java.io.IOException: Failed to get feedbackfeedback is empty", error(source.feedback(WCSupFeedbackBean(""))))
    }

    @Test
    fun failedCallsBecomeErrors() = runBlocking {
        // An unreachable server must come back as Error rather than as a thrown exception.
        server.stop(0)
        assertTrue(source.getUpdateStatu(WCSupUpdateRequest("1.0")) is Error)
        assertTrue(source.feedback(WCSupFeedbackBean("hello")) is Error)
    }

    @Test
    fun recognitionsGiveTheServiceAnswer() = runBlocking {
        assertEquals(3851320265, (source.businessLicense("token", image) as Success).data.log_id)
        assertEquals(3851320265, (source.redWine("token", image) as Success).data.log_id)
        assertEquals("aW1hZ2U=", (source.stretchRestore("token", image) as Success).data.image)
    }

    @Test
    fun translationGivesDataOrAnErrorMessage() = runBlocking {
        val params = hashMapOf("from" to "en".toRequestBody(), "to" to "zh".toRequestBody())
        fun file(bytes: ByteArray) = MultipartBody.Part.createFormData("image", "page.png", bytes.toRequestBody())
        assertEquals(Success(TranslationResponse("en", "zh")), source.getTranslation("token", params, file(byteArrayOf(1, 0, 2))))
        assertEquals(ErrorMessage("failed to translation"), source.getTranslation("token", params, file(ByteArray(0))))
        // Retrofit drops a null part, so the server sees no image and replies 400 with this
        // message.
        assertEquals(ErrorMessage("no image given"), source.getTranslation("token", params, null))
    }
}
