package br.com.nx.mobile.library.model.dto;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One row of SimpleBottomSheetFragment: an id handed back on click, a label and an icon.
 */
public class SimpleBottomSheetOption {

    private final int id;
    @StringRes
    private final int label;
    @DrawableRes
    private final int icone;

    public SimpleBottomSheetOption(int id, @StringRes int label, @DrawableRes int icone) {
        this.id = id;
        this.label = label;
        this.icone = icone;
    }

    public int getId() {
        return id;
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    @DrawableRes
    public int getIcone() {
        return icone;
    }
}
