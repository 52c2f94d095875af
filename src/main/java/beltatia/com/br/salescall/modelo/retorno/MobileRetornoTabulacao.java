/*
 * Reply to saving a tabulation. It returns the server ids for id_tabulacao and id_hp as Long
 * values, each null when its key is absent.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

public class MobileRetornoTabulacao extends MobileRetorno {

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
