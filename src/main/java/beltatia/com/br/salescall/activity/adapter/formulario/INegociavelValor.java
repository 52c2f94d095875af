/*
 * Contract for one field value in a negotiation form: its field definition, identity, validity
 * state and owning negotiation, plus observer support and ordering.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import java.util.UUID;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;

public interface INegociavelValor extends IObservavel, Comparable<INegociavelValor> {

    NegociacaoFormularioCampo getCampo();
    UUID getUuid();
    boolean isPreenchido();
    boolean isValido();
    boolean isHabilitado();
    void setupNegociacao(Negociacao negociacao);
    Negociacao getNegociacao();

    void execute(IValorStrategy IValorStrategy);

    /**
     * Returns this value's view type from the matching factory overload.
     */
    int getView(IFormularioViewFactory viewFactory);
}
