/*
 * One song row for the ring lists: title, singer, cover URL and a playing flag.
 */
package com.kc.scan.wanchi.ui.ring.bean

class WCColumnListBean {
    data class Data(
        var title: String? = null,
        var singer: String? = null,
        var imgurl: String? = null,
        var isPlaying: Boolean = false
    )
}
