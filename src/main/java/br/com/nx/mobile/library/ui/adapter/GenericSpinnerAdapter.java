package br.com.nx.mobile.library.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.nx.mobile.library.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Spinner adapter whose position 0 is the "Selecione" hint: getItem(0) is null, and item i of the
 * list sits at position i + 1. Items for which shouldHideItem is true are left out when added.
 */
public abstract class GenericSpinnerAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> itens = new ArrayList<>();

    /**
     * shouldHideItem is already called here, so an override must not read fields of the
     * subclass.
     */
    public GenericSpinnerAdapter(Context context, List<T> itens) {
        this.context = context;
        if (itens != null) {
            for (T item : itens) {
                adicionar(item);
            }
        }
    }

    public abstract String getItemLabel(@NonNull T item);

    public boolean shouldHideItem(@NonNull T item) {
        return false;
    }

    private void adicionar(T item) {
        if (item != null && !shouldHideItem(item)) {
            this.itens.add(item);
        }
    }

    public void add(T item) {
        adicionar(item);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> novos) {
        if (novos != null) {
            for (T item : novos) {
                adicionar(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 0 for null (the hint), the item's spinner position when present, or -1 when it is not in
     * the list.
     */
    public int getPosition(T item) {
        if (item == null) {
            return 0;
        }
        int indice = this.itens.indexOf(item);
        return indice < 0 ? -1 : indice + 1;
    }

    @Override
    public int getCount() {
        return this.itens.size() + 1;
    }

    @Override
    public T getItem(int position) {
        return position <= 0 ? null : this.itens.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return criarView(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return criarView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View criarView(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        T item = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(item == null ? context.getString(R.string.label_selecione) : getItemLabel(item));
        return view;
    }
}
