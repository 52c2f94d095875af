/*
 * An immutable menu entry that pairs a drawable resource id and a string resource id with its own
 * no-argument OnClickListener, which the entry only stores; Lombok generates the three getters.
 */
package beltatia.com.br.salescall.modelo;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import lombok.Getter;

@Getter
public class OpcaoTabulacaoItem {

    @DrawableRes
    private final int iconId;

    @StringRes
    private final int label;

    private final OnClickListener listener;

    public OpcaoTabulacaoItem(int iconId, int label, OnClickListener listener) {
        this.iconId = iconId;
        this.label = label;
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
