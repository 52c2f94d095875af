/*
 * Builds view holders for SimpleRecyclerAdapter: subclasses name a layout for each view type and
 * wrap the inflated view in a holder, while getItemViewType maps an item to its type and defaults
 * to 1.
 */
package br.com.nx.mobile.library.ui.adapter;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleViewHolderFactory<T> {
    protected abstract SimpleViewHolder create(View view, int viewType);

    protected @LayoutRes
    abstract int getLayout(int viewType);

    protected int getItemViewType(T value) {
        return 1;
    }

    public SimpleViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the view itself, while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(viewType), parent, false);
        return create(view, viewType);
    }
}
