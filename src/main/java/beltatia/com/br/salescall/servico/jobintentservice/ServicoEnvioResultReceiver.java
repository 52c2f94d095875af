/*
 * Local-broadcast channel for send results. sendBroadcast packs an id and an ESincronizacao into
 * an intent whose action is this class's fully qualified name. registerReceiver registers a
 * receiver for that same action, so the two always match. onReceive parses both values and passes
 * them to the listener. The caller keeps the returned receiver to unregister it later through
 * LocalBroadcastManager.
 */
package beltatia.com.br.salescall.servico.jobintentservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

@Deprecated
public class ServicoEnvioResultReceiver extends BroadcastReceiver {

    private static final String BUNDLE_ID = "BUNDLE_ID";
    private static final String BUNDLE_STATUS = "BUNDLE_STATUS";

    private final ReceiverListener receiverListener;

    /**
     * The id must not be null. Example: id 7 with FALHA sends extras "7" and "FALHA", which
     * onReceive parses back to 7L and ESincronizacao.FALHA.
     */
    public static void sendBroadcast(Context context, Long id, ESincronizacao status) {
        Intent intentAtualizarListaPendentes = new Intent(ServicoEnvioResultReceiver.class.getName());
        intentAtualizarListaPendentes.putExtra(BUNDLE_ID, id.toString());
        intentAtualizarListaPendentes.putExtra(BUNDLE_STATUS, status.name());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentAtualizarListaPendentes);
    }

    public static ServicoEnvioResultReceiver registerReceiver(Context context, ReceiverListener receiverListener) {
        ServicoEnvioResultReceiver resultReceiver = new ServicoEnvioResultReceiver(receiverListener);
        // Registration lasts until the caller unregisters the returned instance; this class never
        // unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver, new IntentFilter(ServicoEnvioResultReceiver.class.getName()));
        return resultReceiver;
    }

    public ServicoEnvioResultReceiver(ReceiverListener receiverListener) {
        this.receiverListener = receiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing id, a non-numeric id or an unknown status name throws inside the try. It
            // is only logged, so the listener is not called. Exceptions thrown by the listener
            // itself are swallowed the same way.
            Long id = Long.parseLong(intent.getStringExtra(BUNDLE_ID));
            ESincronizacao status = ESincronizacao.valueOf(intent.getStringExtra(BUNDLE_STATUS));

            receiverListener.onReceive(id, status);

        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }
    }

    /**
     * Called from onReceive with the parsed id and status; LocalBroadcastManager delivers these on
     * the main thread.
     */
    public interface ReceiverListener {

        void onReceive(Long id, ESincronizacao status);

    }

}
