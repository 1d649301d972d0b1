/*
 * Generic base for the list adapters below: each binds items of type T into one row layout through
 * BaseQuickAdapter's stock BaseViewHolder.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class EntityAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public EntityAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
