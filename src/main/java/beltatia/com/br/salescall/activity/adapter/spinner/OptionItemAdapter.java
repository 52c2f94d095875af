/*
 * Wraps one item of type T as an Option. Display questions go to an IOption and selection
 * questions go to the owning IOptionAdapter. A click goes to the adapter first, which updates the
 * selection, and then to both IOption callbacks, so those callbacks already see the new state.
 * SimpleIOption gives defaults for everything except getLabel.
 */
package beltatia.com.br.salescall.activity.adapter.spinner;

import java.util.Objects;

import beltatia.com.br.salescall.R;

public class OptionItemAdapter<T> implements OptionViewHolderFactory.Option {

    private final T item;
    private final IOption<T> option;
    private final IOptionAdapter<T> optionAdapter;

    public T getItem() {
        return item;
    }

    public OptionItemAdapter(T item, IOption<T> option, IOptionAdapter<T> optionAdapter) {
        this.item = item;
        this.option = option;
        this.optionAdapter = optionAdapter;
    }

    @Override
    public boolean isSelected() {
        return optionAdapter.isSelecionado(item);
    }

    @Override
    public boolean isEnabled() {
        return option.isEnabled(item);
    }

    @Override
    public boolean shouldShowItem() {
        return option.shouldShowItem(item);
    }

    /**
     * Reads the selection from the adapter on every call, so the color follows the current state.
     */
    @Override
    public int getItemLabelColor() {
        return option.getItemLabelColor(item, isSelected());
    }

    @Override
    public String getLabel() {
        return option.getLabel(item);
    }

    @Override
    public void onItemClick() {
        optionAdapter.onItemClick(item);
        option.onItemClick(item);
        option.onItemClick();
    }

    /**
     * Counts as equal to its own item and to anything that item equals. This lets a wrapper be
     * looked up in a list of raw items, as selecionarTodos and findByItem do.
     */
    @Override
    public boolean equals(Object obj) {
        if (this.item == obj) {
            return true;
        }
        return Objects.equals(this.item, obj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.item);
    }

    public interface IOptionAdapter<T> {
        boolean isSelecionado(T item);

        void onItemClick(T item);
    }

    public interface IOption<T> {
        boolean shouldShowItem(T item);

        int getItemLabelColor(T item, boolean selecionado);

        String getLabel(T item);

        boolean isEnabled(T item);

        void onItemClick(T item);

        void onItemClick();
    }

    public static abstract class SimpleIOption<T> implements IOption<T> {

        @Override
        public boolean shouldShowItem(T item) {
            return true;
        }

        /**
         * Returns color resource ids, not resolved colors. OptionViewHolderFactory resolves them
         * with ContextCompat.getColor.
         */
        @Override
        public int getItemLabelColor(T item, boolean selecionado) {
            if (selecionado) {
                return R.color.cor_fundo_selecao;
            }
            return R.color.cor_fundo;
        }

        @Override
        public boolean isEnabled(T item) {
            return true;
        }

        @Override
        public void onItemClick(T item) {
        }

        @Override
        public void onItemClick() {
        }
    }

}
