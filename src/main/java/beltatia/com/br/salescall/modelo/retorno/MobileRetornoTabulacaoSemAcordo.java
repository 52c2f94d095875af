/*
 * Has the same two ids and JSON keys as MobileRetornoTabulacao but is declared as a separate type.
 * Neither class extends the other.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

public class MobileRetornoTabulacaoSemAcordo extends MobileRetorno {

    @SerializedName("id_tabulacao")
    private Long tabulacaoId;

    @SerializedName("id_hp")
    private Long hpId;

    public Long getTabulacaoId() {
        return tabulacaoId;
    }

    public Long getHpId() {
        return hpId;
    }
}
