/*
 * Binds Report rows and supports an optional selection mode, in single or multiple select.
 * Selected reports live in a map keyed by report id. The host calls enterSelectionMode or
 * exitSelectionMode, which update the status icons of visible rows directly and request rebinds
 * for the rest. The host then calls toggleSelection with the clicked status icon. In single-select
 * mode, at most one report stays in the map, and lastSelectedView tracks the one icon drawn as
 * selected. getSelectedReports returns what has been chosen.
 */
package com.sellalin.consult.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportAdapter extends EntityAdapter<Report> {
    private RecyclerView recyclerView;
    /**
     * Because the map is keyed by id, two Report objects with the same id count as a single
     * selection.
     */
    private HashMap<Long, Report> selectedReports;
    private boolean selectionMode = false;
    /**
     * Used only in single-select mode to find and reset the icon of the previously chosen row.
     */
    private View lastSelectedView;
    private boolean singleSelect;

    public ReportAdapter(RecyclerView recyclerView, int layoutResId) {
        super(layoutResId);
        this.recyclerView = recyclerView;
        this.selectedReports = new HashMap<>();
    }

    /**
     * A null entry is treated as not selected.
     */
    private boolean isSelected(Report entry) {
        return entry != null && selectedReports.containsKey(entry.id);
    }

    /**
     * The selection map is not cleared here, so earlier choices stay checked when the mode is
     * entered again.
     */
    public void enterSelectionMode(boolean singleSelect) {
        selectionMode = true;
        this.singleSelect = singleSelect;
        updateVisibleCheckIcons(recyclerView, true);
    }

    public void exitSelectionMode() {
        selectionMode = false;
        updateVisibleCheckIcons(recyclerView, false);
    }

    /**
     * Trace in single mode: if A is selected and B is toggled, the map is cleared, B is added, and
     * updateCheckIcon resets A's icon. Toggling B again removes it and leaves nothing selected.
     */
    public void toggleSelection(View targetView, Report entry) {
        boolean oldStatus = isSelected(entry);
        boolean newStatus = !oldStatus;
        if (newStatus) {
            if (singleSelect) {
                selectedReports.clear();
            }
            selectedReports.put(entry.id, entry);
        } else {
            selectedReports.remove(entry.id);
        }
        // targetView should be the row's iv_status view; for any non-ImageView, the map still
        // changes but no icon is redrawn.
        updateCheckIcon(targetView, oldStatus, newStatus);
    }

    /**
     * The result is a new list, so callers can change it freely; its order follows HashMap
     * iteration, not the list order.
     */
    public List<Report> getSelectedReports() {
        return new ArrayList<>(selectedReports.values());
    }

    private void updateCheckIcon(View targetView, boolean oldStatus, boolean newStatus) {
        if (!(targetView instanceof ImageView)) {
            return;
        }
        if (singleSelect) {
            // The old icon is reset only when it belongs to a different view; re-tapping the same
            // icon is handled by the final setImageResource.
            if (lastSelectedView != null && lastSelectedView != targetView) {
                ((ImageView) lastSelectedView).setImageResource(R.mipmap.btn_normal);
            }
            if (newStatus) {
                lastSelectedView = targetView;
            } else {
                lastSelectedView = null;
            }
        }
        ((ImageView) targetView).setImageResource(
                newStatus ? R.mipmap.btn_selected : R.mipmap.btn_normal
        );
    }

    /**
     * Rows without a holder are off screen; notifyItemChanged makes convert apply the current
     * selectionMode when they bind again.
     */
    private void updateVisibleCheckIcons(RecyclerView recyclerView, boolean visible) {
        for (int i = 0; i < getItemCount(); ++i) {
            RecyclerView.ViewHolder viewHolder
                    = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) {
                notifyItemChanged(i);
                continue;
            }
            if (!(viewHolder instanceof BaseViewHolder)) {
                continue;
            }
            BaseViewHolder helper = (BaseViewHolder) viewHolder;
            View statusIcon = helper.getView(R.id.iv_status);
            if (statusIcon == null || !(statusIcon instanceof ImageView)) {
                continue;
            }
            ImageView statusImageView = (ImageView) statusIcon;
            // INVISIBLE rather than GONE keeps the row layout the same width in and out of
            // selection mode.
            statusImageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (visible) {
                statusImageView.setImageResource(
                        isSelected(getItem(i))
                                ? R.mipmap.btn_selected : R.mipmap.btn_normal
                );
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Report item) {
        // Icon taps and row taps both go to the child-click listener, which is where the host is
        // expected to call toggleSelection.
        helper.addOnClickListener(R.id.iv_status);
        helper.addOnClickListener(R.id.rl_root);
        // setVisible keeps the icon's space when it is hidden, which matches
        // updateVisibleCheckIcons.
        helper.setVisible(R.id.iv_status, selectionMode);
        if (selectionMode) {
            helper.setImageResource(R.id.iv_status,
                    isSelected(item)
                            ? R.mipmap.btn_selected : R.mipmap.btn_normal
            );
        }

        helper.setText(R.id.tv_template_name, item.template_name);
        helper.setText(R.id.tv_create_name,
                TextUtils.isEmpty(item.creater_real_name)
                        ? item.creater_name : item.creater_real_name);
        helper.setText(R.id.tv_edit_time,item.edit_time);
        // With the library's setGone, false hides the view: the creator name is removed for the
        // user's own reports and shown for everyone else's.
        if (item.isSelf)
        helper.setGone(R.id.tv_create_name, false);
        else
        helper.setGone(R.id.tv_create_name, true);

        TextView textView = helper.getView(R.id.tv_status);
        int status;
        // A null or non-numeric status becomes 0, which matches no case and leaves tv_status with
        // its earlier text.
        try {
            status = Integer.parseInt(item.status);
        } catch (Exception e){
            status = 0;
        }
        switch (status) {
            //草稿
            case 1:
                textView.setText("草稿");
                break;
            case 2:
                textView.setText("已上传");
                break;
            case 3:
                textView.setText("已确认");
                break;
        }
    }
}
