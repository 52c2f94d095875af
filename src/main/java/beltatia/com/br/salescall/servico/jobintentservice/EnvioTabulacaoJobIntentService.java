/*
 * Deprecated JobIntentService that runs EnvioTabulacaoServico for one local id. enqueueWork stores
 * the id in the intent as a string. onCreate builds the service that onHandleWork uses, and
 * onDestroy cancels it. Exceptions from executar are only logged, so nothing here records a
 * failure.
 */
package beltatia.com.br.salescall.servico.jobintentservice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import beltatia.com.br.salescall.servico.sincronizacao.EnvioTabulacaoServico;

@Deprecated
public class EnvioTabulacaoJobIntentService extends JobIntentService {

    // Job ids must differ between services: ServicoEnvioAgendamento uses 11000.
    private static final int AGENDAMENTO_ENVIO_JOB = 13000;

    public static final String ID_EXTRAS = "BUNDLE_ID_EXTRAS";
    public static final String STATUS_EXTRAS = "STATUS_EXTRAS";

    private EnvioTabulacaoServico envioTabulacaoServico;

    /**
     * The id must not be null, because toString is called on it. All work for this service shares
     * job id 13000.
     */
    public static void enqueueWork(Context context, Long idTabulacaoAgendamentoLocal) {
        Intent intent = new Intent(context, EnvioTabulacaoJobIntentService.class);
        intent.putExtra(ID_EXTRAS, idTabulacaoAgendamentoLocal.toString());
        enqueueWork(context, EnvioTabulacaoJobIntentService.class, AGENDAMENTO_ENVIO_JOB, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("JOB", "EnvioTabulacaoJobIntentService > onCreate");
        this.envioTabulacaoServico = new EnvioTabulacaoServico(getApplicationContext());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Parsing happens outside the try, so a missing or non-numeric extra makes Long.parseLong
        // throw NumberFormatException out of onHandleWork.
        Long id = Long.parseLong(intent.getStringExtra(ID_EXTRAS));
        Log.e("INFO", "INICIO ENVIO " + id);
        Log.e("JOB", "EnvioTabulacaoJobIntentService > onHandleWork > id:" + id);
        try {
            this.envioTabulacaoServico.executar(id);
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }
    }

    @Override
    public void onDestroy() {
        // Guards against onDestroy running when onCreate never assigned the service.
        if(this.envioTabulacaoServico != null) {
            this.envioTabulacaoServico.cancelar();
        }

        Log.i("INFO", "TERMINOU SERVICO");
        super.onDestroy();
    }
}
