/*
 * Reply that lists negotiation forms read from the negociacao_formularios key. The list is null
 * when that key is missing.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoFormulario;

public class MobileRetornoObterNegociacaoFormulario extends MobileRetorno {

    @SerializedName("negociacao_formularios")
    private List<NegociacaoFormulario> formularios;

    public List<NegociacaoFormulario> getFormularios() {
        return formularios;
    }
}
