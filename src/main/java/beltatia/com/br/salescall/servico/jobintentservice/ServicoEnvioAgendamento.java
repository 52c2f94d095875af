/*
 * Deprecated JobIntentService that uploads one Tabulacao by local id and reports progress through
 * local broadcasts on ATUALIZACAO_ENVIO_BROADCAST. onHandleWork broadcasts ENVIANDO, loads the
 * record and sends it synchronously through MobileEnvioAgendamentoImp. On success it stores the
 * returned tabulacao and hp ids and broadcasts ENVIADO. On a failed reply or an exception it
 * writes FALHA and broadcasts FALHA. Unlike ServicoEnvio, ENVIANDO is only broadcast, never
 * written to the database.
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
import beltatia.com.br.salescall.modelo.envio.MobileEnvioTabulacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoTabulacao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;

@Deprecated
public class ServicoEnvioAgendamento extends JobIntentService {

    /**
     * Job id 11000 must stay different from the ids used by the other JobIntentServices here
     * (10000, 12000, 13000).
     */
    private static final int AGENDAMENTO_ENVIO_JOB = 11000;

    /**
     * ID_EXTRAS carries the id in both the enqueued intent and the broadcasts. STATUS_EXTRAS
     * appears only in broadcasts, holding an ESincronizacao name.
     */
    public static final String ID_EXTRAS = "BUNDLE_ID_EXTRAS";
    public static final String STATUS_EXTRAS = "STATUS_EXTRAS";

    /**
     * Action string that listeners filter on to receive this service's status updates.
     */
    public static final String ATUALIZACAO_ENVIO_BROADCAST = "ServicoEnvioAgendamento.atualizacaoEnvioBroadcast";

    private MobileEnvioAgendamentoImp mobileEnvioServico;

    public static void enqueueWork(Context context, Long idTabulacaoAgendamentoLocal) {
        Intent intent = new Intent(context, ServicoEnvioAgendamento.class);
        intent.putExtra(ID_EXTRAS, idTabulacaoAgendamentoLocal.toString());
        enqueueWork(context, ServicoEnvioAgendamento.class, AGENDAMENTO_ENVIO_JOB, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("INFO", "INICIOU SERVICO ENVIO AGENDAMENTO");
        this.mobileEnvioServico = new MobileEnvioAgendamentoImp(getBaseContext());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Parsed outside the try: a missing or malformed extra throws before any broadcast, so
        // listeners get no FALHA for it. The catch depends on the id being set here.
        Long id = Long.parseLong(intent.getStringExtra(ID_EXTRAS));

        Log.i("INFO", "INICIO ENVIO " + id);

        try {

            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.ENVIANDO));

            Tabulacao tabulacaoAgendamento = AppDB.get(getBaseContext())
                    .tabulacaoDao()
                    .obterParaEnvioPorLocalId(getBaseContext(), id);
            MobileRetornoTabulacao retorno = this.mobileEnvioServico.enviar(tabulacaoAgendamento);
            if (retorno.isSucesso()) {
                // The success path makes no separate status update; atualizarIdsRetornoServico is
                // the only write to the record before ENVIADO is broadcast.
                AppDB.get(getBaseContext())
                        .tabulacaoDao()
                        .atualizarIdsRetornoServico(getApplicationContext(), tabulacaoAgendamento, retorno.getTabulacaoId(), retorno.getHpId());

                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.ENVIADO));
            } else {
                AppDB.get(getBaseContext()).tabulacaoDao().atualizarStatusSincronizacao(id, ESincronizacao.FALHA);

                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.FALHA));
            }

        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);

            // Mirrors the else branch so the database and the listeners both end at FALHA after an
            // exception.
            AppDB.get(getBaseContext()).tabulacaoDao().atualizarStatusSincronizacao(id, ESincronizacao.FALHA);

            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(gerarIntentBroadcast(id, ESincronizacao.FALHA));
        }
    }


    @Override
    public void onDestroy() {
        if(this.mobileEnvioServico != null) {
            this.mobileEnvioServico.cancel();
        }

        Log.i("INFO", "TERMINOU SERVICO");
        super.onDestroy();
    }

    /**
     * For id 42 and ENVIADO, this builds an intent with action ATUALIZACAO_ENVIO_BROADCAST and
     * extras "42" and "ENVIADO". Receivers turn these back into values with Long.parseLong and
     * ESincronizacao.valueOf.
     */
    private Intent gerarIntentBroadcast(Long idTabulacaoAgendamentoLocal, ESincronizacao status) {
        Intent intent = new Intent(ATUALIZACAO_ENVIO_BROADCAST);
        intent.putExtra(ID_EXTRAS, idTabulacaoAgendamentoLocal.toString());
        intent.putExtra(STATUS_EXTRAS, status.name());
        return intent;
    }

    /**
     * Holds the Tabulacao in a field because criarEnvio gets only a context. enviar sets the field
     * and then calls executar, and each new job overwrites it.
     */
    private static class MobileEnvioAgendamentoImp extends MobileEnvioServicoSincrono<MobileRetornoTabulacao> {

        private Tabulacao tabulacaoAgendamento;

        public MobileEnvioAgendamentoImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioTabulacao(context, this.tabulacaoAgendamento);
        }

        public MobileRetornoTabulacao enviar(Tabulacao entidade) {
            this.tabulacaoAgendamento = entidade;
            return executar();
        }
    }

}
