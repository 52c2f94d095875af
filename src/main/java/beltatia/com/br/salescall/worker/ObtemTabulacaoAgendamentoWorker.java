/*
 * Downloads scheduled tabulations from the server and stores them locally. The request carries the
 * ids of appointments already in the local database. Before saving, it checks that every reason,
 * parent reason, reason type and city referenced by the downloaded tabulations exists locally. Any
 * that are missing are fetched in one complement request and inserted first. After the tabulations
 * are saved, each one is passed with its return date to UtilAlarmManager. The last-execution time
 * is recorded. A run happens only when it is tagged one-time or the minimum period has elapsed.
 * Every error is just logged, and SUCCESS is returned.
 */
package beltatia.com.br.salescall.worker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import androidx.work.Worker;

import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.exception.CustomException;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.dto.EnvioComplementoPacoteDTO;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioComplementoPacote;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioObterTabulacaoAgendamento;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoComplementoPacote;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoObterTabulacaoAgendamento;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.util.UtilWorker;

public class ObtemTabulacaoAgendamentoWorker extends Worker {

    @NonNull
    @Override
    public WorkerResult doWork() {
        try {
            Log.i(Constantes.LOG_INFO(getClass()), " *** Consultar agendamentos ***");

            if (UtilWorker.isOneTime(getTags()) || UtilWorker.periodoMinimo(getTags(), getClass(), getApplicationContext())) {
                // These local ids go into the request payload, so the server receives the
                // appointments the app already holds.
                List<Long> idsExistentes = AppDB.get(getApplicationContext()).tabulacaoDao().obterIdAgendamentosExistentes();

                MobileRetornoObterTabulacaoAgendamento mobileRetorno = new EnvioObterTabulacaoAgendamentoImp(getApplicationContext()).enviar(idsExistentes);
                if (!mobileRetorno.isSucesso()) {
                    // The server's own message becomes the exception text. Throwing here skips
                    // validation, insertion, alarms and the timestamp update, because the catch
                    // only logs.
                    throw new CustomException(mobileRetorno.getMensagem());
                }

                // Valida os vinculo lógicos se estão todos presentes na base do app
                validarVinculosRecuperados(mobileRetorno.getAgendamentos());

                // Runs after validarVinculosRecuperados, so the reasons, types and cities the
                // saved tabulations reference are already in the local tables.
                AppDB.get(getApplicationContext()).tabulacaoDao().inserirCompletoRecuperadoServico(getApplicationContext(), mobileRetorno.getAgendamentos());

                if (UtilCollection.isNotEmpty(mobileRetorno.getAgendamentos())) {
                    for (Tabulacao obj : mobileRetorno.getAgendamentos()) {
                        // Each tabulation's local id is narrowed from Long to int and passed with
                        // its return date.
                        UtilAlarmManager.validarCriarPeriodoHoje(getApplicationContext(), obj.getLocalId().intValue(), obj.getTabulacaoAgendamento().getDataRetorno());
                    }
                }

                // Atualiza a data da ultima execução
                AppPreferences.get(getApplicationContext()).put(AppPreferencesKey.OBTER_AGENDAMENTO_WORKER_ULTIMA_EXECUCAO, Calendar.getInstance());
            }
        } catch (Exception e) {
            // Logging is the only reaction to an error here. No worker message is set, unlike the
            // upload workers.
            Log.e("ERRO", e.getMessage(), e);
        }
        return WorkerResult.SUCCESS;
    }

