/*
 * Reply holding one VersaoPacote object from the versao_pacote key, or null when the server sends
 * none.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.VersaoPacote;

public class MobileRetornoPacote extends MobileRetorno {

    @SerializedName("versao_pacote")
    private VersaoPacote versaoPacote;

    public VersaoPacote getVersaoPacote() {
        return versaoPacote;
    }

}
