/*
 * Lists past search strings in mp_item_srarch_ls rows, one string per row in tv_name_ls. The
 * handler attached to iv_delete through あ hands that exact string to the listener from
 * setDeleteListener, so removing it from the data and refreshing is left to the caller. Duplicate
 * strings each get their own row, and each passes the same value back.
 */
package com.kc.scan.wanchi.ui.ring.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kc.scan.wanchi.R
import u304c.u3041.u3041.u3048.u3041.あ

class WCSearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mp_item_srarch_ls) {
    var mLinstener: Linstener? = null

    interface Linstener {
        fun onClick(item: String)

    }

    fun setDeleteListener(mLinstener: Linstener?) {

        this.mLinstener = mLinstener

    }

    override fun convert(holder: BaseViewHolder, item: String) {

        holder.setText(R.id.tv_name_ls, item)
        // coroutine-based click handler on the delete icon
        holder.itemView.findViewById<ImageView>(R.id.iv_delete).あ {

            if (mLinstener != null) {
                // The listener gets the string itself, not a position, so a caller removing by
                // value drops the first equal entry.
                mLinstener?.onClick(item)

            }
        }
    }
}
