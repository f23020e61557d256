/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): only the members this project
 * calls. Child views registered here report clicks and long clicks, with the adapter position, to
 * the adapter's child listeners.
 */
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Looks the view up with findViewById on every call, while the library's BaseViewHolder keeps
     * views it has found in a cache keyed by id.
     */
    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (mAdapter.mOnItemChildClickListener != null) {
                mAdapter.mOnItemChildClickListener.onItemChildClick(mAdapter, v, getAdapterPosition());
            }
        });
        return this;
    }

    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(v -> mAdapter.mOnItemChildLongClickListener != null
                && mAdapter.mOnItemChildLongClickListener.onItemChildLongClick(mAdapter, v, getAdapterPosition()));
        return this;
    }
}
