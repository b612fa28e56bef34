/*
 * Turns ring-list entries into item_ring rows with the song title, singer and a cover image. Its
 * play control reflects isPlaying through both an icon and a pause or play label. Presses on
 * ll_play and tv_set go to whichever listener was last given to setButtonListener, or nowhere if
 * none was. Playback state lives on each item, so the caller changes isPlaying and notifies the
 * adapter to redraw.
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

class WCRingListAdapter : BaseQuickAdapter<WCColumnListBean.Data, BaseViewHolder>(R.layout.item_ring) {
    var mLinstener: Linstener? = null
    interface Linstener {
        fun onPlay(position: Int, item: WCColumnListBean.Data)
        fun onSet(item: WCColumnListBean.Data)

    }

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }


    override fun convert(holder: BaseViewHolder, item: WCColumnListBean.Data) {
        // Empty or null values are written as "" so reused rows are reset instead of keeping an
        // older title or singer.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_name, item.title)
        } else holder.setText(R.id.tv_name, "")
        if (!TextUtils.isEmpty(item.singer)) {
            holder.setText(R.id.tv_author, item.singer)
        } else holder.setText(R.id.tv_author, "")
        val imageView = holder.getView<ImageView>(R.id.iv_song_img)
        // With no path, Picasso is still called with null so a slow load started for the row's
        // previous item cannot overwrite this one.
        if (!TextUtils.isEmpty(item.imgurl)) {
            Picasso.get().load(item.imgurl).run {
                transform(CircleCornerForm(12))
                into(imageView)
            }
        } else Picasso.get().load(null as String?).into(imageView)
        // Icon and text are set together from one flag, keeping them consistent whenever the row
        // is rebound.
        if (item.isPlaying) {
            holder.setImageResource(R.id.iv_like_bottom_play_btn, R.mipmap.iv_audio_playing)
            holder.setText(R.id.tv_play, "暂停")

        } else {
            holder.setImageResource(R.id.iv_like_bottom_play_btn, R.mipmap.icon_song_play)
            holder.setText(R.id.tv_play, "播放")

        }

        holder.itemView.findViewById<LinearLayout>(R.id.ll_play).click {
            if (mLinstener != null) {
                // Reading adapterPosition inside the handler gives the row's current index rather
                // than the one at bind time, or -1 if it is gone.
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
