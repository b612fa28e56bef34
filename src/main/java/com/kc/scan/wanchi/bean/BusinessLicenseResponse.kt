/*
 * Business-license answer read by Gson: a log id and per-field string maps.
 */
package com.kc.scan.wanchi.bean

data class BusinessLicenseResponse(var log_id: Long = 0, var words_result: Map<String, Map<String, String>>? = null)
