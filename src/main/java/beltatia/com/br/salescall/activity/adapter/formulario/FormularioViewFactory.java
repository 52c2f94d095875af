/*
 * Maps each negotiation value class to a layout resource id and maps that id back to a view holder
 * class. The values' getView reaches the getViewType overloads, which give the adapter its view
 * types. createViewHolder receives the same id after inflation. So each id returned here needs a
 * matching case to get its specialised holder.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.view.View;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;

public class FormularioViewFactory implements IFormularioViewFactory {


    @Override
    public AbstractFormularioViewHolder createViewHolder(View view, int layout) {
        // Any id without a case falls to the default unknown-field holder;
        // R.layout.campo_desconhecido, returned for NegociacaoValorDesconhecido, has no case and
        // reaches that holder this way.
        switch (layout) {
            case R.layout.campo_arquivo:
                return new CampoArquivoViewHolder(view);
            case R.layout.campo_data:
                return new CampoDataViewHolder(view);
            case R.layout.campo_lista:
                return new CampoListaViewHolder(view);
            case R.layout.campo_numero:
                return new CampoBigDecimalViewHolder(view);
            case CampoTextoViewHolder.LAYOUT:
                return new CampoTextoViewHolder(view);
            case CampoTratamentoViewHolder.LAYOUT:
                return new CampoTratamentoViewHolder(view);
            case R.layout.campo_interacao:
                return new CampoInteracaoViewHolder(view);
            default:
                return new CampoDesconhecidoViewHolder(view);
        }
    }

    @Override
    public int getViewType(NegociacaoValorArquivoLista valor) {
        return R.layout.campo_arquivo;
    }

    @Override
    public int getViewType(NegociacaoValorBigDecimal valor) {
        // Example: a NegociacaoValorBigDecimal yields R.layout.campo_numero, which
        // createViewHolder turns into a CampoBigDecimalViewHolder.
        return R.layout.campo_numero;
    }

    @Override
    public int getViewType(NegociacaoValorData valor) {
        return R.layout.campo_data;
    }

    @Override
    public int getViewType(NegociacaoValorDesconhecido valor) {
        return R.layout.campo_desconhecido;
    }

    @Override
    public int getViewType(NegociacaoValorInteracao valor) {
        return R.layout.campo_interacao;
    }

    @Override
    public int getViewType(NegociacaoValorLista valor) {
        return R.layout.campo_lista;
    }

    @Override
    public int getViewType(NegociacaoValorTexto valor) {
        // Text and treatment return their holders' LAYOUT constants, keeping this id and the case
        // label above in step.
        return CampoTextoViewHolder.LAYOUT;
    }

    @Override
    public int getViewType(NegociacaoValorTratamento valor) {
        return CampoTratamentoViewHolder.LAYOUT;
    }
}
