// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): only the members this app calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of a {@link BaseQuickAdapter}: finds (and caches) the row's child views and offers
 * the small setters the adapters use. Obfuscated names: b(int) = getView, a(int, CharSequence) =
 * setText, a(int, int) = setImageResource, a(int) = addOnClickListener, a(int, boolean) = setGone,
 * b(int, boolean) = setVisible.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * getView: the child with this id, or null when the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    /**
     * setText.
     */
    public BaseViewHolder a(int viewId, CharSequence value) {
        TextView view = b(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        return a(viewId, value);
    }

    /**
     * setImageResource.
     */
    public BaseViewHolder a(int viewId, int imageResId) {
        ImageView view = b(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * setGone: true shows the view, false makes it GONE.
     */
    public BaseViewHolder a(int viewId, boolean visible) {
        View view = b(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * setVisible: true shows the view, false makes it INVISIBLE (it keeps its space).
     */
    public BaseViewHolder b(int viewId, boolean visible) {
        View view = b(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * addOnClickListener: a tap on this child goes to the adapter's OnItemChildClickListener with
     * the data position of the row.
     */
    public BaseViewHolder a(int viewId) {
        View view = b(viewId);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                        return;
                    }
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position - adapter.i());
                }
            });
        }
        return this;
    }
}
