/*
 * Forgot-password payload carrying the email and login given to the constructor next to the base
 * identity fields. Neither field has a getter or setter, so both are fixed at construction.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioEsqueciMinhaSenha extends MobileEnvio {

    public MobileEnvioEsqueciMinhaSenha(Context context, String email, String login) {
        super(context, EMobileRecursoCodigo.ESQUECI_MINHA_SENHA);
        this.email = email;
        this.login = login;
    }

    @SerializedName("email")
    private String email;

    @SerializedName("login")
    private String login;

}
