/*
 * Models the sync state of an item, each state carrying a label string id, a color id and a
 * drawable id. The int getters return the raw ids, while the Context overloads resolve them to a
 * String, a color int and a Drawable; isRemovivel tells which states allow removal.
 */
package beltatia.com.br.salescall.modelo.enums;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import beltatia.com.br.salescall.R;

public enum ESincronizacao {

    /**
     * NAO_ENVIADO and FALHA share both color and drawable, so only the label tells them apart;
     * BAIXADO and ENVIADO likewise share color and drawable.
     */
    ONLINE(R.string.label_sincronizacao_online, R.color.verde, R.drawable.ic_sincronizacao_branco),
    BAIXADO(R.string.label_sincronizacao_baixado, R.color.verde, R.drawable.ic_done_green_36dp),
    ENVIADO(R.string.label_sincronizacao_enviado, R.color.verde, R.drawable.ic_done_green_36dp),
    ENVIANDO(R.string.label_sincronizacao_enviando, R.color.laranja, R.drawable.ic_cached_red_36dp),
    NAO_ENVIADO(R.string.label_sincronizacao_nao_enviado, R.color.vermelho, R.drawable.ic_cached_red_36dp),
    FALHA(R.string.label_sincronizacao_falha, R.color.vermelho, R.drawable.ic_cached_red_36dp);

    @StringRes
    private final int label;

    @ColorRes
    private final int color;

    @DrawableRes
    private final int drawable;

    public int getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getDrawable() {
        return drawable;
    }

    ESincronizacao(@StringRes int label, @ColorRes int color, @DrawableRes int drawable) {
        this.label = label;
        this.color = color;
        this.drawable = drawable;
    }

    public String getLabel(Context context) {
        return context.getString(this.label);
    }

    /**
     * ContextCompat resolves the id through the given Context, so the result follows that
     * Context's resources and configuration.
     */
    public int getColor(Context context) {
        return ContextCompat.getColor(context, this.color);
    }

    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, this.drawable);
    }

    /**
     * True only for BAIXADO and ENVIADO. ENVIANDO, NAO_ENVIADO, FALHA and ONLINE are not
     * removable.
     */
    public boolean isRemovivel() {
        return this.equals(BAIXADO) || this.equals(ENVIADO);
    }

}
