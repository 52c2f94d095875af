/*
 * Maps the tabulacao table to Tabulacao entities and TabulacaoListagemDTO rows on top of a
 * RoomDatabase. Writes go through prebuilt adapters and shared statements that bind each entity
 * field, or each argument, to a positional placeholder, using the Calendar, ESituacao,
 * ETabulacaoOrigem and ESincronizacao converters for non-numeric values. Every write and every
 * delegated composite method runs inside its own transaction on __db, so a throw before
 * setTransactionSuccessful rolls everything back. Reads bind their arguments, walk a cursor and
 * fill new objects one column at a time. The three LiveData queries rerun whenever any table they
 * join is changed.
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
import android.arch.persistence.room.util.StringUtil;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.dao.converter.CalendarConverter;
import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.dao.converter.ETabulacaoOrigemConverter;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import beltatia.com.br.salescall.dao.converters.ESincronizacaoConverter;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.dto.TabulacaoListagemDTO;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

@SuppressWarnings("unchecked")
public class TabulacaoDao_Impl extends TabulacaoDao {
  /**
   * The single database that all adapters, shared statements, queries and transactions in this
   * class use; its invalidation tracker also drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with INSERT OR REPLACE, used by both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTabulacao;

  /**
   * Insert adapter with INSERT OR IGNORE, used only by inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTabulacao_1;

  /**
   * Delete adapter that matches on local_id alone, used by apagar.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTabulacao;

  /**
   * Update adapter with UPDATE OR IGNORE, used by atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTabulacao;

  /**
   * Update adapter with UPDATE OR ABORT, used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTabulacao_1;

  /**
   * Reusable statement that changes only the sincronizacao column of one row, found by local_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizarStatusSincronizacao;

  /**
   * Reusable statement that changes sincronizacao and the server id of one row, found by local_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizarIdEStatusSincronizacao;

  /**
   * Only builds the adapters and shared statements. Each one turns its createQuery text into a
   * compiled statement when it is first used, not here.
   */
  public TabulacaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabulacao = new EntityInsertionAdapter<Tabulacao>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new
        // row is inserted in its place, so inserting an entity whose local_id already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `tabulacao`(`local_id`,`id`,`_motivo_tabulacao`,`data_cadastro`,`_hp_local`,`_tabulacao_agendamento_local`,`tabulacTabulacaoao_origem`,`sincronizacao`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tabulacao value) {
        // Binding positions 1 to 8 must follow the column order in createQuery exactly. Each
        // nullable wrapper is checked first because bindLong needs a primitive, and a null field
        // is stored as SQL NULL.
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

        if (value.getMotivoTabulacaoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMotivoTabulacaoId());
        }

        final String _tmp;
        // The date is stored as whatever text CalendarConverter.toString produces. When it returns
        // null, the column gets NULL, and the read path passes that null string back to
        // CalendarConverter.toCalendar.
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getHpLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHpLocalId());
        }

        if (value.getTabulacaoAgendamentoLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabulacaoAgendamentoLocalId());
        }

        final String _tmp_1;
        // The origin enum is stored as its converter text, and the readers turn it back with
        // ETabulacaoOrigemConverter.toEnum.
        _tmp_1 = ETabulacaoOrigemConverter.toString(value.getTabulacaoOrigem());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }

        final String _tmp_2;
        // Sync status is stored as ESincronizacaoConverter text. That same text is what the IN
        // lists in the queries below compare against.
        _tmp_2 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfTabulacao_1 = new EntityInsertionAdapter<Tabulacao>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a constraint is not inserted and no error is
        // raised, so the existing row stays as it is.
        return "INSERT OR IGNORE INTO `tabulacao`(`local_id`,`id`,`_motivo_tabulacao`,`data_cadastro`,`_hp_local`,`_tabulacao_agendamento_local`,`tabulacTabulacaoao_origem`,`sincronizacao`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tabulacao value) {
        // Binds the same eight positions as the REPLACE adapter. Any column added to the table
        // must be added to every bind method at the matching position.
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

        if (value.getMotivoTabulacaoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMotivoTabulacaoId());
        }

        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getHpLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHpLocalId());
        }

        if (value.getTabulacaoAgendamentoLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabulacaoAgendamentoLocalId());
        }

        final String _tmp_1;
        _tmp_1 = ETabulacaoOrigemConverter.toString(value.getTabulacaoOrigem());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfTabulacao = new EntityDeletionOrUpdateAdapter<Tabulacao>(__db) {
      @Override
      public String createQuery() {
        // Only local_id takes part in the delete, so the other fields of the passed entity have no
        // effect.
        return "DELETE FROM `tabulacao` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tabulacao value) {
        // A null local_id binds NULL, and "local_id = NULL" is never true in SQL, so such an
        // entity deletes nothing.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfTabulacao = new EntityDeletionOrUpdateAdapter<Tabulacao>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE: if the new values would break a constraint, SQLite leaves the row as
        // it was and raises no error, so the caller cannot tell a skipped update from a successful
        // one.
        return "UPDATE OR IGNORE `tabulacao` SET `local_id` = ?,`id` = ?,`_motivo_tabulacao` = ?,`data_cadastro` = ?,`_hp_local` = ?,`_tabulacao_agendamento_local` = ?,`tabulacTabulacaoao_origem` = ?,`sincronizacao` = ? WHERE `local_id` = ?";
      }

      // Binds nine positions: the eight SET values followed by local_id again for the WHERE
      // clause. local_id is therefore written back with its own value, and the row that gets
      // updated is the one whose local_id matches the entity.
      @Override
      public void bind(SupportSQLiteStatement stmt, Tabulacao value) {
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

        if (value.getMotivoTabulacaoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMotivoTabulacaoId());
        }

        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getHpLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHpLocalId());
        }

        if (value.getTabulacaoAgendamentoLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabulacaoAgendamentoLocalId());
        }

        final String _tmp_1;
        _tmp_1 = ETabulacaoOrigemConverter.toString(value.getTabulacaoOrigem());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }

        // Position 9 is the WHERE key. A null local_id here matches no row, so the update changes
        // nothing.
        if (value.getLocalId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfTabulacao_1 = new EntityDeletionOrUpdateAdapter<Tabulacao>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict throws and undoes this statement's changes. The
        // caller's transaction then ends without being marked successful and is rolled back.
        return "UPDATE OR ABORT `tabulacao` SET `local_id` = ?,`id` = ?,`_motivo_tabulacao` = ?,`data_cadastro` = ?,`_hp_local` = ?,`_tabulacao_agendamento_local` = ?,`tabulacTabulacaoao_origem` = ?,`sincronizacao` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tabulacao value) {
        // Same nine-position binding as the OR IGNORE adapter, including local_id bound again at
        // position 9 for the WHERE clause.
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

        if (value.getMotivoTabulacaoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMotivoTabulacaoId());
        }

        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getHpLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHpLocalId());
        }

        if (value.getTabulacaoAgendamentoLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTabulacaoAgendamentoLocalId());
        }

        final String _tmp_1;
        _tmp_1 = ETabulacaoOrigemConverter.toString(value.getTabulacaoOrigem());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }

        if (value.getLocalId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfAtualizarStatusSincronizacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 is the local_id.
        // atualizarStatusSincronizacao binds them in that order.
        String _query = "UPDATE tabulacao SET sincronizacao =? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfAtualizarIdEStatusSincronizacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is status, then server id, then local_id, and
        // atualizarIdEStatusSincronizacao binds in that same order.
        String _query = "UPDATE tabulacao SET sincronizacao = ?, id = ? WHERE local_id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside a transaction and returns the rowid SQLite reports for the
   * inserted row, boxed to Long.
   */
  @Override
  public Long inserir(final Tabulacao tabulacao) {
    __db.beginTransaction();
    try {
      long _result = 
      __insertionAdapterOfTabulacao.insertAndReturnId(tabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If any element throws, endTransaction runs without
   * the success mark and none of the rows are kept. The returned ids follow the order of the list.
   */
  @Override
  public Long[] inserir(final List<Tabulacao> tabulacoes) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfTabulacao.insertAndReturnIdsArrayBox(tabulacoes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the INSERT OR IGNORE adapter. When the row is skipped because of a conflict, Android's
   * insert call reports -1 rather than an existing id, so callers can tell a skip apart from a
   * real insert.
   */
  @Override
  public Long inserirOnConflictIgnore(final Tabulacao tabulacao) {
    __db.beginTransaction();
    try {
      long _result = 
      __insertionAdapterOfTabulacao_1.insertAndReturnId(tabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose local_id equals the entity's local_id. The count of deleted rows from
   * handle is discarded, so deleting a missing row is silent.
   */
  @Override
  public void apagar(final Tabulacao tabulacao) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTabulacao.handle(tabulacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses __updateAdapterOfTabulacao, whose statement is UPDATE OR IGNORE. A constraint conflict
   * leaves the row unchanged without throwing, and the affected-row count from handle is
   * discarded, so the caller gets no signal either way.
   */
  @Override
  public void atualizarOnConflictIgnore(final Tabulacao tabulacao) {
    __db.beginTransaction();
    try {
      // Goes through the UPDATE OR ABORT statement, so a constraint conflict throws.
      __updateAdapterOfTabulacao.handle(tabulacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the UPDATE OR ABORT adapter. A constraint conflict throws out of handle,
   * setTransactionSuccessful is skipped, and the finally block rolls the transaction back. If no
   * row has the entity's local_id, nothing changes and nothing is thrown.
   */
  @Override
  public void atualizar(final Tabulacao tabulacao) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTabulacao_1.handle(tabulacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass logic inside a transaction on __db. Writes it makes through this database
   * commit together, or roll back together if it throws. If it is called from inside an outer
   * transaction, a failure here marks the outer one as failed too.
   */
  @Override
  public Long inserirCompleto(final Context context, final Tabulacao tabulacao) {
    __db.beginTransaction();
    try {
      Long _result = super.inserirCompleto(context, tabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as the Context overload: the superclass result is returned only after the
   * transaction is marked successful, and any exception rolls back the work done on __db.
   */
  @Override
  public Long inserirCompleto(final AppDB db, final Tabulacao tabulacao) {
    __db.beginTransaction();
    try {
      Long _result = super.inserirCompleto(db, tabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The insertion of novaTabulacao and the inactivation of the agendamento with
   * agendamentoLocalIdInativar both happen inside the superclass call. Wrapping that call in one
   * transaction keeps their writes on __db atomic.
   */
  @Override
  public Long inserirCompletoInativarAgendamento(final Context context,
      final Long agendamentoLocalIdInativar, final Tabulacao novaTabulacao) {
    __db.beginTransaction();
    try {
      Long _result = super.inserirCompletoInativarAgendamento(context, agendamentoLocalIdInativar, novaTabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * AppDB overload of the previous method, with the same transaction wrapping around the
   * superclass call.
   */
  @Override
  public Long inserirCompletoInativarAgendamento(final AppDB db,
      final Long agendamentoLocalIdInativar, final Tabulacao novaTabulacao) {
    __db.beginTransaction();
    try {
      Long _result = super.inserirCompletoInativarAgendamento(db, agendamentoLocalIdInativar, novaTabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list handled by the superclass is committed in one transaction, so a failure on any
   * element discards the work done on __db for all of them.
   */
  @Override
  public void inserirCompletoRecuperadoServico(final Context context,
      final List<Tabulacao> tabulacoes) {
    __db.beginTransaction();
    try {
      super.inserirCompletoRecuperadoServico(context, tabulacoes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The superclass does the work. This override only adds the begin, success and end calls around
   * it, so an exception skips the success mark and rolls back.
   */
  @Override
  public void atualizarIdsRetornoServico(final Context context, final Tabulacao tabulacao,
      final Long idTabulacaoServidor, final Long idHPServidor) {
    __db.beginTransaction();
    try {
      // Both id updates run in one transaction, so the tabulacao and the HP are never left
      // with only one of them changed.
      super.atualizarIdsRetornoServico(context, tabulacao, idTabulacaoServidor, idHPServidor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets only the sync status of the row with localId and returns how many rows changed: 1 when
   * the row exists, 0 when it does not or when localId is null.
   */
  @Override
  public int atualizarStatusSincronizacao(final Long localId,
      final ESincronizacao novoStatusSincronizacao) {
    // The shared statement is taken before the transaction starts and is given back in the finally
    // block after endTransaction. Without the release, later calls could not reuse the compiled
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarStatusSincronizacao.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // A null status, or one the converter turns into null, stores NULL in the sincronizacao
      // column.
      _tmp = ESincronizacaoConverter.toString(novoStatusSincronizacao);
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
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that number is
      // returned unchanged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarStatusSincronizacao.release(_stmt);
    }
  }

  /**
   * Writes the server id and the new status onto the row found by localId in one UPDATE, so both
   * values change together or not at all. Returns the changed-row count, 0 when localId matches
   * nothing.
   */
  @Override
  public int atualizarIdEStatusSincronizacao(final Long localId, final Long id,
      final ESincronizacao novoStatusSincronizacao) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarIdEStatusSincronizacao.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(novoStatusSincronizacao);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      // A null id writes NULL into the id column instead of skipping it.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      _argIndex = 3;
      if (localId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, localId);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarIdEStatusSincronizacao.release(_stmt);
    }
  }

  /**
   * Reads every row of the table, in no defined order, into new Tabulacao objects. Returns an
   * empty list when the table is empty.
   */
  @Override
  public List<Tabulacao> obterTodos() {
    final String _sql = "SELECT * FROM tabulacao";
    // A pooled query object with no arguments. It must be released in the finally block so it can
    // return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow fails at once
      // if a column name no longer matches the table.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
      final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
      final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      // The list is sized to the cursor's row count, so adding the rows does not make it grow.
      final List<Tabulacao> _result = new ArrayList<Tabulacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tabulacao _item;
        _item = new Tabulacao();
        final Long _tmp;
        // isNull is checked first because Cursor.getLong returns 0 for a NULL column. Without the
        // check, a missing local_id would come back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
          _tmp_2 = null;
        } else {
          // _motivo_tabulacao is read with getInt, so the entity gets it as an Integer even though
          // it was written with bindLong.
          _tmp_2 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
        }
        _item.setMotivoTabulacaoId(_tmp_2);
        final Calendar _tmp_3;
        // getString returns null for a NULL column, and that null goes straight into
        // CalendarConverter.toCalendar.
        _tmp_3 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
        _item.setDataCadastro(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfHpLocalId);
        }
        _item.setHpLocalId(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
        }
        _item.setTabulacaoAgendamentoLocalId(_tmp_5);
        _item.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
        final ESincronizacao _tmp_7;
        // Read back with ESincronizacaoConverter.toESincronizacao, the counterpart of the toString used
        // when writing.
        _tmp_7 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
        _item.setSincronizacao(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both happen even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given local_id, or null when none exists. A null localId binds NULL,
   * which matches no row, so it also returns null.
   */
  @Override
  public Tabulacao obterPorLocalId(final Long localId) {
    final String _sql = "SELECT * FROM tabulacao WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
      final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
      final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final Tabulacao _result;
      // Only the first row is read. If the cursor is empty, the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Tabulacao();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
        }
        _result.setMotivoTabulacaoId(_tmp_2);
        final Calendar _tmp_3;
        _tmp_3 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
        _result.setDataCadastro(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfHpLocalId);
        }
        _result.setHpLocalId(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
        }
        _result.setTabulacaoAgendamentoLocalId(_tmp_5);
        _result.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
        final ESincronizacao _tmp_7;
        _tmp_7 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
        _result.setSincronizacao(_tmp_7);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that holds the AGENDAMENTO rows whose agendamento has the given situacao and
   * whose sync status is any of the passed values. The list is recomputed whenever one of the four
   * joined tables changes.
   */
  @Override
  public LiveData<List<Tabulacao>> obterAgendamentosPorSituacaoESincronizacao(
      final br.com.nx.mobile.library.model.enums.ESituacao situacao,
      final ESincronizacao... statusSincronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Although tabulacao_agendamento is LEFT JOINed, the ta.situacao test is false for a row with
    // no matching agendamento (NULL never equals a value), so such rows are dropped. A null
    // situacao likewise yields an empty list.
    _stringBuilder.append("SELECT t.* FROM tabulacao t INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id LEFT JOIN tabulacao_agendamento ta ON t._tabulacao_agendamento_local = ta.local_id WHERE mtt.descricao = 'AGENDAMENTO' AND ta.situacao = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.sincronizacao IN (");
    // appendPlaceholders writes one "?" per status, separated by commas. For example, two statuses
    // produce "IN (?,?)". With no statuses the list is "IN ()", which SQLite accepts and which
    // matches no row.
    final int _inputSize = statusSincronizacao.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for situacao plus one per status. With two statuses, _argCount is 3: situacao at
    // index 1 and the statuses at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final String _tmp;
    _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Statuses start at index 2, right after situacao, and _argIndex moves forward one per element
    // in varargs order.
    _argIndex = 2;
    for (ESincronizacao _item : statusSincronizacao) {
      final String _tmp_1;
      _tmp_1 = ESincronizacaoConverter.toString(_item);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    // The statement is bound once, here, and reused by every compute call. The query therefore
    // always uses the arguments given when the LiveData was created.
    return new ComputableLiveData<List<Tabulacao>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Tabulacao> compute() {
        // The observer is created on the first compute only. Later invalidations reuse it, so only
        // one observer is registered per LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tabulacao","motivo_tabulacao","motivo_tabulacao_tipo","tabulacao_agendamento") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer only weakly, so the _observer field is what keeps it
          // alive for as long as this ComputableLiveData exists. When invalidated, it calls
          // invalidate, which schedules compute again.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs again on each compute against the same bound statement. Only the cursor
        // is closed afterwards, because the statement has to stay valid for the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
          final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
          final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
          final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
          final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
          final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
          final List<Tabulacao> _result = new ArrayList<Tabulacao>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tabulacao _item_1;
            _item_1 = new Tabulacao();
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLocalId);
            }
            _item_1.setLocalId(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmp_3);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
            }
            _item_1.setMotivoTabulacaoId(_tmp_4);
            final Calendar _tmp_5;
            _tmp_5 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
            _item_1.setDataCadastro(_tmp_5);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfHpLocalId);
            }
            _item_1.setHpLocalId(_tmp_6);
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
            }
            _item_1.setTabulacaoAgendamentoLocalId(_tmp_7);
            _item_1.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
            final ESincronizacao _tmp_9;
            _tmp_9 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
            _item_1.setSincronizacao(_tmp_9);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this object is garbage-collected. That is the
      // one point at which no further compute can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the AGENDAMENTO rows whose sync status is one of the given values, read once and
   * synchronously, with no situacao filter.
   */
  @Override
  public List<Tabulacao> obterAgendamentosPorSincronizacao(
      final ESincronizacao... statusSincronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No condition here touches ta, so the LEFT JOIN keeps tabulacao rows that have no matching
    // agendamento. The INNER JOINs drop rows whose motivo or motivo type is missing.
    _stringBuilder.append("SELECT t.* FROM tabulacao t INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id LEFT JOIN tabulacao_agendamento ta ON t._tabulacao_agendamento_local = ta.local_id WHERE mtt.descricao = 'AGENDAMENTO' AND t.sincronizacao IN (");
    final int _inputSize = statusSincronizacao.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // With no situacao argument, the count is just the number of statuses. For example, three
    // statuses give three placeholders, bound at indexes 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ESincronizacao _item : statusSincronizacao) {
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Unlike the LiveData variant, the query runs once right here, and the statement is released
    // in this method's finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
      final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
      final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final List<Tabulacao> _result = new ArrayList<Tabulacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tabulacao _item_1;
        _item_1 = new Tabulacao();
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item_1.setLocalId(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
        }
        _item_1.setMotivoTabulacaoId(_tmp_3);
        final Calendar _tmp_4;
        _tmp_4 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
        _item_1.setDataCadastro(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfHpLocalId);
        }
        _item_1.setHpLocalId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
        }
        _item_1.setTabulacaoAgendamentoLocalId(_tmp_6);
        _item_1.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
        final ESincronizacao _tmp_8;
        _tmp_8 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
        _item_1.setSincronizacao(_tmp_8);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds data as text and the situacao as converter text, in placeholder order. A null in either
   * makes its comparison fail, so the method returns null.
   */
  @Override
  public Tabulacao obterUltimoAgendamentoPorLimiteDataRetornoSituacao(final String data,
      final br.com.nx.mobile.library.model.enums.ESituacao situacao) {
    // data_retorno is compared as text, so data must use the same format as the stored values and
    // that format must sort in date order. DESC with limit 1 returns the latest data_retorno
    // below data, or null when none qualifies.
    final String _sql = "SELECT t.* FROM tabulacao t INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id LEFT JOIN tabulacao_agendamento ta ON t._tabulacao_agendamento_local = ta.local_id WHERE mtt.descricao = 'AGENDAMENTO' AND ta.data_retorno < ? AND ta.situacao = ? ORDER BY ta.data_retorno DESC limit 1";
    // Two arguments: data at index 1 for the data_retorno bound, and situacao at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (data == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, data);
    }
    _argIndex = 2;
    final String _tmp;
    _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
      final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
      final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final Tabulacao _result;
      // LIMIT 1 leaves at most one row. When the cursor is empty, the result is null rather than
      // an exception.
      if(_cursor.moveToFirst()) {
        _result = new Tabulacao();
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
        }
        _result.setMotivoTabulacaoId(_tmp_3);
        final Calendar _tmp_4;
        _tmp_4 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
        _result.setDataCadastro(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfHpLocalId);
        }
        _result.setHpLocalId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
        }
        _result.setTabulacaoAgendamentoLocalId(_tmp_6);
        _result.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
        final ESincronizacao _tmp_8;
        _tmp_8 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
        _result.setSincronizacao(_tmp_8);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SEM ACORDO rows whose sync status is one of the given values.
   * tabulacao_agendamento is not joined, so rows with or without an agendamento both qualify. With
   * no statuses, "IN ()" matches nothing and the list is empty.
   */
  @Override
  public List<Tabulacao> obterSemAcordoPorSincronizacao(final ESincronizacao... statusSincronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The motivo type is filtered by its exact descricao text, so a type stored with different
    // text or letter case is not matched.
    _stringBuilder.append("SELECT t.* FROM tabulacao t INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id WHERE mtt.descricao = 'SEM ACORDO' AND t.sincronizacao IN (");
    final int _inputSize = statusSincronizacao.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ESincronizacao _item : statusSincronizacao) {
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
      final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
      final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final List<Tabulacao> _result = new ArrayList<Tabulacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tabulacao _item_1;
        _item_1 = new Tabulacao();
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item_1.setLocalId(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
        }
        _item_1.setMotivoTabulacaoId(_tmp_3);
        final Calendar _tmp_4;
        _tmp_4 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
        _item_1.setDataCadastro(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfHpLocalId);
        }
        _item_1.setHpLocalId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
        }
        _item_1.setTabulacaoAgendamentoLocalId(_tmp_6);
        _item_1.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
        final ESincronizacao _tmp_8;
        _tmp_8 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
        _item_1.setSincronizacao(_tmp_8);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks the row up by server id rather than local_id. A null id binds NULL and returns null. If
   * several rows share the id, only the first row the cursor yields is returned.
   */
  @Override
  public Tabulacao obterPorId(final Long id) {
    final String _sql = "SELECT * FROM tabulacao WHERE id = ?";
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
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
      final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
      final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final Tabulacao _result;
      if(_cursor.moveToFirst()) {
        _result = new Tabulacao();
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
        }
        _result.setMotivoTabulacaoId(_tmp_3);
        final Calendar _tmp_4;
        _tmp_4 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
        _result.setDataCadastro(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfHpLocalId);
        }
        _result.setHpLocalId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
        }
        _result.setTabulacaoAgendamentoLocalId(_tmp_6);
        _result.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
        final ESincronizacao _tmp_8;
        _tmp_8 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
        _result.setSincronizacao(_tmp_8);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData with a display projection of AGENDAMENTO rows, filtered by situacao and sync
   * status and ordered by return date. The list is rebuilt when any of the five joined tables
   * changes.
   */
  @Override
  public LiveData<List<TabulacaoListagemDTO>> obterAgendamentosListagem(
      final br.com.nx.mobile.library.model.enums.ESituacao situacao,
      final ESincronizacao... statusSicronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Every join here is an INNER JOIN, so a row without a matching agendamento or hp is left out.
    // The AS aliases are the names read by getColumnIndexOrThrow below, so renaming one breaks
    // that lookup.
    _stringBuilder.append("SELECT t.local_id AS local_id, t.id as servidor_id, t.data_cadastro AS data_cadastro, hp.nome AS nome_cliente, mt.descricao AS motivo_tabulacao_descricao, mtt.descricao AS motivo_tabulacao_tipo_descricao, ta.data_retorno AS data_retorno_agendamento, t.sincronizacao AS sincronizacao FROM tabulacao t INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id INNER JOIN tabulacao_agendamento ta ON t._tabulacao_agendamento_local = ta.local_id INNER JOIN hp on t._hp_local = hp.local_id WHERE mtt.descricao = 'AGENDAMENTO' AND ta.situacao = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.sincronizacao IN (");
    final int _inputSize = statusSicronizacao.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ORDER BY ASC on data_retorno sorts the text values as stored, so the order is chronological
    // only if the stored format sorts that way.
    _stringBuilder.append(") ORDER BY ta.data_retorno ASC");
    final String _sql = _stringBuilder.toString();
    // As in the non-listing variant, index 1 holds situacao and indexes 2 onward hold the
    // statuses. For example, one status gives an _argCount of 2.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final String _tmp;
    _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    for (ESincronizacao _item : statusSicronizacao) {
      final String _tmp_1;
      _tmp_1 = ESincronizacaoConverter.toString(_item);
      if (_tmp_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp_1);
      }
      _argIndex++;
    }
    return new ComputableLiveData<List<TabulacaoListagemDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TabulacaoListagemDTO> compute() {
        if (_observer == null) {
          // The observer lists hp as well, because a change to a client's name in hp has to
          // refresh the listing.
          _observer = new InvalidationTracker.Observer("tabulacao","motivo_tabulacao","motivo_tabulacao_tipo","tabulacao_agendamento","hp") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
          // servidor_id is the alias for t.id, the server id, which is copied into the DTO's
          // servidorId field.
          final int _cursorIndexOfServidorId = _cursor.getColumnIndexOrThrow("servidor_id");
          final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
          final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("nome_cliente");
          final int _cursorIndexOfMotivoTabulacaoDescricao = _cursor.getColumnIndexOrThrow("motivo_tabulacao_descricao");
          final int _cursorIndexOfMotivoTabulacaoTipoDescricao = _cursor.getColumnIndexOrThrow("motivo_tabulacao_tipo_descricao");
          final int _cursorIndexOfDataRetornoAgendamento = _cursor.getColumnIndexOrThrow("data_retorno_agendamento");
          final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
          final List<TabulacaoListagemDTO> _result = new ArrayList<TabulacaoListagemDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TabulacaoListagemDTO _item_1;
            _item_1 = new TabulacaoListagemDTO();
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLocalId);
            }
            _item_1.setLocalId(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfServidorId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfServidorId);
            }
            _item_1.setServidorId(_tmp_3);
            final Calendar _tmp_4;
            _tmp_4 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
            _item_1.setDataCadastro(_tmp_4);
            // The descriptive columns are plain text and are copied with getString, which gives
            // null when the joined value is NULL.
            _item_1.setNomeCliente(_cursor.getString(_cursorIndexOfNomeCliente));
            _item_1.setMotivoTabulacaoDescricao(_cursor.getString(_cursorIndexOfMotivoTabulacaoDescricao));
            _item_1.setMotivoTabulacaoTipoDescricao(_cursor.getString(_cursorIndexOfMotivoTabulacaoTipoDescricao));
            final Calendar _tmp_5;
            // The agendamento return date is converted with the same CalendarConverter as
            // data_cadastro, so the stored text has to be in the format that converter reads.
            _tmp_5 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataRetornoAgendamento));
            _item_1.setDataRetornoAgendamento(_tmp_5);
            final ESincronizacao _tmp_6;
            _tmp_6 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
            _item_1.setSincronizacao(_tmp_6);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData with the SEM ACORDO listing, filtered only by sync status and in no defined
   * order. It watches four tables, since tabulacao_agendamento is not part of this query.
   */
  @Override
  public LiveData<List<TabulacaoListagemDTO>> obterSemAcordoListagem(
      final ESincronizacao... statusSicronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No data_retorno column is selected here, so the DTO's return-date field is never set. Rows
    // without a matching hp are dropped by the INNER JOIN.
    _stringBuilder.append("SELECT t.local_id AS local_id, t.id as servidor_id,  t.data_cadastro AS data_cadastro, hp.nome AS nome_cliente, mt.descricao AS motivo_tabulacao_descricao, mtt.descricao AS motivo_tabulacao_tipo_descricao, t.sincronizacao AS sincronizacao FROM tabulacao t INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id INNER JOIN hp on t._hp_local = hp.local_id WHERE mtt.descricao = 'SEM ACORDO' AND t.sincronizacao IN (");
    final int _inputSize = statusSicronizacao.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the statuses are bound, starting at index 1. With two statuses, _argCount is 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ESincronizacao _item : statusSicronizacao) {
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return new ComputableLiveData<List<TabulacaoListagemDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TabulacaoListagemDTO> compute() {
        if (_observer == null) {
          // The watched tables match the four tables in the FROM clause. A change to
          // tabulacao_agendamento does not trigger a recompute.
          _observer = new InvalidationTracker.Observer("tabulacao","motivo_tabulacao","motivo_tabulacao_tipo","hp") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
          final int _cursorIndexOfServidorId = _cursor.getColumnIndexOrThrow("servidor_id");
          final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
          final int _cursorIndexOfNomeCliente = _cursor.getColumnIndexOrThrow("nome_cliente");
          final int _cursorIndexOfMotivoTabulacaoDescricao = _cursor.getColumnIndexOrThrow("motivo_tabulacao_descricao");
          final int _cursorIndexOfMotivoTabulacaoTipoDescricao = _cursor.getColumnIndexOrThrow("motivo_tabulacao_tipo_descricao");
          final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
          final List<TabulacaoListagemDTO> _result = new ArrayList<TabulacaoListagemDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TabulacaoListagemDTO _item_1;
            _item_1 = new TabulacaoListagemDTO();
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLocalId);
            }
            _item_1.setLocalId(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfServidorId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfServidorId);
            }
            _item_1.setServidorId(_tmp_2);
            final Calendar _tmp_3;
            _tmp_3 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
            _item_1.setDataCadastro(_tmp_3);
            _item_1.setNomeCliente(_cursor.getString(_cursorIndexOfNomeCliente));
            _item_1.setMotivoTabulacaoDescricao(_cursor.getString(_cursorIndexOfMotivoTabulacaoDescricao));
            _item_1.setMotivoTabulacaoTipoDescricao(_cursor.getString(_cursorIndexOfMotivoTabulacaoTipoDescricao));
            final ESincronizacao _tmp_4;
            _tmp_4 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
            _item_1.setSincronizacao(_tmp_4);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns, read once, the AGENDAMENTO rows whose agendamento has the given situacao and a
   * data_retorno between the two bounds.
   */
  @Override
  public List<Tabulacao> obterAgendamentoPorSituacaoEntreDatas(
      final br.com.nx.mobile.library.model.enums.ESituacao situacao, final String dataInicio,
      final String dataFim) {
    // BETWEEN includes both ends and compares the values as text. If dataInicio sorts after
    // dataFim, or either bound is null, no rows match.
    final String _sql = "SELECT t.* FROM tabulacao t INNER JOIN motivo_tabulacao mt ON t._motivo_tabulacao = mt.id INNER JOIN motivo_tabulacao_tipo mtt ON mt._motivo_tabulacao_tipo = mtt.id LEFT JOIN tabulacao_agendamento ta ON t._tabulacao_agendamento_local = ta.local_id WHERE mtt.descricao = 'AGENDAMENTO' AND ta.data_retorno BETWEEN ? AND ? AND ta.situacao = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (dataInicio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataInicio);
    }
    _argIndex = 2;
    if (dataFim == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataFim);
    }
    // situacao is bound last, at index 3, because its placeholder comes after the two date
    // placeholders in the SQL.
    _argIndex = 3;
    final String _tmp;
    _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMotivoTabulacaoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfHpLocalId = _cursor.getColumnIndexOrThrow("_hp_local");
      final int _cursorIndexOfTabulacaoAgendamentoLocalId = _cursor.getColumnIndexOrThrow("_tabulacao_agendamento_local");
      final int _cursorIndexOfTabulacaoOrigem = _cursor.getColumnIndexOrThrow("tabulacTabulacaoao_origem");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final List<Tabulacao> _result = new ArrayList<Tabulacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tabulacao _item;
        _item = new Tabulacao();
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfMotivoTabulacaoId);
        }
        _item.setMotivoTabulacaoId(_tmp_3);
        final Calendar _tmp_4;
        _tmp_4 = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataCadastro));
        _item.setDataCadastro(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHpLocalId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfHpLocalId);
        }
        _item.setHpLocalId(_tmp_5);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTabulacaoAgendamentoLocalId)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTabulacaoAgendamentoLocalId);
        }
        _item.setTabulacaoAgendamentoLocalId(_tmp_6);
        _item.setTabulacaoOrigem(ETabulacaoOrigemConverter.toEnum(_cursor.getString(_cursorIndexOfTabulacaoOrigem)));
        final ESincronizacao _tmp_8;
        _tmp_8 = ESincronizacaoConverter.toESincronizacao(_cursor.getString(_cursorIndexOfSincronizacao));
        _item.setSincronizacao(_tmp_8);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
