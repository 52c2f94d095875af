/*
 * Persists OcorrenciaNivel rows in the ocorrencia_nivel table, which links an ocorrencia id to a
 * nivel id under a local_id key. The constructor builds five statement adapters once, and the
 * write methods reuse them. Each write method opens its own transaction, runs one adapter, and
 * marks the transaction successful only if no exception escaped. obterTodos reads the whole table
 * back through a pooled query and turns each cursor row into a new OcorrenciaNivel.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.OcorrenciaNivel;

@SuppressWarnings("unchecked")
public class OcorrenciaNivelDao_Impl extends OcorrenciaNivelDao {
  private final RoomDatabase __db;

  /**
   * Used by both inserir overloads; OR REPLACE lets an insert whose key already exists overwrite
   * that row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOcorrenciaNivel;

  /**
   * Used by inserirOnConflictIgnore; a clashing row is dropped and the stored one stays untouched.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOcorrenciaNivelOnConflictIgnore;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOcorrenciaNivel;

  /**
   * Used by atualizarOnConflictIgnore; OR IGNORE turns a constraint clash into a silent no-op.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOcorrenciaNivel;

  /**
   * Used by atualizar; OR ABORT turns a constraint clash into an exception.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOcorrenciaNivel_1;

  public OcorrenciaNivelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOcorrenciaNivel = new EntityInsertionAdapter<OcorrenciaNivel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ocorrencia_nivel`(`local_id`,`_ocorrencia`,`_nivel`) VALUES (?,?,?)";
      }

      // Binds local_id, _ocorrencia and _nivel to placeholders 1 to 3. A null getter result is
      // bound explicitly as NULL, because handing it to bindLong would unbox null and throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaNivel value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOcorrenciaId());
        }
        if (value.getNivelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNivelId());
        }
      }
    };
    this.__insertionAdapterOfOcorrenciaNivelOnConflictIgnore = new EntityInsertionAdapter<OcorrenciaNivel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ocorrencia_nivel`(`local_id`,`_ocorrencia`,`_nivel`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaNivel value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOcorrenciaId());
        }
        if (value.getNivelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNivelId());
        }
      }
    };
    this.__deletionAdapterOfOcorrenciaNivel = new EntityDeletionOrUpdateAdapter<OcorrenciaNivel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ocorrencia_nivel` WHERE `local_id` = ?";
      }

      // Deletion keys on local_id alone; a model with a null local_id deletes nothing, as no row
      // satisfies local_id = NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaNivel value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfOcorrenciaNivel = new EntityDeletionOrUpdateAdapter<OcorrenciaNivel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `ocorrencia_nivel` SET `local_id` = ?,`_ocorrencia` = ?,`_nivel` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaNivel value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOcorrenciaId());
        }
        if (value.getNivelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNivelId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfOcorrenciaNivel_1 = new EntityDeletionOrUpdateAdapter<OcorrenciaNivel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ocorrencia_nivel` SET `local_id` = ?,`_ocorrencia` = ?,`_nivel` = ? WHERE `local_id` = ?";
      }

      // Slot 4 repeats local_id for the WHERE clause, so the row is found by its current key and
      // only _ocorrencia and _nivel really change; a model with local_id 4, ocorrencia 2 and nivel
      // 6 sets row 4 to (4, 2, 6).
      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaNivel value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getOcorrenciaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOcorrenciaId());
        }
        if (value.getNivelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNivelId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLocalId());
        }
      }
    };
  }

  /**
   * Commits only when insertAndReturnId returns normally; any exception skips
   * setTransactionSuccessful, and endTransaction then rolls the insert back.
   */
  @Override
  public Long inserir(OcorrenciaNivel model) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfOcorrenciaNivel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list, so an exception on any element also undoes the earlier
   * ones; one id comes back per element.
   */
  @Override
  public Long[] inserir(List<OcorrenciaNivel> model) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfOcorrenciaNivel.insertAndReturnIdsArrayBox(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * When the row is ignored, Android's insert call yields -1 and not the id of the stored row.
   */
  @Override
  public Long inserirOnConflictIgnore(OcorrenciaNivel model) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfOcorrenciaNivelOnConflictIgnore.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(OcorrenciaNivel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOcorrenciaNivel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count of changed rows from handle is dropped, so this returns the same way whether the row
   * was updated, ignored or not found.
   */
  @Override
  public void atualizarOnConflictIgnore(OcorrenciaNivel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOcorrenciaNivel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A constraint failure reaches the caller after endTransaction has rolled the transaction back.
   */
  @Override
  public void atualizar(OcorrenciaNivel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOcorrenciaNivel_1.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OcorrenciaNivel> obterTodos() {
    final String _sql = "SELECT * FROM ocorrencia_nivel";
    // No arguments are bound. The pooled query is released after the cursor closes, and the
    // finally block does this even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfOcorrenciaId = _cursor.getColumnIndexOrThrow("_ocorrencia");
      final int _cursorIndexOfNivelId = _cursor.getColumnIndexOrThrow("_nivel");
      // An empty table gives an empty list.
      final List<OcorrenciaNivel> _result = new ArrayList<OcorrenciaNivel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OcorrenciaNivel _item;
        _item = new OcorrenciaNivel();
        final Long _tmpLocalId;
        // NULL columns stay null in the model; local_id is read as a Long and the two link columns
        // as Integers.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfOcorrenciaId)) {
          _tmpOcorrenciaId = null;
        } else {
          _tmpOcorrenciaId = _cursor.getInt(_cursorIndexOfOcorrenciaId);
        }
        _item.setOcorrenciaId(_tmpOcorrenciaId);
        final Integer _tmpNivelId;
        if (_cursor.isNull(_cursorIndexOfNivelId)) {
          _tmpNivelId = null;
        } else {
          _tmpNivelId = _cursor.getInt(_cursorIndexOfNivelId);
        }
        _item.setNivelId(_tmpNivelId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
