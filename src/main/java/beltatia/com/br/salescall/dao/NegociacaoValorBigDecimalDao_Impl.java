/*
 * Persists NegociacaoValorBigDecimal rows in the negociacao_valor_bigdecimal table, each
 * identified by a pair of ids (local negotiation and form field) plus a decimal value stored as
 * text. The constructor builds one reusable adapter or shared statement per write variant, all
 * bound to the same RoomDatabase. Each write method runs its adapter inside its own transaction,
 * so a throwing write is rolled back. Reads bind the ids into pooled queries, walk the cursor and
 * rebuild entities, turning the text column back into a BigDecimal, and always close the cursor
 * and release the query in a finally block.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.BigDecimalConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;

@SuppressWarnings("unchecked")
public class NegociacaoValorBigDecimalDao_Impl extends NegociacaoValorBigDecimalDao {
  /**
   * Database that every adapter, shared statement and query here runs against, and the owner of
   * the transaction each write method opens.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE, so a row that clashes with an existing one on a
   * constraint replaces it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorBigDecimal;

  /**
   * Insert adapter using INSERT OR IGNORE, used by inserirOnConflictIgnore; a clashing row is
   * skipped and the stored row kept.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorBigDecimal_1;

  /**
   * Deletes by matching both id columns; valor takes no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoValorBigDecimal;

  /**
   * Update using OR IGNORE: a row whose new values would break a constraint is left as it was,
   * with no error.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorBigDecimal;

  /**
   * Update using OR ABORT: a constraint clash throws, which makes the calling method roll back its
   * transaction.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorBigDecimal_1;

  /**
   * Compiled once and reused by deletarPorNegociacao through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarPorNegociacao;

  public NegociacaoValorBigDecimalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoValorBigDecimal = new EntityInsertionAdapter<NegociacaoValorBigDecimal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `negociacao_valor_bigdecimal`(`_negociacao_local`,`_negociacao_formulario_campo`,`valor`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorBigDecimal value) {
        // Parameters 1 and 2 are the ids; a null id binds SQL NULL, and the Long is only unboxed
        // on the non-null branch, so no NullPointerException arises here.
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
        // The value is written as the string BigDecimalConverter produces, so precision lives in
        // the text rather than a floating column; a null string binds NULL.
        String _tmp = BigDecimalConverter.toString(value.getValor());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNegociacaoValorBigDecimal_1 = new EntityInsertionAdapter<NegociacaoValorBigDecimal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `negociacao_valor_bigdecimal`(`_negociacao_local`,`_negociacao_formulario_campo`,`valor`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorBigDecimal value) {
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
        String _tmp = BigDecimalConverter.toString(value.getValor());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfNegociacaoValorBigDecimal = new EntityDeletionOrUpdateAdapter<NegociacaoValorBigDecimal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `negociacao_valor_bigdecimal` WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorBigDecimal value) {
        // Only the two ids are bound; since SQL treats a comparison with NULL as unknown, an
        // entity with a null id deletes nothing.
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
    this.__updateAdapterOfNegociacaoValorBigDecimal = new EntityDeletionOrUpdateAdapter<NegociacaoValorBigDecimal>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `negociacao_valor_bigdecimal` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`valor` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorBigDecimal value) {
        // Parameters 1 to 3 are the new values and 4 to 5 repeat the ids for the WHERE clause;
        // because both come from the same entity, the key columns are rewritten with the values
        // they already hold and only valor really changes. A null id matches no row.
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
        String _tmp = BigDecimalConverter.toString(value.getValor());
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
    this.__updateAdapterOfNegociacaoValorBigDecimal_1 = new EntityDeletionOrUpdateAdapter<NegociacaoValorBigDecimal>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `negociacao_valor_bigdecimal` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`valor` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ?";
      }

      // Binds the same five parameters in the same order as the OR IGNORE adapter; only the
      // conflict clause in the SQL differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorBigDecimal value) {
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
        String _tmp = BigDecimalConverter.toString(value.getValor());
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
        // One bound id deletes every row of that negotiation, whatever its form field.
        final String _query = "DELETE FROM negociacao_valor_bigdecimal WHERE _negociacao_local =?";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid SQLite reports for the insert; if the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls back.
   */
  @Override
  public Long inserir(NegociacaoValorBigDecimal valor) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNegociacaoValorBigDecimal.insertAndReturnId(valor);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go in one transaction, so a failing row rolls back the whole list; the array holds
   * one id per input element in list order, e.g. three entities give a three-element array.
   */
  @Override
  public Long[] inserir(List<NegociacaoValorBigDecimal> valores) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfNegociacaoValorBigDecimal.insertAndReturnIdsArrayBox(valores);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * When the row is ignored because of a conflict the insert reports -1 instead of throwing, and
   * that is the value returned.
   */
  @Override
  public Long inserirOnConflictIgnore(NegociacaoValorBigDecimal item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNegociacaoValorBigDecimal_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Completes silently when no row matches the entity's id pair.
   */
  @Override
  public void apagar(NegociacaoValorBigDecimal valor) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNegociacaoValorBigDecimal.handle(valor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A conflicting update leaves the row unchanged and the call returns normally.
   */
  @Override
  public void atualizarOnConflictIgnore(NegociacaoValorBigDecimal valor) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoValorBigDecimal.handle(valor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A conflicting update throws and rolls back; an id pair that matches no row simply changes
   * nothing.
   */
  @Override
  public void atualizar(NegociacaoValorBigDecimal valor) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoValorBigDecimal_1.handle(valor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarPorNegociacao(Long negociacaoLocalId) {
    // Acquired before the transaction and released only after endTransaction in the finally block,
    // so the shared statement is handed back on every path, including a throwing delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarPorNegociacao.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, which equals nothing, so no rows are deleted.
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
  public List<NegociacaoValorBigDecimal> obterPorNegociacaoLocalId(Long negociacaoLocalId) {
    // The upper-case table name still resolves because SQLite table names are case-insensitive.
    final String _sql = "SELECT * FROM NEGOCIACAO_VALOR_BIGDECIMAL WHERE _negociacao_local = ?";
    // Pooled query sized for one argument; it must be released after the cursor is closed, which
    // the finally block does in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop, so the order of SELECT *
      // columns does not matter; a missing column throws.
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("valor");
      // Capacity is the row count; an id with no rows, including a null id, yields an empty list
      // rather than null.
      final List<NegociacaoValorBigDecimal> _result = new ArrayList<NegociacaoValorBigDecimal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoValorBigDecimal _item;
        _item = new NegociacaoValorBigDecimal();
        if (_cursor.isNull(_cursorIndexOfNegociacaoLocalId)) {
          _item.setNegociacaoLocalId(null);
        } else {
          _item.setNegociacaoLocalId(_cursor.getLong(_cursorIndexOfNegociacaoLocalId));
        }
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _item.setNegociacaoFormularioCampoId(null);
        } else {
          _item.setNegociacaoFormularioCampoId(_cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId));
        }
        final BigDecimal _tmpValor;
        final String _tmp;
        // getString gives null for a NULL column, and that null is passed to the converter
        // unchanged.
        _tmp = _cursor.getString(_cursorIndexOfValor);
        _tmpValor = BigDecimalConverter.toBigDecimal(_tmp);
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
  public NegociacaoValorBigDecimal obterParaInicializacao(Long negociacao, Integer campo) {
    final String _sql = "SELECT * FROM negociacao_valor_bigdecimal where _negociacao_local =? AND  _negociacao_formulario_campo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (negociacao == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacao);
    }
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
      final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("valor");
      final NegociacaoValorBigDecimal _result;
      // Any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoValorBigDecimal();
        if (_cursor.isNull(_cursorIndexOfNegociacaoLocalId)) {
          _result.setNegociacaoLocalId(null);
        } else {
          _result.setNegociacaoLocalId(_cursor.getLong(_cursorIndexOfNegociacaoLocalId));
        }
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _result.setNegociacaoFormularioCampoId(null);
        } else {
          _result.setNegociacaoFormularioCampoId(_cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId));
        }
        final BigDecimal _tmpValor;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfValor);
        _tmpValor = BigDecimalConverter.toBigDecimal(_tmp);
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
