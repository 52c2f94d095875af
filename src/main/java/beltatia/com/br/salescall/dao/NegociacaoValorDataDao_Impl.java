/*
 * Stores NegociacaoValorData objects as rows of negociacao_valor_data in a Room database and reads
 * them back. A row is matched by the pair of local negotiation id and form-field id, and its
 * Calendar value is stored as text through CalendarConverter. The constructor builds one adapter
 * or shared statement for each kind of write. Each write method runs its statement inside its own
 * begin/setSuccessful/end transaction, so an exception leaves the table unchanged. Each read binds
 * its arguments into a pooled RoomSQLiteQuery, maps cursor columns by name back into new objects,
 * and closes the cursor and releases the query in a finally block.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.CalendarConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoValorData;

public class NegociacaoValorDataDao_Impl extends NegociacaoValorDataDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by both inserir overloads: a row whose key matches an existing
   * one overwrites it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorData;

  /**
   * INSERT OR IGNORE variant, used only by inserirOnConflictIgnore: a row whose key already exists
   * is left untouched and the new object is dropped.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorData_1;

  /**
   * Binds only the two id columns, so deleting an object removes the row with that key whatever
   * its valor holds.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoValorData;

  /**
   * UPDATE OR IGNORE adapter used by atualizarOnConflictIgnore: a constraint conflict skips the
   * update silently.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorData;

  /**
   * UPDATE OR ABORT adapter used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorData_1;

  /**
   * Single compiled statement shared across calls. deletarPorNegociacao must pair each acquire
   * with a release so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarPorNegociacao;

  public NegociacaoValorDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoValorData = new EntityInsertionAdapter<NegociacaoValorData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `negociacao_valor_data`(`_negociacao_local`,`_negociacao_formulario_campo`,`valor`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorData value) {
        // bindLong takes a primitive, so a null id is bound as SQL NULL explicitly instead of
        // being unboxed, which would throw a NullPointerException.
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
        final String _tmp;
        // The Calendar is turned into text before binding. A null text result is stored as NULL in
        // the valor column.
        _tmp = CalendarConverter.toString(value.getValor());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNegociacaoValorData_1 = new EntityInsertionAdapter<NegociacaoValorData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `negociacao_valor_data`(`_negociacao_local`,`_negociacao_formulario_campo`,`valor`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorData value) {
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
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getValor());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNegociacaoValorData = new EntityDeletionOrUpdateAdapter<NegociacaoValorData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `negociacao_valor_data` WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorData value) {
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
    this.__updateAdapterOfNegociacaoValorData = new EntityDeletionOrUpdateAdapter<NegociacaoValorData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `negociacao_valor_data` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`valor` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorData value) {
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
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getValor());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Parameters 4 and 5 feed the WHERE clause from the same getters as parameters 1 and 2. An
        // update therefore only rewrites valor on the row with the object's current key; it cannot
        // move a row to a different key.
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
    this.__updateAdapterOfNegociacaoValorData_1 = new EntityDeletionOrUpdateAdapter<NegociacaoValorData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `negociacao_valor_data` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`valor` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorData value) {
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
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getValor());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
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
      }
    };
    this.__preparedStmtOfDeletarPorNegociacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM negociacao_valor_data WHERE _negociacao_local =?";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(final NegociacaoValorData negociacao) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the written row. With OR REPLACE this is the
      // new row that took the place of any old one.
      final Long _result = __insertionAdapterOfNegociacaoValorData.insertAndReturnId(negociacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(final List<NegociacaoValorData> datas) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any element rolls back
      // every insert of the call. The ids come back in list order.
      Long[] _result = __insertionAdapterOfNegociacaoValorData.insertAndReturnIdsArrayBox(datas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(final NegociacaoValorData negociacao) {
    __db.beginTransaction();
    try {
      // When the key already exists, nothing is inserted. The result is then -1, as executeInsert
      // reports for a statement that inserted no row.
      final Long _result = __insertionAdapterOfNegociacaoValorData_1.insertAndReturnId(negociacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(final NegociacaoValorData data) {
    __db.beginTransaction();
    try {
      // Deleting an object with no matching row changes nothing and raises no error.
      __deletionAdapterOfNegociacaoValorData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(final NegociacaoValorData data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoValorData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(final NegociacaoValorData data) {
    __db.beginTransaction();
    try {
      // This uses the UPDATE OR ABORT adapter, so a constraint conflict throws.
      __updateAdapterOfNegociacaoValorData_1.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarPorNegociacao(final Long negociacaoLocalId) {
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it goes back to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarPorNegociacao.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL. In SQL, `= NULL` is never true, so a null argument deletes no rows.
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
  public List<NegociacaoValorData> obterPorNegociacaoLocalId(final Long negociacaoLocalId) {
    // SQLite table names are case-insensitive, so this upper-case name reads the same table the
    // writes use.
    final String _sql = "SELECT * FROM NEGOCIACAO_VALOR_DATA WHERE _negociacao_local = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    // This read runs outside any explicit transaction, unlike the writes above.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("valor");
      // The list is sized from the cursor's row count, so an unmatched id returns an empty list
      // rather than null.
      final List<NegociacaoValorData> _result = new ArrayList<NegociacaoValorData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoValorData _item;
        _item = new NegociacaoValorData();
        final Long _tmpNegociacaoLocalId;
        // The isNull check keeps a NULL column as null; getLong alone would turn it into 0.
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
          // The form-field id is read as an int and boxed to Integer, matching the getter type
          // that the insert adapters bind with bindLong.
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        final Calendar _tmpValor;
        final String _tmp;
        // A NULL valor column yields a null string here, and that string is passed straight to
        // CalendarConverter.toCalendar.
        _tmp = _cursor.getString(_cursorIndexOfValor);
        _tmpValor = CalendarConverter.toCalendar(_tmp);
        _item.setValor(_tmpValor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NegociacaoValorData obterParaInicializacao(final Long negociacaoLocalId, final Integer formularioCampoId) {
    // Uses the same key pair that the delete and update adapters match on, so at most one row is
    // expected.
    final String _sql = "SELECT * FROM negociacao_valor_data where _negociacao_local =? AND  _negociacao_formulario_campo =?";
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
      // The Integer field id is widened to long for binding, the same way the adapters bind it.
      _statement.bindLong(_argIndex, formularioCampoId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("valor");
      final NegociacaoValorData _result;
      // Only the first row is mapped. When nothing matches, the method returns null instead of an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoValorData();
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
        final Calendar _tmpValor;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfValor);
        _tmpValor = CalendarConverter.toCalendar(_tmp);
        _result.setValor(_tmpValor);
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
