/*
 * Reads and writes NegociacaoFormularioCampo rows and assembles each field with its selectable
 * items and accepted file types. The abstract @Query methods return flat rows. The concrete
 * methods call them and then fill each field's child lists through the item and file-type DAOs,
 * reached through AppDB.get(context) or a passed-in AppDB. inserirCompleto writes the field before
 * its children so that its id can be set on each child before that child is inserted.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;

@Dao
public abstract class NegociacaoFormularioCampoDao implements BaseDao<NegociacaoFormularioCampo> {

    @Query("SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO WHERE id = :id")
    public abstract NegociacaoFormularioCampo obterPorId(Integer id);

    /**
     * Sorts by block sequence and then field sequence, so the flat list follows block order. For
     * example, block 1's fields 1 and 2 come before block 2's field 1.
     */
    @Query("SELECT c.* FROM NEGOCIACAO_FORMULARIO_CAMPO c INNER JOIN NEGOCIACAO_FORMULARIO_BLOCO b ON b.id = c._negociacao_formulario_bloco  WHERE b._negociacao_formulario = :formularioNegociacaoId ORDER BY b.sequencia ASC, c.sequencia ASC")
    public abstract List<NegociacaoFormularioCampo> obterPorFormularioNegociacao(Integer formularioNegociacaoId);

    @Query("SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO WHERE _negociacao_formulario_bloco = :negociacaoFormularioBlocoId")
    public abstract List<NegociacaoFormularioCampo> obterPorNegociacaoFormularioBlocoId(Integer negociacaoFormularioBlocoId);

    // INICIO: Métodos totalmente customizáveis ------------------------------------------------------------------------

    @Transaction
    public void inserirCompleto(Context context, NegociacaoFormularioCampo entity) {
        // This runs inside the @Transaction, so a failure in any child insert also undoes this
        // row. The children take entity.getId(), not this call's return value, so the entity must
        // already hold its id here.
        inserir(entity);

        for (NegociacaoFormularioCampoItem negociacaoFormularioCampoItem : entity.getNegociacaoFormularioCampoItens()) {
            // Each item is given the field's id as its _formulario_negociacao_campo link before it
            // is written.
            negociacaoFormularioCampoItem.setFormularioNegociacaoCampoId(entity.getId());

            AppDB.get(context).negociacaoFormularioCampoItemDao().inserir(negociacaoFormularioCampoItem);
        }

        for (NegociacaoFormularioCampoArquivoTipo negociacaoFormularioCampoArquivoTipo : entity.getNegociacaoFormularioCampoArquivosTipos()) {
            negociacaoFormularioCampoArquivoTipo.setNegociacaoFormularioCampoId(entity.getId());

            // File types go through the replace-mode insert, so saving a field again overwrites
            // any file-type rows with the same ids.
            AppDB.get(context).negociacaoFormularioCampoArquivoTipoDao().inserir(negociacaoFormularioCampoArquivoTipo);
        }
    }

    /**
     * Issues one query for the fields, then two more per field: items, which the item query limits
     * to ATIVO, and file types, with no situacao filter. Three fields cost seven queries.
     */
    public List<NegociacaoFormularioCampo> obterPorNegociacaoFormularioBlocoIdCompleto(final Context context, final Integer negociacaoFormularioBlocoId) {
        List<NegociacaoFormularioCampo> negociacaoFormularioCampos = obterPorNegociacaoFormularioBlocoId(negociacaoFormularioBlocoId);

        for (NegociacaoFormularioCampo negociacaoFormularioCampo : negociacaoFormularioCampos) {
            List<NegociacaoFormularioCampoItem> negociacaoFormularioCampoItens = AppDB.get(context).
                    negociacaoFormularioCampoItemDao().obterPorFormularioCampo(negociacaoFormularioCampo.getId());
            negociacaoFormularioCampo.setNegociacaoFormularioCampoItens(negociacaoFormularioCampoItens);

            List<NegociacaoFormularioCampoArquivoTipo> negociacaoFormularioCampoArquivoTipos = AppDB.get(context).
                    negociacaoFormularioCampoArquivoTipoDao().obterPorFormularioCampo(negociacaoFormularioCampo.getId());
            negociacaoFormularioCampo.setNegociacaoFormularioCampoArquivosTipos(negociacaoFormularioCampoArquivoTipos);
        }

        return negociacaoFormularioCampos;
    }

    /**
     * Like obterPorNegociacaoFormularioBlocoIdCompleto, but it also loads each field's block,
     * making three queries per field. Fields that share a block fetch that block once each.
     */
    public List<NegociacaoFormularioCampo> obterParaFormulario(final Context context, final Integer negociacaoFormularioId) {
        List<NegociacaoFormularioCampo> campos = obterPorFormularioNegociacao(negociacaoFormularioId);

        for (final NegociacaoFormularioCampo negociacaoFormularioCampo : UtilCollection.safeForEach(campos)) {
            NegociacaoFormularioBloco formularioBloco = AppDB.get(context).
                    negociacaoFormularioBlocoDao().obterPorId(negociacaoFormularioCampo.getNegociacaoFormularioBlocoId());
            negociacaoFormularioCampo.setNegociacaoFormularioBloco(formularioBloco);

            List<NegociacaoFormularioCampoItem> itens = AppDB.get(context).
                    negociacaoFormularioCampoItemDao().obterPorFormularioCampo(negociacaoFormularioCampo.getId());
            negociacaoFormularioCampo.setNegociacaoFormularioCampoItens(itens);

            List<NegociacaoFormularioCampoArquivoTipo> arquivos = AppDB.get(context).
                    negociacaoFormularioCampoArquivoTipoDao().obterPorFormularioCampo(negociacaoFormularioCampo.getId());
            negociacaoFormularioCampo.setNegociacaoFormularioCampoArquivosTipos(arquivos);
        }

        return campos;
    }

    public List<NegociacaoFormularioCampo> obterCamposCompleto(final AppDB db, Integer idFormulario) {

        // obterPorFormulario has no ORDER BY, unlike obterPorFormularioNegociacao, so the fields
        // may come back in a different order from obterParaFormulario.
        List<NegociacaoFormularioCampo> campos = obterPorFormulario(idFormulario);

        for (NegociacaoFormularioCampo campo : campos) {

            // The child DAOs come from the db passed in rather than from AppDB.get(context).
            db.negociacaoFormularioCampoArquivoTipoDao().fetchArquivoTipo(campo);
            db.negociacaoFormularioCampoItemDao().fetchCampoItem(campo);
        }

        return campos;
    }

    @Query("SELECT campo.* " +
            "FROM negociacao_formulario_campo campo " +
            "INNER JOIN negociacao_formulario_bloco bloco ON bloco.id = campo._negociacao_formulario_bloco " +
            "WHERE bloco._negociacao_formulario =:idFormulario")
    public abstract List<NegociacaoFormularioCampo> obterPorFormulario(Integer idFormulario);

    /**
     * A null block, or a block without an id, is left untouched. Otherwise its field list is
     * replaced, not merged.
     */
    public void fetchCampo(NegociacaoFormularioBloco bloco) {
        if (null == bloco
                || null == bloco.getId()) {
            return;
        }

        bloco.setNegociacaoFormularioCampos(obterPorNegociacaoFormularioBlocoId(bloco.getId()));
    }

    public void fetchCampo(NegociacaoFormulario formulario) {
        if (null == formulario
                || null == formulario.getId()) {
            return;
        }

        // Only blocks already attached to the form are visited, so blocks must be loaded first; a
        // form with no blocks returns without querying.
        if (UtilCollection.isEmpty(formulario.getNegociacaoFormularioBlocos())) {
            return;
        }

        for (NegociacaoFormularioBloco bloco : formulario.getNegociacaoFormularioBlocos()) {
            fetchCampo(bloco);
        }
    }

    // FIM: Métodos totalmente customizáveis ---------------------------------------------------------------------------
}
