/*
 * Declares data access for ocorrencia_nivel: the shared BaseDao operations plus a query returning
 * every row.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import beltatia.com.br.salescall.modelo.OcorrenciaNivel;

@Dao
public abstract class OcorrenciaNivelDao implements BaseDao<OcorrenciaNivel> {

    @Query("SELECT * FROM ocorrencia_nivel")
    public abstract List<OcorrenciaNivel> obterTodos();

}
