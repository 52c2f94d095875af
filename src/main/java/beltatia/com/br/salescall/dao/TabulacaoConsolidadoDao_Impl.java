/*
 * Stores and reads TabulacaoConsolidado rows in the tabulacao_consolidado table of a Room
 * database. Each write opens a transaction on the shared RoomDatabase and runs one prepared
 * statement that the constructor built into a field. It then marks the transaction successful and
 * ends it in a finally block, so an exception rolls the change back. Entities map to five columns
 * by position, and the two BigDecimal values are stored as text through BigDecimalConverter and
 * converted back on read. The read method returns a LiveData that runs its query again whenever
 * the table is invalidated.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.dao.converter.BigDecimalConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;

public class TabulacaoConsolidadoDao_Impl extends TabulacaoConsolidadoDao {
  /**
   * Database shared by all the adapters and statements below; every transaction and query in this
   * class runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR REPLACE: a row that conflicts with an existing one replaces it instead of
   * failing; used by both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTabulacaoConsolidado;

  /**
   * Insert with OR IGNORE: a conflicting row is skipped and the existing row is kept; used only by
   * inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTabulacaoConsolidado_1;

  /**
   * Deletes by id alone; no other field of the entity is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTabulacaoConsolidado;

  /**
   * Update with OR IGNORE, used by atualizarOnConflictIgnore; a constraint conflict leaves the row
   * unchanged instead of throwing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTabulacaoConsolidado;

  /**
   * Update with OR ABORT, used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTabulacaoConsolidado_1;

  /**
   * Reusable statement that empties the whole table; acquired and released around each
   * deletarTodos call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarTodos;

  public TabulacaoConsolidadoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions must match the column list in the SQL: id, _usuario,
    // motivo_tabulacao_tipo, tabulacao_dia, tabulacao_mes. Each nullable getter is checked first,
    // so a null field is stored as SQL NULL rather than unboxed.
    this.__insertionAdapterOfTabulacaoConsolidado = new EntityInsertionAdapter<TabulacaoConsolidado>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tabulacao_consolidado`(`id`,`_usuario`,`motivo_tabulacao_tipo`,`tabulacao_dia`,`tabulacao_mes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoConsolidado value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsuarioId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUsuarioId());
        }
        if (value.getMotivoTabulacaoTipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMotivoTabulacaoTipo());
        }
        final String _tmp;
        // The day value is stored as the converter's string form; if the converter yields null,
        // the column gets NULL.
        _tmp = BigDecimalConverter.toString(value.getTabulacaoDia());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BigDecimalConverter.toString(value.getTabulacaoMes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Binding is identical to the replacing adapter above; only the conflict clause in the SQL
    // differs.
    this.__insertionAdapterOfTabulacaoConsolidado_1 = new EntityInsertionAdapter<TabulacaoConsolidado>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tabulacao_consolidado`(`id`,`_usuario`,`motivo_tabulacao_tipo`,`tabulacao_dia`,`tabulacao_mes`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoConsolidado value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsuarioId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUsuarioId());
        }
        if (value.getMotivoTabulacaoTipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMotivoTabulacaoTipo());
        }
        final String _tmp;
        _tmp = BigDecimalConverter.toString(value.getTabulacaoDia());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BigDecimalConverter.toString(value.getTabulacaoMes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfTabulacaoConsolidado = new EntityDeletionOrUpdateAdapter<TabulacaoConsolidado>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tabulacao_consolidado` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoConsolidado value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The id is bound twice, as the SET value at position 1 and as the WHERE key at position 6.
    // Both come from the same getter, so the update targets the row whose id equals the entity's
    // id and never moves it to another key. A null id matches no row.
    this.__updateAdapterOfTabulacaoConsolidado = new EntityDeletionOrUpdateAdapter<TabulacaoConsolidado>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `tabulacao_consolidado` SET `id` = ?,`_usuario` = ?,`motivo_tabulacao_tipo` = ?,`tabulacao_dia` = ?,`tabulacao_mes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoConsolidado value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsuarioId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUsuarioId());
        }
        if (value.getMotivoTabulacaoTipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMotivoTabulacaoTipo());
        }
        final String _tmp;
        _tmp = BigDecimalConverter.toString(value.getTabulacaoDia());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BigDecimalConverter.toString(value.getTabulacaoMes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    // Same binding as the OR IGNORE update above, with only the conflict clause changed.
    this.__updateAdapterOfTabulacaoConsolidado_1 = new EntityDeletionOrUpdateAdapter<TabulacaoConsolidado>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tabulacao_consolidado` SET `id` = ?,`_usuario` = ?,`motivo_tabulacao_tipo` = ?,`tabulacao_dia` = ?,`tabulacao_mes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoConsolidado value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsuarioId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUsuarioId());
        }
        if (value.getMotivoTabulacaoTipo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMotivoTabulacaoTipo());
        }
        final String _tmp;
        _tmp = BigDecimalConverter.toString(value.getTabulacaoDia());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = BigDecimalConverter.toString(value.getTabulacaoMes());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeletarTodos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tabulacao_consolidado";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(TabulacaoConsolidado value) {
    // setTransactionSuccessful is reached only when the insert returns without throwing;
    // endTransaction in finally then commits, or rolls back if an exception skipped that call.
    __db.beginTransaction();
    try {
      // The primitive row id is boxed into the returned Long, so the result is never null.
      long _result = __insertionAdapterOfTabulacaoConsolidado.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<TabulacaoConsolidado> lista) {
    __db.beginTransaction();
    try {
      // Yields one id per element, in list order, and the whole batch runs in one transaction. An
      // exception partway through rolls back the rows already inserted in this call.
      Long[] _result = __insertionAdapterOfTabulacaoConsolidado.insertAndReturnIdsArrayBox(lista);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(TabulacaoConsolidado value) {
    __db.beginTransaction();
    try {
      // With OR IGNORE, a conflict inserts nothing, and the returned id is then -1 rather than the
      // existing row's id.
      long _result = __insertionAdapterOfTabulacaoConsolidado_1.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(TabulacaoConsolidado value) {
    __db.beginTransaction();
    try {
      // Removes the row matched by the entity's id; if no row matches, nothing changes and nothing
      // is thrown.
      __deletionAdapterOfTabulacaoConsolidado.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(TabulacaoConsolidado value) {
    __db.beginTransaction();
    try {
      // Matches the row by id; if no row has that id, nothing is written.
      __updateAdapterOfTabulacaoConsolidado.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(TabulacaoConsolidado value) {
    __db.beginTransaction();
    try {
      // This runs UPDATE OR ABORT, so a constraint conflict throws.
      __updateAdapterOfTabulacaoConsolidado_1.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] atualizarConsolidado(List<TabulacaoConsolidado> lista) {
    __db.beginTransaction();
    try {
      // Runs the base class's own logic for the list inside this transaction, so its writes commit
      // together or roll back together if it throws.
      Long[] _result = super.atualizarConsolidado(lista);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarTodos() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarTodos.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes every row; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletarTodos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TabulacaoConsolidado>> obterConsolidadoListagem() {
    final String _sql = "SELECT * FROM tabulacao_consolidado";
    // Takes zero bind arguments; the same query object is reused on every recompute and is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TabulacaoConsolidado>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TabulacaoConsolidado> compute() {
        // The observer is created and registered on the first compute only, so later recomputes
        // add no duplicates. It is registered weakly, so the tracker alone does not keep this
        // LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tabulacao_consolidado") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to tabulacao_consolidado marks the data stale, which makes the LiveData
              // run compute again and publish a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUsuarioId = _cursor.getColumnIndexOrThrow("_usuario");
          final int _cursorIndexOfMotivoTabulacaoTipo = _cursor.getColumnIndexOrThrow("motivo_tabulacao_tipo");
          final int _cursorIndexOfTabulacaoDia = _cursor.getColumnIndexOrThrow("tabulacao_dia");
          final int _cursorIndexOfTabulacaoMes = _cursor.getColumnIndexOrThrow("tabulacao_mes");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<TabulacaoConsolidado> _result = new ArrayList<TabulacaoConsolidado>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TabulacaoConsolidado _item;
            _item = new TabulacaoConsolidado();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // id and _usuario are read as int and boxed; isNull is checked first so a NULL
              // column stays null rather than becoming a number.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpUsuarioId;
            if (_cursor.isNull(_cursorIndexOfUsuarioId)) {
              _tmpUsuarioId = null;
            } else {
              _tmpUsuarioId = _cursor.getInt(_cursorIndexOfUsuarioId);
            }
            _item.setUsuarioId(_tmpUsuarioId);
            final String _tmpMotivoTabulacaoTipo;
            _tmpMotivoTabulacaoTipo = _cursor.getString(_cursorIndexOfMotivoTabulacaoTipo);
            _item.setMotivoTabulacaoTipo(_tmpMotivoTabulacaoTipo);
            final BigDecimal _tmpTabulacaoDia;
            final String _tmp;
            // The stored text is turned back into a BigDecimal by the same converter used when
            // binding.
            _tmp = _cursor.getString(_cursorIndexOfTabulacaoDia);
            _tmpTabulacaoDia = BigDecimalConverter.toBigDecimal(_tmp);
            _item.setTabulacaoDia(_tmpTabulacaoDia);
            final BigDecimal _tmpTabulacaoMes;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTabulacaoMes);
            _tmpTabulacaoMes = BigDecimalConverter.toBigDecimal(_tmp_1);
            _item.setTabulacaoMes(_tmpTabulacaoMes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query only when this compute object is garbage-collected, because
        // every recompute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
