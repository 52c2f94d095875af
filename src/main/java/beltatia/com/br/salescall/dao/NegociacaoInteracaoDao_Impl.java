/*
 * Persists and reads NegociacaoInteracao rows in the negociacao_interacao table through a Room
 * RoomDatabase, mapping the five columns id, _negociacao_local, _ocorrencia, data_interacao and
 * observacao to the entity's getters and setters. The constructor builds one statement adapter per
 * write mode, and each write method runs its adapter between beginTransaction and endTransaction,
 * so an exception skips setTransactionSuccessful and the change is rolled back. Read methods
 * acquire a RoomSQLiteQuery, bind arguments, walk the Cursor and copy each row into a new entity,
 * then release the cursor and query in finally. data_interacao is stored as text, converted by
 * CalendarConverter in both directions.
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

import beltatia.com.br.salescall.modelo.NegociacaoInteracao;

/**
 * Every adapter and statement below is created once in the constructor and reused on each call,
 * all against the same RoomDatabase handle.
 */
public class NegociacaoInteracaoDao_Impl extends NegociacaoInteracaoDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter behind both inserir overloads; on a key or unique conflict the
   * existing row is replaced by the new one.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoInteracao;

  /**
   * INSERT OR IGNORE adapter behind inserirOnConflictIgnore; on a conflict the existing row is
   * kept and nothing is written.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoInteracao_1;

  /**
   * Delete adapter matched on id alone; backs apagar.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoInteracao;

  /**
   * UPDATE OR IGNORE adapter behind atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoInteracao;

  /**
   * UPDATE OR ABORT adapter behind atualizar; a constraint violation aborts the statement with an
   * exception, which also rolls back the surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoInteracao_1;

  /**
   * DELETE by _negociacao_local, compiled once; deletarPorNegociacao takes it with acquire and
   * hands it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarPorNegociacao;

  public NegociacaoInteracaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoInteracao = new EntityInsertionAdapter<NegociacaoInteracao>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `negociacao_interacao`(`id`,`_negociacao_local`,`_ocorrencia`,`data_interacao`,`observacao`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoInteracao value) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 _negociacao_local, 3
        // _ocorrencia, 4 data_interacao, 5 observacao. A null id is bound as SQL NULL, leaving the
        // key value to the table definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Unlike the other columns this one has no null branch, so this adapter never writes SQL
        // NULL into _negociacao_local.
        stmt.bindLong(2, value.getNegociacaoLocalId());
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaId());
        }
        final String _tmp;
        // The Calendar becomes text through CalendarConverter; a null result is stored as SQL NULL
        // rather than as a string.
        _tmp = CalendarConverter.toString(value.getDataInteracao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }
      }
    };
    this.__insertionAdapterOfNegociacaoInteracao_1 = new EntityInsertionAdapter<NegociacaoInteracao>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the REPLACE adapter; only the conflict clause differs, so a
        // column change must be made in both bind methods.
        return "INSERT OR IGNORE INTO `negociacao_interacao`(`id`,`_negociacao_local`,`_ocorrencia`,`data_interacao`,`observacao`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoInteracao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getNegociacaoLocalId());
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaId());
        }
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataInteracao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }
      }
    };
    this.__deletionAdapterOfNegociacaoInteracao = new EntityDeletionOrUpdateAdapter<NegociacaoInteracao>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id` = NULL matches no row in SQL, so deleting an entity that
        // has no id removes nothing.
        return "DELETE FROM `negociacao_interacao` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoInteracao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoInteracao = new EntityDeletionOrUpdateAdapter<NegociacaoInteracao>(__db) {
      @Override
      public String createQuery() {
        // Six parameters: the five SET values, then the id again for WHERE. Because SET id = ?
        // receives the same value the row is matched on, the key itself never changes.
        return "UPDATE OR IGNORE `negociacao_interacao` SET `id` = ?,`_negociacao_local` = ?,`_ocorrencia` = ?,`data_interacao` = ?,`observacao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoInteracao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getNegociacaoLocalId());
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaId());
        }
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataInteracao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }
        // Parameter 6 is the WHERE key; with a null id the comparison matches no row and the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoInteracao_1 = new EntityDeletionOrUpdateAdapter<NegociacaoInteracao>(__db) {
      @Override
      public String createQuery() {
        // Bindings are identical to the OR IGNORE update above; only the handling of a constraint
        // conflict differs.
        return "UPDATE OR ABORT `negociacao_interacao` SET `id` = ?,`_negociacao_local` = ?,`_ocorrencia` = ?,`data_interacao` = ?,`observacao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoInteracao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getNegociacaoLocalId());
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaId());
        }
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataInteracao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeletarPorNegociacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every interaction of one negotiation in a single statement; the placeholder is
        // bound in deletarPorNegociacao.
        final String _query = "DELETE FROM negociacao_interacao WHERE _negociacao_local =?";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(NegociacaoInteracao negociacaoInteracao) {
    // A single-row insert still gets a transaction so the write commits or rolls back as one unit;
    // endTransaction in finally commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      // The row id SQLite reports for the written row comes back as a long and is boxed into the
      // Long return value.
      long _result = __insertionAdapterOfNegociacaoInteracao.insertAndReturnId(negociacaoInteracao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<NegociacaoInteracao> negociacaoInteracao) {
    __db.beginTransaction();
    try {
      // The whole list is written under one transaction, so an exception on any element rolls back
      // the earlier ones; ids come back in the list's order, and an empty list gives an empty
      // array.
      Long[] _result = __insertionAdapterOfNegociacaoInteracao.insertAndReturnIdsArrayBox(negociacaoInteracao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(NegociacaoInteracao negociacaoInteracao) {
    __db.beginTransaction();
    try {
      // When INSERT OR IGNORE skips the row because of a conflict, SQLite reports no insert and
      // the returned id is -1, which lets callers tell a skipped row from a new one.
      long _result = __insertionAdapterOfNegociacaoInteracao_1.insertAndReturnId(negociacaoInteracao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(NegociacaoInteracao negociacaoInteracao) {
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; how many rows were removed is not
      // returned.
      __deletionAdapterOfNegociacaoInteracao.handle(negociacaoInteracao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(NegociacaoInteracao negociacaoInteracao) {
    __db.beginTransaction();
    try {
      // A row whose new values would break a constraint is skipped with no error, so the caller
      // cannot tell whether the update took effect.
      __updateAdapterOfNegociacaoInteracao.handle(negociacaoInteracao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(NegociacaoInteracao recebido) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoInteracao_1.handle(recebido);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarPorNegociacao(Long negociacaoLocalId) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarPorNegociacao.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null negociacaoLocalId binds NULL; _negociacao_local = NULL matches nothing, so no row
      // is deleted.
      if (negociacaoLocalId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, negociacaoLocalId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletarPorNegociacao.release(_stmt);
    }
  }

  @Override
  public List<NegociacaoInteracao> obterTodos() {
    final String _sql = "SELECT * FROM negociacao_interacao";
    // Zero arguments because the SQL has no placeholders; release in finally returns the query
    // object to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the loop; getColumnIndexOrThrow throws if a
      // column is missing, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfOcorrenciaId = _cursor.getColumnIndexOrThrow("_ocorrencia");
      final int _cursorIndexOfDataInteracao = _cursor.getColumnIndexOrThrow("data_interacao");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      // Presized to the cursor's row count; an empty table yields an empty list, not null.
      final List<NegociacaoInteracao> _result = new ArrayList<NegociacaoInteracao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoInteracao _item;
        _item = new NegociacaoInteracao();
        final Integer _tmpId;
        // id and _ocorrencia are checked with isNull so SQL NULL becomes a null Integer instead of
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpNegociacaoLocalId;
        _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        _item.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfOcorrenciaId)) {
          _tmpOcorrenciaId = null;
        } else {
          _tmpOcorrenciaId = _cursor.getInt(_cursorIndexOfOcorrenciaId);
        }
        _item.setOcorrenciaId(_tmpOcorrenciaId);
        final Calendar _tmpDataInteracao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataInteracao);
        // The stored text is parsed back into a Calendar by CalendarConverter, reversing the
        // conversion done when the row was written.
        _tmpDataInteracao = CalendarConverter.toCalendar(_tmp);
        _item.setDataInteracao(_tmpDataInteracao);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, both in finally, so both are freed on
      // success and on exception.
      _statement.release();
    }
  }

  @Override
  public NegociacaoInteracao obterPorId(Integer id) {
    final String _sql = "SELECT * FROM negociacao_interacao WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since no row equals NULL, the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfOcorrenciaId = _cursor.getColumnIndexOrThrow("_ocorrencia");
      final int _cursorIndexOfDataInteracao = _cursor.getColumnIndexOrThrow("data_interacao");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final NegociacaoInteracao _result;
      // Only the first row is mapped; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoInteracao();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpNegociacaoLocalId;
        _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        _result.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfOcorrenciaId)) {
          _tmpOcorrenciaId = null;
        } else {
          _tmpOcorrenciaId = _cursor.getInt(_cursorIndexOfOcorrenciaId);
        }
        _result.setOcorrenciaId(_tmpOcorrenciaId);
        final Calendar _tmpDataInteracao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataInteracao);
        _tmpDataInteracao = CalendarConverter.toCalendar(_tmp);
        _result.setDataInteracao(_tmpDataInteracao);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
      } else {
        // No matching row yields null rather than an exception or an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NegociacaoInteracao> obterTodasInteracoesPorNegociacao(Long negociacaoLocalId) {
    // Newest first by data_interacao. The column holds CalendarConverter text, so rows are sorted
    // by that text, which is chronological only as far as its format sorts that way.
    final String _sql = "SELECT * FROM negociacao_interacao WHERE _negociacao_local = ? ORDER BY data_interacao DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfOcorrenciaId = _cursor.getColumnIndexOrThrow("_ocorrencia");
      final int _cursorIndexOfDataInteracao = _cursor.getColumnIndexOrThrow("data_interacao");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final List<NegociacaoInteracao> _result = new ArrayList<NegociacaoInteracao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoInteracao _item;
        _item = new NegociacaoInteracao();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final long _tmpNegociacaoLocalId;
        _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        _item.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfOcorrenciaId)) {
          _tmpOcorrenciaId = null;
        } else {
          _tmpOcorrenciaId = _cursor.getInt(_cursorIndexOfOcorrenciaId);
        }
        _item.setOcorrenciaId(_tmpOcorrenciaId);
        final Calendar _tmpDataInteracao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataInteracao);
        _tmpDataInteracao = CalendarConverter.toCalendar(_tmp);
        _item.setDataInteracao(_tmpDataInteracao);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NegociacaoInteracao obterUltimaInteracaoPorNegociacao(Long negociacaoLocalId) {
    // Same filter and ordering as obterTodasInteracoesPorNegociacao plus LIMIT 1, so it returns
    // that list's first element, or null when the negotiation has no interactions.
    final String _sql = "SELECT * FROM negociacao_interacao WHERE _negociacao_local = ? ORDER BY data_interacao DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfOcorrenciaId = _cursor.getColumnIndexOrThrow("_ocorrencia");
      final int _cursorIndexOfDataInteracao = _cursor.getColumnIndexOrThrow("data_interacao");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final NegociacaoInteracao _result;
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoInteracao();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpNegociacaoLocalId;
        _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        _result.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfOcorrenciaId)) {
          _tmpOcorrenciaId = null;
        } else {
          _tmpOcorrenciaId = _cursor.getInt(_cursorIndexOfOcorrenciaId);
        }
        _result.setOcorrenciaId(_tmpOcorrenciaId);
        final Calendar _tmpDataInteracao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataInteracao);
        _tmpDataInteracao = CalendarConverter.toCalendar(_tmp);
        _result.setDataInteracao(_tmpDataInteracao);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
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
