/*
 * Stores and reads `mobile_permissao` rows for `MobilePermissao` entities. The constructor builds
 * five statement adapters over the shared database. Each adapter pairs one SQL text with a `bind`
 * that fills its positional parameters from an entity's getters. Each write method runs exactly
 * one adapter call inside its own transaction: begin, call, mark successful, then end in
 * `finally`. The read method walks a cursor and rebuilds entities through the setters, turning the
 * situation column back into `ESituacao` with the same converter the writers use.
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

import beltatia.com.br.salescall.modelo.MobilePermissao;

public class MobilePermissaoDao_Impl extends MobilePermissaoDao {
  /**
   * Database that every method opens transactions on and queries through; all five adapters are
   * also bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Insert that replaces any conflicting row; both `inserir` overloads use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMobilePermissao;

  /**
   * Insert that skips conflicting rows; only `inserirOnConflictIgnore` uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMobilePermissao_1;

  /**
   * Delete keyed by `id` alone; used by `apagar`.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMobilePermissao;

  /**
   * Update that skips the row on a constraint conflict; used by `atualizarOnConflictIgnore`.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMobilePermissao;

  /**
   * Update that aborts on a constraint conflict; used by `atualizar`.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMobilePermissao_1;

  public MobilePermissaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobilePermissao = new EntityInsertionAdapter<MobilePermissao>(__db) {
      public String createQuery() {
        // With OR REPLACE, SQLite deletes a row that clashes on a unique key and then inserts this
        // one. The column order here fixes parameter positions 1 to 7, which `bind` below must
        // follow.
        return "INSERT OR REPLACE INTO `mobile_permissao`(`id`,`descricao`,`icone`,`label`,`activity`,`sequencia`,`situacao`) VALUES (?,?,?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, MobilePermissao value) {
        // Every nullable field binds an explicit NULL instead of being skipped, so each position
        // gets a value for every entity passed through the reused statement.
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
        if (value.getIcone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcone());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivity());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSequencia());
        }
        final String _tmp;
        // The situation enum is stored as the converter's string form; a null string is written as
        // NULL.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMobilePermissao_1 = new EntityInsertionAdapter<MobilePermissao>(__db) {
      public String createQuery() {
        // With OR IGNORE, a clash leaves the existing row untouched and inserts nothing.
        // `insertAndReturnId` then reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `mobile_permissao`(`id`,`descricao`,`icone`,`label`,`activity`,`sequencia`,`situacao`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the same seven positions as the replace adapter, so the two must change together if
      // a column is added.
      public void bind(SupportSQLiteStatement stmt, MobilePermissao value) {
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
        if (value.getIcone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcone());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivity());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSequencia());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMobilePermissao = new EntityDeletionOrUpdateAdapter<MobilePermissao>(__db) {
      public String createQuery() {
        // Matches on `id` only; the entity's other fields play no part in the delete.
        return "DELETE FROM `mobile_permissao` WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, MobilePermissao value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMobilePermissao = new EntityDeletionOrUpdateAdapter<MobilePermissao>(__db) {
      public String createQuery() {
        // With OR IGNORE, an update that would break a constraint leaves the row as it was and
        // raises no error.
        return "UPDATE OR IGNORE `mobile_permissao` SET `id` = ?,`descricao` = ?,`icone` = ?,`label` = ?,`activity` = ?,`sequencia` = ?,`situacao` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, MobilePermissao value) {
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
        if (value.getIcone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcone());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivity());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSequencia());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Position 8 is the WHERE key and gets the same id as position 1. The matched row
        // therefore keeps its id, and a null id matches nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__updateAdapterOfMobilePermissao_1 = new EntityDeletionOrUpdateAdapter<MobilePermissao>(__db) {
      public String createQuery() {
        // With OR ABORT, a constraint clash throws and undoes this statement. The exception skips
        // `setTransactionSuccessful` in `atualizar`, so the transaction ends without committing.
        return "UPDATE OR ABORT `mobile_permissao` SET `id` = ?,`descricao` = ?,`icone` = ?,`label` = ?,`activity` = ?,`sequencia` = ?,`situacao` = ? WHERE `id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, MobilePermissao value) {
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
        if (value.getIcone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcone());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivity());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSequencia());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(MobilePermissao mobilePermissao) {
    // An exception thrown before `setTransactionSuccessful` leaves the transaction unmarked.
    // `endTransaction` in `finally` then rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMobilePermissao.insertAndReturnId(mobilePermissao);
      __db.setTransactionSuccessful();
      // The primitive row id is boxed into `Long`; a replaced row still returns the new row's id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<MobilePermissao> mobilePermissao) {
    __db.beginTransaction();
    try {
      // Returns one id per list element, in list order. All inserts share this transaction, so a
      // failure partway through rolls back the ones already done.
      Long[] _result = __insertionAdapterOfMobilePermissao.insertAndReturnIdsArrayBox(mobilePermissao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(MobilePermissao mobilePermissao) {
    __db.beginTransaction();
    try {
      // Returns -1 when the row was ignored because of a conflict, so callers can tell a new row
      // from an existing one.
      long _result = __insertionAdapterOfMobilePermissao_1.insertAndReturnId(mobilePermissao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(MobilePermissao mobilePermissao) {
    __db.beginTransaction();
    try {
      // `handle` reports how many rows were affected, but the count is dropped and the method
      // returns nothing.
      __deletionAdapterOfMobilePermissao.handle(mobilePermissao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(MobilePermissao mobilePermissao) {
    __db.beginTransaction();
    try {
      // No exception reaches the caller on a constraint clash; a skipped update is
      // indistinguishable from a successful one.
      __updateAdapterOfMobilePermissao.handle(mobilePermissao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(MobilePermissao mobilePermissao) {
    __db.beginTransaction();
    try {
      // A constraint clash propagates to the caller as an exception after the rollback.
      __updateAdapterOfMobilePermissao_1.handle(mobilePermissao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MobilePermissao> obterTodosOrdenadoPorSequencia() {
    // Rows come back by ascending `sequencia`. SQLite sorts NULLs first in ascending order, so
    // rows without a sequence lead the list.
    final String _sql = "SELECT * FROM mobile_permissao ORDER BY sequencia ASC";
    // The query has no `?` placeholders, hence zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved once, before the loop. A missing column throws here rather
      // than producing partial entities.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfIcone = _cursor.getColumnIndexOrThrow("icone");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      // The list is presized to the cursor's row count to avoid growth while filling.
      final List<MobilePermissao> _result = new ArrayList<MobilePermissao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MobilePermissao _item;
        _item = new MobilePermissao();
        final Integer _tmpId;
        // `getInt` cannot yield null, so the explicit NULL check keeps a missing id distinct from
        // 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpIcone;
        _tmpIcone = _cursor.getString(_cursorIndexOfIcone);
        _item.setIcone(_tmpIcone);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item.setSequencia(_tmpSequencia);
        final ESituacao _tmpSituacao;
        // The stored string goes back through the same converter the insert and update adapters
        // used to write it.
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _item.setSituacao(_tmpSituacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading throws. `_statement`
      // must not be used after `release`.
      _cursor.close();
      _statement.release();
    }
  }
}
