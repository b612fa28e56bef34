/*
 * True only for null or zero-length text; " " and every other object count as not empty.
 */
package com.kc.scan.wanchi.util

object WCObjectUtils {
    fun isEmpty(obj: Any?) = obj == null || obj is CharSequence && obj.isEmpty()
}
