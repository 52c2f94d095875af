package br.com.nx.mobile.library.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row of SimpleRecyclerAdapter. The row click is wired before bindView, so a holder may replace
 * it there with its own listener.
 */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void bindView(T item);

    public void onBindView(final T item, final SimpleRecyclerAdapter.OnItemClickListener<T> onItemClickListener) {
        if (onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
        bindView(item);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
