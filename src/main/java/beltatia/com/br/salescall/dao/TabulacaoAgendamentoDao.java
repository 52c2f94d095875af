/*
 * Declares the storage queries for TabulacaoAgendamento rows and adds an upsert that matches a
 * local key to a server id. inserirPopularId first resolves the row's local_id, then updates or
 * inserts. The day-based lookups build string date bounds with UtilData and reuse one range query
 * filtered by situacao.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.UtilData;

import java.util.List;

import beltatia.com.br.salescall.modelo.TabulacaoAgendamento;

@Dao
public abstract class TabulacaoAgendamentoDao implements BaseDao<TabulacaoAgendamento> {

    /**
     * Runs as one transaction, so the lookup and the write see the same data. For example, a model
     * with no local_id but id 12, stored locally as row 3, gets local_id 3 and goes to atualizar.
     * With no match, the model is inserted and the returned id becomes its local_id.
     */
    @Transaction
    public TabulacaoAgendamento inserirPopularId(final TabulacaoAgendamento tabulacaoAgendamento) {
        final Long localId = obterIdLocal(tabulacaoAgendamento);
        if (localId != null) {
            tabulacaoAgendamento.setLocalId(localId);
            this.atualizar(tabulacaoAgendamento);
        } else {
            tabulacaoAgendamento.setLocalId(this.inserir(tabulacaoAgendamento));
        }
        return tabulacaoAgendamento;
    }

    /**
     * The model's own local_id wins. Otherwise the local_id of the stored row with the same id is
     * used. Otherwise the result is null, which is also the case for a model with neither id.
     */
    private Long obterIdLocal(final TabulacaoAgendamento tabulacaoAgendamento) {
        if (tabulacaoAgendamento.getLocalId() == null) {
            if (tabulacaoAgendamento.getId() != null) {
                final TabulacaoAgendamento tabulacaoAgendamentoExistente = this.obterPorId(tabulacaoAgendamento.getId());
                return tabulacaoAgendamentoExistente != null && tabulacaoAgendamentoExistente.getLocalId() != null
                        ? tabulacaoAgendamentoExistente.getLocalId()
                        : null;
            }
            return null;
        }

        return tabulacaoAgendamento.getLocalId();
    }

    @Query("SELECT local_id FROM tabulacao_agendamento")
    public abstract List<Long> obterTodosLocalId();

    @Query("SELECT * FROM tabulacao_agendamento WHERE id = :id")
    public abstract TabulacaoAgendamento obterPorId(final Long id);

    @Query("SELECT * FROM tabulacao_agendamento WHERE local_id = :localId")
    public abstract TabulacaoAgendamento obterPorLocalId(final Long localId);

    /**
     * BETWEEN is inclusive at both ends and compares data_retorno with the bound strings as text.
     */
    @Query("SELECT * FROM tabulacao_agendamento WHERE data_retorno BETWEEN :dataInicio AND :dataFim AND situacao = :situacao")
    public abstract List<TabulacaoAgendamento> obterPorSituacaoEntreDatas(final ESituacao situacao, String dataInicio, final String dataFim);

    public List<TabulacaoAgendamento> obterAgendamentosAtivosDoDia() {
        return obterPorSituacaoEntreDatas(ESituacao.ATIVO, UtilData.toStringDatabase(UtilData.getInicioHoje()), UtilData.toStringDatabase(UtilData.getFinalHoje()));
    }

    // PESQUISAR O AGENDAMENTO A PARTIR DA DATA E HORA ATUAL ATé O FINAL DO DIA.
    public List<TabulacaoAgendamento> obterAgendamentosAtivosNaoVencidosDeHoje() {
        // Starts at the current moment instead of the start of today, so appointments earlier
        // today are left out.
        return obterPorSituacaoEntreDatas(ESituacao.ATIVO, UtilData.toStringDatabase(UtilData.getCalendarInstance()), UtilData.toStringDatabase(UtilData.getFinalHoje()));
    }

    @Query("SELECT * FROM tabulacao_agendamento")
    public abstract List<TabulacaoAgendamento> obterTodos();

    @Query("UPDATE tabulacao_agendamento SET id = :id WHERE local_id =:idLocal")
    public abstract int atualizarId(Long idLocal, Long id);

    /**
     * Returns the number of rows updated, which is 0 when no row has that local_id.
     */
    @Query("UPDATE tabulacao_agendamento SET situacao = :situacao WHERE local_id =:idLocal")
    public abstract int atualizarSituacao(final Long idLocal, final ESituacao situacao);
}
