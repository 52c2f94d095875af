/*
 * Pairs each attachment kind with a drawable resource id and a string resource id, which a view
 * reads through the getters to show an icon and a label.
 */
package beltatia.com.br.salescall.modelo.enums;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import beltatia.com.br.salescall.R;

public enum EArquivoExtensaoTipo {

    /**
     * AUDIO and IMAGEM share one drawable, so only their labels tell them apart.
     */
    AUDIO(R.drawable.ic_local_see_white_48dp, R.string.label_extensao_audio),
    IMAGEM(R.drawable.ic_local_see_white_48dp, R.string.label_extensao_imagem),
    ASSINATURA_ELETRONICA(R.drawable.ic_signature_color_white_48dp, R.string.label_extensao_assinatura),
    ;

    @DrawableRes
    private final int drawable;

    @StringRes
    private final int label;

    public int getDrawable() {
        return drawable;
    }

    public int getLabel() {
        return label;
    }

    EArquivoExtensaoTipo(@DrawableRes int drawable, @StringRes int label) {
        this.drawable = drawable;
        this.label = label;
    }

}
