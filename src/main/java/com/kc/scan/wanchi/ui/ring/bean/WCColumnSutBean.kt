/*
 * A column tab with a name and a flag marking the selected one.
 */
package com.kc.scan.wanchi.ui.ring.bean

class WCColumnSutBean {
    class Data {
        data class Col(var name: String? = null, var isSelected: Boolean = false)
    }
}
