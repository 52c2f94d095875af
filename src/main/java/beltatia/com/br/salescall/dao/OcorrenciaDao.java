/*
 * Room DAO for the ocorrencia table that adds plain Java helpers on top of its queries.
 * obterPorSituacao turns the AMBOS situação into an unfiltered read. inserirCompleto writes
 * ocorrências with their nível and destino link rows in one transaction. The fetchOcorrencia
 * helpers look up and attach the ocorrência named by a negociação's interações.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;
import beltatia.com.br.salescall.modelo.Nivel;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.OcorrenciaDestino;
import beltatia.com.br.salescall.modelo.OcorrenciaNivel;

@Dao
public abstract class OcorrenciaDao implements BaseDao<Ocorrencia> {

     @Query("SELECT * FROM ocorrencia")
    public abstract List<Ocorrencia> obterTodos();

    @Query("SELECT * FROM ocorrencia WHERE situacao = :situacao")
    abstract List<Ocorrencia> obterPorSituacaoAtivoInativo(ESituacao situacao);

    @Query("SELECT * FROM ocorrencia WHERE id = :id")
    public abstract Ocorrencia obterPorId(Integer id);

    /**
     * AMBOS means no filter and returns every row; any other situação goes through the WHERE
     * query.
     */
    public List<Ocorrencia> obterPorSituacao(ESituacao situacao) {
        if (ESituacao.AMBOS == situacao)
            return obterTodos();
        return obterPorSituacaoAtivoInativo(situacao);
    }

    @Transaction
    public void inserirCompleto(Context context, List<Ocorrencia> ocorrencias) {
        inserir(ocorrencias);

        for (Ocorrencia ocorrencia : ocorrencias) {
            // A link list is built and inserted only when there are níveis, so an empty collection
            // makes no insert call.
            if (UtilCollection.isNotEmpty(ocorrencia.getNiveis())) {
                List<OcorrenciaNivel> niveis = new ArrayList<>();
                for (Nivel nivel : ocorrencia.getNiveis()) {
                    niveis.add(new OcorrenciaNivel(ocorrencia, nivel));
                }
                AppDB.get(context).ocorrenciaNivelDao().inserir(niveis);
            }

            if (UtilCollection.isNotEmpty(ocorrencia.getDestinos())) {
                List<OcorrenciaDestino> destinos = new ArrayList<>();
                // Each destino is itself an Ocorrencia, paired with its source in an
                // OcorrenciaDestino row.
                for (Ocorrencia destino : ocorrencia.getDestinos()) {
                    destinos.add(new OcorrenciaDestino(ocorrencia, destino));
                }
                AppDB.get(context).ocorrenciaDestinoDao().inserir(destinos);
            }

        }
    }


    public void fetchOcorrencia(NegociacaoInteracao negociacaoInteracao) {
        // Skips a null interação or a missing ocorrência id; otherwise one query per interação,
        // and an id with no row sets the ocorrência to null.
        if (negociacaoInteracao == null || negociacaoInteracao.getOcorrenciaId() == null)
            return;
        negociacaoInteracao.setOcorrencia(obterPorId(negociacaoInteracao.getOcorrenciaId()));
    }

    /**
     * Returns early unless the negociação has a local id and at least one interação.
     */
    public void fetchOcorrencia(Negociacao negociacao) {
        if (negociacao == null || negociacao.getLocalId() == null)
            return;
        if (UtilCollection.isEmpty(negociacao.getNegociacaoInteracoes()))
            return;
        for (NegociacaoInteracao interacao : negociacao.getNegociacaoInteracoes()) {
            fetchOcorrencia(interacao);
        }
    }

    /**
     * Loads only the last interação; a null result from getUltimaInteracao is absorbed by the
     * overload's null check.
     */
    public void fetchOcorrenciaUltimaInteracao(Negociacao negociacao) {
        if (negociacao == null || negociacao.getLocalId() == null)
            return;
        fetchOcorrencia(negociacao.getUltimaInteracao());
    }

}
