/*
 * Wine-recognition answer read by Gson: a log id and a string result map.
 */
package com.kc.scan.wanchi.bean

data class RedWineResponse(var log_id: Long = 0, var result: Map<String, String>? = null)