    /**
     * Collects referenced ids into sets, which removes duplicates, then subtracts the ids stored
     * locally so only missing ones remain. Example: tabulations that reference cities {10, 20,
     * 20}, with local cities {10}, leave idCidade = {20}, and the complement request is made. An
     * empty or null-free match on all three sets means no request at all.
     */
    private void validarVinculosRecuperados(List<Tabulacao> tabulacaoList) throws CustomException {
        if (UtilCollection.isNotEmpty(tabulacaoList)) {
            Set<Integer> idMotivoTabulacao = new HashSet<>();
            Set<Integer> idMotivoTabulacaoTipo = new HashSet<>();
            Set<Integer> idCidade = new HashSet<>();
            for (Tabulacao tabulacao : tabulacaoList) {
                idMotivoTabulacao.add(tabulacao.getMotivoTabulacao().getId());
                // A parent reason goes into the same set as direct reasons, because both are
                // checked against the same local reason table.
                if (tabulacao.getMotivoTabulacao().getMotivotabulacaoPai() != null) {
                    idMotivoTabulacao.add(tabulacao.getMotivoTabulacao().getMotivotabulacaoPai().getId());
                }
                idMotivoTabulacaoTipo.add(tabulacao.getMotivoTabulacao().getMotivoTabulacaoTipo().getId());
                idCidade.add(tabulacao.getHp().getCidade().getId());
            }

            // Copying the DAO results into HashSets keeps the following removeAll calls as set
            // lookups.
            Set<Integer> idsExistentesMotivoTabulacao = new HashSet<>(AppDB.get(getApplicationContext()).motivoTabulacaoDao().obterIdsExistentes());
            Set<Integer> idsExistentesMotivoTabulacaoTipo = new HashSet<>(AppDB.get(getApplicationContext()).motivoTabulacaoTipoDao().obterIdsExistentes());
            Set<Integer> idsExistenteCidade = new HashSet<>(AppDB.get(getApplicationContext()).cidadeDao().obterIdsExistentes());

            idMotivoTabulacaoTipo.removeAll(idsExistentesMotivoTabulacaoTipo);
            idMotivoTabulacao.removeAll(idsExistentesMotivoTabulacao);
            idCidade.removeAll(idsExistenteCidade);

            // One request covers all three categories, even when only one of them has missing ids.
            // The other sets are sent empty.
            if (UtilCollection.isNotEmpty(idMotivoTabulacaoTipo) ||
                    UtilCollection.isNotEmpty(idMotivoTabulacao) ||
                    UtilCollection.isNotEmpty(idCidade)) {

                EnvioComplementoPacoteDTO dto = new EnvioComplementoPacoteDTO();
                dto.setMotivoTabulacaoIds(idMotivoTabulacao);
                dto.setMotivoTabulacaoTipoIds(idMotivoTabulacaoTipo);
                dto.setCidadeIds(idCidade);
                MobileRetornoComplementoPacote mobileRetorno = new EnvioComplementoPacoteImp(getApplicationContext()).enviar(dto);
                if (!mobileRetorno.isSucesso()) {
                    // A failed complement response aborts the whole download, so no tabulation is
                    // saved with unresolved references.
                    throw new CustomException(mobileRetorno.getMensagem());
                }

                // Salva os estados recebidos
                if (UtilCollection.isNotEmpty(mobileRetorno.getEstadoList())) {
                    AppDB.get(getApplicationContext()).estadoDao().inserir(mobileRetorno.getEstadoList());
                }

                // Salva as cidades recebidas
                if (UtilCollection.isNotEmpty(mobileRetorno.getCidadeList())) {
                    AppDB.get(getApplicationContext()).cidadeDao().inserir(mobileRetorno.getCidadeList());
                }

                // Salva os tipos de motivo de tabulacao recebidos
                if (UtilCollection.isNotEmpty(mobileRetorno.getMotivoTabulacaoTipoList())) {
                    AppDB.get(getApplicationContext()).motivoTabulacaoTipoDao().inserir(mobileRetorno.getMotivoTabulacaoTipoList());
                }

                // Salva os motivos de tabulacao recebidos
                if (UtilCollection.isNotEmpty(mobileRetorno.getMotivoTabulacaoList())) {
                    AppDB.get(getApplicationContext()).motivoTabulacaoDao().inserir(mobileRetorno.getMotivoTabulacaoList());
                }
            }
        }
    }

    /**
     * Stateful adapter: enviar stores the local id list, and criarEnvio puts it into the request
     * payload built during executar.
     */
    private static class EnvioObterTabulacaoAgendamentoImp extends MobileEnvioServicoSincrono<MobileRetornoObterTabulacaoAgendamento> {
        private List<Long> idsExistentes;

        public EnvioObterTabulacaoAgendamentoImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioObterTabulacaoAgendamento(context, idsExistentes);
        }

        public MobileRetornoObterTabulacaoAgendamento enviar(List<Long> idsExistentes) {
            this.idsExistentes = idsExistentes;
            return executar();
        }
    }

    /**
     * Same pattern as above: enviar stores the DTO of missing ids, and criarEnvio wraps it into
     * the complement request.
     */
    private static class EnvioComplementoPacoteImp extends MobileEnvioServicoSincrono<MobileRetornoComplementoPacote> {
        private EnvioComplementoPacoteDTO dto;

        public EnvioComplementoPacoteImp(Context context) {
            super(context);
        }

        @Override
        protected MobileEnvio criarEnvio(Context context) {
            return new MobileEnvioComplementoPacote(context, dto);
        }

        public MobileRetornoComplementoPacote enviar(EnvioComplementoPacoteDTO dto) {
            this.dto = dto;
            return executar();
        }
    }
}
