/*
 * Factory contract that creates a new form value for a given negotiation and field.
 */
package beltatia.com.br.salescall.activity.adapter.formulario;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;

public interface Valoravel {

    INegociavelValor criarNovoValor(Negociacao negociacao, NegociacaoFormularioCampo campo);

}
