/*
 * Runs the call and returns any Exception it throws as an Error result.
 */
package com.kc.scan.wanchi.util

import com.kc.scan.wanchi.bean.base.WCResultDataSup

suspend fun <T : Any> safeApiCall(call: suspend () -> WCResultDataSup<T>): WCResultDataSup<T> =
    try { call() } catch (e: Exception) { WCResultDataSup.Error(e) }
