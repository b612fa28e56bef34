/*
 * Binds hot-ring entries into item_hot_song rows. Each row gets a cover image and a pause or play
 * icon chosen from isPlaying, and taps on iv_play and iv_set go to one optional listener. The
 * adapter holds no playback state, so the caller must flip isPlaying on an item and refresh its
 * row for the icon to change.
 */
package com.kc.scan.wanchi.ui.ring.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kc.scan.wanchi.R
import com.kc.scan.wanchi.ext.click
import com.kc.scan.wanchi.ui.ring.bean.WCColumnListBean
import com.kc.scan.wanchi.view.CircleCornerForm
import com.squareup.picasso.Picasso

class WCHotRingAdapter : BaseQuickAdapter<WCColumnListBean.Data, BaseViewHolder>(R.layout.item_hot_song) {
    /**
     * While null, taps on either button do nothing; it is replaced through setButtonListener.
     */
    var mLinstener: Linstener? = null
    interface Linstener {
        fun onPlay(position: Int, item: WCColumnListBean.Data)
        fun onSet(item: WCColumnListBean.Data)

    }

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }


    override fun convert(holder: BaseViewHolder, item: WCColumnListBean.Data) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        // An empty path still goes through Picasso, with null, so any load pending for this
        // recycled view is cancelled rather than landing on the wrong row.
        if (!TextUtils.isEmpty(item.imgurl)) {

            Picasso.get().load(item.imgurl).run {
                transform(CircleCornerForm(12))
                into(imageView)
            }
        } else Picasso.get().load(null as String?).into(imageView)
        if (item.isPlaying) {
            holder.setImageResource(R.id.iv_like_bottom_play_btn, R.mipmap.icon_video_pause)

        } else {
            holder.setImageResource(R.id.iv_like_bottom_play_btn, R.mipmap.icon_video_play)

        }

        holder.itemView.findViewById<ImageView>(R.id.iv_play).click {
            if (mLinstener != null) {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // later inserts or removals; it is -1 (NO_POSITION) if the row has been removed
                // but not rebound.
                mLinstener?.onPlay(holder.adapterPosition, item)

            }
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_set).click {
            if (mLinstener != null) {
                mLinstener?.onSet(item)

            }
        }
    }
}
