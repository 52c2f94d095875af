/*
 * Reads and writes rows of the negociacao_valor_texto table, each identified by the pair of
 * columns _negociacao_local and _negociacao_formulario_campo plus a text valor. The constructor
 * builds one Room adapter or shared statement per write operation, and every write method reuses
 * its adapter inside beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception skips setTransactionSuccessful and the change is rolled back. The two read methods
 * acquire a pooled RoomSQLiteQuery, bind the arguments, copy cursor columns into
 * NegociacaoValorTexto objects and release both cursor and query in finally. Insert and update
 * binds all share the order local id, campo id, valor.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;

public class NegociacaoValorTextoDao_Impl extends NegociacaoValorTextoDao {
  /**
   * Database that every adapter and statement below is tied to; also used to open the transactions
   * and run the queries.
   */
  private final RoomDatabase __db;

  /**
   * Used by both inserir overloads; a conflicting row is replaced.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorTexto;

  /**
   * Used only by inserirOnConflictIgnore; a conflicting row is left as it is.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorTextoIgnore;

  /**
   * Deletes by the two id columns only, so valor does not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoValorTexto;

  /**
   * Update that silently skips a row whose change would break a constraint; used by
   * atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorTexto;

  /**
   * Update that aborts with an exception on a constraint conflict; used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorTexto_1;

  /**
   * One compiled DELETE reused across deletarPorNegociacao calls; each acquire must be paired with
   * a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarPorNegociacao;

  public NegociacaoValorTextoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoValorTexto = new EntityInsertionAdapter<NegociacaoValorTexto>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new row breaks a uniqueness constraint SQLite deletes the
        // existing row and writes this one.
        return "INSERT OR REPLACE INTO `negociacao_valor_texto`(`_negociacao_local`,`_negociacao_formulario_campo`,`valor`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorTexto value) {
        // Null ids are bound as SQL NULL instead of being unboxed, which would throw
        // NullPointerException; positions 1 to 3 follow the column list above.
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNegociacaoFormularioCampoId());
        }
        if (value.getValor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValor());
        }
      }
    };
    this.__insertionAdapterOfNegociacaoValorTextoIgnore = new EntityInsertionAdapter<NegociacaoValorTexto>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE a conflicting insert writes nothing, and executeInsert reports -1 instead
        // of a row id.
        return "INSERT OR IGNORE INTO `negociacao_valor_texto`(`_negociacao_local`,`_negociacao_formulario_campo`,`valor`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorTexto value) {
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNegociacaoFormularioCampoId());
        }
        if (value.getValor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValor());
        }
      }
    };
    this.__deletionAdapterOfNegociacaoValorTexto = new EntityDeletionOrUpdateAdapter<NegociacaoValorTexto>(__db) {
      @Override
      public String createQuery() {
        // A NULL bound here never equals anything in SQL, so an entity with a null id deletes no
        // row.
        return "DELETE FROM `negociacao_valor_texto` WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorTexto value) {
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNegociacaoFormularioCampoId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoValorTexto = new EntityDeletionOrUpdateAdapter<NegociacaoValorTexto>(__db) {
      @Override
      public String createQuery() {
        // SET writes the key columns back with the same values the WHERE clause matches, so only
        // valor really changes.
        return "UPDATE OR IGNORE `negociacao_valor_texto` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`valor` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorTexto value) {
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNegociacaoFormularioCampoId());
        }
        if (value.getValor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValor());
        }
        // Positions 4 and 5 rebind the same ids for the WHERE clause; for an entity (7, 3, "x")
        // the bound values are 7, 3, "x", 7, 3 and only row (7, 3) is touched.
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioCampoId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoValorTexto_1 = new EntityDeletionOrUpdateAdapter<NegociacaoValorTexto>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `negociacao_valor_texto` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`valor` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorTexto value) {
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNegociacaoFormularioCampoId());
        }
        if (value.getValor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValor());
        }
        // Same WHERE binding as the OR IGNORE update; the entity's ids select the row, so the
        // update cannot move a row to another key.
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioCampoId());
        }
      }
    };
    this.__preparedStmtOfDeletarPorNegociacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on _negociacao_local alone, removing every campo value of that negociação.
        final String _query = "DELETE FROM negociacao_valor_texto WHERE _negociacao_local =?";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(NegociacaoValorTexto negociacaoValorTexto) {
    __db.beginTransaction();
    try {
      // The row id comes back as a primitive long and is boxed into the Long return value.
      long _result = __insertionAdapterOfNegociacaoValorTexto.insertAndReturnId(negociacaoValorTexto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<NegociacaoValorTexto> negociacaoValorTexto) {
    Long[] _result;
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any element rolls back the earlier
      // ones; ids are returned in list order.
      _result = __insertionAdapterOfNegociacaoValorTexto.insertAndReturnIdsArrayBox(negociacaoValorTexto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(NegociacaoValorTexto negociacaoValorTexto) {
    __db.beginTransaction();
    try {
      // Returns -1 when the row was ignored because of a conflict.
      long _result = __insertionAdapterOfNegociacaoValorTextoIgnore.insertAndReturnId(negociacaoValorTexto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(NegociacaoValorTexto negociacaoValorTexto) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but it is discarded, so callers cannot tell
      // whether a row matched.
      __deletionAdapterOfNegociacaoValorTexto.handle(negociacaoValorTexto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(NegociacaoValorTexto negociacaoValorTexto) {
    __db.beginTransaction();
    try {
      // A conflict leaves the row unchanged without an exception, and the affected-row count is
      // discarded.
      __updateAdapterOfNegociacaoValorTexto.handle(negociacaoValorTexto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs UPDATE OR ABORT, so a constraint conflict throws.
   */
  @Override
  public void atualizar(NegociacaoValorTexto negociacaoValorTexto) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoValorTexto_1.handle(negociacaoValorTexto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarPorNegociacao(Long negociacaoLocalId) {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarPorNegociacao.acquire();
    __db.beginTransaction();
    try {
      // Binding NULL makes the condition "= NULL", which matches no row, so a null id deletes
      // nothing.
      if (negociacaoLocalId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, negociacaoLocalId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletarPorNegociacao.release(_stmt);
    }
  }

  @Override
  public List<NegociacaoValorTexto> obterPorNegociacaoLocalId(Long id) {
    // SQLite table names ignore case, so the upper-case name reaches the same table as the writes;
    // reads run without a transaction.
    final String _sql = "SELECT * FROM NEGOCIACAO_VALOR_TEXTO WHERE _negociacao_local = ?";
    // The 1 is the number of arguments to bind; the query object comes from a pool and is returned
    // by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("valor");
      // Sized from getCount so the list does not grow while rows are added; an empty result
      // returns an empty list, not null.
      final List<NegociacaoValorTexto> _result = new ArrayList<NegociacaoValorTexto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoValorTexto _item;
        _item = new NegociacaoValorTexto();
        final Long _tmpNegociacaoLocalId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoLocalId)) {
          _tmpNegociacaoLocalId = null;
        } else {
          _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        }
        _item.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpNegociacaoFormularioCampoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _tmpNegociacaoFormularioCampoId = null;
        } else {
          // The campo id is read as an int because the entity holds an Integer, while it is
          // written with bindLong.
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        _item.setValor(_cursor.getString(_cursorIndexOfValor));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is returned to the pool, on both normal return
      // and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NegociacaoValorTexto obterParaInicializacao(Long negociacaoLocalId,
      Integer formularioCampoId) {
    final String _sql = "SELECT * FROM negociacao_valor_texto where _negociacao_local =? AND  _negociacao_formulario_campo =?";
    // Two arguments: the negociação id, then the campo id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    _argIndex = 2;
    if (formularioCampoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer campo id is widened to long for binding.
      _statement.bindLong(_argIndex, formularioCampoId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("valor");
      final NegociacaoValorTexto _result;
      // Only the first matching row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoValorTexto();
        final Long _tmpNegociacaoLocalId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoLocalId)) {
          _tmpNegociacaoLocalId = null;
        } else {
          _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        }
        _result.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpNegociacaoFormularioCampoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _tmpNegociacaoFormularioCampoId = null;
        } else {
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _result.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        _result.setValor(_cursor.getString(_cursorIndexOfValor));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
