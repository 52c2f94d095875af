/*
 * Lists the two image sources, camera and gallery, each with an icon drawable id and a label
 * string id for a source picker to show.
 */
package beltatia.com.br.salescall.modelo.enums;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import beltatia.com.br.salescall.R;

public enum EFonteImagem {

    CAMERA(R.drawable.ic_local_see_white_48dp, R.string.label_camera),
    GALERIA(R.drawable.ic_exit_to_app_white_48dp, R.string.label_galeria);

    /**
     * These are raw resource ids, so a Context is needed to resolve them.
     */
    @DrawableRes
    private final int icone;

    @StringRes
    private final int label;

    public int getIcone() {
        return icone;
    }

    public int getLabel() {
        return label;
    }

    EFonteImagem(@DrawableRes int icone, @StringRes int label) {
        this.icone = icone;
        this.label = label;
    }

}
