/*
 * Makes a non-editable text field that opens a DialogListSearch over a ListSeachAdapter when
 * tapped, keeps the chosen item in t and shows its label. As the dialog's OnItemSelectedListener,
 * it takes adapter.getItem(position) for a non-negative position, clears the value for a negative
 * one, and forwards the result to its own listener. An adapter must be set first; without one,
 * taps and both setValue methods log an error and return. The dialog is created once and reused on
 * later taps.
 */
package br.com.nx.mobile.library.ui.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import br.com.nx.mobile.library.ui.adapter.ListSeachAdapter;

public class SelectDialog<T> extends AppCompatEditText implements DialogListSearch.OnItemSelectedListener<T> {
    private ListSeachAdapter adapter;
    private DialogListSearch dialogListSearch;
    private OnItemSelectedListener onItemSelectedListener;
    private T t;

    public SelectDialog(final Context context) {
        super(context);
        setarConfiguracaoPadrao(context);
    }

    public SelectDialog(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setarConfiguracaoPadrao(context);
    }

    public SelectDialog(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setarConfiguracaoPadrao(context);
    }

    private void setarConfiguracaoPadrao(final Context context) {
        // Not focusable, so a tap reaches the click listener instead of starting text input.
        setFocusable(false);
        setFocusableInTouchMode(false);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    validarAdapter();
                } catch (Exception e) {
                    Log.e("ERRO", e.getMessage(), e);
                    return;
                }
                if (dialogListSearch == null) {
                    dialogListSearch = new DialogListSearch();
                    dialogListSearch.setOnItemSelectedListener(SelectDialog.this);
                }
                // Checking isAdded stops the same fragment being shown twice on repeated taps. The
                // adapter is passed again each time, so a later setAdapter takes effect.
                if (!dialogListSearch.isAdded()) {
                    dialogListSearch.setAdapter(adapter);
                    // Requires the context, or one it wraps, to be an AppCompatActivity; otherwise
                    // scanForActivity returns null and this call fails.
                    dialogListSearch.show(scanForActivity(context).getSupportFragmentManager(), "EditTextDialog");
                }
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an AppCompatActivity, and returns
     * null if the chain ends without one.
     */
    private AppCompatActivity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof AppCompatActivity)
            return (AppCompatActivity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    public ListSeachAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListSeachAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int position) {
        if (position < 0) {
            clearField();
        } else {
            // Unchecked cast, so adapter items must really be of type T.
            this.t = (T) this.adapter.getItem(position);
            setText(this.adapter.getItemLabel(this.adapter.getItem(position)));
        }

        // After a clear, the listener receives null.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(t);
        }

        // Hands focus to this field through its parent, so a scrolling parent can bring it into
        // view.
        getParent().requestChildFocus(this, this);
    }

    public T getValue() {
        return t;
    }

    /**
     * Sets the value and label without notifying onItemSelectedListener.
     */
    public void setValue(T t) {
        try {
            validarAdapter();
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            return;
        }

        this.t = t;
        setText(this.adapter.getItemLabel(t));
    }

    public void setValue(int position) {
        try {
            validarAdapter();
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            return;
        }

        this.t = (T) this.adapter.getItem(position);
        setText(this.adapter.getItemLabel(t));
    }

    private void validarAdapter() throws Exception {
        if (this.adapter == null) {
            throw new Exception("Obrigatório setar um ListSeachAdapter.");
        }
    }

    private void clearField() {
        this.t = null;
        setText("");
    }

    /**
     * Unlike setValue, there is no adapter check here, so an adapter must already be set.
     */
    public void clear() {
        clearField();
        adapter.clear();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }
}
