/*
 * Shows a list of Label texts, with each row being a single TextView. Each view holder tags its
 * item view with itself and sends clicks to the adapter. The adapter reads the holder back from
 * the tag, looks up the label at the holder's current adapter position, and hands it to the
 * LabelSelectListener. setLabels swaps in a new list and redraws every row.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Label;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<Label> labels;
    private LabelSelectListener listener;

    public LabelAdapter(LabelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself rather than a copy, then redraws; passing null makes the list
     * show zero rows.
     */
    public void setLabels(List<Label> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.rvitem_choose_team_label, parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the root of rvitem_choose_team_label being a TextView.
        TextView textView = (TextView) holder.itemView;
        textView.setText(labels.get(position).label);
    }

    @Override
    public int getItemCount() {
        return labels != null ? labels.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The tag set in the LabelViewHolder constructor is how a clicked view leads back to its
        // holder and then to its position.
        LabelViewHolder holder = (LabelViewHolder) v.getTag();
        if (listener != null) {
            listener.onLabelSelected(labels.get(holder.getAdapterPosition()));
        }
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            // Tagging here, once per holder, keeps the tag valid as the holder is rebound to
            // different positions.
            itemView.setTag(this);
            itemView.setOnClickListener(LabelAdapter.this);
        }
    }

    public interface LabelSelectListener {
        void onLabelSelected(Label label);
    }
}
