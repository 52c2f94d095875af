/*
 * Password-recovery payload: the constructor sets only the base identity fields. The caller fills
 * codigo_email and nova_senha through the setters before serializing, or both stay null.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioRecuperarSenha extends MobileEnvio {
    @SerializedName("codigo_email")
    private String codigoEmail;

    @SerializedName("nova_senha")
    private String novaSenha;

    public String getCodigoEmail() {
        return codigoEmail;
    }

    public void setCodigoEmail(String codigoEmail) {
        this.codigoEmail = codigoEmail;
    }

    public String getNovaSenha() {
        return novaSenha;
    }

    public void setNovaSenha(String novaSenha) {
        this.novaSenha = novaSenha;
    }

    public MobileEnvioRecuperarSenha(Context context) {
        super(context, EMobileRecursoCodigo.RECUPERAR_SENHA);
    }
}
