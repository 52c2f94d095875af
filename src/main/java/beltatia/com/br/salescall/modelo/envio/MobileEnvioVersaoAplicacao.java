/*
 * Sends the caller's app version string as versao_aplicacao with resource
 * VERIFICAR_VERSAO_APLICACAO. Unlike MobileEnvioPacote, which builds its version text from a
 * literal, this value comes wholly from the caller and can be read or replaced through the
 * accessors.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioVersaoAplicacao extends MobileEnvio {
    @SerializedName("versao_aplicacao")
    private String versaoAplicacao;

    public MobileEnvioVersaoAplicacao(Context context, String versaoAplicacao) {
        super(context, EMobileRecursoCodigo.VERIFICAR_VERSAO_APLICACAO);
        this.versaoAplicacao = versaoAplicacao;
    }

    public String getVersaoAplicacao() {
        return versaoAplicacao;
    }

    public void setVersaoAplicacao(String versaoAplicacao) {
        this.versaoAplicacao = versaoAplicacao;
    }

}
