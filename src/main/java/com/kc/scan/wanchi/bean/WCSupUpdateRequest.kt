/*
 * Update-check body sent as JSON, carrying the app's current version.
 */
package com.kc.scan.wanchi.bean

data class WCSupUpdateRequest(var appVersion: String? = null)
