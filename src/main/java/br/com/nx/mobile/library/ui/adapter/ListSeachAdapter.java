/*
 * Keeps two lists: itens, the full set, and itensExibidos, the set the ListView shows. Filtering
 * builds a new list from a copy of itens on the Filter's worker thread, and publishResults swaps
 * it in on the main thread. addAll and clear change itens, then call resetList, which drops any
 * active filter. The count listener hears only about filter results.
 */
package br.com.nx.mobile.library.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * List adapter of DialogListSearch. The filter keeps the items whose label contains the typed
 * text, ignoring case and accents; resetList shows the whole list again.
 */
public abstract class ListSeachAdapter<T> extends BaseAdapter implements Filterable {

    private final Context context;
    /**
     * Guards itens, which addAll and clear change on the caller's thread while performFiltering
     * copies it on the Filter's worker thread.
     */
    private final Object lock = new Object();
    private final List<T> itens;
    /**
     * Never changed in place; resetList and publishResults replace the whole list, and every
     * position the ListView uses indexes this list.
     */
    private List<T> itensExibidos;
    private OnChangeCountViewListener onChangeCountViewListener;
    private Filter filter;

    public ListSeachAdapter(Context context, List<T> itens) {
        this.context = context;
        // Copied, so later changes to the caller's list do not reach the adapter; a null list
        // starts empty.
        this.itens = itens == null ? new ArrayList<T>() : new ArrayList<>(itens);
        this.itensExibidos = new ArrayList<>(this.itens);
    }

    public abstract String getItemLabel(@NonNull T item);

    public interface OnChangeCountViewListener {
        void changeCountView(int count);
    }

    public void setOnChangeCountViewListener(OnChangeCountViewListener onChangeCountViewListener) {
        this.onChangeCountViewListener = onChangeCountViewListener;
    }

    public void addAll(Collection<T> novos) {
        synchronized (lock) {
            // novos must not be null, since ArrayList.addAll throws NullPointerException on it.
            this.itens.addAll(novos);
        }
        // The whole list shows again; the text typed in the search is not applied to the new
        // items.
        resetList();
    }

    public void clear() {
        synchronized (lock) {
            this.itens.clear();
        }
        resetList();
    }

    public void resetList() {
        synchronized (lock) {
            // A copy, so later changes to itens show only after the next reset or filter.
            this.itensExibidos = new ArrayList<>(this.itens);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the displayed items, not all items; after a filter matching 3 of 10 items this is
        // 3.
        return this.itensExibidos.size();
    }

    @Override
    public T getItem(int position) {
        return this.itensExibidos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItemLabel(getItem(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            // Created once and reused, so every search goes through the same Filter and its single
            // queue of requests.
            this.filter = new FiltroLabel();
        }
        return this.filter;
    }

    private static String normalizar(String texto) {
        // NFD splits an accented letter into its base letter and a combining mark, and \p{M}
        // strips the marks: "São" becomes "sao" after lowercasing.
        String semAcento = Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return semAcento.toLowerCase(Locale.getDefault());
    }

    private class FiltroLabel extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<T> copia;
            synchronized (lock) {
                // The copy is made under the lock, so the loop below does not run over itens while
                // another thread adds to it or clears it.
                copia = new ArrayList<>(itens);
            }
            List<T> filtrados = new ArrayList<>();
            // Empty or null text keeps every item, the same as resetList.
            if (constraint == null || constraint.length() == 0) {
                filtrados.addAll(copia);
            } else {
                String busca = normalizar(constraint.toString());
                for (T item : copia) {
                    String label = getItemLabel(item);
                    // Items with a null label never match a non-empty search.
                    if (label != null && normalizar(label).contains(busca)) {
                        filtrados.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filtrados;
            results.count = filtrados.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, so the displayed list changes only there.
            itensExibidos = (List<T>) results.values;
            notifyDataSetChanged();
            if (onChangeCountViewListener != null) {
                // Called only here, so resetList, addAll and clear never notify the listener.
                onChangeCountViewListener.changeCountView(getCount());
            }
        }
    }
}
