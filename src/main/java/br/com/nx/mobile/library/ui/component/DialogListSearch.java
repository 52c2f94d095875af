/*
 * Shows a ListSeachAdapter in an AlertDialog with a SearchView that filters it, and reports the
 * chosen row position to an OnItemSelectedListener. Each text change goes to the adapter's filter,
 * and the adapter calls back changeCountView so the title shows the current match count. Tapping a
 * row reports its position and dismisses; "Limpar" reports -1, and "Cancelar" only dismisses.
 * setAdapter must be called before show, because show resets the adapter and onCreateDialog wires
 * it into the list view.
 */
package br.com.nx.mobile.library.ui.component;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.nx.mobile.library.R;
import br.com.nx.mobile.library.ui.adapter.ListSeachAdapter;

public class DialogListSearch extends DialogFragment implements SearchView.OnQueryTextListener, ListSeachAdapter.OnChangeCountViewListener {
    private ListView listView;
    private ListSeachAdapter adapter;
    private OnItemSelectedListener onChangeViewListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent is null because the view is handed to the AlertDialog builder, which attaches
        // it.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_search_layout, null);

        final SearchView search = (SearchView) layout.findViewById(R.id.search);
        search.setIconifiedByDefault(false);
        search.setOnQueryTextListener(this);
        search.clearFocus();
        // Expands the search field again if it has been iconified, so tapping it always opens the
        // text input.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setIconified(false);
            }
        });

        listView = (ListView) layout.findViewById(R.id.listItems);
        // Registered before the list is attached, so every filter result updates the title count.
        adapter.setOnChangeCountViewListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setItemSelected(position);
                getDialog().dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        // The count is read once here; later counts arrive through changeCountView.
        builder.setTitle("Informe o filtro (" + adapter.getCount() + ")");
        // The positive button, labelled Cancelar, dismisses without calling the listener, so the
        // previous selection stays.
        builder.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Limpar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // -1 means no selection; SelectDialog clears its field for any negative position.
                setItemSelected(-1);
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Runs on every show, before the dialog is built, and uses adapter without a null check.
        adapter.resetList();
        super.show(manager, tag);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty or null query is passed to the filter as null.
        if (TextUtils.isEmpty(newText)) {
            adapter.getFilter().filter(null);
        } else {
            adapter.getFilter().filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Filtering already happens on every change, so submit is left to the SearchView's default
        // handling.
        return false;
    }

    @Override
    public void changeCountView(int count) {
        // Needs the dialog to exist, since getDialog() is dereferenced directly when the adapter
        // reports a new count.
        getDialog().setTitle("Informe o filtro (" + count + ")");
    }

    public void setAdapter(ListSeachAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onChangeViewListener) {
        this.onChangeViewListener = onChangeViewListener;
    }

    /**
     * Without a listener, selections and clears are dropped silently.
     */
    private void setItemSelected(int position) {
        if (onChangeViewListener != null) {
            onChangeViewListener.onItemSelected(position);
        }
    }
}
