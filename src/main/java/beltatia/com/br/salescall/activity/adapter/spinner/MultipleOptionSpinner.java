/*
 * Multi-select version of OptionSpinnerAdapter. It keeps a list of chosen raw items and shows that
 * list in the anchor text view. OptionItemAdapter passes its wrapped item to onItemClick, which
 * adds or removes it. Every change ends in atualizarDescricao, which shows the placeholder, the
 * one chosen item's label, or a count of chosen out of available options. getAction and
 * executeAction switch the dialog's action between select-all and clear, depending on whether
 * anything is selected.
 */
package beltatia.com.br.salescall.activity.adapter.spinner;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import beltatia.com.br.salescall.R;

public class MultipleOptionSpinner<T> extends OptionSpinnerAdapter<T> {

    /**
     * Holds raw T items, not Option wrappers, so membership tests depend on T's equals.
     */
    private List<T> selectedItems = new ArrayList<>();

    public MultipleOptionSpinner(Fragment fragment, int id, int labelHint, OptionItemAdapter.IOption iOption) {
        super(fragment, id, labelHint, iOption);
    }

    public MultipleOptionSpinner(AppCompatActivity activity, int id, int labelHint, OptionItemAdapter.IOption iOption) {
        super(activity, id, labelHint, iOption);
    }

    public List<T> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void limpar() {
        selectedItems.clear();
        // Fires the IOption's no-argument click callback so listeners see the cleared selection.
        onPostExecute();
        atualizarDescricao();
    }

    @Override
    public void notifyDataChanged() {
        // Removes selections that no longer have a wrapper in values after setValues. findByItem
        // matches a wrapper to a raw item through OptionItemAdapter.equals.
        Iterator<T> itemIterator = selectedItems.iterator();
        while (itemIterator.hasNext()) {
            T item = itemIterator.next();
            if (!UtilCollection.has(getValues(), findByItem(item))) {
                itemIterator.remove();
            }
        }
        atualizarDescricao();
    }

    @Override
    public void onItemClick(T item) {
        if (isSelecionado(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        atualizarDescricao();
    }

    @Override
    public boolean isSelecionado(T item) {
        return selectedItems.contains(item);
    }

    private void atualizarDescricao() {
        switch (selectedItems.size()) {
            case 0:
                updateValue(null);
                return;

            case 1:
                updateValue(getDesccricao(selectedItems.get(0)));
                return;

            default:
                // For example, 3 chosen out of 10 shown options formats label_multipla_selecao
                // with 3 and 10.
                updateValue(getString(R.string.label_multipla_selecao, selectedItems.size(), getSize()));
        }
    }

    /**
     * Copies the given elements into the list this object owns instead of keeping the caller's
     * list.
     */
    public void setSelectedItems(List<T> selectedItems) {
        this.selectedItems.clear();
        this.selectedItems.addAll(selectedItems);
        atualizarDescricao();
    }

    // 2: select all, 1: clear the selection
    @Override
    public int getAction() {
        if (selectedItems.isEmpty()) {
            return OptionsDialog.ACTION_SELECIONAR_TODOS;
        }
        return OptionsDialog.ACTION_LIMPAR;
    }

    @Override
    public void executeAction() {
        if (OptionsDialog.ACTION_SELECIONAR_TODOS == getAction()) {
            selecionarTodos();
            return;
        }
        limpar();
    }

    private void selecionarTodos() {
        // ArrayList.contains calls option.equals, which compares the wrapped item, so a wrapper
        // can be tested against raw items. Each click goes through OptionItemAdapter.onItemClick,
        // so besides adding the item here it also fires both IOption click callbacks for that
        // item.
        for (OptionViewHolderFactory.Option option : getValues()) {
            if (!selectedItems.contains(option)) {
                option.onItemClick();
            }
        }
        atualizarDescricao();
    }

    @Override
    public String getSubtitle() {
        if (getSize() == 0) {
            return getString(R.string.label_nenhum_item_encontrado);
        }
        return getString(R.string.label_multipla_selecao, selectedItems.size(), getSize());
    }
}
