/*
 * Translation data read by Gson: the source and target language codes.
 */
package com.kc.scan.wanchi.bean

data class TranslationResponse(var from: String? = null, var to: String? = null)
