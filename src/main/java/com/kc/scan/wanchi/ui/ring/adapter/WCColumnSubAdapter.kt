/*
 * Fills each column row with its name in tv_name_r, and copies the name into tv_name_bj only while
 * isSelected is true. Toggling isSelected and refreshing the row therefore shows or hides that
 * second label.
 */
package com.kc.scan.wanchi.ui.ring.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kc.scan.wanchi.R
import com.kc.scan.wanchi.ui.ring.bean.WCColumnSutBean

class WCColumnSubAdapter : BaseQuickAdapter<WCColumnSutBean.Data.Col, BaseViewHolder>(R.layout.mp_item_column_sub) {

    override fun convert(holder: BaseViewHolder, item: WCColumnSutBean.Data.Col) {
        if (!TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.tv_name_r, item.name)
            if (item.isSelected) {
                holder.setText(R.id.tv_name_bj, item.name)

            } else {
                // Clearing is needed because a recycled holder would otherwise keep the
                // highlighted name of the row it showed before.
                holder.setText(R.id.tv_name_bj, "")

            }

        } else holder.setText(R.id.tv_name_r, "").setText(R.id.tv_name_bj, "")

    }
}
