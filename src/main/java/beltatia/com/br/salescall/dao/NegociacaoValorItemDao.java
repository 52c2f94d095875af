/*
 * Defines the Room DAO for negociacao_valor_item rows, mixing abstract queries with concrete
 * methods that rebuild linked objects. Each row refers to a negotiation, a form field and a
 * form-field item by id. The concrete methods read rows by local negotiation id. They then either
 * load the related objects through other DAOs of AppDB, or, in obterParaEnvio, attach new objects
 * built only from those ids. inserirPreenchidosVincularNegociacao replaces a negotiation's whole
 * set of rows inside one transaction.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;
import beltatia.com.br.salescall.modelo.NegociacaoValorItem;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;

@Dao
public abstract class NegociacaoValorItemDao implements BaseDao<NegociacaoValorItem> {

    /**
     * Builds the list value for one negotiation and field. It looks up the form-field item of each
     * stored row by id, issuing one query per row. Ids that find no item are skipped by
     * addIfNotNull, so the list can be shorter than the number of rows.
     */
    public NegociacaoValorLista obterParaInicializacao(AppDB appDB, INegociavelValor negociavel) {
        Long negociacaoLocalId = negociavel.getNegociacao().getLocalId();
        Integer formularioCampoId = negociavel.getCampo().getId();

        NegociacaoValorLista negociacaoValorLista = new NegociacaoValorLista(negociavel.getNegociacao(), negociavel.getCampo());

        for (NegociacaoValorItem valor : obterParaInicializacao(negociacaoLocalId, formularioCampoId)) {
            NegociacaoFormularioCampoItem campoItem = appDB.negociacaoFormularioCampoItemDao().obterPorId(valor.getNegociacaoFormularioCampoItemId());
            UtilCollection.addIfNotNull(negociacaoValorLista.getValor(), campoItem);
        }

        return negociacaoValorLista;
    }

    @Query("SELECT * FROM negociacao_valor_item where _negociacao_local =:negociacao AND  _negociacao_formulario_campo =:campo")
    public abstract List<NegociacaoValorItem> obterParaInicializacao(Long negociacao, Integer campo);

    @Query("SELECT * FROM NEGOCIACAO_VALOR_ITEM WHERE _negociacao_local = :negociacaoLocalId")
    public abstract List<NegociacaoValorItem> obterPorNegociacaoLocalId(Long negociacaoLocalId);

    /**
     * Attaches the caller's Negociacao object and the loaded form-field item to each row. The
     * lookups run one query per row, through the AppDB returned by AppDB.get(context).
     */
    public List<NegociacaoValorItem> obterPorNegociacao(Context context, Negociacao negociacao) {
        List<NegociacaoValorItem> negociacaoValorItemList = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (NegociacaoValorItem negociacaoValorItem : UtilCollection.safeForEach(negociacaoValorItemList)) {
            negociacaoValorItem.setupNegociacao(negociacao);

            NegociacaoFormularioCampoItem item = AppDB.get(context).negociacaoFormularioCampoItemDao()
                    .obterPorId(negociacaoValorItem.getNegociacaoFormularioCampoItemId());
            negociacaoValorItem.setupCampoItem(item);
        }

        return negociacaoValorItemList;
    }

    /**
     * Deletes every existing row of the negotiation before inserting, all in one transaction, so a
     * failed insert restores the old rows. The method overwrites the negotiation id on each passed
     * item, and an empty list leaves the negotiation with no rows.
     */
    @Transaction
    public Long[] inserirPreenchidosVincularNegociacao(Long negociacaoLocalId, List<NegociacaoValorItem> negociacaoValorList) {
        deletarPorNegociacao(negociacaoLocalId);
        for (NegociacaoValorItem negociacaoValorItem : negociacaoValorList) {
            negociacaoValorItem.setNegociacaoLocalId(negociacaoLocalId);
        }
        return inserir(negociacaoValorList);
    }

    /**
     * Does the same as obterPorNegociacao and additionally loads each row's
     * NegociacaoFormularioCampo by id, which costs two lookups per row.
     */
    public List<NegociacaoValorItem> obterCompletoPorNegociacao(Context context, Negociacao negociacao) {
        List<NegociacaoValorItem> negociacaoValorItemList = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (NegociacaoValorItem negociacaoValorItem : UtilCollection.safeForEach(negociacaoValorItemList)) {
            negociacaoValorItem.setupNegociacao(negociacao);
            negociacaoValorItem.setupCampoItem(AppDB.get(context).negociacaoFormularioCampoItemDao().obterPorId(negociacaoValorItem.getNegociacaoFormularioCampoItemId()));
            negociacaoValorItem.setNegociacaoFormularioCampo(AppDB.get(context).negociacaoFormularioCampoDao().obterPorId(negociacaoValorItem.getNegociacaoFormularioCampoId()));
        }

        return negociacaoValorItemList;
    }

    @Query("DELETE FROM negociacao_valor_item WHERE _negociacao_local =:negociacaoLocalId")
    public abstract void deletarPorNegociacao(Long negociacaoLocalId);

    public List<NegociacaoValorItem> obterParaEnvio(Context context, Negociacao negociacao) {
        List<NegociacaoValorItem> negociacaoValorItemList = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (NegociacaoValorItem negociacaoValorItem : UtilCollection.safeForEach(negociacaoValorItemList)) {
            // longValue() unboxes the stored negotiation id, so a row with a NULL id throws a
            // NullPointerException here. The attached objects carry only ids and trigger no
            // further queries.
            negociacaoValorItem.setNegociacao(new Negociacao(negociacaoValorItem.getNegociacaoLocalId().longValue()));
            negociacaoValorItem.setNegociacaoFormularioCampo(new NegociacaoFormularioCampo(negociacaoValorItem.getNegociacaoFormularioCampoId()));
            negociacaoValorItem.setNegociacaoFormularioCampoItem(new NegociacaoFormularioCampoItem(negociacaoValorItem.getNegociacaoFormularioCampoItemId()));
        }
        return negociacaoValorItemList;
    }
}
