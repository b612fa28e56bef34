/*
 * Backend envelope: a status code, a message and the typed data Gson fills.
 */
package com.kc.scan.wanchi.bean.base

data class WCSupApiResult<T>(val code: Int, val message: String, val data: T)
