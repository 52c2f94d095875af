/*
 * Payload for ATUALIZAR_TOKEN_PUSH_NOTIFICATION. The token itself is the token_push_notification
 * field that the base class reads from preferences.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

public class MobileEnvioTokenPushNotification extends MobileEnvio {

    public MobileEnvioTokenPushNotification(Context context) {
        super(context, EMobileRecursoCodigo.ATUALIZAR_TOKEN_PUSH_NOTIFICATION);
    }
}
