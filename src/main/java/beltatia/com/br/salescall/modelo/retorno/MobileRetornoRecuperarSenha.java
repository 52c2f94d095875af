/*
 * Password-recovery reply that adds only the login string returned by the server.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

public class MobileRetornoRecuperarSenha extends MobileRetorno {

    @SerializedName("login")
    private String login;

    public String getLogin() {
        return login;
    }

}
