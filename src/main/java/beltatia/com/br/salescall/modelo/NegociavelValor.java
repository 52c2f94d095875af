/*
 * Contract for a negotiation value of type T, with getters for its negotiation and field and setup
 * methods for attaching them.
 */
package beltatia.com.br.salescall.modelo;

public interface NegociavelValor<T> {

    void setValor(T valor);

    NegociacaoFormularioCampo getNegociacaoFormularioCampo();

    Negociacao getNegociacao();

    T getValor();

    void setupCampo(final NegociacaoFormularioCampo campo);

    void setupNegociacao(final Negociacao negociacao);

}
