/*
 * Room DAO for the Negociacao table. It provides LiveData listing queries, lookups by local id and
 * server id, and composite writes that use AppDB to reach the value, interaction, tabulation and
 * file DAOs. Form saves run merge, then replace every stored value, then update the row.
 * Downloaded negotiations go through inserirCompleto, which resolves the local id, fills the name,
 * writes the row and then attaches its children by local id. The read methods assemble a full
 * object from the child DAOs, and the sync helpers pick pending local ids and mark them ENVIADO
 * once the server id is known.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.model.enums.ETabulacaoOrigem;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.dao.repository.NegociacaoSalvaValorDelegate;
import beltatia.com.br.salescall.exception.FormularioException;
import beltatia.com.br.salescall.exception.NegociacaoException;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.NegociacaoListagemDTO;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento;

@Dao
public abstract class NegociacaoDao implements BaseDao<Negociacao> {
    /**
     * Keeps only each negotiation's latest interaction: ni2 looks for a later interaction of the
     * same negotiation, and WHERE ni2.id IS NULL keeps rows that have none. Negotiations without
     * interactions drop out because of the inner join. Two interactions with the same latest date
     * both survive, and a user in two teams gives two rows.
     */
    @Query("SELECT   n.id AS negociacao_id  ,n.nome AS negociacao_nome  ,usu.ID AS usuario_id  ,usu.nome AS usuario_nome  ,nf.id AS formulario_id  ,nf.descricao AS formulario_nome  ,n.data_cadastro AS data_cadastro  ,ni.data_interacao data_interacao  ,oc.id AS ocorrencia_id  ,oc.descricao AS ocorrencia_descricao  ,eq.ID AS equipe_id  ,eq.descricao AS equipe_descricao ,n.sincronizacao AS status_envio FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario INNER JOIN NEGOCIACAO_INTERACAO ni ON ni._negociacao_local = n.local_id LEFT JOIN NEGOCIACAO_INTERACAO ni2 ON ni2._negociacao_local = n.local_id AND ni.data_interacao < ni2.data_interacao INNER JOIN OCORRENCIA oc ON oc.id = ni._ocorrencia INNER JOIN USUARIO usu ON usu.id = n._usuario_atribuido LEFT JOIN EQUIPE_USUARIO equs ON equs._usuario = usu.id LEFT JOIN EQUIPE_VENDA eq ON eq.id = equs._equipe_venda WHERE ni2.id IS NULL ORDER BY data_cadastro")
    public abstract LiveData<List<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO>> obterListagemGestorTratamento( );

    /**
     * tratamento is compared as the text 'FALSE'. There is no interaction join, so negotiations
     * with no interactions are listed here.
     */
    @Query("SELECT n.local_id AS id_local, n.nome AS nome_negociacao, n.data_cadastro AS data_cadastro, nf.descricao AS nome_formulario, n.sincronizacao AS sincronizacao FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario WHERE tratamento = 'FALSE' ORDER BY data_cadastro")
    public abstract LiveData<List<NegociacaoListagemDTO>> obterListagemNegociacao( );

    /**
     * Uses the same latest-interaction filter as the manager query, limited to rows whose
     * tratamento is 'TRUE'.
     */
    @Query("SELECT n.local_id AS id_local, n.id AS id_servidor, n.nome AS nome_negociacao, n.data_cadastro AS data_cadastro, nf.descricao AS nome_formulario, n.sincronizacao AS sincronizacao, oc.descricao AS nome_ocorrencia, ni.data_interacao AS data_ocorrencia  FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario INNER JOIN NEGOCIACAO_INTERACAO ni ON ni._negociacao_local = n.local_id LEFT JOIN NEGOCIACAO_INTERACAO ni2 ON ni2._negociacao_local = n.local_id AND ni.data_interacao < ni2.data_interacao INNER JOIN OCORRENCIA oc ON oc.id = ni._ocorrencia WHERE ni2.id IS NULL AND tratamento = 'TRUE' ORDER BY data_cadastro")
    public abstract LiveData<List<NegociacaoListagemDTO>> obterListagemTratamento();

    @Query("SELECT * FROM negociacao WHERE id = :id")
    public abstract Negociacao obterPorId(Long id);

    /**
     * Uses the same latest-interaction filter without a tratamento condition, so every negotiation
     * with at least one interaction is listed once per latest interaction.
     */
    @Query("SELECT n.local_id AS id_local, n.id AS id_servidor, n.nome AS nome_negociacao, n.data_cadastro AS data_cadastro, nf.descricao AS nome_formulario, oc.descricao AS nome_ocorrencia, ni.data_interacao AS data_ocorrencia FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario INNER JOIN NEGOCIACAO_INTERACAO ni ON ni._negociacao_local = n.local_id LEFT JOIN NEGOCIACAO_INTERACAO ni2 ON ni2._negociacao_local = n.local_id AND ni.data_interacao < ni2.data_interacao INNER JOIN OCORRENCIA oc ON oc.id = ni._ocorrencia WHERE ni2.id IS NULL ORDER BY data_cadastro")
    public abstract LiveData<List<NegociacaoListagemDTO>> obterListagemGestor();

    /**
     * Returns a list so removerPorIdservidor can handle every row that carries this server id.
     */
    @Query("SELECT *  FROM negociacao WHERE id = :idServidor")
    public abstract List<Negociacao> obterPorIdServicor(Long idServidor);

    @Query("SELECT * FROM negociacao WHERE local_id = :localId")
    public abstract Negociacao obterPorLocalId(long localId);

    /**
     * Room returns the number of rows changed, which is 0 when no row has that local id.
     */
    @Query("UPDATE negociacao SET sincronizacao =:sincronizacao WHERE local_id =:idLocal ")
    public abstract int atualizarStatusSincronizacao(Long idLocal, ESincronizacao sincronizacao);

    /**
     * The LEFT JOIN with ni.id IS NULL keeps only negotiations that have no interaction at all,
     * and then filters them by the given statuses.
     */
    @Query("SELECT n.local_id FROM negociacao n LEFT JOIN negociacao_interacao ni ON ni._negociacao_local = n.local_id WHERE ni.id IS NULL AND n.sincronizacao IN (:status)")
    abstract List<Long> obterIdParaSincronizacao(ESincronizacao... status);

    /**
     * Uses the same no-interaction filter as obterIdParaSincronizacao but returns whole entities.
     */
    @Query("SELECT n.* FROM negociacao n LEFT JOIN negociacao_interacao ni ON ni._negociacao_local = n.local_id WHERE ni.id IS NULL AND n.sincronizacao IN(:sincronizacao)")
    public abstract List<Negociacao> obterNegociacoesPorSincronizacao(ESincronizacao... sincronizacao);

    /**
     * The inner join returns one row per interaction. A negotiation with three interactions comes
     * back three times; the id lists built from this query keep it once.
     */
    @Query("SELECT n.* FROM negociacao n INNER JOIN negociacao_interacao ni ON ni._negociacao_local = n.local_id WHERE n.sincronizacao IN(:sincronizacao)")
    public abstract List<Negociacao> obterNegociacoesTratamentoPorSincronizacao(ESincronizacao... sincronizacao);

    /**
     * Upserts one negotiation. A missing creation date is set to now before the first write.
     */
    public void merge( Negociacao obj ) {
        if (obj.getDataCadastro() == null) {
            obj.setDataCadastro(UtilData.getCalendarInstance());
        }

        Long localId = inserirOnConflictIgnore(obj);
        // A result of -1 is taken as "row already exists", so the object is updated instead.
        // Otherwise the new row id is copied into localId so callers can attach child values to
        // it.
        if (localId == -1) {
            atualizarOnConflictIgnore(obj);
        }
        else {
            obj.setLocalId(localId);
        }
    }

    /**
     * Removes local copies of a server negotiation. Only rows whose status reports isRemovivel are
     * deleted, together with their children, and the rest are left in place.
     */
    public void removerPorIdservidor(Context context, Long idServidor) {
        List<Negociacao> lista = obterPorIdServicor(idServidor);
        for (Negociacao item : UtilCollection.safeForEach(lista)) {
            if (item.getSincronizacao().isRemovivel()) {
                deletarCompleto(context, item);
            }
        }
    }

    /**
     * Creates an ANDROID-origin tabulation that carries the Hp of the scheduling tabulation and
     * stores it through tabulacaoDao. The returned id links the negotiation to the new tabulation
     * before the normal register flow runs, all inside one transaction.
     */
    @Transaction
    public void inserirNegociacaoCadastroAgendamento(AppDB appDB, Negociacao negociacao, Long idTabulacaoAgendamento, List<INegociavelValor> negociavelValors) {
        Tabulacao tabulacao = new Tabulacao(ETabulacaoOrigem.ANDROID);
        tabulacao.setHp(appDB.hpDao().obterHpPorTabulacao(idTabulacaoAgendamento));
        Long id = appDB.tabulacaoDao().inserirCompletoInativarAgendamento(appDB, idTabulacaoAgendamento, tabulacao);
        negociacao.setTabulacaoId(id);
        inserirNegociacaoCadastro(appDB, negociacao, negociavelValors);
    }

    /**
     * NAO_ENVIADO makes the row eligible for obterIdParaSincronizacao. merge must run first so
     * localId exists for the value deletes and inserts. Old values are wiped before the form
     * values are written, so fields cleared in the form leave nothing behind.
     */
    @Transaction
    public void inserirNegociacaoCadastro(AppDB appDB, Negociacao negociacao, List<INegociavelValor> negociavelValors) {
        negociacao.setSincronizacao(ESincronizacao.NAO_ENVIADO);
        merge(negociacao);
        deletarNegociacaovalores(appDB, negociacao);
        salvarNegociacaovalor(appDB, negociacao, negociavelValors);
        atualizar(negociacao);
    }

    /**
     * Clears all five value kinds by local id. Files go through deletarCompletoPorNegociacao,
     * which receives appDB and the whole negotiation rather than just the id.
     */
    private void deletarNegociacaovalores(AppDB appDB, Negociacao negociacao) {
        appDB.negociacaoValorTextDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorBigDecimalDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorDataDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorItemDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorArquivoDao().deletarCompletoPorNegociacao(appDB, negociacao);
    }

    /**
     * Each form value dispatches itself to the delegate, which holds appDB and the negotiation and
     * writes the matching value type. A null list saves nothing.
     */
    private void salvarNegociacaovalor(AppDB appDB, Negociacao negociacao, List<INegociavelValor> negociavelValors) {
        NegociacaoSalvaValorDelegate negociacaoSalvaValorDelegate = new NegociacaoSalvaValorDelegate(appDB, negociacao);
        for (INegociavelValor negociavelValor : UtilCollection.safeForEach(negociavelValors)) {
            negociavelValor.execute(negociacaoSalvaValorDelegate);
        }
    }

    /**
     * Inserts each negotiation through the single-object inserirCompleto inside one outer
     * transaction, so an exception rolls back the whole batch.
     */
    @Transaction
    public void inserirCompleto(Context context, List<Negociacao> negociacoes) {
        for (Negociacao negociacao : UtilCollection.safeForEach(negociacoes)) {
            inserirCompleto(context, negociacao);
        }
    }

    /**
     * Fills a blank name from the text values only. It prefers the first text whose field
     * description contains "NOME", a case-sensitive match, and otherwise takes the first text's
     * value. Example: texts [TELEFONE="123", NOME CLIENTE="abc"] give the name "abc"; with
     * [TELEFONE="123"] alone the name becomes "123".
     */
    private void atualizarNomeNegociacao(Negociacao negociacao) {
        if (UtilCollection.isNotEmpty(negociacao.getNegociacaoValoresTextos())
            && UtilString.isEmpty(negociacao.getNome())) {
            NegociacaoValorTexto nomeNegociacao = UtilCollection.first(negociacao.getNegociacaoValoresTextos(),
                new UtilCollection.Predicate<NegociacaoValorTexto>() {
                    @Override
                    public boolean test( NegociacaoValorTexto valorTexto ) {
                        return valorTexto != null && valorTexto.getCampo() != null
                            && UtilString.isNotEmpty(valorTexto.getCampo().getDescricao())
                            && valorTexto.getCampo().getDescricao().contains("NOME");
                    }
                });

            if (nomeNegociacao != null) {
                negociacao.setNome(nomeNegociacao.getValor());
            }
            else {
                negociacao.setNome(negociacao.getNegociacaoValoresTextos().get(0).getValor());
            }
        }
    }

    /**
     * Upsert used for downloaded data. The name is derived before the row is written so it is
     * stored, and all child lists are then inserted against the resolved localId. The local id is
     * returned.
     */
    @Transaction
    public Long inserirCompleto(Context context, Negociacao obj) {
        Long localId = obterIdLocalNegociacao(obj);
        atualizarNomeNegociacao(obj);

        // A known local id means the row already exists, so it is updated in place. Otherwise
        // inserir supplies the new local id.
        if (localId != null) {
            obj.setLocalId(localId);
            atualizar(obj);
        }
        else {
            localId = inserir(obj);
        }

        AppDB.get(context).negociacaoValorDataDao().inserirPreenchidosVincularNegociacao(localId, obj.getNegociacaoValoresDatas());
        AppDB.get(context).negociacaoValorItemDao().inserirPreenchidosVincularNegociacao(localId, obj.getNegociacaoValoresItens());
        AppDB.get(context).negociacaoValorBigDecimalDao().inserirPreenchidosVincularNegociacao(localId, obj.getNegociacaoValoresNumericos());
        AppDB.get(context).negociacaoValorTextDao().inserirPreenchidosVincularNegociacao(localId, obj.getNegociacaoValoresTextos());
        // Converts file lists before the file values are read on the next call, and only when such
        // lists are present.
        if (UtilCollection.isNotEmpty( obj.getNegociacaoValoresArquivosListas())) {
            obj.converterArquivoListaParaEnvio();
        }
        AppDB.get(context).negociacaoValorArquivoDao().inserirPreenchidosVincularNegociacao(context, localId, obj.getNegociacaoValoresArquivos());
        // Interactions are linked last, after all value kinds.
        AppDB.get(context).negociacaoInteracaoDao().inserirVincularNegociacao(localId, obj.getNegociacaoInteracoes());

        return localId;
    }

    /**
     * Precedence for the local id: the object's own localId, then the local id of a stored row
     * with the same server id, then null, which means insert. Example: localId null and id 42
     * stored as local 7 gives 7.
     */
    private Long obterIdLocalNegociacao( Negociacao obj ) {
        Long localId = null;
        if (obj.getLocalId() == null) {
            if (obj.getId() != null) {
                Negociacao negociacao = obterPorId(obj.getId());
                if (negociacao != null && negociacao.getLocalId() != null) {
                    localId = negociacao.getLocalId();
                }
            }
        }
        else {
            localId = obj.getLocalId();
        }
        return localId;
    }

    /**
     * Marks each negotiation as a downloaded treatment before saving it. The returned local ids
     * follow the input order.
     */
    @Transaction
    public List<Long> inserirTratamentoCompleto(Context context, List<Negociacao> negociacoes) {
        List<Long> listaId = new ArrayList<>();
        for (Negociacao negociacao : UtilCollection.safeForEach(negociacoes)) {
            negociacao.setTratamento(EBoolean.TRUE);
            negociacao.setSincronizacao(ESincronizacao.BAIXADO);
            listaId.add(inserirCompleto(context, negociacao));
        }
        return listaId;
    }

    /**
     * Same as the treatment import but leaves tratamento as received and discards the ids.
     */
    @Transaction
    public void inserirNegociacaoGestorCompleto(Context context, List<Negociacao> negociacoes) {
        for (Negociacao negociacao : UtilCollection.safeForEach(negociacoes)) {
            negociacao.setSincronizacao(ESincronizacao.BAIXADO);
            inserirCompleto(context, negociacao);
        }
    }

    /**
     * Loads the row by local id, then fills its form and every child collection through
     * popularNegociacaoCompleto.
     */
    public Negociacao obterCompletoPorLocalId(Context context, long id) {
        Negociacao obj = obterPorLocalId(id);
        popularNegociacaoCompleto(context, obj);
        return obj;
    }

    /**
     * Builds the upload payload. The form and the assigned user are set with their ids only, each
     * value kind comes from its DAO's obterParaEnvio, and the tabulation is loaded separately by
     * its local id. Interactions are not loaded.
     */
    public Negociacao obterParaEnvio(Context context, long id) {
        AppDB appDB = AppDB.get(context);
        Negociacao negociacao = obterPorLocalId(id);
        negociacao.setNegociacaoFormulario(new NegociacaoFormulario(negociacao.getNegociacaoFormularioId()));
        negociacao.setNegociacaoValoresDatas(appDB.negociacaoValorDataDao().obterParaEnvio(context,negociacao));
        negociacao.setNegociacaoValoresItens(appDB.negociacaoValorItemDao().obterParaEnvio( context,negociacao));
        negociacao.setNegociacaoValoresNumericos(appDB.negociacaoValorBigDecimalDao().obterParaEnvio( context,negociacao));
        negociacao.setNegociacaoValoresTextos(appDB.negociacaoValorTextDao().obterParaEnvio( context,negociacao));
        negociacao.setNegociacaoValoresArquivos(appDB.negociacaoValorArquivoDao().obterParaEnvio( context,negociacao));

        if (negociacao.getUsuarioAtribuidoId() != null) {
            negociacao.setUsuarioAtribuido(new Usuario(negociacao.getUsuarioAtribuidoId()));
        }

        if (negociacao.getTabulacaoId() != null) {
            Tabulacao tabulacao = appDB.tabulacaoDao().obterParaEnvioPorLocalId(context,negociacao.getTabulacaoId());
            negociacao.setTabulacao(tabulacao);
        }

        return negociacao;
    }

    /**
     * Fills obj in place with its full form and all child collections, interactions included. obj
     * must already have its local id and form id.
     */
    public void popularNegociacaoCompleto(Context context, Negociacao obj) {
        obj.setNegociacaoFormulario(AppDB.get(context).negociacaoFormularioDao().obterPorId(obj.getNegociacaoFormularioId()));
        obj.setNegociacaoValoresDatas(AppDB.get(context).negociacaoValorDataDao().obterCompletoPorNegociacao(context, obj));
        obj.setNegociacaoValoresItens(AppDB.get(context).negociacaoValorItemDao().obterCompletoPorNegociacao(context, obj));
        obj.setNegociacaoValoresNumericos(AppDB.get(context).negociacaoValorBigDecimalDao().obterCompletoPorNegociacao(context, obj));
        obj.setNegociacaoValoresTextos(AppDB.get(context).negociacaoValorTextDao().obterCompletoPorNegociacao(context, obj));
        obj.setNegociacaoInteracoes(AppDB.get(context).negociacaoInteracaoDao().obterCompletoPorNegociacao(context, obj));
        obj.setNegociacaoValoresArquivos(AppDB.get(context).negociacaoValorArquivoDao().obterCompletoPorNegociacao(context, obj));
    }

    /**
     * Passing every ESincronizacao value makes the status filter match all of them, so only the
     * no-interaction condition narrows the list.
     */
    public List<Negociacao> obterNegociacoesListagem( Context context ) {
        List<Negociacao> lista = obterNegociacoesPorSincronizacao(ESincronizacao.values());
        for (Negociacao item : lista) {
            item.setNegociacaoFormulario(AppDB.get(context).negociacaoFormularioDao().obterPorId(item.getNegociacaoFormularioId()));
        }
        return lista;
    }

    /**
     * This list is not deduplicated, so a negotiation appears once per interaction, each copy with
     * its full interactions and form.
     */
    public List<Negociacao> obterNegociacoesTratamentoListagem( Context context ) {
        List<Negociacao> lista = obterNegociacoesTratamentoPorSincronizacao(ESincronizacao.values());
        for (Negociacao item : lista) {
            item.setNegociacaoFormulario(AppDB.get(context).negociacaoFormularioDao().obterPorId(item.getNegociacaoFormularioId()));
            item.setNegociacaoInteracoes(AppDB.get(context).negociacaoInteracaoDao().obterCompletoPorNegociacao(context, item));
        }
        return lista;
    }

    /**
     * Appends a synthetic interaction built from the treatment occurrence and observation.
     * getNegociacaoInteracoes must already be non-null, which obterParaVisualizacao ensures by
     * loading interactions first.
     */
    private void popularUltimaInteracao( Context context, Negociacao item ) {
        if (item.getTratamentoOcorrenciaId() != null) {
            NegociacaoInteracao interacao = new NegociacaoInteracao();
            interacao.setupOcorrencia(AppDB.get(context).ocorrenciaDao().obterPorId(item.getTratamentoOcorrenciaId()));
            interacao.setObservacao(item.getTratamentoObservacao());
            item.getNegociacaoInteracoes().add(interacao);
        }
    }

    /**
     * Deduplicates by local id but collects server ids. Example: rows with local 7, 7, 9 and
     * server 42, 42, null give [42, null].
     */
    public List<Long> obterIdsNegociacaoTratamentoPorSincronizacao( ESincronizacao... status ) {
        List<Long> ids = new ArrayList<>();
        List<Long> localIdsVistos = new ArrayList<>();
        List<Negociacao> lista = obterNegociacoesTratamentoPorSincronizacao(status);
        for (Negociacao item : lista) {
            if (!localIdsVistos.contains(item.getLocalId())) {
                localIdsVistos.add(item.getLocalId());
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Deduplicates the join's repeated rows, keeping each local id once in first-seen order.
     */
    public List<Long> obterLocalIdsNegociacaoTratamentoPorSincronizacao( ESincronizacao... status ) {
        List<Long> ids = new ArrayList<>();
        List<Negociacao> lista = obterNegociacoesTratamentoPorSincronizacao(status);
        for (Negociacao item : lista) {
            if (!ids.contains(item.getLocalId())) {
                ids.add(item.getLocalId());
            }
        }
        return ids;
    }

    /**
     * Stores the server id and ENVIADO, which takes the row out of the FALHA/NAO_ENVIADO sync
     * list. The row must exist, because the result of the lookup is used without a null check.
     */
    public void atualizarStatusEnviado( Long localId, Long idServidor ) {
        Negociacao negociacao = obterPorLocalId(localId);
        negociacao.setId(idServidor);
        negociacao.setSincronizacao(ESincronizacao.ENVIADO);
        atualizar(negociacao);
    }

    /**
     * Removes all six child kinds by local id and then the row itself, inside one transaction.
     */
    @Transaction
    public void deletarCompleto( Context context, Negociacao negociacao ) {
        AppDB appDB = AppDB.get(context);
        appDB.negociacaoValorItemDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorTextDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorDataDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorBigDecimalDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoValorArquivoDao().deletarPorNegociacao(negociacao.getLocalId());
        appDB.negociacaoInteracaoDao().deletarPorNegociacao(negociacao.getLocalId());

        apagar(negociacao);
    }

    /**
     * Loads the form with its blocks. The last interaction is fetched only when tratamento is
     * TRUE.
     */
    public Negociacao obterNegociacaoParaEdicao(Context context, Long id) {
        Negociacao obj;
        obj = obterPorLocalId(id);
        obj.setNegociacaoFormulario(AppDB.get(context).negociacaoFormularioDao().obterComBlocos(context, obj.getNegociacaoFormularioId()));
        
        if (EBoolean.getBoolean(obj.getTratamento())) {
            obj.setUltimaInteracao(AppDB.get(context).negociacaoInteracaoDao().obterUltimaInteracao(context, obj));
        }
        return obj;
    }

    /**
     * Loads interactions before popularUltimaInteracao so the synthetic treatment interaction has
     * a list to join.
     */
    public Negociacao obterParaVisualizacao( Context context, Long id ) {
        Negociacao negociacao = obterPorLocalId(id);
        negociacao.setNegociacaoFormulario(AppDB.get(context).negociacaoFormularioDao().obterComBlocos(context, negociacao.getNegociacaoFormularioId()));
        negociacao.setNegociacaoInteracoes(AppDB.get(context).negociacaoInteracaoDao().obterCompletoPorNegociacao(context, negociacao));
        popularUltimaInteracao(context, negociacao);

        return negociacao;
    }

    /**
     * The pending set: rows whose status is FALHA or NAO_ENVIADO and that have no interactions.
     */
    public List<Long> obterIdParaSincronizacao() {
        return obterIdParaSincronizacao(ESincronizacao.FALHA, ESincronizacao.NAO_ENVIADO);
    }

    /**
     * Unlike the Context overload, this one throws NotFoundException on a missing row, and the
     * message shows "NULL" for a null id. The fetch helpers then fill form, blocks, interactions,
     * last interaction, occurrences and the assigned user into obj in place.
     */
    public Negociacao obterNegociacaoParaEdicao( AppDB appDB, Long localId ) throws FormularioException.NotFoundException, NegociacaoException.NotFoundException {
        Negociacao obj;
        obj = obterPorLocalId(localId);
        if (obj == null) {
            throw new NegociacaoException.NotFoundException(String.format("Negociacao ID: %s não encontrado ", Objects.toString(localId, "NULL")));
        }

        appDB.negociacaoFormularioDao().fetchFormulario(obj);
        appDB.negociacaoFormularioBlocoDao().fetchBlocos(obj);

        appDB.negociacaoInteracaoDao().fetchInteracoes(obj);
        appDB.negociacaoInteracaoDao().fetchUltimaInteracao(obj);

        appDB.ocorrenciaDao().fetchOcorrencia(obj);
        appDB.ocorrenciaDao().fetchOcorrenciaUltimaInteracao(obj);

        appDB.usuarioDao().fetchUsuarioAtribuido(obj);

        return obj;
    }
}
