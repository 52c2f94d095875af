/*
 * Maps TabulacaoAgendamento objects to rows of the tabulacao_agendamento table and back, using
 * Room adapters and shared statements built once in the constructor and reused by later calls.
 * Writes bind the columns local_id, id, data_retorno and situacao in that order, turning the
 * Calendar and the ESituacao into text through CalendarConverter and ESituacaoConverter; reads
 * turn that text back into objects. Each write wraps its work in a database transaction that
 * commits only if no exception is thrown, and each read closes its cursor and releases its query
 * in a finally block. Rows are addressed by local_id, except in obterPorId, which searches the id
 * column.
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
import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.modelo.TabulacaoAgendamento;

/**
 * The adapter fields are declared without type arguments, so calls through them raise unchecked
 * warnings, which this annotation silences.
 */
@SuppressWarnings("unchecked")
public class TabulacaoAgendamentoDao_Impl extends TabulacaoAgendamentoDao {
  /**
   * Every adapter and statement below is bound to this database, and the write methods open and
   * end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both inserir overloads; when a row conflicts on a key, the existing row is replaced
   * instead of an error being raised.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTabulacaoAgendamento;

  /**
   * Used only by inserirOnConflictIgnore; a conflicting insert leaves the existing row untouched
   * and raises no error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTabulacaoAgendamentoIgnore;

  /**
   * Deletes by local_id alone, so the other fields of the object passed in have no effect.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTabulacaoAgendamento;

  /**
   * Backs atualizarOnConflictIgnore, while the _1 field below backs atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTabulacaoAgendamento;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTabulacaoAgendamento_1;

  /**
   * Compiled once and shared through acquire and release; it changes only the situacao column of
   * the row that matches local_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizarSituacao;

  /**
   * Uses the same sharing pattern as the statement above, but changes only the id column.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizarId;

  /**
   * Builds each adapter and shared statement once against __db, so later calls reuse them instead
   * of supplying SQL again.
   */
  public TabulacaoAgendamentoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabulacaoAgendamento = new EntityInsertionAdapter<TabulacaoAgendamento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tabulacao_agendamento`(`local_id`,`id`,`data_retorno`,`situacao`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoAgendamento value) {
        // The null check comes first because bindLong takes a primitive long, and unboxing a null
        // Long would throw; a null field is written as SQL NULL instead.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        final String _tmp;
        // The date is stored as the text that CalendarConverter produces, and that same text is
        // what obterPorSituacaoEntreDatas compares against.
        _tmp = CalendarConverter.toString(value.getDataRetorno());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    // Binds exactly like the replace adapter above; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfTabulacaoAgendamentoIgnore = new EntityInsertionAdapter<TabulacaoAgendamento>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tabulacao_agendamento`(`local_id`,`id`,`data_retorno`,`situacao`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoAgendamento value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataRetorno());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfTabulacaoAgendamento = new EntityDeletionOrUpdateAdapter<TabulacaoAgendamento>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tabulacao_agendamento` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoAgendamento value) {
        // A null localId binds NULL, and because NULL = NULL is not true in SQL, such a delete
        // removes no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    // UPDATE OR IGNORE skips a row that would break a constraint instead of raising an error.
    this.__updateAdapterOfTabulacaoAgendamento = new EntityDeletionOrUpdateAdapter<TabulacaoAgendamento>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `tabulacao_agendamento` SET `local_id` = ?,`id` = ?,`data_retorno` = ?,`situacao` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoAgendamento value) {
        // Parameter 1 sets local_id and parameter 5 selects the row by local_id, and both come
        // from the same getter, so the key keeps its value; for localId 7 the statement runs SET
        // local_id = 7 ... WHERE local_id = 7.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataRetorno());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // A null localId here matches no row, so the update changes nothing.
        if (value.getLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalId());
        }
      }
    };
    // Binds the same five parameters as the OR IGNORE adapter above; only the conflict clause
    // differs.
    this.__updateAdapterOfTabulacaoAgendamento_1 = new EntityDeletionOrUpdateAdapter<TabulacaoAgendamento>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tabulacao_agendamento` SET `local_id` = ?,`id` = ?,`data_retorno` = ?,`situacao` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabulacaoAgendamento value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataRetorno());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfAtualizarSituacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two parameters are situacao first and then local_id, the order atualizarSituacao
        // binds them in.
        final String _query = "UPDATE tabulacao_agendamento SET situacao = ? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizarId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tabulacao_agendamento SET id = ? WHERE local_id =?";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(TabulacaoAgendamento agendamento) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the insert back.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfTabulacaoAgendamento.insertAndReturnId(agendamento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<TabulacaoAgendamento> obj) {
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any element rolls back the whole
      // list; the returned array holds one row id per element, in list order.
      Long[] _result = __insertionAdapterOfTabulacaoAgendamento.insertAndReturnIdsArrayBox(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(TabulacaoAgendamento agendamento) {
    __db.beginTransaction();
    try {
      // Unlike inserir, a conflicting row is kept as it is and that conflict raises no exception,
      // so the transaction still commits.
      Long _result = __insertionAdapterOfTabulacaoAgendamentoIgnore.insertAndReturnId(agendamento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(TabulacaoAgendamento agendamento) {
    __db.beginTransaction();
    try {
      // handle binds the object and runs the DELETE; a row that is not there is not treated as an
      // error.
      __deletionAdapterOfTabulacaoAgendamento.handle(agendamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(TabulacaoAgendamento agendamento) {
    __db.beginTransaction();
    try {
      // A constraint conflict is skipped by the OR IGNORE clause, so the transaction commits even
      // when no row changed.
      __updateAdapterOfTabulacaoAgendamento.handle(agendamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This uses the UPDATE OR ABORT adapter, so a constraint conflict throws.
   */
  @Override
  public void atualizar(TabulacaoAgendamento agendamento) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTabulacaoAgendamento_1.handle(agendamento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TabulacaoAgendamento inserirPopularId(TabulacaoAgendamento agendamento) {
    __db.beginTransaction();
    try {
      // Whatever the inherited method writes runs inside this transaction, so its steps commit
      // together or roll back together.
      TabulacaoAgendamento _result = super.inserirPopularId(agendamento);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int atualizarSituacao(Long localId, ESituacao situacao) {
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it is handed back even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarSituacao.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // situacao goes through the same converter that writes rows, so the bound text matches the
      // stored form.
      _tmp = ESituacaoConverter.toString(situacao);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (localId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, localId);
      }
      // This is the count of rows changed; it is 0 when no row has that local_id, which is always
      // the case for a null localId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarSituacao.release(_stmt);
    }
  }

  @Override
  public int atualizarId(Long localId, Long id) {
    // Follows the same acquire, transaction and release order as atualizarSituacao, but here id is
    // parameter 1 and local_id is parameter 2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      _argIndex = 2;
      if (localId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, localId);
      }
      // A result of 0 means that no row has that local_id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarId.release(_stmt);
    }
  }

  @Override
  public List<TabulacaoAgendamento> obterTodos() {
    final String _sql = "SELECT * FROM tabulacao_agendamento";
    // A pooled query with no arguments; it is released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks one of these columns.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfIdRemoto = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDataRetorno = _cursor.getColumnIndexOrThrow("data_retorno");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      // The list is sized from the cursor's row count, so an empty table gives an empty list,
      // never null.
      final List<TabulacaoAgendamento> _result = new ArrayList<TabulacaoAgendamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TabulacaoAgendamento _item;
        _item = new TabulacaoAgendamento();
        final Long _tmpLocalId;
        // isNull is checked first so that a NULL column stays null instead of being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfIdRemoto)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfIdRemoto);
        }
        _item.setId(_tmpId);
        final Calendar _tmpDataRetorno;
        final String _tmp;
        // getString gives null for a NULL column, and that null is passed to the converter
        // unchanged.
        _tmp = _cursor.getString(_cursorIndexOfDataRetorno);
        _tmpDataRetorno = CalendarConverter.toCalendar(_tmp);
        _item.setDataRetorno(_tmpDataRetorno);
        final ESituacao _tmpSituacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_1);
        _item.setSituacao(_tmpSituacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> obterTodosLocalId() {
    final String _sql = "SELECT local_id FROM tabulacao_agendamento";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only one column is selected, so its index is always 0.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TabulacaoAgendamento obterPorLocalId(Long localId) {
    final String _sql = "SELECT * FROM tabulacao_agendamento WHERE local_id = ?";
    // The query takes one bind argument, the local_id to search for.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null localId compares against NULL, matches no row, and makes the method return null.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfIdRemoto = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDataRetorno = _cursor.getColumnIndexOrThrow("data_retorno");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final TabulacaoAgendamento _result;
      // Only the first matching row is read; when nothing matches, the result is null and no
      // exception is thrown.
      if(_cursor.moveToFirst()) {
        _result = new TabulacaoAgendamento();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfIdRemoto)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfIdRemoto);
        }
        _result.setId(_tmpId);
        final Calendar _tmpDataRetorno;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataRetorno);
        _tmpDataRetorno = CalendarConverter.toCalendar(_tmp);
        _result.setDataRetorno(_tmpDataRetorno);
        final ESituacao _tmpSituacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_1);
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
  public TabulacaoAgendamento obterPorId(Long id) {
    // This searches the id column, not local_id.
    final String _sql = "SELECT * FROM tabulacao_agendamento WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfIdRemoto = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDataRetorno = _cursor.getColumnIndexOrThrow("data_retorno");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final TabulacaoAgendamento _result;
      // If several rows share this id, only the first one the cursor yields is returned, and with
      // no ORDER BY that order is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new TabulacaoAgendamento();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfIdRemoto)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfIdRemoto);
        }
        _result.setId(_tmpId);
        final Calendar _tmpDataRetorno;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataRetorno);
        _tmpDataRetorno = CalendarConverter.toCalendar(_tmp);
        _result.setDataRetorno(_tmpDataRetorno);
        final ESituacao _tmpSituacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_1);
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
  public List<TabulacaoAgendamento> obterPorSituacaoEntreDatas(ESituacao situacao,
      String dataInicial, String dataFinal) {
    // BETWEEN includes both ends and compares the stored text of data_retorno, so dataInicial and
    // dataFinal must use the same text form that CalendarConverter writes; a null bound makes the
    // comparison unknown, and then no rows are returned.
    final String _sql = "SELECT * FROM tabulacao_agendamento WHERE data_retorno BETWEEN ? AND ? AND situacao = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound in SQL order, dataInicial then dataFinal then situacao, which differs
    // from the order of the method's parameters.
    int _argIndex = 1;
    if (dataInicial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataInicial);
    }
    _argIndex = 2;
    if (dataFinal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataFinal);
    }
    _argIndex = 3;
    final String _tmp;
    // situacao is converted to text by the same converter used on writes, so it compares equal to
    // the stored value.
    _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfIdRemoto = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDataRetorno = _cursor.getColumnIndexOrThrow("data_retorno");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final List<TabulacaoAgendamento> _result = new ArrayList<TabulacaoAgendamento>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TabulacaoAgendamento _item;
        _item = new TabulacaoAgendamento();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfIdRemoto)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfIdRemoto);
        }
        _item.setId(_tmpId);
        final Calendar _tmpDataRetorno;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDataRetorno);
        _tmpDataRetorno = CalendarConverter.toCalendar(_tmp_1);
        _item.setDataRetorno(_tmpDataRetorno);
        final ESituacao _tmpSituacao;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_2);
        _item.setSituacao(_tmpSituacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This block runs even when mapping a row throws, so the cursor is closed and the pooled
      // query returned on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
