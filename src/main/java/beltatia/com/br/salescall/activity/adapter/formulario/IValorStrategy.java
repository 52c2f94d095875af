/*
 * Visitor over the negotiation value classes, with one execute overload per class. A strategy
 * reaches values through INegociavelValor.execute, so an operation per class needs no instanceof
 * checks.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorDesconhecido;
import beltatia.com.br.salescall.modelo.NegociacaoValorInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;

public interface IValorStrategy {

    /**
     * These overloads cover the same value classes as IFormularioViewFactory's getViewType
     * overloads.
     */
    void execute(NegociacaoValorArquivoLista negociacaoValor);

    void execute(NegociacaoValorBigDecimal negociacaoValor);

    void execute(NegociacaoValorData negociacaoValor);

    void execute(NegociacaoValorDesconhecido negociacaoValor);

    void execute(NegociacaoValorInteracao negociacaoValor);

    void execute(NegociacaoValorLista negociacaoValor);

    void execute(NegociacaoValorTexto negociacaoValor);

    void execute(NegociacaoValorTratamento negociacaoValor);

}
