/*
 * Update answer: whether to update, the newest version and its download address.
 */
package com.kc.scan.wanchi.bean

data class WCSupUpdateBean(var needUpdate: Boolean = false, var latestVersion: String? = null, var downloadUrl: String? = null)
