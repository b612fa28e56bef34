/*
 * Call outcome as data, exception or message; errors use Nothing, so covariance fits them to any
 * T.
 */
package com.kc.scan.wanchi.bean.base

sealed class WCResultDataSup<out T : Any> {
    data class Success<out T : Any>(val data: T) : WCResultDataSup<T>()
    data class Error(val exception: Exception) : WCResultDataSup<Nothing>()
    data class ErrorMessage(val message: String) : WCResultDataSup<Nothing>()
}
