/*
 * Uploads local tabulations to the server through a synchronous request service. A run proceeds
 * only when it is tagged one-time or the minimum period has passed. It sends either the single id
 * from the input data or all ids from two pending-send queries. Each record is set to ENVIANDO
 * before sending. A successful response stores the returned tabulation and HP ids, and any other
 * outcome marks the record FALHA. The last-execution time is then saved, and the worker always
 * returns SUCCESS.
 */
package beltatia.com.br.salescall.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Worker;

import br.com.nx.mobile.library.util.AppPreferences;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioTabulacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoTabulacao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilWorker;

public class EnvioTabulacaoWorker extends Worker {

    /**
     * Built once per gated run in doWork and reused by enviarTabulacao for every id, so it must
     * exist before the first send.
     */
    private MobileEnvioTabulacaoImp mobileEnvioTabulacaoServico;

    @NonNull
    @Override
    public WorkerResult doWork() {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), " *** Envio de tabulacoes ***");
            if (UtilWorker.isOneTime(getTags()) || UtilWorker.periodoMinimo(getTags(), getClass(), getApplicationContext())) {

                mobileEnvioTabulacaoServico = new MobileEnvioTabulacaoImp(getApplicationContext());

                // A missing key yields 0, which switches to batch mode. A positive value sends
                // just that tabulation.
                Long tabulacaoLocalId = getInputData().getLong("BUNDLE_ID_AGENDAMENTO", 0);
                if (tabulacaoLocalId > 0) {
                    enviarTabulacao(tabulacaoLocalId);

                } else {
                    // The first query's list is mutated to append the second query's ids.
                    // Scheduled and no-agreement tabulations are sent in that order.
                    List<Long> idsTabulacao = AppDB.get(getApplicationContext()).tabulacaoDao().obterLocalIdAgendamentosPendenteEnvio();
                    idsTabulacao.addAll(AppDB.get(getApplicationContext()).tabulacaoDao().obterLocalIdSemAcordoPendenteEnvio());

                    for (Long id : idsTabulacao) {
                        enviarTabulacao(id);
                    }
                }

                // Atualiza a data da ultima execução
                AppPreferences.get(getApplicationContext()).put(AppPreferencesKey.ENVIO_TABULACAO_WORKER_ULTIMA_EXECUCAO, Calendar.getInstance());
            }
        } catch (Exception e) {
            // Only errors escaping the per-record handling land here, because each enviarTabulacao
            // call catches its own exceptions.
            UtilWorker.setSimpleMessage(this, getApplicationContext().getString(R.string.erro_salvar_tratamento));
            Log.e("ERRO", e.getMessage(), e);
        }
        return WorkerResult.SUCCESS;
    }

    /**
     * Exceptions from loading, sending or updating are caught per record and mark it FALHA. A bad
     * record therefore does not stop the rest of the batch.
     */
    private void enviarTabulacao(Long localId) {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), String.format("Envio tabulacoes LOCALID: %s", Objects.toString(localId)));
            Tabulacao tabulacao = AppDB.get(getApplicationContext()).tabulacaoDao().obterParaEnvioPorLocalId(getApplicationContext(), localId);
            // Skips tabulations already marked ENVIANDO. Marking ENVIANDO before the network call
            // makes other readers of the record treat it as in flight.
            if (ESincronizacao.ENVIANDO != tabulacao.getSincronizacao()) {
                AppDB.get(getApplicationContext()).tabulacaoDao().atualizarStatusSincronizacao(localId, ESincronizacao.ENVIANDO);

                MobileRetornoTabulacao mobileRetorno = mobileEnvioTabulacaoServico.enviar(tabulacao);
                if (mobileRetorno.isSucesso()) {
                    // On success the DAO receives both ids from the server response along with the
                    // sent object.
                    AppDB.get(getApplicationContext()).tabulacaoDao().atualizarIdsRetornoServico(getApplicationContext(), tabulacao, mobileRetorno.getTabulacaoId(), mobileRetorno.getHpId());
                } else {
                    AppDB.get(getApplicationContext()).tabulacaoDao().atualizarStatusSincronizacao(localId, ESincronizacao.FALHA);
                }
            }
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
            AppDB.get(getApplicationContext()).tabulacaoDao().atualizarStatusSincronizacao(localId, ESincronizacao.FALHA);
        }
    }

    /**
     * Stateful adapter: enviar stores the tabulation, and criarEnvio builds the payload from it
     * when executar runs. It holds one record at a time.
     */
    private static class MobileEnvioTabulacaoImp extends MobileEnvioServicoSincrono<MobileRetornoTabulacao> {

        private Tabulacao tabulacao;

        public MobileEnvioTabulacaoImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioTabulacao(context, tabulacao);
        }

        public MobileRetornoTabulacao enviar(Tabulacao tabulacao) {
            this.tabulacao = tabulacao;
            return executar();
        }
    }
}
