/*
 * Room implementation of the motivo_tabulacao_tipo DAO. The constructor builds five statement
 * adapters, each binding a MotivoTabulacaoTipo's fields to positional SQL parameters. Each write
 * method runs one adapter between beginTransaction and an endTransaction in finally. Inserts
 * replace or ignore on a key conflict, updates abort or ignore, and delete matches on id alone.
 * The two reads fill a pooled RoomSQLiteQuery, map cursor columns to fields by index, and close
 * the cursor and release the query in finally; the database and adapters are set once here and
 * shared by every call.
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

import beltatia.com.br.salescall.modelo.MotivoTabulacaoTipo;

/**
 * Room DAO for motivo_tabulacao_tipo, keyed by id. Every write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public class MotivoTabulacaoTipoDao_Impl extends MotivoTabulacaoTipoDao {
  /**
   * Every transaction, query and adapter in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE; backs both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMotivoTabulacaoTipo;

  /**
   * INSERT OR IGNORE; backs inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMotivoTabulacaoTipo_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMotivoTabulacaoTipo;

  /**
   * UPDATE OR IGNORE, used by atualizarOnConflictIgnore; the _1 update adapter below is the ABORT
   * one used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMotivoTabulacaoTipo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMotivoTabulacaoTipo_1;

  public MotivoTabulacaoTipoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotivoTabulacaoTipo = new EntityInsertionAdapter<MotivoTabulacaoTipo>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict SQLite deletes the stored row and inserts this one, so inserting an
        // object with an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `motivo_tabulacao_tipo`(`id`,`descricao`,`label`,`situacao`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacaoTipo value) {
        // Placeholders are 1-based and follow the column order; a null field is bound with
        // bindNull because a null Integer cannot be unboxed for bindLong.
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
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        final String _tmp;
        // The enum is stored as the text ESituacaoConverter gives it, and a null from the
        // converter becomes a NULL column.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMotivoTabulacaoTipo_1 = new EntityInsertionAdapter<MotivoTabulacaoTipo>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the stored row is kept and nothing is inserted.
        return "INSERT OR IGNORE INTO `motivo_tabulacao_tipo`(`id`,`descricao`,`label`,`situacao`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacaoTipo value) {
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
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfMotivoTabulacaoTipo = new EntityDeletionOrUpdateAdapter<MotivoTabulacaoTipo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed object do not matter; a null id
        // binds NULL, and id = NULL matches no row.
        return "DELETE FROM `motivo_tabulacao_tipo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacaoTipo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMotivoTabulacaoTipo = new EntityDeletionOrUpdateAdapter<MotivoTabulacaoTipo>(__db) {
      @Override
      public String createQuery() {
        // If the update would break a constraint, SQLite skips it without raising an error.
        return "UPDATE OR IGNORE `motivo_tabulacao_tipo` SET `id` = ?,`descricao` = ?,`label` = ?,`situacao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacaoTipo value) {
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
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The fifth parameter is the WHERE id, bound from the same getter as the SET id, so the
        // key is rewritten to itself: for id 7 the statement runs SET id = 7, ... WHERE id = 7.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__updateAdapterOfMotivoTabulacaoTipo_1 = new EntityDeletionOrUpdateAdapter<MotivoTabulacaoTipo>(__db) {
      @Override
      public String createQuery() {
        // A constraint violation aborts the statement with an exception, which leaves atualizar
        // before setTransactionSuccessful is reached.
        return "UPDATE OR ABORT `motivo_tabulacao_tipo` SET `id` = ?,`descricao` = ?,`label` = ?,`situacao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacaoTipo value) {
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
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(MotivoTabulacaoTipo motivoTabulacaoTipo) {
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, or rolls back after an exception. If the caller already holds a
    // transaction, this one nests inside it.
    __db.beginTransaction();
    try {
      // Row id of the inserted row, boxed into a Long on return.
      long _result = __insertionAdapterOfMotivoTabulacaoTipo.insertAndReturnId(motivoTabulacaoTipo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<MotivoTabulacaoTipo> motivoTabulacaoTipos) {
    __db.beginTransaction();
    try {
      // One id per element, in list order; every element is inserted in this same transaction.
      Long[] _result = __insertionAdapterOfMotivoTabulacaoTipo.insertAndReturnIdsArrayBox(motivoTabulacaoTipos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(MotivoTabulacaoTipo motivoTabulacaoTipo) {
    __db.beginTransaction();
    try {
      // Yields -1 when the row was ignored because of a conflict.
      long _result = __insertionAdapterOfMotivoTabulacaoTipo_1.insertAndReturnId(motivoTabulacaoTipo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(MotivoTabulacaoTipo motivoTabulacaoTipo) {
    __db.beginTransaction();
    try {
      // Deletes the row whose id equals the object's id; the affected-row count is discarded.
      __deletionAdapterOfMotivoTabulacaoTipo.handle(motivoTabulacaoTipo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(MotivoTabulacaoTipo motivoTabulacaoTipo) {
    __db.beginTransaction();
    try {
      // Uses the OR ABORT adapter; an id that is in no row updates nothing and raises no error.
      __updateAdapterOfMotivoTabulacaoTipo_1.handle(motivoTabulacaoTipo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(MotivoTabulacaoTipo motivoTabulacaoTipo) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMotivoTabulacaoTipo.handle(motivoTabulacaoTipo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MotivoTabulacaoTipo obterPorId(Integer id) {
    // Same SQL as the @Query on the abstract method, with :id turned into a positional ?.
    final String _sql = "SELECT * FROM motivo_tabulacao_tipo WHERE id = ?";
    // Borrows a pooled statement sized for one argument; it is handed back by release in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name; each lookup throws if the result set lacks
      // that column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final MotivoTabulacaoTipo _result;
      // Only the first row is read; with no row the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new MotivoTabulacaoTipo();
        final Integer _tmpId;
        // The isNull check keeps a NULL id as null instead of the 0 that getInt would give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDescricao;
        // getString returns null for a NULL column, so the text fields need no check.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _result.setSituacao(_tmpSituacao);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> obterIdsExistentes() {
    final String _sql = "SELECT mtt.id FROM motivo_tabulacao_tipo mtt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the row count, with one entry per row, in whatever order SQLite returns them,
      // since this query sets none.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column, so no name lookup is needed.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
