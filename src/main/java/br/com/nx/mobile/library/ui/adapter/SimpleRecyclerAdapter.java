/*
 * Backs a RecyclerView with a generic item list, leaving view types and holder creation to a
 * SimpleViewHolderFactory and binding each item together with an optional click listener.
 * update(List) replaces the contents and runs a DiffUtil pass against a snapshot of the old list.
 * That pass compares items through a Differentiable, which is equals-based unless one is set, so
 * only the changed rows are notified. clear and addAll notify the whole data set instead. Null
 * entries serve as a loading placeholder that removeLoading and hasLoading look for.
 */
package br.com.nx.mobile.library.ui.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {
    /**
     * The adapter owns this list and it backs every position. Callers' elements are copied into it
     * rather than their list being kept, so later changes to a caller's list never reach the
     * adapter.
     */
    private final List<T> itemList;
    private final SimpleViewHolderFactory<T> holderFactory;
    private final OnItemClickListener<T> onItemClickListener;
    /**
     * Filled in lazily by getDifferentiableCallback. Setting it back to null makes the next update
     * use the equals-based default again.
     */
    private Differentiable<T> differentiableCallback;

    /**
     * The listener may be null, as the one-argument constructor passes; it is handed unchanged to
     * every holder on bind.
     */
    public SimpleRecyclerAdapter(OnItemClickListener<T> onItemClickListener, SimpleViewHolderFactory<T> adapter) {
        this.itemList = new ArrayList<>();
        this.holderFactory = adapter;
        this.onItemClickListener = onItemClickListener;
    }

    public SimpleRecyclerAdapter(SimpleViewHolderFactory<T> adapter) {
        this(null, adapter);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.holderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.onBindView(this.itemList.get(position), this.onItemClickListener);
    }

    /**
     * Overrides RecyclerView.Adapter so the factory picks the type from the item itself. With the
     * factory's default every item gets type 1, and that value is the viewType later passed to
     * createViewHolder.
     */
    public int getItemViewType(int position) {
        return this.holderFactory.getItemViewType(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private Differentiable<T> getDifferentiableCallback() {
        if (this.differentiableCallback == null) {
            this.differentiableCallback = new DefaultDifferentiableImpl<>();
        }
        return differentiableCallback;
    }

    public void setDifferentiableCallback(Differentiable<T> differentiableCallback) {
        this.differentiableCallback = differentiableCallback;
    }

    /**
     * The snapshot is needed because itemList is cleared and refilled in place; without copyList
     * the diff would compare the new list with itself and dispatch nothing. Null items empties the
     * adapter. Example with default equality: old [A,B] and new [B,C] gives A removed, B kept and
     * C inserted.
     */
    public void update(List<T> items) {
        List<T> copyList = new ArrayList<>(this.itemList);
        this.itemList.clear();
        if (items != null) {
            this.itemList.addAll(items);
        }
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback<>(this.getDifferentiableCallback(), copyList, this.itemList));
        diff.dispatchUpdatesTo(this);
    }

    /**
     * Finds the first element equal to oldItem and refreshes only that row; an item not in the
     * list is ignored.
     */
    public void update(T oldItem) {
        int position = this.itemList.indexOf(oldItem);
        if (position != -1) {
            this.notifyItemChanged(position);
        }
    }

    public interface Differentiable<T> {
        boolean areItemsTheSame(T oldItem, T newItem);

        boolean areContentsTheSame(T oldItem, T newItem);
    }

    /**
     * Both checks use equals, so an item that is replaced by an unequal one shows up as a removal
     * plus an insertion, never as an in-place change.
     */
    private static class DefaultDifferentiableImpl<T> implements Differentiable<T> {
        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * Turns list positions into Differentiable calls; neither list may change while calculateDiff
     * is running.
     */
    private static class DiffCallback<T> extends DiffUtil.Callback {
        private final Differentiable differentiable;
        private final List<T> oldItems;
        private final List<T> newItems;

        protected DiffCallback(Differentiable differentiable, List<T> oldItems, List<T> newItems) {
            this.differentiable = differentiable;
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        public int getOldListSize() {
            return this.oldItems.size();
        }

        public int getNewListSize() {
            return this.newItems.size();
        }

        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            T oldItem = oldItems.get(oldItemPosition);
            T newItem = this.newItems.get(newItemPosition);
            return differentiable.areItemsTheSame(oldItem, newItem);
        }

        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            T oldItem = oldItems.get(oldItemPosition);
            T newItem = this.newItems.get(newItemPosition);
            return differentiable.areContentsTheSame(oldItem, newItem);
        }
    }

    public void clear() {
        this.itemList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends the elements and redraws every row, with no diff.
     */
    public void addAll(List<T> items) {
        this.itemList.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * A null element stands for the loading row. Only the first null is removed and notified, so a
     * list holding two nulls needs two calls.
     */
    public void removeLoading() {
        int item = itemList.indexOf(null);
        if (item != -1) {
            itemList.remove(item);
            notifyItemRemoved(item);
        }
    }

    public boolean hasLoading() {
        return itemList.indexOf(null) != -1;
    }
}
