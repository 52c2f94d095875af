/*
 * Declares Room queries over negociacao_interacao keyed by the negociação's local id, and builds
 * on them helpers that link interactions to a Negociacao. The insert helper stamps each
 * interaction with that local id before the inherited inserir. The complete readers also hand each
 * interaction the Negociacao object and fetch its ocorrência through AppDB's ocorrenciaDao, one
 * lookup per interaction. The fetch helpers instead write the query results onto the Negociacao.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.content.Context;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;

/**
 * Room implements the abstract queries. The concrete methods link interactions to their
 * negociação and attach their ocorrência.
 */
@Dao
public abstract class NegociacaoInteracaoDao implements BaseDao<NegociacaoInteracao> {

    @Query("SELECT * FROM negociacao_interacao")
    public abstract List<NegociacaoInteracao> obterTodos();

    @Query("SELECT * FROM negociacao_interacao WHERE id = :id")
    public abstract NegociacaoInteracao obterPorId(Integer id);

    /**
     * Newest first.
     */
    @Query("SELECT * FROM negociacao_interacao WHERE _negociacao_local = :negociacaoLocalId ORDER BY data_interacao DESC")
    public abstract List<NegociacaoInteracao> obterTodasInteracoesPorNegociacao(Long negociacaoLocalId);

    /**
     * Newest by data_interacao; Room returns null when the negociação has none.
     */
    @Query("SELECT * FROM negociacao_interacao WHERE _negociacao_local = :negociacaoLocalId ORDER BY data_interacao DESC LIMIT 1")
    public abstract NegociacaoInteracao obterUltimaInteracaoPorNegociacao(Long negociacaoLocalId);

    /**
     * Removes every interaction with that local id; a null id compares with = NULL and deletes
     * nothing.
     */
    @Query("DELETE FROM negociacao_interacao WHERE _negociacao_local =:negociacaoLocalId")
    public abstract void deletarPorNegociacao(Long negociacaoLocalId);

    /**
     * Every interaction is pointed to the negociação's local id before the insert; one already
     * stored under the same id is replaced.
     */
    public Long[] inserirVincularNegociacao(Long negociacaoLocalId, List<NegociacaoInteracao> interacoes) {
        // Mutates the passed objects, so the caller's list carries the new local id after the
        // call.
        for (NegociacaoInteracao interacao : UtilCollection.safeForEach(interacoes)) {
            interacao.setNegociacaoLocalId(negociacaoLocalId);
        }
        return inserir(interacoes);
    }

    public List<NegociacaoInteracao> obterCompletoPorNegociacao(Context context, Negociacao negociacao) {
        // Newest first, and the returned list keeps that order.
        List<NegociacaoInteracao> interacoes = obterTodasInteracoesPorNegociacao(negociacao.getLocalId());
        for (NegociacaoInteracao interacao : UtilCollection.safeForEach(interacoes)) {
            interacao.setupNegociacao(negociacao);
            // One ocorrenciaDao query per interaction, looked up by the interaction's ocorrencia
            // id.
            interacao.setOcorrencia(AppDB.get(context).ocorrenciaDao().obterPorId(interacao.getOcorrenciaId()));
        }
        return interacoes;
    }

    /**
     * Returns null when the negociação has no interaction.
     */
    public NegociacaoInteracao obterUltimaInteracao(Context context, Negociacao negociacao) {
        // A null negociacao throws here, since getLocalId is called with no guard.
        NegociacaoInteracao interacao = obterUltimaInteracaoPorNegociacao(negociacao.getLocalId());
        if (interacao != null) {
            interacao.setupNegociacao(negociacao);
            interacao.setOcorrencia(AppDB.get(context).ocorrenciaDao().obterPorId(interacao.getOcorrenciaId()));
        }
        return interacao;
    }

    /**
     * Does nothing when the negociação or its local id is null. The ocorrências are not loaded.
     */
    public void fetchInteracoes(Negociacao negociacao) {
        if (negociacao == null || negociacao.getLocalId() == null)
            return;

        negociacao.setNegociacaoInteracoes(obterTodasInteracoesPorNegociacao(negociacao.getLocalId()));
    }

    public void fetchUltimaInteracao(Negociacao negociacao) {
        if (negociacao == null || negociacao.getLocalId() == null)
            return;

        // Stores the newest interaction, or null when there is none, without its ocorrência loaded
        // and without setupNegociacao being called.
        negociacao.setUltimaInteracao(obterUltimaInteracaoPorNegociacao(negociacao.getLocalId()));
    }
}
