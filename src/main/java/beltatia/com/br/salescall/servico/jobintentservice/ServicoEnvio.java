/*
 * Deprecated JobIntentService that uploads one Negociacao by local id. onHandleWork marks the
 * record ENVIANDO, loads it, and sends it synchronously through MobileEnvioNegociacaoImp. On
 * success it either deletes the record completely or marks it sent with the server id. On a failed
 * reply or any exception it marks the record FALHA. onCreate creates the sender that every job
 * reuses, and onDestroy cancels it.
 */
package beltatia.com.br.salescall.servico.jobintentservice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import br.com.nx.mobile.library.model.enums.EBoolean;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioNegociacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoNegociacao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;

@Deprecated
public class ServicoEnvio extends JobIntentService {

    /**
     * The key is private, so only enqueueWork builds intents this service can read.
     */
    private static final String BUNDLE_ID = "BUNDLE_ID_AGENDAMENTO";
    /**
     * Job id 10000 differs from the 11000, 12000 and 13000 used by the sibling services.
     */
    private static final int NEGOCIACAO_ENVIO_JOB = 10000;

    private MobileEnvioNegociacaoImp mobileEnvioServico;

    public static void enqueueWork(Context context, Long idNegociacaoLocal) {
        Intent intent = new Intent(context, ServicoEnvio.class);
        intent.putExtra(BUNDLE_ID, idNegociacaoLocal.toString());
        enqueueWork(context, ServicoEnvio.class, NEGOCIACAO_ENVIO_JOB, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("INFO", "INICIOU SERVICO");
        this.mobileEnvioServico = new MobileEnvioNegociacaoImp(getBaseContext());
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Declared outside the try so the catch can tell whether parsing succeeded; null means no
        // record can be marked FALHA.
        Long id = null;
        try {
            id = Long.parseLong(intent.getStringExtra(BUNDLE_ID));

            Log.i("INFO", "INICIO ENVIO " + id);

            // The status is set before loading and sending so the record shows ENVIANDO while the
            // request runs. The else branch or the catch later overwrites it with FALHA if the
            // send does not succeed.
            AppDB.get(getBaseContext()).negociacaoDao().atualizarStatusSincronizacao(id, ESincronizacao.ENVIANDO);

            Negociacao negociacao = AppDB.get(getBaseContext()).negociacaoDao().obterParaEnvio(getBaseContext(), id);

            MobileRetornoNegociacao retorno = this.mobileEnvioServico.enviar(negociacao);

            if (retorno.isSucesso()) {
                // When the tratamento flag is true, the record is removed with deletarCompleto
                // once the server accepts it. Otherwise it is kept and stored with the server's
                // negociacao id.
                if (EBoolean.getBoolean(negociacao.getTratamento())) {
                    AppDB.get(getBaseContext()).negociacaoDao().deletarCompleto(getBaseContext(), negociacao);
                } else {
                    AppDB.get(getBaseContext()).negociacaoDao().atualizarStatusEnviado(negociacao.getLocalId(), retorno.getIdNegociacao());
                }
            } else {
                AppDB.get(getBaseContext()).negociacaoDao().atualizarStatusSincronizacao(negociacao.getLocalId(), ESincronizacao.FALHA);
            }

        } catch (Exception e) {
            // Any exception, including one from a missing extra, is logged; once the id is
            // known, the record is marked FALHA.
            Log.e("ERRO", e.getMessage(), e);
            if (id != null) {
                AppDB.get(getBaseContext()).negociacaoDao().atualizarStatusSincronizacao(id, ESincronizacao.FALHA);
            }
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
     * Keeps the Negociacao in a field because criarEnvio receives only a context. enviar stores
     * the entity before calling executar. The one instance is reused for each job, so the field is
     * overwritten on every send.
     */
    private static class MobileEnvioNegociacaoImp extends MobileEnvioServicoSincrono<MobileRetornoNegociacao> {

        private Negociacao negociacao;

        public MobileEnvioNegociacaoImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioNegociacao(context, negociacao);
        }

        public MobileRetornoNegociacao enviar(Negociacao negociacao) {
            this.negociacao = negociacao;
            return executar();
        }
    }


}
