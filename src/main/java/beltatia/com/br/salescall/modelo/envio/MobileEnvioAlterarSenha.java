/*
 * Password-change payload: the base constructor fills user and device identity, and the new
 * password goes out under nova_senha. The setter can replace it before the body is serialized.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioAlterarSenha extends MobileEnvio {
    @SerializedName("nova_senha")
    private String novaSenha;

    public void setNovaSenha(String novaSenha) {
        this.novaSenha = novaSenha;
    }

    public MobileEnvioAlterarSenha(Context context, String novaSenha) {
        super(context, EMobileRecursoCodigo.ALTERAR_SENHA);

        this.novaSenha = novaSenha;
    }

}
