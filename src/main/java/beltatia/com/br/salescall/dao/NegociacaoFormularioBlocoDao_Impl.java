/*
 * Implements the block DAO with one prepared adapter per write statement and runs each write in
 * its own transaction on __db. The two queries bind their argument, walk the cursor and map each
 * column back into a NegociacaoFormularioBloco. Writes and reads share one five-column layout: id,
 * descricao, situacao, sequencia and _negociacao_formulario. situacao is stored as text through
 * ESituacaoConverter. Each method pairs beginTransaction or query with endTransaction or close and
 * release in a finally block, so a thrown exception still ends the transaction or frees the
 * cursor.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.content.Context;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;

public class NegociacaoFormularioBlocoDao_Impl extends NegociacaoFormularioBlocoDao {
  /**
   * Database that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioBloco;

  /**
   * INSERT OR IGNORE adapter used by inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioBlocoIgnore;

  /**
   * Delete adapter keyed only on id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoFormularioBloco;

  /**
   * UPDATE OR IGNORE adapter behind atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioBloco;

  /**
   * UPDATE OR ABORT adapter behind atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioBloco_1;

  public NegociacaoFormularioBlocoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoFormularioBloco = new EntityInsertionAdapter<NegociacaoFormularioBloco>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes an existing row that conflicts on a unique key and
        // inserts this one. Inserting the same id twice therefore overwrites the row instead of
        // failing.
        return "INSERT OR REPLACE INTO `negociacao_formulario_bloco`(`id`,`descricao`,`situacao`,`sequencia`,`_negociacao_formulario`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioBloco value) {
        // Placeholders are 1-based and follow the column order of the query. Each nullable wrapper
        // is bound as SQL NULL when absent, because bindLong takes a primitive value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        final String _tmp;
        // situacao is stored as the string produced by ESituacaoConverter; a null string becomes
        // NULL in the column.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioId());
        }
      }
    };
    this.__insertionAdapterOfNegociacaoFormularioBlocoIgnore = new EntityInsertionAdapter<NegociacaoFormularioBloco>(__db) {
      @Override
      public String createQuery() {
        // Binds exactly like the replace adapter; only the conflict clause differs. A skipped row
        // makes insertAndReturnId return -1.
        return "INSERT OR IGNORE INTO `negociacao_formulario_bloco`(`id`,`descricao`,`situacao`,`sequencia`,`_negociacao_formulario`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioBloco value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioId());
        }
      }
    };
    this.__deletionAdapterOfNegociacaoFormularioBloco = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioBloco>(__db) {
      @Override
      public String createQuery() {
        // A bloco with a null id binds NULL, which matches no row under '=', so nothing is
        // deleted.
        return "DELETE FROM `negociacao_formulario_bloco` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioBloco value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioBloco = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioBloco>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: the five SET values, then the id again for the WHERE clause, so the
        // row is found by the id the model currently holds. OR IGNORE leaves the row unchanged
        // when the new values would break a constraint.
        return "UPDATE OR IGNORE `negociacao_formulario_bloco` SET `id` = ?,`descricao` = ?,`situacao` = ?,`sequencia` = ?,`_negociacao_formulario` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioBloco value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioId());
        }
        // The sixth parameter repeats id for the WHERE clause; a null id matches no row and the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioBloco_1 = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioBloco>(__db) {
      @Override
      public String createQuery() {
        // Same as the IGNORE variant, except that a constraint conflict aborts the statement and
        // raises an exception.
        return "UPDATE OR ABORT `negociacao_formulario_bloco` SET `id` = ?,`descricao` = ?,`situacao` = ?,`sequencia` = ?,`_negociacao_formulario` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioBloco value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioId());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(NegociacaoFormularioBloco model) {
    // The insert runs in a transaction so the finally block rolls it back if insertAndReturnId
    // throws; setTransactionSuccessful is reached only after a clean insert.
    __db.beginTransaction();
    try {
      // Holds the row id SQLite reports for the insert, boxed into the Long return type.
      long _result = __insertionAdapterOfNegociacaoFormularioBloco.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<NegociacaoFormularioBloco> list) {
    __db.beginTransaction();
    try {
      // All items go in under one transaction, so a single failure rolls back the whole list. The
      // array holds one row id per item, in list order.
      Long[] _result = __insertionAdapterOfNegociacaoFormularioBloco.insertAndReturnIdsArrayBox(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(NegociacaoFormularioBloco model) {
    __db.beginTransaction();
    try {
      // On a conflict the row is skipped and -1 comes back instead of an exception.
      long _result = __insertionAdapterOfNegociacaoFormularioBlocoIgnore.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(NegociacaoFormularioBloco model) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the affected-row count it returns is discarded.
      __deletionAdapterOfNegociacaoFormularioBloco.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(NegociacaoFormularioBloco model) {
    __db.beginTransaction();
    try {
      // Uses UPDATE OR IGNORE, so an update that matches no row, or is ignored, ends without
      // error.
      __updateAdapterOfNegociacaoFormularioBloco.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(NegociacaoFormularioBloco model) {
    __db.beginTransaction();
    try {
      // Uses UPDATE OR ABORT. A constraint failure throws before setTransactionSuccessful, and
      // endTransaction in the finally block rolls the transaction back.
      __updateAdapterOfNegociacaoFormularioBloco_1.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirCompleto(Context context, NegociacaoFormularioBloco bloco) {
    __db.beginTransaction();
    try {
      // Runs the abstract class's block insert and per-field loop inside this outer transaction;
      // the nested inserir call opens its own inner transaction. Any exception leaves this
      // transaction unmarked, so endTransaction rolls back the work done on __db.
      super.inserirCompleto(context, bloco);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NegociacaoFormularioBloco obterPorId(Integer pId) {
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_BLOCO WHERE id = ?";
    // The query object comes from a shared pool sized by argument count (one here) and must be
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because 'id = NULL' is never true in SQL, the method then
    // returns null.
    if (pId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfNegociacaoFormularioId = _cursor.getColumnIndexOrThrow("_negociacao_formulario");
      final NegociacaoFormularioBloco _result;
      // Only the first row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco();
        final Integer _tmpId;
        // Integer columns are checked with isNull first, because getInt cannot return null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDescricao;
        // getString yields null for a NULL column, so descricao needs no isNull check.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final String _tmp;
        // ESituacaoConverter turns the stored text back into the enum, the reverse of the binding
        // in the adapters.
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _result.setSituacao(ESituacaoConverter.toESituacao(_tmp));
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _result.setSequencia(_tmpSequencia);
        final Integer _tmpNegociacaoFormularioId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioId)) {
          _tmpNegociacaoFormularioId = null;
        } else {
          _tmpNegociacaoFormularioId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioId);
        }
        _result.setNegociacaoFormularioId(_tmpNegociacaoFormularioId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NegociacaoFormularioBloco> obterPorNegociacaoFormularioId(
      Integer idNegociacaoFormulario) {
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_BLOCO WHERE _negociacao_formulario = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null form id binds NULL and so matches no rows, which gives an empty list.
    if (idNegociacaoFormulario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idNegociacaoFormulario);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfNegociacaoFormularioId = _cursor.getColumnIndexOrThrow("_negociacao_formulario");
      // The list is presized to the cursor's row count; with no rows it stays empty rather than
      // null. Row order is whatever SQLite returns, because the query has no ORDER BY.
      final List<NegociacaoFormularioBloco> _result = new ArrayList<NegociacaoFormularioBloco>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext maps exactly one row,
      // the first included.
      while(_cursor.moveToNext()) {
        final NegociacaoFormularioBloco _item;
        _item = new beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _item.setSituacao(ESituacaoConverter.toESituacao(_tmp));
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item.setSequencia(_tmpSequencia);
        final Integer _tmpNegociacaoFormularioId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioId)) {
          _tmpNegociacaoFormularioId = null;
        } else {
          _tmpNegociacaoFormularioId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioId);
        }
        _item.setNegociacaoFormularioId(_tmpNegociacaoFormularioId);
        // Each row becomes a new bloco whose field list is not filled here.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
