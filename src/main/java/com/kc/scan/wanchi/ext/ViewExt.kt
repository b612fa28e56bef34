/*
 * Shorthand that sets a view's click listener, replacing any earlier one.
 */
package com.kc.scan.wanchi.ext

import android.view.View

fun View.click(action: (View) -> Unit) = setOnClickListener(action)
