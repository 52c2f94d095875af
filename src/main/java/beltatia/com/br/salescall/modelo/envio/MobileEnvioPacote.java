/*
 * Package-check payload for VERIFICAR_PACOTE. It carries the caller's version number plus an app
 * version string and the device make, model and OS release read from android.os.Build. Setters can
 * override the three strings after construction.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioPacote extends MobileEnvio {

    @SerializedName("versao")
    private Float versao;

    public void setVersaoSistema(String versaoSistema) {
        this.versaoSistema = versaoSistema;
    }

    public void setVersaoAplicacao(String versaoAplicacao) {
        this.versaoAplicacao = versaoAplicacao;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    @SerializedName("versao_aplicacao")
    private String versaoAplicacao;

    @SerializedName("modelo")
    private String modelo;
    @SerializedName("versao_sistema")
    private String versaoSistema;

    public MobileEnvioPacote(Context context, Float versao) {
        super(context, EMobileRecursoCodigo.VERIFICAR_PACOTE);
        // Any exception here is logged and swallowed, so the object is still built with whatever
        // fields were set before the failure.
        try {
            this.versao = versao;
            // A fixed literal, so it always yields "1.12 Build 16".
            versaoAplicacao = "1.12" + " Build " + 16;
            // The maker is upper-cased and joined to the model by a hyphen; maker "abc" and model
            // "M1" give "ABC-M1".
            modelo = Build.MANUFACTURER.toUpperCase() + "-" + Build.MODEL;
            versaoSistema = Build.VERSION.RELEASE;
        } catch (Exception ex) {
            Log.e("ERRO", "Erro ao obter informacoes do aparelho", ex);
        }
    }
}
