/*
 * Binds search results into item_ring rows with the title, singer and cover image. A play area and
 * label come from isPlaying: the playing icon with the pause text, or the play icon with the play
 * text. Taps on ll_play and tv_set go to one optional listener, and the adapter keeps no playback
 * state. A caller toggling playback must update isPlaying on the item and refresh that row.
 */
package com.kc.scan.wanchi.ui.ring.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kc.scan.wanchi.R
import com.kc.scan.wanchi.ext.click
import com.kc.scan.wanchi.ui.ring.bean.WCColumnListBean
import com.kc.scan.wanchi.view.CircleCornerForm
import com.squareup.picasso.Picasso

class WCNewSearchAdapter : BaseQuickAdapter<WCColumnListBean.Data, BaseViewHolder>(R.layout.item_ring) {
    var mLinstener: Linstener? = null
    interface Linstener {
        fun onPlay(position: Int, item: WCColumnListBean.Data)
        fun onSet(item: WCColumnListBean.Data)

    }

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }


    override fun convert(holder: BaseViewHolder, item: WCColumnListBean.Data) {
        // Every field gets an explicit value, empty when missing, so a recycled holder never shows
        // text left from another song.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_name, item.title)
        } else holder.setText(R.id.tv_name, "")
        if (!TextUtils.isEmpty(item.singer)) {
            holder.setText(R.id.tv_author, item.singer)
        } else holder.setText(R.id.tv_author, "")
        val imageView = holder.getView<ImageView>(R.id.iv_song_img)
        // The null load cancels any image request still pending for this recycled view before the
        // row shows another entry.
        if (!TextUtils.isEmpty(item.imgurl)) {
            Picasso.get().load(item.imgurl).run {
                transform(CircleCornerForm(12))
                into(imageView)
            }
        } else Picasso.get().load(null as String?).into(imageView)
        // The same flag drives both the icon and the label, so the two always change together on
        // rebind.
        if (item.isPlaying) {
            holder.setImageResource(R.id.iv_like_bottom_play_btn, R.mipmap.iv_audio_playing)
            holder.setText(R.id.tv_play, "暂停")

        } else {
            holder.setImageResource(R.id.iv_like_bottom_play_btn, R.mipmap.icon_song_play)
            holder.setText(R.id.tv_play, "播放")

        }

        holder.itemView.findViewById<LinearLayout>(R.id.ll_play).click {
            if (mLinstener != null) {
                // The position is taken at tap time; after the row is removed and before it is
                // rebound it is -1, which the listener has to handle.
                mLinstener?.onPlay(holder.adapterPosition, item)

            }
        }
        holder.itemView.findViewById<LinearLayout>(R.id.tv_set).click {
            if (mLinstener != null) {
                mLinstener?.onSet(item)

            }
        }
    }
}
