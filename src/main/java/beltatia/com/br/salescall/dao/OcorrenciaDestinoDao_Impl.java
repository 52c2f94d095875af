/*
 * Maps OcorrenciaDestino objects to the ocorrencia_destino link table, which pairs an ocorrencia
 * id with a destination ocorrencia id under a local_id key. The constructor builds one
 * prepared-statement adapter per write kind: insert-or-replace, insert-or-ignore, delete,
 * update-or-ignore and update-or-abort. Each public write method runs its adapter inside its own
 * database transaction. The two read methods bind their arguments into a pooled query and turn the
 * cursor rows into new model objects, closing the cursor and releasing the query in a finally
 * block. obterOcorrenciaDestino follows the links from one ocorrencia to the active ocorrencias it
 * points at.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.EBooleanConverter;
import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.OcorrenciaDestino;

@SuppressWarnings("unchecked")
public class OcorrenciaDestinoDao_Impl extends OcorrenciaDestinoDao {
  /**
   * Database shared by every adapter and query; its transaction calls wrap each write method.
   */
  private final RoomDatabase __db;

  /**
   * Backs both inserir overloads; with OR REPLACE, a row whose key collides with an existing one
   * replaces it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOcorrenciaDestino;

  /**
   * Backs inserirOnConflictIgnore; a conflicting row is skipped and the stored one is kept.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOcorrenciaDestinoOnConflictIgnore;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOcorrenciaDestino;

  /**
   * Backs atualizarOnConflictIgnore; a constraint conflict leaves the row unchanged without an
   * error.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOcorrenciaDestino;

  /**
   * Backs atualizar; unlike __updateAdapterOfOcorrenciaDestino, a constraint conflict here aborts
   * the statement with an exception instead of being skipped.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOcorrenciaDestino_1;

  public OcorrenciaDestinoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOcorrenciaDestino = new EntityInsertionAdapter<OcorrenciaDestino>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ocorrencia_destino`(`local_id`,`_ocorrencia`,`_ocorrencia_destino`) VALUES (?,?,?)";
      }

      // Placeholders are 1-based and follow the column order of the INSERT. Each nullable id is
      // bound explicitly as SQL NULL, because passing a null Long or Integer to bindLong would
      // unbox it and throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaDestino value) {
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
        if (value.getOcorrenciaDestinoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaDestinoId());
        }
      }
    };
    this.__insertionAdapterOfOcorrenciaDestinoOnConflictIgnore = new EntityInsertionAdapter<OcorrenciaDestino>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ocorrencia_destino`(`local_id`,`_ocorrencia`,`_ocorrencia_destino`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaDestino value) {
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
        if (value.getOcorrenciaDestinoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaDestinoId());
        }
      }
    };
    this.__deletionAdapterOfOcorrenciaDestino = new EntityDeletionOrUpdateAdapter<OcorrenciaDestino>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ocorrencia_destino` WHERE `local_id` = ?";
      }

      // Only the key is bound, so the row with that local_id is removed whatever its other columns
      // hold. A null local_id matches no row, because local_id = NULL is never true in SQL.
      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaDestino value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfOcorrenciaDestino = new EntityDeletionOrUpdateAdapter<OcorrenciaDestino>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `ocorrencia_destino` SET `local_id` = ?,`_ocorrencia` = ?,`_ocorrencia_destino` = ? WHERE `local_id` = ?";
      }

      // local_id is bound twice, as the new value in slot 1 and as the WHERE key in slot 4, so the
      // key never changes and only the other two columns are overwritten; e.g. {localId 3,
      // ocorrencia 5, destino 8} rewrites row 3 to (3, 5, 8).
      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaDestino value) {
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
        if (value.getOcorrenciaDestinoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaDestinoId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfOcorrenciaDestino_1 = new EntityDeletionOrUpdateAdapter<OcorrenciaDestino>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ocorrencia_destino` SET `local_id` = ?,`_ocorrencia` = ?,`_ocorrencia_destino` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OcorrenciaDestino value) {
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
        if (value.getOcorrenciaDestinoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOcorrenciaDestinoId());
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
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
   * block rolls the insert back; on success the new row id from the adapter is returned.
   */
  @Override
  public Long inserir(OcorrenciaDestino model) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfOcorrenciaDestino.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in under one transaction, so a failure partway through leaves none of it
   * inserted; the array holds one id per element.
   */
  @Override
  public Long[] inserir(List<OcorrenciaDestino> model) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfOcorrenciaDestino.insertAndReturnIdsArrayBox(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * When the row is ignored, Android's statement insert reports -1 rather than the id of the row
   * already stored.
   */
  @Override
  public Long inserirOnConflictIgnore(OcorrenciaDestino model) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfOcorrenciaDestinoOnConflictIgnore.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(OcorrenciaDestino model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOcorrenciaDestino.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The changed-row count from handle is discarded, so this returns the same way whether the row
   * was updated, ignored or not found.
   */
  @Override
  public void atualizarOnConflictIgnore(OcorrenciaDestino model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOcorrenciaDestino.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A constraint conflict throws out of handle, so the transaction ends without being marked
   * successful and is rolled back before the exception reaches the caller.
   */
  @Override
  public void atualizar(OcorrenciaDestino model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOcorrenciaDestino_1.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OcorrenciaDestino> obterTodos() {
    final String _sql = "SELECT * FROM ocorrencia_destino";
    // Zero bind arguments. The query object comes from Room's pool and is released in finally so
    // it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow fails
      // at once if the result lacks a column.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfOcorrenciaId = _cursor.getColumnIndexOrThrow("_ocorrencia");
      final int _cursorIndexOfOcorrenciaDestinoId = _cursor.getColumnIndexOrThrow("_ocorrencia_destino");
      // The list is sized from the row count up front; an empty table yields an empty list, not
      // null.
      final List<OcorrenciaDestino> _result = new ArrayList<OcorrenciaDestino>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OcorrenciaDestino _item;
        _item = new OcorrenciaDestino();
        final Long _tmpLocalId;
        // isNull is checked first so a NULL column stays null in the model; getLong alone cannot
        // return null.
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
        final Integer _tmpOcorrenciaDestinoId;
        if (_cursor.isNull(_cursorIndexOfOcorrenciaDestinoId)) {
          _tmpOcorrenciaDestinoId = null;
        } else {
          _tmpOcorrenciaDestinoId = _cursor.getInt(_cursorIndexOfOcorrenciaDestinoId);
        }
        _item.setOcorrenciaDestinoId(_tmpOcorrenciaDestinoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ocorrencia> obterOcorrenciaDestino(final Integer ocorrenciaId) {
    // For each link row whose _ocorrencia equals the argument, the joined target ocorrencia is
    // returned if its situacao is 'ATIVO'. With links 5→7 and 5→9 where 9 is not active,
    // ocorrenciaId 5 yields only ocorrencia 7. The inner join has no DISTINCT, so two links to the
    // same target return it twice.
    final String _sql = "SELECT o.* FROM OCORRENCIA_DESTINO od INNER JOIN OCORRENCIA o ON o.id = od._ocorrencia_destino WHERE od._ocorrencia =? and o.situacao = 'ATIVO' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and od._ocorrencia = NULL is never true, so the result is an empty
    // list.
    if (ocorrenciaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, ocorrenciaId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfCor = _cursor.getColumnIndexOrThrow("cor");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfEditar = _cursor.getColumnIndexOrThrow("editar");
      final int _cursorIndexOfPadrao = _cursor.getColumnIndexOrThrow("padrao");
      final int _cursorIndexOfAnexarArquivo = _cursor.getColumnIndexOrThrow("anexar_arquivo");
      final List<Ocorrencia> _result = new ArrayList<Ocorrencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ocorrencia _item;
        _item = new Ocorrencia();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // Text columns are read directly, because getString already gives null for a NULL column.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpCor;
        _tmpCor = _cursor.getString(_cursorIndexOfCor);
        _item.setCor(_tmpCor);
        final ESituacao _tmpSituacao;
        // situacao and the three flag columns are read as strings and turned into ESituacao and
        // EBoolean values by the library converters.
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _item.setSituacao(_tmpSituacao);
        _item.setEditar(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfEditar)));
        _item.setPadrao(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfPadrao)));
        _item.setAnexarArquivo(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfAnexarArquivo)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
