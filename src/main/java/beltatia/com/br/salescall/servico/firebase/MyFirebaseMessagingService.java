/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is stored in AppPreferences
 * and, when a user id above zero is stored, sent to the server through an anonymous
 * MobileEnvioServico subclass. An incoming message that carries a notification payload is shown as
 * a local notification. The two callbacks share only the application preferences.
 */
package beltatia.com.br.salescall.servico.firebase;

import android.content.Context;

import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.enums.ENotificacaoCodigo;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioTokenPushNotification;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoTokenPushNotification;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "PUSH_NOTIFICATION";

    @Override
    public void onNewToken(String token) {
        salvarTokenEnviarServidor(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification payload, so nothing is shown for them.
        if (remoteMessage.getNotification() != null) {
            UtilActivity.makeNotification(
                    getApplicationContext(),
                    R.string.app_name,
                    R.string.notification_channel_descricao,
                    ENotificacaoCodigo.VENDAS_TRATAMENTO.getCodigoAleatorio(),
                    R.drawable.ic_stat_notify_app,
                    remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(),
                    remoteMessage.getNotification().getBody(),
                    null,
                    false);
        }

    }

    private void salvarTokenEnviarServidor(String token) {
        // The token is saved before the login check, so a token received while nobody is logged in
        // is still kept locally.
        AppPreferences.get(getApplicationContext()).put(AppPreferences.DefautKey.TOKEN_PUSH_NOTIFICATION, token);

        // Só envia o token ao servidor quando há usuário logado
        if (AppPreferences.get(getApplicationContext()).getInt(AppPreferences.DefautKey.ID_USUARIO) > 0) {
            // criarEnvio builds the request from the context alone; the token argument is not
            // passed to it. processarRetorno handles the server reply.
            MobileEnvioServico<MobileRetornoTokenPushNotification> servicoEnvio = new MobileEnvioServico<MobileRetornoTokenPushNotification>(MyFirebaseMessagingService.this) {

                @Override
                protected MobileEnvio criarEnvio(Context context) {
                    return new MobileEnvioTokenPushNotification(context);
                }

                @Override
                protected void processarRetorno(MobileRetornoTokenPushNotification retorno) {
                    // Only a failed reply gives feedback: the server's message is shown as a long
                    // toast, and success is silent.
                    if (!retorno.isSucesso()) {
                        UtilActivity.makeLongToast(MyFirebaseMessagingService.this.getApplicationContext(), retorno.getMensagem());
                    }
                }

            };
            // Starts the request; the reply reaches processarRetorno above.
            servicoEnvio.executar();
        }
    }

}
