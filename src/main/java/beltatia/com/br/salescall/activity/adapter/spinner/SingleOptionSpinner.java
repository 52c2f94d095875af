/*
 * A single-choice option spinner that keeps at most one selected item and, after each change,
 * pushes that item's description to the shown value through updateValue. Clicking the selected
 * item again clears it, and clicking another item replaces it. The dialog action is always
 * ACTION_LIMPAR, so the action button clears the selection.
 */
package beltatia.com.br.salescall.activity.adapter.spinner;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.Objects;

import beltatia.com.br.salescall.R;

public class SingleOptionSpinner<T> extends OptionSpinnerAdapter<T> {

	private T selectedItem;

	public T getSelectedItem() {
		return selectedItem;
	}

	public SingleOptionSpinner(AppCompatActivity activity, @IdRes int viewId,
	                           @StringRes int tituloText, OptionItemAdapter.IOption iOption) {
		super(activity, viewId, tituloText, iOption);
	}

	public SingleOptionSpinner(Fragment fragment, @IdRes int viewId,
	                           @StringRes int tituloText, OptionItemAdapter.IOption iOption) {
		super(fragment, viewId, tituloText, iOption);
	}

	@Override
	public void limpar() {
		selectedItem = null;
		updateValue(getDesccricao(selectedItem));
	}

	@Override
	public void notifyDataChanged() {
		// The selection is dropped when getValues() no longer holds what findByItem returns for
		// it, so a stale item is never kept after the data changes.
		if (!UtilCollection.has(getValues(), findByItem(selectedItem))) {
			selectedItem = null;
			updateValue();
		}
	}

	@Override
	public void onItemClick(T value) {
		// Objects.equals accepts null, so the first click on any item selects it.
		if (Objects.equals(selectedItem, value)) {
			selectedItem = null;
		} else {
			selectedItem = value;
		}
		updateValue();
	}

	public void updateValue() {
		updateValue(getDesccricao(selectedItem));
	}

	@Override
	public boolean isSelecionado(T item) {
		// Only the single selectedItem reports as selected, and with no selection an item reports
		// as selected only if it is itself null.
		return Objects.equals(item, selectedItem);

	}

	public void setSelectedItem(T selectedItem) {
		this.selectedItem = selectedItem;
		updateValue();
	}

	@Override
	public void executeAction() {
		// Because getAction() returns ACTION_LIMPAR, every action clears the selection.
		if (OptionsDialog.ACTION_LIMPAR == getAction()) {
			limpar();
		}
	}

	@Override
	public String getSubtitle() {
		if (getSize() == 0) {
			return getString(R.string.label_nenhum_item_encontrado);
		} else {
			// Formats the available-items message with the count from getSize().
			return getString(R.string.mensagem_itens_disponiveis, getSize());
		}
	}

	@Override
	public int getAction() {
		return OptionsDialog.ACTION_LIMPAR;
	}

}
