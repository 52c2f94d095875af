/*
 * Payload that resets a given user's password. The target user goes out as usuario_id, while the
 * base class's id_usuario still carries the logged-in user from preferences.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioGestorRedefinirSenhaUsuario extends MobileEnvio {

    @SerializedName("usuario_id")
    private Integer usuarioId;

    public MobileEnvioGestorRedefinirSenhaUsuario(Context context, Integer usuarioId) {
        super(context, EMobileRecursoCodigo.REDEFINIR_SENHA_USUARIO_GESTOR);
        this.usuarioId = usuarioId;
    }
}
