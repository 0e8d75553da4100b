/*
 * Base RecyclerView adapter that binds items through BaseViewHolder and attaches click and
 * long-click handlers that subclasses override. It can hide its list without discarding it. The
 * list passed to the constructor, or the first one set, is kept by reference, so changes made to
 * it from outside skip the notify calls.
 */
package com.telbeza.buzzcontinuum.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.telbeza.buzzcontinuum.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a mutable list. Each mutator sends the matching fine-grained notify call, except
 * while hidden, when hide(false) later refreshes the whole list.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    protected ImageLoader mImageLoader;
    private final Context mContext;
    private final LayoutInflater layoutInflater;
    /**
     * While true, getItemCount reports 0, so no rows show even though items still holds the data.
     */
    private boolean mIsHidden;

    public BaseRecyclerAdapter(final Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(final Context context, final List<T> items) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.items = items;
        mImageLoader = ImageLoader.getInstance();
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    @CallSuper
    public void onBindViewHolder(final VH holder, final int position) {
        final T item = items.get(position);
        holder.onBind(item);
        // The item is captured at bind time, but the position is read when the click happens, so
        // it reflects moves made since binding.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAbsoluteAdapterPosition(), item));
        holder.itemView.setOnLongClickListener(v -> {
            onItemLongClick(v, holder.getAbsoluteAdapterPosition(), item);
            // Returning true consumes the long press so that a normal click does not follow it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        if (mIsHidden)
            return 0;

        return items == null ? 0 : items.size();
    }

    /**
     * A null list is ignored. If the adapter already has a list, the new contents are copied into
     * it rather than replacing it. Passing the same list instance skips the copy but still
     * refreshes.
     */
    public void setItems(List<T> items) {
        if (items == null) {
            return;
        }
        if (this.items == null) {
            this.items = items;
        } else if (this.items != items) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void add(final T item) {
        if (item == null) {
            throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
        }
        items.add(item);
        // The new item is at the last index, which is size minus one.
        if (!mIsHidden) notifyItemInserted(items.size() - 1);
    }

    public void addFirst(final T item) {
        if (item == null) {
            throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
        }
        items.add(0, item);
        if (!mIsHidden) notifyItemInserted(0);
    }

    public void addItemAtPosition(int position, T item) {
        if (item == null) {
            throw new IllegalArgumentException("Cannot add null item to the Recycler adapter");
        }

        items.add(position, item);
        if (!mIsHidden) notifyItemInserted(position);
    }

    public void addAll(List<T> items) {
        if (items == null) {
            return;
        }
        this.items.addAll(items);
        // Example: with 3 items, adding 2 gives a size of 5, so the range starts at 5 - 2 = 3 with
        // a count of 2.
        if (!mIsHidden) notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * Notifies even while hidden, when the reported count stays 0.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * indexOf uses equals, so only the first matching item is removed. An absent item changes
     * nothing.
     */
    public void remove(T item) {
        int index = items.indexOf(item);
        if (index > -1) {
            items.remove(index);
            if (!mIsHidden) notifyItemRemoved(index);
        }
    }

    /**
     * Replaces the first element that equals the given item, so a new object that compares equal
     * refreshes the existing row.
     */
    public void update(T item) {
        int index = items.indexOf(item);
        if (index > -1) {
            items.set(index, item);
            if (!mIsHidden) notifyItemChanged(index);
        }
    }

    public void set(int position, T item) {
        items.set(position, item);
        if (!mIsHidden) notifyItemChanged(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * A full refresh is needed because the mutators skipped their notify calls while the list was
     * hidden.
     */
    @SuppressLint("RestrictedApi")
    public void hide(boolean hide) {
        mIsHidden = hide;
        notifyDataSetChanged();
    }

    protected void onItemClick(int position, T model) {
    }

    protected void onItemLongClick(View v, int position, T model) {
    }

    /**
     * attachToRoot is false so that RecyclerView attaches the view itself.
     */
    protected View inflate(@LayoutRes int layoutResId, ViewGroup parent) {
        return layoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
}
