/*
 * Uploads locally stored negotiations to the server through a synchronous request service. A run
 * only proceeds when it is tagged one-time or the minimum period has passed. It then sends either
 * the single id given in the input data or every id returned by the pending queries. For each
 * record it sets the sync status to ENVIANDO, sends it, and then deletes it, marks it sent with
 * the server id, or marks it FALHA. The last-execution time is stored afterwards, and the worker
 * always reports SUCCESS.
 */
package beltatia.com.br.salescall.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Worker;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.util.AppPreferences;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioNegociacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoNegociacao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilWorker;

public class EnvioNegociacaoWorker extends Worker {

    /**
     * Created once per gated run in doWork before any record is sent. enviarNegociacao relies on
     * it already being set and reuses it for every record.
     */
    private MobileEnvioNegociacaoImp mobileEnvioNegociacaoServico;

    @NonNull
    @Override
    public WorkerResult doWork() {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), " *** Envio de negociações ***");
            if (UtilWorker.isOneTime(getTags()) || UtilWorker.periodoMinimo(getTags(), getClass(), getApplicationContext())) {

                mobileEnvioNegociacaoServico = new MobileEnvioNegociacaoImp(getApplicationContext());

                // The default of 0 selects batch mode. Any positive id sends only that record.
                Long negociacaoLocalId = getInputData().getLong("BUNDLE_ID_AGENDAMENTO", 0);
                if (negociacaoLocalId > 0) {
                    enviarNegociacao(negociacaoLocalId);

                } else {
                    // The mutable list returned by the first query is extended in place with
                    // records whose status is FALHA or NAO_ENVIADO. This lets earlier failures be
                    // retried on later runs.
                    List<Long> idsPendentes = AppDB.get(getApplicationContext()).negociacaoDao().obterIdParaSincronizacao();

                    idsPendentes.addAll(AppDB.get(getApplicationContext()).negociacaoDao().obterLocalIdsNegociacaoTratamentoPorSincronizacao(ESincronizacao.FALHA, ESincronizacao.NAO_ENVIADO));

                    for (Long id : idsPendentes) {

                        enviarNegociacao(id);
                    }
                }

                // Atualiza a data da ultima execução
                AppPreferences.get(getApplicationContext()).put(AppPreferencesKey.ENVIO_NEGOCIACAO_WORKER_ULTIMA_EXECUCAO, Calendar.getInstance());
            }
        } catch (Exception e) {
            // Only exceptions outside the per-record handling reach here, because enviarNegociacao
            // catches its own errors.
            UtilWorker.setSimpleMessage(this, getApplicationContext().getString(R.string.erro_enviar_tabulacoes));
            Log.e("ERRO", e.getMessage(), e);
        }
        return WorkerResult.SUCCESS;
    }

    /**
     * Any exception while loading or sending, for example a null record or a network error, marks
     * the id as FALHA. The FALHA query in doWork then picks it up on the next batch run.
     */
    private void enviarNegociacao(Long localId) {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), String.format("Envio negociação LOCALID: %s", Objects.toString(localId)));
            Negociacao negociacao = AppDB.get(getApplicationContext()).negociacaoDao().obterParaEnvio(getApplicationContext(), localId);
            // Records already in ENVIANDO are skipped. Setting ENVIANDO before the network call
            // makes another run that reads this record skip it while the send is in flight.
            if (ESincronizacao.ENVIANDO != negociacao.getSincronizacao()) {
                AppDB.get(getApplicationContext()).negociacaoDao().atualizarStatusSincronizacao(localId, ESincronizacao.ENVIANDO);

                MobileRetornoNegociacao mobileRetorno = mobileEnvioNegociacaoServico.enviar(negociacao);
                if (mobileRetorno.isSucesso()) {
                    if (EBoolean.getBoolean(negociacao.getTratamento())) {
                        // Negociação originada de um tratamento: deleta após ser enviada
                        AppDB.get(getApplicationContext()).negociacaoDao().deletarCompleto(getApplicationContext(), negociacao);
                    } else {
                        // Marca como enviada com o id retornado pelo servidor
                        AppDB.get(getApplicationContext()).negociacaoDao().atualizarStatusEnviado(negociacao.getLocalId(), mobileRetorno.getIdNegociacao());
                    }

                } else {
                    // A response without success keeps the record locally as FALHA, so it is
                    // retried later.
                    AppDB.get(getApplicationContext()).negociacaoDao().atualizarStatusSincronizacao(negociacao.getLocalId(), ESincronizacao.FALHA);
                }
            }
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            AppDB.get(getApplicationContext()).negociacaoDao().atualizarStatusSincronizacao(localId, ESincronizacao.FALHA);
        }
    }

    /**
     * Stateful adapter: enviar stores the negotiation in a field and then calls executar, and
     * criarEnvio builds the payload from that field. The field therefore reflects the last record
     * passed to enviar.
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
