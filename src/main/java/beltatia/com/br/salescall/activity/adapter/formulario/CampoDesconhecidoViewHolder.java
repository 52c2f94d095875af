/*
 * Placeholder row for a value of an unrecognized kind: it uses its own layout, fills nothing and
 * writes nothing back, so attach, detach and notifications leave the value unchanged.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.support.annotation.LayoutRes;
import android.view.View;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;

public class CampoDesconhecidoViewHolder extends AbstractFormularioViewHolder<NegociacaoValorDesconhecido> {

    @LayoutRes
    public static final int LAYOUT = R.layout.campo_desconhecido;

    public CampoDesconhecidoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void popularViewHolder(NegociacaoValorDesconhecido valor) {
        // espaço proposital
    }

    @Override
    protected void atualizarNegociacaoValor(NegociacaoValorDesconhecido valor) {
        // espaço proposital
    }
}
