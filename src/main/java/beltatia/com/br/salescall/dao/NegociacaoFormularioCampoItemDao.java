/*
 * Reads NegociacaoFormularioCampoItem rows, the options of a form field, and attaches them to
 * fields, blocks or whole forms. Both list queries keep only items with situacao 'ATIVO'. The
 * fetchCampoItem overloads cascade from form to block to field, skipping null or id-less inputs at
 * each level. obterParaListagemSelecao chooses between all options of a field and options narrowed
 * by what was picked in its parent field.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;

@Dao
public abstract class NegociacaoFormularioCampoItemDao implements BaseDao<NegociacaoFormularioCampoItem> {

    @Query("SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ITEM WHERE id = :id")
    public abstract NegociacaoFormularioCampoItem obterPorId(Integer id);

    /**
     * Only ATIVO items are returned, in ascending sequencia.
     */
    @Query("SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ITEM WHERE _formulario_negociacao_campo = :formularioCampoId AND situacao = 'ATIVO' ORDER BY sequencia ASC")
    public abstract List<NegociacaoFormularioCampoItem> obterPorFormularioCampo(Integer formularioCampoId);

    // INICIO: Métodos totalmente customizáveis ------------------------------------------------------------------------
    @Query("SELECT item.* FROM NEGOCIACAO_FORMULARIO_CAMPO_ITEM item INNER JOIN NEGOCIACAO_FORMULARIO_CAMPO campo ON campo.id = item._formulario_negociacao_campo WHERE item.situacao = 'ATIVO' AND campo.id =:campoId AND item._campo_item_pai IN (:itensPai)")
    public abstract List<NegociacaoFormularioCampoItem> obterPorFormularioCampoItensPai(List<Integer> itensPai, Integer campoId);

    /**
     * getCampo() must be non-null, and for a child field getValorPai() must be too. A field
     * without a parent gets all of its active items. Otherwise it gets only items whose
     * _campo_item_pai is among the parent's selected items; for example, parent selections with
     * ids 3 and 7 keep items whose parent is 3 or 7.
     */
    public List<NegociacaoFormularioCampoItem> obterParaListagemSelecao(NegociacaoValorLista negociacaoValorLista) {
        if (null == negociacaoValorLista.getCampo().getCampoPaiId()) {
            return obterPorFormularioCampo(negociacaoValorLista.getCampo().getId());
        }

        // campo filho: itens filtrados pelos itens selecionados no campo pai
        return obterPorFormularioCampoItensPai(retornarListaID(negociacaoValorLista.getValorPai().getValor()), negociacaoValorLista.getCampo().getId());
    }

    public void fetchCampoItem(NegociacaoFormularioCampo campo) {
        if (null == campo
                || null == campo.getId()) {
            return;
        }

        // The field's item list is replaced, not merged.
        campo.setNegociacaoFormularioCampoItens(obterPorFormularioCampo(campo.getId()));
    }

    public void fetchCampoItem(NegociacaoFormularioBloco bloco) {
        if (null == bloco
                || null == bloco.getId()) {
            return;
        }

        // The cascade only walks fields already attached to the block, so they must be loaded
        // first, for example through fetchCampo.
        if (UtilCollection.isEmpty(bloco.getNegociacaoFormularioCampos())) {
            return;
        }

        for (NegociacaoFormularioCampo campo : bloco.getNegociacaoFormularioCampos()) {
            fetchCampoItem(campo);
        }
    }

    public void fetchCampoItem(NegociacaoFormulario formulario) {
        if (null == formulario
                || null == formulario.getId()) {
            return;
        }

        // Only blocks already present on the form are visited; an empty block list ends the call.
        if (UtilCollection.isEmpty(formulario.getNegociacaoFormularioBlocos())) {
            return;
        }

        for (NegociacaoFormularioBloco bloco : formulario.getNegociacaoFormularioBlocos()) {
            fetchCampoItem(bloco);
        }
    }

    /**
     * Copies the ids in list order, keeping duplicates, to fill the IN list of
     * obterPorFormularioCampoItensPai.
     */
    private List<Integer> retornarListaID(List<NegociacaoFormularioCampoItem> itensPai) {
        List<Integer> listaIdPai = new ArrayList<>();

        for (NegociacaoFormularioCampoItem item : UtilCollection.safeForEach(itensPai)) {
            listaIdPai.add(item.getId());
        }

        return listaIdPai;
    }

    // FIM: Métodos totalmente customizáveis ---------------------------------------------------------------------------
}
