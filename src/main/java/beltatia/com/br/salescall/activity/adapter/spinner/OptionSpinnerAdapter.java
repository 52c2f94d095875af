/*
 * Turns a text view in a fragment or activity into a spinner that opens an OptionsDialog.
 * setValues wraps each item in an OptionItemAdapter, keeps only the ones to be shown, and then
 * calls the subclass's notifyDataChanged. As the dialog's InteractionListener, this adapter gives
 * the dialog the wrappers through getValues and the title through getTitle. Subclasses own the
 * selection state, and they set the displayed text through updateValue when limpar,
 * notifyDataChanged or a click changes it.
 */
package beltatia.com.br.salescall.activity.adapter.spinner;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.R;

public abstract class OptionSpinnerAdapter<T> implements OptionItemAdapter.IOptionAdapter<T>, OptionsDialog.InteractionListener {

    private OptionsDialog optionsDialog;
    private final Context context;
    private final FragmentManager fragmentManager;
    private final TextView textView;
    private final OptionItemAdapter.IOption<T> option;
    private final String label;
    private SimpleFilter<OptionItemAdapter<T>> filter;

    private final List<OptionViewHolderFactory.Option> values = new ArrayList<>();


    /**
     * Needs the fragment's view to exist already, because the anchor is found through
     * fragment.getView(). The dialog uses the child fragment manager.
     */
    public OptionSpinnerAdapter(Fragment fragment, @IdRes int id, @StringRes int labelHint, OptionItemAdapter.IOption iOption) {
        this.context = fragment.getContext();
        this.fragmentManager = fragment.getChildFragmentManager();
        this.textView = fragment.getView().findViewById(id);
        this.option = iOption;
        this.label = this.context.getString(labelHint);
        initialize();
    }

    public OptionSpinnerAdapter(AppCompatActivity activity, @IdRes int id, @StringRes int labelHint, OptionItemAdapter.IOption iOption) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.textView = activity.findViewById(id);
        this.option = iOption;
        this.label = this.context.getString(labelHint);
        initialize();
    }

    @Override
    public List<OptionViewHolderFactory.Option> getValues() {
        return this.values;
    }

    @Override
    public String getTitle() {
        return this.label;
    }

    /**
     * With focus turned off, a tap runs the click listener at once instead of first focusing the
     * field. The anchor starts with the placeholder text.
     */
    private void initialize() {
        textView.setFocusable(false);
        textView.setFocusableInTouchMode(false);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carregarBottomSheet();
            }
        });
        updateValue(null);
    }

    public void setValues(List<T> itens) {
        values.clear();
        // Items that the IOption says not to show are left out here, so getSize counts only shown
        // options.
        if (UtilCollection.isNotEmpty(itens)) {
            for (T item : itens) {
                OptionItemAdapter<T> e = new OptionItemAdapter<>(item, option, this);
                if (e.shouldShowItem()) {
                    values.add(e);
                }
            }
        }
        notifyDataChanged();
    }

    private void carregarBottomSheet() {
        // Each tap creates a new dialog, held in a field of this instance, unless one is already
        // shown.
        if (fragmentManager.findFragmentByTag(OptionsDialog.TAG) != null) {
            return;
        }
        optionsDialog = new OptionsDialog();
        optionsDialog.setInteractionListener(this);
        // executePendingTransactions commits the show at once instead of on a later pass of the
        // main thread.
        if (!optionsDialog.isVisible()) {
            optionsDialog.show(fragmentManager, "br.com.beltatia.salescall.OPTIONS_DIALOG");
            fragmentManager.executePendingTransactions();
        }
    }

    public abstract void limpar();

    /**
     * A null item gives null, which updateValue turns into the placeholder.
     */
    protected String getDesccricao(T item) {
        if (item == null) {
            return null;
        }
        return this.option.getLabel(item);
    }

    protected void updateValue(String text) {
        // null means no selection and shows label_selecione.
        if (text == null) {
            textView.setText(R.string.label_selecione);
            return;
        }
        this.textView.setText(text);
    }

    public abstract void notifyDataChanged();

    public void setEnabled(boolean enabled) {
        textView.setEnabled(enabled);
    }

    public void setVisibility(int visibility) {
        textView.setVisibility(visibility);
    }

    protected String getString(int id, Object... args) {
        return this.context.getString(id, args);
    }

    public int getSize() {
        return values.size();
    }

    /**
     * Calls equals on the Option, so for an OptionItemAdapter the test compares its wrapped item
     * with the raw item.
     */
    protected final UtilCollection.Predicate<OptionViewHolderFactory.Option> findByItem(T item) {
        return new UtilCollection.Predicate<OptionViewHolderFactory.Option>() {
            @Override
            public boolean test(OptionViewHolderFactory.Option object) {
                return object.equals(item);
            }
        };
    }

    public String getLabel(OptionItemAdapter<T> t) {
        return t.getLabel();
    }

    protected void onPostExecute() {
        option.onItemClick();
    }
}
