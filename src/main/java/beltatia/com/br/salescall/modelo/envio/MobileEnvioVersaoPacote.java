/*
 * Request body for the package-version query. Gson writes the version number under the key
 * "versao", and the superclass constructor receives the context and the resource code
 * CONSULTAR_VERSAO_PACOTE, so only the version has to be supplied.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

public class MobileEnvioVersaoPacote extends MobileEnvio {

    @SerializedName("versao")
    private Float versao;

    public Float getVersao() {
        return versao;
    }

    public void setVersao(Float versao) {
        this.versao = versao;
    }

    public MobileEnvioVersaoPacote(Context context,
                                   Float versao) {
        super(context, EMobileRecursoCodigo.CONSULTAR_VERSAO_PACOTE);
        this.versao = versao;
    }
}
