/*
 * Keeps the tabulacao_consolidado table, offering a LiveData listing of all rows, a delete of
 * every row, and a replace-all that clears the table and then inserts.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import java.util.List;

import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;

@Dao
public abstract class TabulacaoConsolidadoDao implements BaseDao<TabulacaoConsolidado> {

    @Query("SELECT * FROM tabulacao_consolidado")
    public abstract LiveData<List<TabulacaoConsolidado>> obterConsolidadoListagem();

    @Query("DELETE FROM tabulacao_consolidado")
    public abstract void deletarTodos();

    /**
     * Runs as one transaction, so if inserting fails, the delete is rolled back and the old rows
     * remain.
     */
    @Transaction
    public Long[] atualizarConsolidado(List<TabulacaoConsolidado> consolidados) {
        deletarTodos();
        return inserir(consolidados);
    }
}
