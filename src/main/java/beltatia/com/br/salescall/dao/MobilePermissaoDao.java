/*
 * Room DAO for mobile_permissao rows, adding to BaseDao one query that returns every row sorted by
 * ascending sequencia.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import beltatia.com.br.salescall.modelo.MobilePermissao;

@Dao
public abstract class MobilePermissaoDao implements BaseDao<MobilePermissao> {

    @Query("SELECT * FROM mobile_permissao ORDER BY sequencia ASC")
    public abstract List<MobilePermissao> obterTodosOrdenadoPorSequencia();

}
