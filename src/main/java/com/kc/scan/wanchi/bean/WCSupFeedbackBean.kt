/*
 * Feedback posted as JSON: the message text and an optional contact.
 */
package com.kc.scan.wanchi.bean

data class WCSupFeedbackBean(var content: String? = null, var contact: String? = null)
