/*
 * Declares the Room queries for equipe_venda and two composed operations. obterPorSituacao treats
 * AMBOS as "no filter" and otherwise filters by situacao. inserirCompleto stores the teams, then
 * stores each team's seller links through the equipe_usuario DAO obtained from AppDB.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.content.Context;

import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.modelo.EquipeUsuario;
import beltatia.com.br.salescall.modelo.EquipeVenda;

@Dao
public abstract class EquipeVendaDao implements BaseDao<EquipeVenda>{

    /**
     * This filter is package-private, and callers reach it through obterPorSituacao.
     */
    @Query("SELECT * FROM equipe_venda WHERE situacao = :situacao")
    abstract List<EquipeVenda> obterPorSituacaoAtivoInativo(ESituacao situacao);

    public List<EquipeVenda> obterPorSituacao(ESituacao situacao) {
        // AMBOS returns every team. Calling equals on the constant keeps a null situacao from
        // throwing here, and null is passed on to the filter.
        if (ESituacao.AMBOS.equals(situacao)) {
            return obterTodos();
        }

        return obterPorSituacaoAtivoInativo(situacao);
    }

    @Query("SELECT * FROM equipe_venda WHERE situacao = :situacao")
    public abstract LiveData<List<EquipeVenda>> obterTodosPorSituacao(ESituacao situacao);

    @Query("SELECT * FROM equipe_venda")
    public abstract List<EquipeVenda> obterTodos();

    /**
     * Teams are inserted before their links. A team with a null or empty vendedores collection
     * gets no link insert.
     */
    public void inserirCompleto(Context context, List<EquipeVenda> equipeVendas) {
        inserir(equipeVendas);

        for (EquipeVenda ev : equipeVendas) {
            if (UtilCollection.isNotEmpty(ev.getVendedores())) {
                for (EquipeUsuario eu : ev.getVendedores()) {
                    // Each link is pointed at its owning team before the batch insert for that
                    // team.
                    eu.setEquipeVenda(ev);
                }

                AppDB.get(context).equipeUsuarioDao().inserir(ev.getVendedores());
            }
        }
    }

    /** Metodo para obter o formulario padrao do vendedor
    */
    @Query("SELECT _formulario_padrao FROM equipe_venda LIMIT 1")
    public abstract Integer obterFormularioPadraoVendedor();
}
