/*
 * Stretch-restore answer read by Gson: a log id and the returned image text.
 */
package com.kc.scan.wanchi.bean

data class WCStretchRestoreResponse(var log_id: Long = 0, var image: String? = null)
