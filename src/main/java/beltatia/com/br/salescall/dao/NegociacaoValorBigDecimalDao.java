/*
 * Room DAO for negociacao_valor_bigdecimal rows, with inserts inherited from BaseDao. Abstract
 * @Query methods read rows by local negotiation id, read one row per negotiation and field, and
 * delete by negotiation. The concrete helpers load rows by the negotiation's local id and then
 * attach objects: the given negotiation, a form field fetched through AppDB, or new Negociacao and
 * NegociacaoFormularioCampo objects built from the stored ids.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.content.Context;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;

@Dao
@SuppressWarnings({"unchecked", "WeakerAccess"})
public abstract class NegociacaoValorBigDecimalDao implements BaseDao<NegociacaoValorBigDecimal> {


    @Query("SELECT * FROM NEGOCIACAO_VALOR_BIGDECIMAL WHERE _negociacao_local = :negociacaoLocalId")
    public abstract List<NegociacaoValorBigDecimal> obterPorNegociacaoLocalId(Long negociacaoLocalId);

    @Query("DELETE FROM negociacao_valor_bigdecimal WHERE _negociacao_local =:negociacaoLocalId")
    public abstract void deletarPorNegociacao(Long negociacaoLocalId);

    // Declared to return a single entity, so Room yields null when no row matches and the first
    // row when several do.
    @Query("SELECT * FROM negociacao_valor_bigdecimal where _negociacao_local =:negociacao AND  _negociacao_formulario_campo =:campo")
    public abstract NegociacaoValorBigDecimal obterParaInicializacao(Long negociacao, Integer campo);

    // The negotiation and the field of negociavel must be non-null, or reading their ids throws
    // NullPointerException.
    public NegociacaoValorBigDecimal obterParaInicializacao(INegociavelValor negociavel) {
        return obterParaInicializacao(negociavel.getNegociacao().getLocalId(), negociavel.getCampo().getId());
    }

    public List<NegociacaoValorBigDecimal> obterPorNegociacao(Negociacao negociacao) {

        List<NegociacaoValorBigDecimal> entidades = obterPorNegociacaoLocalId(negociacao.getLocalId());

        for (NegociacaoValorBigDecimal entidade : UtilCollection.safeForEach(entidades)) {

            entidade.setupNegociacao(negociacao);
        }

        return entidades;
    }

    public List<NegociacaoValorBigDecimal> obterCompletoPorNegociacao(Context context, Negociacao negociacao) {

        List<NegociacaoValorBigDecimal> entidades = obterPorNegociacaoLocalId(negociacao.getLocalId());

        for (NegociacaoValorBigDecimal entidade : UtilCollection.safeForEach(entidades)) {

            entidade.setupNegociacao(negociacao);

            // Runs one extra field lookup per row: ten stored values cost ten queries, all on the
            // caller's thread.
            NegociacaoFormularioCampo campo = AppDB.get(context)
                    .negociacaoFormularioCampoDao()
                    .obterPorId(entidade.getNegociacaoFormularioCampoId());

            entidade.setCampo(campo);
        }

        return entidades;
    }

    /**
     * Obtém todos os {@link NegociacaoValorBigDecimal} vinculados à negociação
     * e já os prepara para envio.
     *
     * @param negociacao entidade de negociação
     * @return List
     */
    public List<NegociacaoValorBigDecimal> obterParaEnvio(Context context, Negociacao negociacao) {

        List<NegociacaoValorBigDecimal> entidades = obterPorNegociacaoLocalId(negociacao.getLocalId());

        for (NegociacaoValorBigDecimal entidade : UtilCollection.safeForEach(entidades)) {

            // The stored ids are copied into newly built objects rather than into loaded ones. A
            // row with a NULL local id makes longValue throw NullPointerException.
            entidade.setNegociacao(new Negociacao(entidade.getNegociacaoLocalId().longValue()));

            entidade.setCampo(new NegociacaoFormularioCampo(entidade.getNegociacaoFormularioCampoId()));
        }

        return entidades;
    }

    /**
     * Grava os valores BigDecimal preenchidos, vinculando-os à negociação.
     * <p>
     * Executa uma inserção em lote, ignorando os valores não preenchidos.
     *
     * @param valor lista de valores preenchidos
     * @return {@link Long[] }
     */
    public Long[] inserirPreenchidosVincularNegociacao(Long negociacaoLocalId, List<NegociacaoValorBigDecimal> valor) {

        // Only entries with a non-null valor get the negotiation id set and are kept. Entries with
        // a null valor are neither changed nor inserted. For example, three entries with one null
        // valor give two inserts and an array of two ids.
        List<NegociacaoValorBigDecimal> preenchidos = new ArrayList<>();
        for (NegociacaoValorBigDecimal valores : valor) {
            if (valores.getValor() != null) {
                valores.setNegociacaoLocalId(negociacaoLocalId);
                preenchidos.add(valores);
            }
        }

        // Delegates the filtered list to inherited inserir, so an all-null input reaches it as an
        // empty list.
        return inserir(preenchidos);
    }
}
