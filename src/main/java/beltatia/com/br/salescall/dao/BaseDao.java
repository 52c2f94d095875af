/*
 * Declares the shared Room write operations for any entity type T, and a DAO gets all six by
 * extending it. The variants differ only in conflict strategy: replace, ignore, or the default.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Update;

import java.util.List;

public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long inserir(T objeto);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long[] inserir(List<T> objeto);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long inserirOnConflictIgnore(T objeto);

    /**
     * Uses Room's default update strategy, which aborts on a constraint conflict.
     */
    @Update
    void atualizar(T objeto);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void atualizarOnConflictIgnore(T objeto);

    @Delete
    void apagar(T objeto);
}
