/*
 * Declares the two-way mapping between negotiation value classes and view layouts that the form
 * adapter relies on.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import android.view.View;

import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;

public interface IFormularioViewFactory {

    /**
     * Receives an already inflated view together with the layout id it came from, and returns the
     * holder for that layout.
     */
    AbstractFormularioViewHolder createViewHolder(View itemView, int layout);

    /**
     * One overload per value class, chosen when a value calls back with itself; a new value class
     * needs its own overload here.
     */
    int getViewType(NegociacaoValorArquivoLista valor);
    int getViewType(NegociacaoValorBigDecimal valor);
    int getViewType(NegociacaoValorData valor);
    int getViewType(NegociacaoValorDesconhecido valor);
    int getViewType(NegociacaoValorInteracao valor);
    int getViewType(NegociacaoValorLista valor);
    int getViewType(NegociacaoValorTexto valor);
    int getViewType(NegociacaoValorTratamento valor);

}
