/*
 * Declares the read queries on the estado table, which EstadoDao_Impl extends and implements; the
 * write methods come through BaseDao.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.List;

import beltatia.com.br.salescall.modelo.Estado;

@Dao
public abstract class EstadoDao implements BaseDao<Estado> {

    @Query("SELECT * FROM estado")
    public abstract List<Estado> obterTodos();

    /**
     * Returns null when no row has this uf.
     */
    @Query("SELECT * FROM estado WHERE uf = :uf")
    public abstract Estado obterPorUf(final String uf);

    @Query("SELECT * FROM estado WHERE situacao = :eSituacao")
    public abstract List<Estado> obterTodosPorSituacao(final ESituacao eSituacao);

}
