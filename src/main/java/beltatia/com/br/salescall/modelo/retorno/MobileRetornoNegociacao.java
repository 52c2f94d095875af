/*
 * Reply to saving a negotiation. It returns the server's id for the negotiation under
 * id_negociacao, or null when that key is absent.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

public class MobileRetornoNegociacao extends MobileRetorno {

    @SerializedName("id_negociacao")
    private Long idNegociacao;

    public Long getIdNegociacao() {
        return idNegociacao;
    }
}
