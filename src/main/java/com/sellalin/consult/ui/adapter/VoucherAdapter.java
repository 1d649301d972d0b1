/*
 * Binds Voucher items into rows showing the amount, a start–end date range and a status tip. The
 * tip reads "got" when status is "1". Otherwise it compares the current time with voucher_end_time
 * to choose between expired and not yet got. updateStatus stores a new status on one item and
 * redraws only that row's tip when the row is visible, falling back to a full row rebind
 * otherwise. convert and updateStatus share showTip, so both paths apply the same status rules.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Voucher;

public class VoucherAdapter extends EntityAdapter<Voucher> {

    public VoucherAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Stores the new status on the item at position, then refreshes only its tip. The row position
     * is position plus getHeaderLayoutCount(). A null item leaves everything unchanged.
     */
    public void updateStatus(int position, String ok) {
        // Adapter rows count the header views before the data. With one header, data position 0
        // maps to row 1.
        int currentPosition = getHeaderLayoutCount()  + position;
        // getItem takes the data index, not the row index, so the header offset is applied only to
        // the view lookups below.
        Voucher voucher = getItem(position);
        if (voucher == null) {
            return;
        }
        voucher.status = ok;
        // When no RecyclerView is bound, there are no holders to patch, so a rebind is requested
        // instead.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            notifyItemChanged(currentPosition);
            return;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(currentPosition);
        if (!(viewHolder instanceof BaseViewHolder)) {
            notifyItemChanged(currentPosition);
            return;
        }
        TextView tvVoucherTip = ((BaseViewHolder) viewHolder).getView(R.id.tv_voucher_tip);
        if (tvVoucherTip == null) {
            notifyItemChanged(currentPosition);
            return;
        }
        showTip(tvVoucherTip, voucher);
    }

    @Override
    protected void convert(BaseViewHolder helper, Voucher item) {
        helper.addOnClickListener(R.id.iv_card);
        helper.setText(R.id.tv_value, item.voucher_money);

        // Both ends are reduced to their date part before being inserted into the start_end_time
        // string.
        String beginTime = com.joybar.librarycalendar.utils.DateUtils.getDatePart(item.voucher_begin_time);
        String endTime = com.joybar.librarycalendar.utils.DateUtils.getDatePart(item.voucher_end_time);
        helper.setText(R.id.tv_start_end_time, helper.itemView.getContext().getString(R.string.start_end_time, beginTime, endTime));

        TextView tvVoucherTip = helper.getView(R.id.tv_voucher_tip);
        // The null check lets layouts without a tip view reuse this adapter.
        if (tvVoucherTip != null) {
            showTip(tvVoucherTip, item);
        }
    }

    private void showTip(TextView tvVoucherTip, Voucher item) {
        // Status "1" wins over expiry: a voucher that has been got never shows as expired.
        if ("1".equals(item.status)) {
            tvVoucherTip.setText(R.string.voucher_is_get);
        } else {
            long endTime = com.joybar.librarycalendar.utils.DateUtils.stringToMillis(item.voucher_end_time, null);
            // Expiry is inclusive, so a voucher is already expired at its exact end millisecond.
            if (System.currentTimeMillis() >= endTime) {
                tvVoucherTip.setText(R.string.voucher_expired);
            } else {
                tvVoucherTip.setText(R.string.voucher_not_get);
            }
        }
    }
}
