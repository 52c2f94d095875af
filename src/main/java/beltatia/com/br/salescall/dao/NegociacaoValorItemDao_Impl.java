/*
 * Stores and reads negotiation value rows made of three nullable integer keys
 * (`_negociacao_local`, `_negociacao_formulario_campo`, `_negociacao_formulario_campo_item`)
 * through Room. The constructor builds one statement adapter per kind of write, and each adapter
 * binds the entity's getters in column order. Every public write runs its adapter between
 * beginTransaction and endTransaction, with setTransactionSuccessful called only after the
 * statement succeeds, so a thrown exception leaves nothing committed. Reads bind their keys into a
 * pooled RoomSQLiteQuery, copy each cursor row into a new NegociacaoValorItem, and then close the
 * cursor and release the query in finally.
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

import beltatia.com.br.salescall.modelo.NegociacaoValorItem;

public class NegociacaoValorItemDao_Impl extends NegociacaoValorItemDao {
  /**
   * Every adapter and query runs against this database, and its transaction calls wrap every write
   * method.
   */
  private final RoomDatabase __db;

  /**
   * Both inserir overloads use this adapter; when a row conflicts with a uniqueness constraint,
   * SQLite's OR REPLACE deletes the existing row and writes this one.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorItem;

  /**
   * inserirOnConflictIgnore uses this adapter; when a row conflicts, OR IGNORE skips it and
   * inserts nothing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorItem_1;

  /**
   * The delete matches on all three columns, so the whole key triple identifies the row to remove.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoValorItem;

  /**
   * atualizarOnConflictIgnore uses this adapter; if the update would break a uniqueness
   * constraint, the row is left unchanged and no error is raised.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorItem;

  /**
   * atualizar uses this adapter; OR ABORT makes a constraint conflict fail the statement with an
   * exception, which then skips setTransactionSuccessful.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorItem_1;

  /**
   * The DELETE-by-negotiation statement is compiled once and reused, obtained with acquire and
   * returned with release on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarPorNegociacao;

  public NegociacaoValorItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoValorItem = new EntityInsertionAdapter<NegociacaoValorItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `negociacao_valor_item`(`_negociacao_local`,`_negociacao_formulario_campo`,`_negociacao_formulario_campo_item`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorItem value) {
        // Parameter indexes are 1-based and follow the column list above; a null id is bound as
        // SQL NULL, because unboxing it for bindLong would throw NullPointerException.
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
        if (value.getNegociacaoFormularioCampoItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNegociacaoFormularioCampoItemId());
        }
      }
    };
    // The bindings are the same as in the REPLACE adapter; only the conflict clause differs.
    this.__insertionAdapterOfNegociacaoValorItem_1 = new EntityInsertionAdapter<NegociacaoValorItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `negociacao_valor_item`(`_negociacao_local`,`_negociacao_formulario_campo`,`_negociacao_formulario_campo_item`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorItem value) {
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
        if (value.getNegociacaoFormularioCampoItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNegociacaoFormularioCampoItemId());
        }
      }
    };
    this.__deletionAdapterOfNegociacaoValorItem = new EntityDeletionOrUpdateAdapter<NegociacaoValorItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `negociacao_valor_item` WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ? AND `_negociacao_formulario_campo_item` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorItem value) {
        // A null key is bound as NULL, and `= NULL` is never true in SQL, so an entity with any
        // null key deletes no row.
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
        if (value.getNegociacaoFormularioCampoItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNegociacaoFormularioCampoItemId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoValorItem = new EntityDeletionOrUpdateAdapter<NegociacaoValorItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `negociacao_valor_item` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`_negociacao_formulario_campo_item` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ? AND `_negociacao_formulario_campo_item` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorItem value) {
        // Parameters 1-3 fill SET and 4-6 fill WHERE, and both come from the same getters, so the
        // SET writes back the values the WHERE matched.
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
        if (value.getNegociacaoFormularioCampoItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNegociacaoFormularioCampoItemId());
        }
        // These indexes, 4 to 6, feed the WHERE clause.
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
        if (value.getNegociacaoFormularioCampoItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNegociacaoFormularioCampoItemId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoValorItem_1 = new EntityDeletionOrUpdateAdapter<NegociacaoValorItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `negociacao_valor_item` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`_negociacao_formulario_campo_item` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ? AND `_negociacao_formulario_campo_item` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorItem value) {
        // The bindings are the same as in the OR IGNORE update adapter; only the conflict clause
        // differs.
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
        if (value.getNegociacaoFormularioCampoItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNegociacaoFormularioCampoItemId());
        }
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
        if (value.getNegociacaoFormularioCampoItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNegociacaoFormularioCampoItemId());
        }
      }
    };
    this.__preparedStmtOfDeletarPorNegociacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one negotiation, whatever its field or item.
        final String _query = "DELETE FROM negociacao_valor_item WHERE _negociacao_local =?";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(final NegociacaoValorItem t) {
    __db.beginTransaction();
    try {
      // Returns the new row's id; a failing insert throws before setTransactionSuccessful, so
      // endTransaction rolls it back.
      Long _result = __insertionAdapterOfNegociacaoValorItem.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(final List<NegociacaoValorItem> t) {
    __db.beginTransaction();
    try {
      // Returns one boxed id per list element, in list order; an empty list yields an empty array.
      Long[] _result = __insertionAdapterOfNegociacaoValorItem.insertAndReturnIdsArrayBox(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(final NegociacaoValorItem t) {
    __db.beginTransaction();
    try {
      // When the insert is ignored, SQLite writes nothing and the id returned is -1.
      Long _result = __insertionAdapterOfNegociacaoValorItem_1.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(final NegociacaoValorItem t) {
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the DELETE.
      __deletionAdapterOfNegociacaoValorItem.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(final NegociacaoValorItem t) {
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the update; a conflicting update changes nothing and
      // raises no error.
      __updateAdapterOfNegociacaoValorItem.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(final NegociacaoValorItem t) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoValorItem_1.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserirPreenchidosVincularNegociacao(final Long idNegociacaoLocal,
      final List<NegociacaoValorItem> valores) {
    __db.beginTransaction();
    try {
      // Runs the superclass's implementation inside one transaction, so the nested transactions
      // opened by the inserts it makes join this outer one and commit or roll back together.
      Long[] _result = super.inserirPreenchidosVincularNegociacao(idNegociacaoLocal, valores);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarPorNegociacao(final Long negociacaoLocalId) {
    // The statement is acquired before the transaction opens and released in finally after
    // endTransaction, so it goes back to the shared pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarPorNegociacao.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, which matches no row, so nothing is deleted.
      if (negociacaoLocalId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, negociacaoLocalId);
      }
      // The number of deleted rows is not used; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletarPorNegociacao.release(_stmt);
    }
  }

  @Override
  public List<NegociacaoValorItem> obterPorNegociacaoLocalId(final Long negociacaoLocalId) {
    // SQLite table names are case-insensitive, so the upper-case name reaches the same table as
    // the other statements.
    final String _sql = "SELECT * FROM NEGOCIACAO_VALOR_ITEM WHERE _negociacao_local = ?";
    // RoomSQLiteQuery.acquire takes the query from a shared pool sized for one argument, and it
    // must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    // The read runs without an explicit transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the column is absent.
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfNegociacaoFormularioCampoItemId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo_item");
      // The list is sized from the row count; no matching rows give an empty list, never null.
      final List<NegociacaoValorItem> _result = new ArrayList<NegociacaoValorItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoValorItem _item;
        _item = new NegociacaoValorItem();
        final Long _tmpNegociacaoLocalId;
        // The isNull check keeps SQL NULL as Java null; getLong alone would turn it into 0.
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
          // The two field columns are read with getInt into Integer, while the negotiation id uses
          // getLong into Long.
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        final Integer _tmpNegociacaoFormularioCampoItemId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoItemId)) {
          _tmpNegociacaoFormularioCampoItemId = null;
        } else {
          _tmpNegociacaoFormularioCampoItemId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoItemId);
        }
        _item.setNegociacaoFormularioCampoItemId(_tmpNegociacaoFormularioCampoItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NegociacaoValorItem> obterParaInicializacao(final Long negociacao,
      final Integer campo) {
    // Both keys must match. For example, negotiation 7 with field 3 stored against items 10 and 11
    // returns two objects, (7,3,10) and (7,3,11); a null argument matches nothing and gives an
    // empty list.
    final String _sql = "SELECT * FROM negociacao_valor_item where _negociacao_local =? AND  _negociacao_formulario_campo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (negociacao == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacao);
    }
    // The second placeholder takes campo; its Integer value widens to long for bindLong.
    _argIndex = 2;
    if (campo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, campo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfNegociacaoFormularioCampoItemId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo_item");
      final List<NegociacaoValorItem> _result = new ArrayList<NegociacaoValorItem>(_cursor.getCount());
      // Each row becomes a new NegociacaoValorItem filled through its setters, with nulls
      // preserved the same way as in obterPorNegociacaoLocalId.
      while(_cursor.moveToNext()) {
        final NegociacaoValorItem _item;
        _item = new NegociacaoValorItem();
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
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        final Integer _tmpNegociacaoFormularioCampoItemId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoItemId)) {
          _tmpNegociacaoFormularioCampoItemId = null;
        } else {
          _tmpNegociacaoFormularioCampoItemId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoItemId);
        }
        _item.setNegociacaoFormularioCampoItemId(_tmpNegociacaoFormularioCampoItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
