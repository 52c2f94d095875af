/*
 * Persists call outcome records ("tabulacao") together with their HP and scheduling rows, and
 * reads them back either filtered by reason type ('SEM ACORDO' or 'AGENDAMENTO') or by sync state.
 * inserirCompleto saves the HP and the optional agendamento through their own DAOs before the
 * tabulacao row, then either updates or inserts depending on obterIdLocal. Read methods fetch the
 * bare row with a Room query and then fill its relations through other DAOs from
 * AppDB.get(context). ESincronizacao drives which rows are pending send, and
 * atualizarIdsRetornoServico writes server ids back after a send.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilData;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.dto.TabulacaoListagemDTO;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

@Dao
public abstract class TabulacaoDao implements BaseDao<Tabulacao> {

    private static final String SELECT_SEM_ACORDO = "SELECT t.* FROM tabulacao t " +
            "INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id " +
            "INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id " +
            "WHERE mtt.descricao = 'SEM ACORDO' ";

    /**
     * Ends with an open WHERE clause and a trailing space so callers append " AND ..." conditions.
     * The LEFT JOIN keeps AGENDAMENTO-type rows that have no scheduling row unless the appended
     * condition tests a ta column.
     */
    private static final String SELECT_AGENDAMENTO = "SELECT t.* FROM tabulacao t " +
            "INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id " +
            "INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id " +
            "LEFT JOIN tabulacao_agendamento ta ON t._tabulacao_agendamento_local = ta.local_id " +
            "WHERE mtt.descricao = 'AGENDAMENTO' ";


    //Insert

    @Transaction
    public Long inserirCompleto(Context context, Tabulacao tabulacao) {
        // Resolves the database from the context and delegates, so both overloads share one save
        // path.
        return inserirCompleto(AppDB.get(context), tabulacao);
    }

    /**
     * HP is saved first so the tabulacao holds the HP returned by inserirPopularId when its own
     * row is written. The result is the row's local id, whether it was updated or newly inserted.
     */
    @Transaction
    public Long inserirCompleto(AppDB db, Tabulacao tabulacao) {
        //Inserindo HP
        tabulacao.setHp(db.hpDao().inserirPopularId(tabulacao.getHp()));

        //Verificando se os agendamentos estão preenchidos para salvar
        if (tabulacao.getTabulacaoAgendamento() != null) {
            // A null agendamento is skipped, and the tabulacao is then written without one.
            tabulacao.setTabulacaoAgendamento(db.tabulacaoAgendamentoDao().inserirPopularId(tabulacao.getTabulacaoAgendamento()));
        }

        //Obtendo o Id Local do registro, se já existir ou não
        Long idLocal = obterIdLocal(tabulacao);

        //Se Local Id já existir, atualiza o registro
        if (idLocal != null) {

            //Setando o Id retornado para objeto que realizará a atualização
            tabulacao.setLocalId(idLocal);
            // The count returned by atualizar is ignored; the caller gets the existing local id
            // instead.
            atualizar(tabulacao);

            //Se não existir, insere como novo registro
        } else {
            // The generated row id becomes the local id returned to the caller.
            idLocal = inserir(tabulacao);
        }

        //Retornando Id
        return idLocal;
    }

    @Transaction
    public Long inserirCompletoInativarAgendamento(Context context, Long tabulacaoLocalId, Tabulacao tabulacao) {
        // Resolves the database from the context and delegates.
        return inserirCompletoInativarAgendamento(AppDB.get(context), tabulacaoLocalId, tabulacao);
    }

    /**
     * Inactivates the scheduling of the stored record given by tabulacaoLocalId, then saves the
     * new tabulacao as a separate record. tabulacaoLocalId must match a stored row, because the
     * lookup result is used directly.
     */
    @Transaction
    public Long inserirCompletoInativarAgendamento(AppDB db, Long tabulacaoLocalId, Tabulacao tabulacao) {

        //Obtendo a tabulação do agendamento original
        Tabulacao tabulacaoAtual = obterPorLocalId(tabulacaoLocalId);

        //Alterando Situacao para Inativo
        db.tabulacaoAgendamentoDao().atualizarSituacao(tabulacaoAtual.getTabulacaoAgendamentoLocalId(), ESituacao.INATIVO);

        //Fazendo novo insert
        return inserirCompleto(db, tabulacao);
    }

    @Transaction
    public void inserirCompletoRecuperadoServico(Context context, List<Tabulacao> tabulacoes) {
        for (Tabulacao tabulacao : UtilCollection.safeForEach(tabulacoes)) {
            // BAIXADO keeps downloaded rows out of the pending-send lists, which only select
            // NAO_ENVIADO and FALHA.
            tabulacao.setSincronizacao(ESincronizacao.BAIXADO);
            // Writes the local id back into each list item, so the caller's list can be used for
            // later updates.
            tabulacao.setLocalId(inserirCompleto(context, tabulacao));
        }
    }

    /**
     * Método para obter o Id Local
     * @param tabulacao
     * @return Retorna id local
     */
    private Long obterIdLocal(Tabulacao tabulacao) {

        //Se não tiver Id Local setado, significa que é um novo registro.
        if (tabulacao.getLocalId() == null) {

            //Se não tiver o id, tambem significa ser um novo registro
            if (tabulacao.getId() != null) {

                //Tentando obter por id item já existente
                Tabulacao tabulacaoExistente = obterPorId(tabulacao.getId());
                // A record with no local id but a known server id is matched against stored rows.
                // For example, with local id null and id 42 already stored under local id 7, this
                // returns 7, and inserirCompleto updates that row instead of adding a duplicate.
                if(tabulacaoExistente != null && tabulacaoExistente.getLocalId() != null) return tabulacaoExistente.getLocalId();

            }

            //Se não existir id local retornar null, significando que se trata de um novo registro
            return null;

        } else {
            //Retornar idLocal para ser utilizado na atualização
            return tabulacao.getLocalId();
        }
    }

    //SELECTS
    public Tabulacao obterParaEnvioPorLocalId(Context context, Long localId) {

        //Obtendo objeto via comando SQL
        Tabulacao tabulacao = obterPorLocalId(localId);

        //Montando manualmente dados para construção
        tabulacao.setMotivoTabulacao(MotivoTabulacao.criarComId(tabulacao.getMotivoTabulacaoId()));
        // Builds the payload for sending. Unlike popularCompleto, the motivo carries only its id
        // and the HP comes from the HP DAO's send-specific query.
        tabulacao.setHp(AppDB.get(context).hpDao().obterParaEnvioPorLocalId(tabulacao.getHpLocalId()));
        tabulacao.setTabulacaoAgendamento(AppDB.get(context).tabulacaoAgendamentoDao().obterPorLocalId(tabulacao.getTabulacaoAgendamentoLocalId()));

        return tabulacao;
    }

    /**
     * Returns null when no row has this local id, since popularCompleto does nothing on null.
     */
    public Tabulacao obterCompletoPorLocalId(Context context, Long localId) {

        final Tabulacao tabulacao = obterPorLocalId(localId);

        popularCompleto(context, tabulacao);

        return tabulacao;
    }

    /**
     * Fills motivo, HP and agendamento through their DAOs. It accepts the raw query result, so a
     * missing row passes through as null.
     */
    private void popularCompleto(Context context, Tabulacao tabulacao) {

        //Se não achar, não há o que popular
        if (tabulacao == null)
            return;

        //Obtendo os dados relacionados ao registro
        tabulacao.setMotivoTabulacao(AppDB.get(context).motivoTabulacaoDao().obterCompleto(context, tabulacao.getMotivoTabulacaoId()));
        tabulacao.setHp(AppDB.get(context).hpDao().obterCompletoPorLocalId(context, tabulacao.getHpLocalId()));
        tabulacao.setTabulacaoAgendamento(AppDB.get(context).tabulacaoAgendamentoDao().obterPorLocalId(tabulacao.getTabulacaoAgendamentoLocalId()));

    }

    /**
     * Local ids of SEM ACORDO records never sent or whose send failed, which is the set to send or
     * retry.
     */
    public List<Long> obterLocalIdSemAcordoPendenteEnvio() {

        List<Long> tabulacoesIdPendenteEnvio = new ArrayList<>();

        for (Tabulacao tabulacao : obterSemAcordoPorSincronizacao(ESincronizacao.NAO_ENVIADO, ESincronizacao.FALHA)) {
            tabulacoesIdPendenteEnvio.add(tabulacao.getLocalId());
        }

        return tabulacoesIdPendenteEnvio;
    }

    /**
     * The same pending set (NAO_ENVIADO or FALHA) for AGENDAMENTO records.
     */
    public List<Long> obterLocalIdAgendamentosPendenteEnvio() {

        List<Long> tabulacoesIdPendenteEnvio = new ArrayList<>();

        for (Tabulacao tabulacao : obterAgendamentosPorSincronizacao(ESincronizacao.NAO_ENVIADO, ESincronizacao.FALHA)) {
            tabulacoesIdPendenteEnvio.add(tabulacao.getLocalId());
        }

        return tabulacoesIdPendenteEnvio;
    }

    /**
     * Covers every sync state but keeps only server ids, so records not yet known to the server
     * are left out.
     */
    public List<Long> obterIdAgendamentosExistentes() {

        List<Long> tabulacoesIdPendenteEnvio = new ArrayList<>();

        for (Tabulacao tabulacao : obterAgendamentosPorSincronizacao(ESincronizacao.values())) {
            if (tabulacao.getId() != null)
                tabulacoesIdPendenteEnvio.add(tabulacao.getId());
        }

        return tabulacoesIdPendenteEnvio;
    }

    /**
     * Returns local ids, but only for records that already have a server id.
     */
    public List<Long> obterLocalIdAgendamentosExistentes() {

        List<Long> tabulacoesIdPendenteEnvio = new ArrayList<>();

        for (Tabulacao tabulacao : obterAgendamentosPorSincronizacao(ESincronizacao.values())) {
            if (tabulacao.getId() != null)
                tabulacoesIdPendenteEnvio.add(tabulacao.getLocalId());
        }

        return tabulacoesIdPendenteEnvio;
    }

    public Tabulacao obterUltimoAgendamentoVencido(Context context) {
        // The current moment is the upper limit and only ATIVO schedules count, so this yields the
        // active schedule with the latest return date that has already passed. When none exists,
        // it returns null without populating anything.
        Tabulacao tabulacao = obterUltimoAgendamentoPorLimiteDataRetornoSituacao(UtilData.toStringDatabase(UtilData.getCalendarInstance()), ESituacao.ATIVO);
        popularCompleto(context, tabulacao);
        return tabulacao;
    }

    @Transaction
    public void atualizarIdsRetornoServico(Context context, Tabulacao tabulacao, Long idTabulacaoServidor, Long idHPServidor) {
        // Stores the server id and marks ENVIADO in one statement. The surrounding @Transaction
        // keeps this together with the agendamento and HP updates.
        atualizarIdEStatusSincronizacao(tabulacao.getLocalId(), idTabulacaoServidor, ESincronizacao.ENVIADO);
        // The scheduling row receives the tabulacao's server id, not a separate one.
        if (tabulacao.getTabulacaoAgendamento() != null)
            AppDB.get(context).tabulacaoAgendamentoDao().atualizarId(tabulacao.getTabulacaoAgendamento().getLocalId(), idTabulacaoServidor);
        // The HP is required here, since its local id is read without a null check.
        AppDB.get(context).hpDao().atualizarId(tabulacao.getHp().getLocalId(), idHPServidor);
    }

    public List<Tabulacao> obterAgendamentosAtivosNaoVencidosDeHoje(Context context){
        // Selects active schedules with a return time between now and the end of today, both ends
        // inclusive. Each result is then fully populated, which costs one set of lookups per row.
        List<Tabulacao> tabulacoes = obterAgendamentoPorSituacaoEntreDatas(ESituacao.ATIVO, UtilData.toStringDatabase(UtilData.getCalendarInstance()), UtilData.toStringDatabase(UtilData.getFinalHoje()));
        for (Tabulacao tabulacao : tabulacoes) {
            popularCompleto(context, tabulacao);
        }
        return tabulacoes;
    }

    //Updates
    @Query("UPDATE tabulacao SET sincronizacao = :sincronizacao, id = :id WHERE local_id =:idLocal")
    public abstract int atualizarIdEStatusSincronizacao(Long idLocal, Long id, ESincronizacao sincronizacao);

    /**
     * Changes only the status and leaves the server id as it is; it returns the number of rows
     * updated.
     */
    @Query("UPDATE tabulacao SET sincronizacao =:sincronizacao WHERE local_id =:idLocal")
    public abstract int atualizarStatusSincronizacao(Long idLocal, ESincronizacao sincronizacao);

    /**
     * Descending order with limit 1 yields the latest data_retorno before the limit.
     */
    @Query(SELECT_AGENDAMENTO + " AND ta.data_retorno < :dataLimite AND ta.situacao = :situacao ORDER BY ta.data_retorno DESC limit 1")
    public abstract Tabulacao obterUltimoAgendamentoPorLimiteDataRetornoSituacao(String dataLimite, ESituacao situacao);

    /**
     * Room returns null when no row matches.
     */
    @Query("SELECT * FROM tabulacao WHERE local_id = :localId")
    public abstract Tabulacao obterPorLocalId(Long localId);

    /**
     * Looks up by server id; obterIdLocal uses this to avoid duplicating downloaded records.
     */
    @Query("SELECT * FROM tabulacao WHERE id = :id")
    public abstract Tabulacao obterPorId(Long id);

    //SEM ACORDO
    @Query("SELECT t.* FROM tabulacao t " +
            "INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id " +
            "INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id " +
            "WHERE mtt.descricao = 'SEM ACORDO' AND t.sincronizacao IN (:sincronizacao)")
    public abstract List<Tabulacao> obterSemAcordoPorSincronizacao(ESincronizacao... sincronizacao);

    /**
     * Column aliases must match the TabulacaoListagemDTO fields. The INNER JOIN on hp drops
     * records without an HP row, and the LiveData emits again when the queried tables change.
     */
    @Query("SELECT t.local_id AS local_id, " +
            "t.id as servidor_id, " +
            "t.data_cadastro AS data_cadastro, " +
            "hp.nome AS nome_cliente, " +
            "mt.descricao AS motivo_tabulacao_descricao, " +
            "mtt.descricao AS motivo_tabulacao_tipo_descricao, " +
            "t.sincronizacao AS sincronizacao FROM tabulacao t " +
            "INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id " +
            "INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id " +
            "INNER JOIN hp on t._hp_local = hp.local_id " +
            "WHERE mtt.descricao = 'SEM ACORDO' AND t.sincronizacao IN (:sincronizacao)")
    public abstract LiveData<List<TabulacaoListagemDTO>> obterSemAcordoListagem(ESincronizacao... sincronizacao);

    //AGENDAMENTOS
    @Query(SELECT_AGENDAMENTO + " AND t.sincronizacao IN (:sincronizacao)")
    public abstract List<Tabulacao> obterAgendamentosPorSincronizacao(ESincronizacao... sincronizacao);

    /**
     * Unlike the send-list queries, this filters on the scheduling situation and returns
     * observable results.
     */
    @Query(SELECT_AGENDAMENTO + " AND ta.situacao = :situacao AND t.sincronizacao IN (:sincronizacao)")
    public abstract LiveData<List<Tabulacao>> obterAgendamentosPorSituacaoESincronizacao(ESituacao situacao, ESincronizacao... sincronizacao);

    /**
     * BETWEEN includes both dataInicio and dataFim.
     */
    @Query(SELECT_AGENDAMENTO + " AND ta.data_retorno BETWEEN :dataInicio AND :dataFim AND ta.situacao = :situacao")
    public abstract List<Tabulacao> obterAgendamentoPorSituacaoEntreDatas(ESituacao situacao, String dataInicio, String dataFim);

    /**
     * Unlike SELECT_AGENDAMENTO, this uses an INNER JOIN on tabulacao_agendamento, so records
     * without a scheduling row are excluded. Results are ordered by return date ascending, so the
     * soonest comes first.
     */
    @Query("SELECT t.local_id AS local_id, " +
            "t.id as servidor_id, " +
            "t.data_cadastro AS data_cadastro, " +
            "hp.nome AS nome_cliente, " +
            "mt.descricao AS motivo_tabulacao_descricao, " +
            "mtt.descricao AS motivo_tabulacao_tipo_descricao, " +
            "ta.data_retorno AS data_retorno_agendamento, " +
            "t.sincronizacao AS sincronizacao FROM tabulacao t " +
            "INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id " +
            "INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id " +
            "INNER JOIN tabulacao_agendamento ta ON t._tabulacao_agendamento_local = ta.local_id " +
            "INNER JOIN hp on t._hp_local = hp.local_id " +
            "WHERE mtt.descricao = 'AGENDAMENTO' AND ta.situacao = :situacaoAgendamento AND t.sincronizacao IN (:sincronizacao) " +
            "ORDER BY ta.data_retorno ASC")
    public abstract LiveData<List<TabulacaoListagemDTO>> obterAgendamentosListagem(ESituacao situacaoAgendamento, ESincronizacao... sincronizacao);

    //TODOS
    @Query("SELECT * FROM tabulacao")
    public abstract List<Tabulacao> obterTodos();
}
