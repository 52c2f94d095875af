/*
 * Maps Estado objects to rows of the estado table, keyed by the text column uf, on the
 * RoomDatabase given to the constructor. Five statement adapters, built once, bind uf, nome and
 * situacao into numbered placeholders, with situacao stored as ESituacaoConverter text and NULL
 * used for absent values. Write methods run one adapter inside their own transaction. Reads
 * acquire a pooled RoomSQLiteQuery, copy each cursor row into a new Estado, then close the cursor
 * and release the query.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.Estado;

/**
 * The adapter fields are raw types but are called with Estado arguments, which produces the
 * unchecked warnings suppressed here.
 */
@SuppressWarnings("unchecked")
public class EstadoDao_Impl extends EstadoDao {
  /**
   * Database that every adapter and query here runs against and that supplies the transaction
   * calls.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter: a row that collides with an existing key replaces it. Both inserir
   * overloads use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEstado;

  /**
   * INSERT OR IGNORE adapter: a colliding row is skipped and the table is left unchanged. Used by
   * inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEstadoOrIgnore;

  /**
   * Deletes by uf only, so nome and situacao of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEstado;

  /**
   * UPDATE OR IGNORE adapter used by atualizarOnConflictIgnore; a conflict skips the row without
   * an error.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEstado;

  /**
   * UPDATE OR ABORT adapter used by atualizar; a conflict aborts the statement and throws.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEstado_1;

  public EstadoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEstado = new EntityInsertionAdapter<Estado>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `estado`(`uf`,`nome`,`situacao`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estado value) {
        // uf is text, so it goes through bindString; a null uf is bound as SQL NULL.
        if (value.getUf() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUf());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        // situacao is stored as the converter's text form; if the converter yields null, the
        // column gets NULL.
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfEstadoOrIgnore = new EntityInsertionAdapter<Estado>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `estado`(`uf`,`nome`,`situacao`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estado value) {
        // Binding matches the replace adapter exactly; only the conflict clause in the SQL
        // differs.
        if (value.getUf() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUf());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfEstado = new EntityDeletionOrUpdateAdapter<Estado>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `estado` WHERE `uf` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estado value) {
        // With a null uf the clause becomes `uf = NULL`, which is never true in SQL, so nothing is
        // deleted.
        if (value.getUf() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUf());
        }
      }
    };
    this.__updateAdapterOfEstado = new EntityDeletionOrUpdateAdapter<Estado>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `estado` SET `uf` = ?,`nome` = ?,`situacao` = ? WHERE `uf` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estado value) {
        // Placeholders 1 to 3 set the columns and 4 selects the row, so uf is bound twice: the row
        // is found by its uf and that uf is rewritten with the same value.
        if (value.getUf() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUf());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // A null uf here makes the WHERE clause match no row, so the update changes nothing.
        if (value.getUf() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUf());
        }
      }
    };
    this.__updateAdapterOfEstado_1 = new EntityDeletionOrUpdateAdapter<Estado>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `estado` SET `uf` = ?,`nome` = ?,`situacao` = ? WHERE `uf` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Estado value) {
        // Same bindings as the ignore variant above; only the conflict clause differs.
        if (value.getUf() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUf());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getUf() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUf());
        }
      }
    };
  }

  @Override
  public Long inserir(Estado estado) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // instead of committing.
    __db.beginTransaction();
    try {
      // The number returned is the rowid SQLite reports for the inserted row, not the uf key.
      long _result = __insertionAdapterOfEstado.insertAndReturnId(estado);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<Estado> estados) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failure rolls back the whole list. The array holds
      // one rowid per element, in list order.
      Long[] _result = __insertionAdapterOfEstado.insertAndReturnIdsArrayBox(estados);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(Estado estado) {
    __db.beginTransaction();
    try {
      // When a conflict causes the row to be ignored, nothing is inserted and Android's insert
      // call reports -1 instead of a rowid.
      long _result = __insertionAdapterOfEstadoOrIgnore.insertAndReturnId(estado);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(Estado estado) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but it is dropped here, so deleting a uf that
      // is absent goes unreported.
      __deletionAdapterOfEstado.handle(estado);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(Estado estados) {
    __db.beginTransaction();
    try {
      // A conflicting update is skipped silently and the transaction still commits.
      __updateAdapterOfEstado.handle(estados);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(Estado estados) {
    __db.beginTransaction();
    try {
      // Uses the UPDATE OR ABORT adapter, so a constraint conflict throws.
      __updateAdapterOfEstado_1.handle(estados);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Estado> obterTodos() {
    final String _sql = "SELECT * FROM estado";
    // Takes a query with zero arguments from Room's shared pool. The finally block releases it
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("uf");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      // Capacity is the row count; an empty table returns an empty list, never null.
      final List<Estado> _result = new ArrayList<Estado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Estado _item;
        _item = new Estado();
        final String _tmpUf;
        // getString returns null for a NULL column, so these text columns need no isNull check.
        _tmpUf = _cursor.getString(_cursorIndexOfUf);
        _item.setUf(_tmpUf);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item.setNome(_tmpNome);
        final ESituacao _tmpSituacao;
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _item.setSituacao(_tmpSituacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Estado obterPorUf(String uf) {
    final String _sql = "SELECT * FROM estado WHERE uf = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uf binds NULL, and `uf = NULL` matches no row, so the method returns null.
    if (uf == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uf);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("uf");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final Estado _result;
      // moveToFirst is false on an empty cursor, which yields null rather than an empty Estado;
      // any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Estado();
        final String _tmpUf;
        _tmpUf = _cursor.getString(_cursorIndexOfUf);
        _result.setUf(_tmpUf);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _result.setNome(_tmpNome);
        final ESituacao _tmpSituacao;
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _result.setSituacao(_tmpSituacao);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Estado> obterTodosPorSituacao(ESituacao eSituacao) {
    final String _sql = "SELECT * FROM estado WHERE situacao = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = ESituacaoConverter.toString(eSituacao);
    // If the converter yields null, NULL is bound and `situacao = NULL` matches no row.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUf = _cursor.getColumnIndexOrThrow("uf");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final List<Estado> _result = new ArrayList<Estado>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Estado _item;
        _item = new Estado();
        final String _tmpUf;
        _tmpUf = _cursor.getString(_cursorIndexOfUf);
        _item.setUf(_tmpUf);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item.setNome(_tmpNome);
        final ESituacao _tmpSituacao;
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _item.setSituacao(_tmpSituacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
