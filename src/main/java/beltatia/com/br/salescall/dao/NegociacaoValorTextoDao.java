/*
 * Reads and writes the text values of a negotiation's form fields through Room queries plus helper
 * methods built on them. Three loaders share obterPorNegociacaoLocalId and differ only in what
 * they attach to each row: the caller's negotiation; that negotiation plus each field fetched by
 * id from negociacaoFormularioCampoDao; or new Negociacao and NegociacaoFormularioCampo objects
 * built from the stored ids alone. Inserts go through BaseDao's inserir after unfilled values are
 * dropped.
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
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;

@Dao
public abstract class NegociacaoValorTextoDao implements BaseDao<NegociacaoValorTexto> {

    @Query("SELECT * FROM NEGOCIACAO_VALOR_TEXTO WHERE _negociacao_local = :negociacaoLocalId")
    public abstract List<NegociacaoValorTexto> obterPorNegociacaoLocalId(Long negociacaoLocalId);
    /**
     * Returns a single row; when no row matches the negotiation and field, Room returns null for
     * this return type.
     */
    @Query("SELECT * FROM negociacao_valor_texto where _negociacao_local =:negociacao AND  _negociacao_formulario_campo =:campo")
    public abstract NegociacaoValorTexto obterParaInicializacao(Long negociacao, Integer campo);

    /**
     * Takes both keys from the value's negotiation and field, so neither may be null when this is
     * called.
     */
    public NegociacaoValorTexto obterParaInicializacao(INegociavelValor negociavelValor) {
        return obterParaInicializacao(negociavelValor.getNegociacao().getLocalId(),
                negociavelValor.getCampo().getId());
    }

    public List<NegociacaoValorTexto> obterPorNegociacao(Negociacao negociacao) {
        List<NegociacaoValorTexto> negociacaoValorTextos = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (NegociacaoValorTexto negociacaoValor : UtilCollection.safeForEach(negociacaoValorTextos)) {
            // Each loaded row is linked to the caller's own negotiation instance rather than a
            // copy.
            negociacaoValor.setupNegociacao(negociacao);
        }
        return negociacaoValorTextos;
    }

    public List<NegociacaoValorTexto> obterCompletoPorNegociacao(Context context, Negociacao negociacao) {
        List<NegociacaoValorTexto> negociacaoValorTextos = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (NegociacaoValorTexto negociacaoValor : UtilCollection.safeForEach(negociacaoValorTextos)) {
            negociacaoValor.setupNegociacao(negociacao);
            // Runs one extra field lookup per row, so n rows cost n more queries.
            negociacaoValor.setCampo(AppDB.get(context).negociacaoFormularioCampoDao()
                    .obterPorId(negociacaoValor.getNegociacaoFormularioCampoId()));
        }
        return negociacaoValorTextos;
    }

    public List<NegociacaoValorTexto> obterParaEnvio(Context context, Negociacao negociacao) {
        List<NegociacaoValorTexto> negociacaoValorTextos = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (NegociacaoValorTexto negociacaoValor : UtilCollection.safeForEach(negociacaoValorTextos)) {
            // longValue cannot hit a null here, because the rows were matched by
            // `_negociacao_local = ?` with a non-null id; a null localId matches no rows.
            negociacaoValor.setupNegociacao(new Negociacao(negociacaoValor.getNegociacaoLocalId().longValue()));
            negociacaoValor.setupCampo(new NegociacaoFormularioCampo(negociacaoValor.getNegociacaoFormularioCampoId()));
        }
        return negociacaoValorTextos;
    }

    @Query("DELETE FROM negociacao_valor_texto WHERE _negociacao_local =:negociacaoLocalId")
    public abstract void deletarPorNegociacao(
            Long negociacaoLocalId);

    // Only values that were filled in are linked to the negotiation and inserted
    public Long[] inserirPreenchidosVincularNegociacao(Long idNegociacaoLocal,
            List<NegociacaoValorTexto> valores) {
        // Values with a null getValor are dropped, and the kept objects are changed in place to
        // carry idNegociacaoLocal. For example, three values with one null insert two rows and
        // return two ids.
        List<NegociacaoValorTexto> preenchidos = new ArrayList<>();
        for (NegociacaoValorTexto valor : valores) {
            if (valor.getValor() != null) {
                valor.setNegociacaoLocalId(idNegociacaoLocal);
                preenchidos.add(valor);
            }

        }
        // An empty preenchidos list is still passed to inserir.
        return inserir(preenchidos);
    }
}
