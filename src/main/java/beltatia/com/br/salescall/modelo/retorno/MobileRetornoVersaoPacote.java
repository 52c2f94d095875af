/*
 * Reply telling whether a newer package exists. The primitive boolean reads as false when
 * nova_versao is absent.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

public class MobileRetornoVersaoPacote extends MobileRetorno {

    @SerializedName("nova_versao")
    private boolean novaVersao;

    public boolean isNovaVersao() {
        return novaVersao;
    }

    public void setNovaVersao(boolean novaVersao) {
        this.novaVersao = novaVersao;
    }


}
