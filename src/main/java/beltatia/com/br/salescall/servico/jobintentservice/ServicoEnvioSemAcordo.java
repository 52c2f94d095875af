/*
 * Deprecated JobIntentService that uploads one Tabulacao as a no-agreement record
 * (MobileEnvioTabulacaoSemAcordo) by local id. It reports progress on its own broadcast action.
 * onHandleWork broadcasts ENVIANDO, loads and sends the record synchronously, and on success
 * writes the server's tabulacao id with ENVIADO in a single DAO call. On a failed reply or an
 * exception it writes FALHA and broadcasts FALHA. onCreate builds the sender that every job
 * reuses, and onDestroy cancels it.
 */
package beltatia.com.br.salescall.servico.jobintentservice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioTabulacaoSemAcordo;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoTabulacaoSemAcordo;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;

@Deprecated
public class ServicoEnvioSemAcordo extends JobIntentService {

    /**
     * Job id 12000 must stay distinct from the other services' ids (10000, 11000, 13000).
     */
    private static final int SEM_ACORDO_ENVIO_JOB = 12000;

    /**
     * These keys appear only in the broadcasts; the enqueued intent uses the literal key below.
     * Their values equal ServicoEnvioAgendamento's keys, so listeners tell the two services apart
     * only by action.
     */
    public static final String ID_EXTRAS = "BUNDLE_ID_EXTRAS";
    public static final String STATUS_EXTRAS = "STATUS_EXTRAS";

    /**
     * Action that listeners filter on for this service's status updates.
     */
    public static final String ATUALIZACAO_ENVIO_BROADCAST = "ServicoEnvioSemAcordo.atualizacaoEnvioBroadcast";

    private MobileEnvioSemAcordoImp mobileEnvioServico;

    public static void enqueueWork(Context context, Long idTabulacaoAgendamentoLocal) {
        Intent intent = new Intent(context, ServicoEnvioSemAcordo.class);
        // This literal key must match the one read in onHandleWork; if either changes alone,
        // Long.parseLong receives null and throws.
        intent.putExtra("BUNDLE_ID_AGENDAMENTO", idTabulacaoAgendamentoLocal.toString());
        enqueueWork(context, ServicoEnvioSemAcordo.class, SEM_ACORDO_ENVIO_JOB, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("INFO", "INICIOU SERVICO ENVIO SEM ACORDO");
        this.mobileEnvioServico = new MobileEnvioSemAcordoImp(getBaseContext());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Parsed outside the try, so a bad extra throws before any broadcast and no FALHA is
        // recorded.
        Long id = Long.parseLong(intent.getStringExtra("BUNDLE_ID_AGENDAMENTO"));

        Log.i("INFO", "INICIO ENVIO " + id);
        try {

            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.ENVIANDO));

            Tabulacao tabulacao = AppDB.get(getBaseContext())
                    .tabulacaoDao()
                    .obterParaEnvioPorLocalId(getBaseContext(), id);
            MobileRetornoTabulacaoSemAcordo retorno = this.mobileEnvioServico.enviar(tabulacao);
            if (retorno.isSucesso()) {
                // Stores the server id and ENVIADO together before the ENVIADO broadcast, so a
                // listener that queries the database sees the final state.
                AppDB.get(getBaseContext())
                        .tabulacaoDao()
                        .atualizarIdEStatusSincronizacao(id, retorno.getTabulacaoId(), ESincronizacao.ENVIADO);

                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.ENVIADO));
            } else {
                AppDB.get(getBaseContext()).tabulacaoDao().atualizarStatusSincronizacao(id, ESincronizacao.FALHA);

                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.FALHA));
            }
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);

            // Same outcome as a failed reply: FALHA in the database and in the broadcast.
            AppDB.get(getBaseContext()).tabulacaoDao().atualizarStatusSincronizacao(id, ESincronizacao.FALHA);

            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.FALHA));
        }
    }

    @Override
    public void onDestroy() {
        if (this.mobileEnvioServico != null) {
            this.mobileEnvioServico.cancel();
        }

        Log.i("INFO", "TERMINOU SERVICO");
        super.onDestroy();
    }

    /**
     * For id 5 and FALHA, this builds an intent with action ATUALIZACAO_ENVIO_BROADCAST and extras
     * "5" under ID_EXTRAS and "FALHA" under STATUS_EXTRAS.
     */
    private Intent gerarIntentBroadcast(Long idTabulacaoAgendamentoLocal, ESincronizacao status) {
        Intent intent = new Intent(ATUALIZACAO_ENVIO_BROADCAST);
        intent.putExtra(ID_EXTRAS, idTabulacaoAgendamentoLocal.toString());
        intent.putExtra(STATUS_EXTRAS, status.name());
        return intent;
    }

    /**
     * criarEnvio receives only a context, so enviar stores the Tabulacao in a field before calling
     * executar. The field is overwritten on every job.
     */
    private static class MobileEnvioSemAcordoImp extends MobileEnvioServicoSincrono<MobileRetornoTabulacaoSemAcordo> {

        private Tabulacao tabulacao;

        public MobileEnvioSemAcordoImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioTabulacaoSemAcordo(context, this.tabulacao);
        }

        public MobileRetornoTabulacaoSemAcordo enviar(Tabulacao entidade) {
            this.tabulacao = entidade;
            return executar();
        }
    }

}
