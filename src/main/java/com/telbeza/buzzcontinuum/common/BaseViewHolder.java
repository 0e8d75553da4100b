/*
 * Base view holder whose subclasses fill their views from one item in onBind. viewForeground is a
 * public field for a foreground view.
 */
package com.telbeza.buzzcontinuum.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public View viewForeground;

    public BaseViewHolder(final View view) {
        super(view);
    }

    public abstract void onBind(T item);
}
