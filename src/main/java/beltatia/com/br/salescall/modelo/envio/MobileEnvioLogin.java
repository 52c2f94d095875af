/*
 * Login payload: the credentials passed in are sent as login and senha beside the base identity
 * fields, which at this point hold whatever the preferences store. There are getters for both
 * values but no setters.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioLogin extends MobileEnvio {
    @SerializedName("login")
    private String login;

    @SerializedName("senha")
    private String senha;

    public String getLogin() {
        return login;
    }

    public String getSenha() {
        return senha;
    }

    public MobileEnvioLogin(Context context, String login, String senha) {
        super(context, EMobileRecursoCodigo.LOGAR);

        this.senha = senha;
        this.login = login;

    }

}
