/*
 * Stores and reads rows of the negociacao_valor_arquivo table, each linking a local negotiation
 * id, a form field id and a file UUID, plus a file type id. The constructor builds one statement
 * adapter per write mode and a shared delete-by-negotiation statement. Each write method runs its
 * adapter call inside a transaction on the same RoomDatabase. The three query methods bind a
 * nullable id, run a SELECT and map each cursor row back into a NegociacaoValorArquivo, using
 * UUIDConverter to turn the _arquivo text into a UUID. inserirPreenchidosVincularNegociacao runs
 * the superclass logic inside one transaction, so the writes it makes through this database commit
 * or roll back together.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.content.Context;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.UUIDConverter;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoValorArquivo;

/**
 * Every adapter and query below is bound to the database passed to the constructor, so the object
 * must not be shared across different RoomDatabase instances.
 */
public class NegociacaoValorArquivoDao_Impl extends NegociacaoValorArquivoDao {
  /**
   * Shared by every method here: it supplies the transactions around each write and runs the
   * SELECT queries.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter used by both inserir overloads; a row that conflicts on a uniqueness
   * constraint is replaced by the new values.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorArquivo;

  /**
   * Insert-or-ignore adapter used only by inserirOnConflictIgnore; on a conflict the existing row
   * is kept and the new values are dropped.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoValorArquivo_1;

  /**
   * The delete and both update statements match a row on the three columns _negociacao_local,
   * _negociacao_formulario_campo and _arquivo; the file type id plays no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoValorArquivo;

  /**
   * Update adapter whose conflicts are skipped silently; used by atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorArquivo;

  /**
   * Update adapter whose conflicts abort the statement with an exception; used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoValorArquivo_1;

  /**
   * Pooled statement for deletarPorNegociacao; it must be acquired before use and released
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarPorNegociacao;

  public NegociacaoValorArquivoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoValorArquivo = new EntityInsertionAdapter<NegociacaoValorArquivo>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders follow the column list, so bind indexes 1 to 4 must stay in the
        // same order as the columns.
        return "INSERT OR REPLACE INTO `negociacao_valor_arquivo`(`_negociacao_local`,`_negociacao_formulario_campo`,`_arquivo`,`_negociacao_formulario_campo_arquivo_tipo_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorArquivo value) {
        // Boxed ids are checked before binding because bindLong takes a primitive long, and
        // unboxing a null would throw NullPointerException; a null id is stored as SQL NULL
        // instead.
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
        final String _tmp;
        // The file UUID is stored as text; a null result from the converter is bound as NULL.
        _tmp = UUIDConverter.toString(value.getArquivoId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getNegociacaoFormularioCampoArquivoTipoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNegociacaoFormularioCampoArquivoTipoId());
        }
      }
    };
    this.__insertionAdapterOfNegociacaoValorArquivo_1 = new EntityInsertionAdapter<NegociacaoValorArquivo>(__db) {
      @Override
      public String createQuery() {
        // Same column order and binding as the replace adapter above; only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `negociacao_valor_arquivo`(`_negociacao_local`,`_negociacao_formulario_campo`,`_arquivo`,`_negociacao_formulario_campo_arquivo_tipo_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorArquivo value) {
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
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getArquivoId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getNegociacaoFormularioCampoArquivoTipoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNegociacaoFormularioCampoArquivoTipoId());
        }
      }
    };
    this.__deletionAdapterOfNegociacaoValorArquivo = new EntityDeletionOrUpdateAdapter<NegociacaoValorArquivo>(__db) {
      @Override
      public String createQuery() {
        // Only three parameters are bound, so two link rows that differ only in file type id
        // cannot be told apart by this delete.
        return "DELETE FROM `negociacao_valor_arquivo` WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ? AND `_arquivo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorArquivo value) {
        // A null key field binds NULL, and `= NULL` never matches in SQL, so an entity with any
        // null key field deletes nothing.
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
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getArquivoId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__updateAdapterOfNegociacaoValorArquivo = new EntityDeletionOrUpdateAdapter<NegociacaoValorArquivo>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 4 hold the new values and 5 to 7 the match. Both sets come from the same
        // entity, so the key columns are rewritten to their current values and only the file type
        // id really changes.
        return "UPDATE OR IGNORE `negociacao_valor_arquivo` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`_arquivo` = ?,`_negociacao_formulario_campo_arquivo_tipo_id` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ? AND `_arquivo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorArquivo value) {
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
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getArquivoId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getNegociacaoFormularioCampoArquivoTipoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNegociacaoFormularioCampoArquivoTipoId());
        }
        // The key is read a second time from the same getters for the WHERE clause. A change to
        // the set part must keep indexes 5 to 7 in step with this WHERE clause.
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNegociacaoFormularioCampoId());
        }
        final String _tmp_1;
        _tmp_1 = UUIDConverter.toString(value.getArquivoId());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfNegociacaoValorArquivo_1 = new EntityDeletionOrUpdateAdapter<NegociacaoValorArquivo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes handle throw. The enclosing transaction is
        // then never marked successful and rolls back.
        return "UPDATE OR ABORT `negociacao_valor_arquivo` SET `_negociacao_local` = ?,`_negociacao_formulario_campo` = ?,`_arquivo` = ?,`_negociacao_formulario_campo_arquivo_tipo_id` = ? WHERE `_negociacao_local` = ? AND `_negociacao_formulario_campo` = ? AND `_arquivo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoValorArquivo value) {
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
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getArquivoId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getNegociacaoFormularioCampoArquivoTipoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNegociacaoFormularioCampoArquivoTipoId());
        }
        if (value.getNegociacaoLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoLocalId());
        }
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNegociacaoFormularioCampoId());
        }
        final String _tmp_1;
        _tmp_1 = UUIDConverter.toString(value.getArquivoId());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeletarPorNegociacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link row for one negotiation, whatever its field or file.
        final String _query = "DELETE FROM NEGOCIACAO_VALOR_ARQUIVO WHERE _negociacao_local =?";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(final NegociacaoValorArquivo valor) {
    // setTransactionSuccessful is reached only if the adapter call returns normally.
    // endTransaction in finally then commits, or rolls back if an exception skipped that call.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfNegociacaoValorArquivo.insertAndReturnId(valor);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(final List<NegociacaoValorArquivo> valor) {
    __db.beginTransaction();
    try {
      // Every element is inserted within the one transaction, and the boxed array holds one id per
      // element in list order. An empty list gives an empty array.
      Long[] _result = __insertionAdapterOfNegociacaoValorArquivo.insertAndReturnIdsArrayBox(valor);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(final NegociacaoValorArquivo value) {
    __db.beginTransaction();
    try {
      // Uses the OR IGNORE adapter, so a conflicting row leaves the table unchanged instead of
      // replacing it.
      long _result = __insertionAdapterOfNegociacaoValorArquivo_1.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(final NegociacaoValorArquivo valor) {
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is not used, so the caller cannot tell
      // whether a row matched.
      __deletionAdapterOfNegociacaoValorArquivo.handle(valor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(final NegociacaoValorArquivo value) {
    __db.beginTransaction();
    try {
      // A constraint conflict is skipped silently, and an entity whose key matches no row changes nothing.
      __updateAdapterOfNegociacaoValorArquivo.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(final NegociacaoValorArquivo value) {
    __db.beginTransaction();
    try {
      // Unlike atualizarOnConflictIgnore, a conflict here surfaces as an exception to the caller.
      __updateAdapterOfNegociacaoValorArquivo_1.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserirPreenchidosVincularNegociacao(final Context context,
      final Long negociacaoLocalId, final List<NegociacaoValorArquivo> valores) {
    __db.beginTransaction();
    try {
      // The superclass decides what to insert. This override only adds the surrounding
      // transaction, so a failure part way through undoes all the inserts already made in it.
      Long[] _result = super.inserirPreenchidosVincularNegociacao(context, negociacaoLocalId, valores);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarPorNegociacao(final Long negociacaoLocalId) {
    // The statement is acquired before the transaction and released after endTransaction, in
    // finally, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarPorNegociacao.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, which matches no row, so nothing is deleted.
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
  public List<NegociacaoValorArquivo> obterPorNegociacaoLocalId(final Long negociacaoLocalId) {
    // vaar.* limits the columns to those of the link table, which are the four the cursor mapping
    // below expects.
    final String _sql = "SELECT vaar.* FROM NEGOCIACAO_VALOR_ARQUIVO vaar WHERE vaar._negociacao_local = ?";
    // Takes a pooled query sized for one argument; the release in finally hands it back after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, rather than returning -1.
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfArquivoId = _cursor.getColumnIndexOrThrow("_arquivo");
      final int _cursorIndexOfNegociacaoFormularioCampoArquivoTipoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo_arquivo_tipo_id");
      // The list is pre-sized to the row count. No matches give an empty list, never null.
      final List<NegociacaoValorArquivo> _result = new ArrayList<NegociacaoValorArquivo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoValorArquivo _item;
        _item = new NegociacaoValorArquivo();
        final Long _tmpNegociacaoLocalId;
        // The isNull check keeps a NULL column as null; getLong alone would return 0 for it.
        if (_cursor.isNull(_cursorIndexOfNegociacaoLocalId)) {
          _tmpNegociacaoLocalId = null;
        } else {
          _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        }
        _item.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpNegociacaoFormularioCampoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _tmpNegociacaoFormularioCampoId = null;
        } else {
          // The field id is read as an int to fill the Integer property of the entity.
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        // A NULL _arquivo column reaches the converter as a null string.
        _item.setArquivoId(UUIDConverter.toUUID(_cursor.getString(_cursorIndexOfArquivoId)));
        final Integer _tmpNegociacaoFormularioCampoArquivoTipoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoArquivoTipoId)) {
          _tmpNegociacaoFormularioCampoArquivoTipoId = null;
        } else {
          _tmpNegociacaoFormularioCampoArquivoTipoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoArquivoTipoId);
        }
        _item.setNegociacaoFormularioCampoArquivoTipoId(_tmpNegociacaoFormularioCampoArquivoTipoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NegociacaoValorArquivo> obterPorNegociacaoLocalIdParaEnvio(
      final Long negociacaoLocalId) {
    // The inner join keeps only links whose ARQUIVO row has idServidor NULL, and drops links that
    // have no matching ARQUIVO row at all. For example, with three links for negotiation 5, where
    // two of the files have idServidor set, only one link is returned.
    final String _sql = "SELECT vaar.* FROM NEGOCIACAO_VALOR_ARQUIVO vaar INNER JOIN ARQUIVO ar ON ar.uuid = vaar._arquivo WHERE vaar._negociacao_local = ? AND ar.idServidor IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (negociacaoLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacaoLocalId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfArquivoId = _cursor.getColumnIndexOrThrow("_arquivo");
      final int _cursorIndexOfNegociacaoFormularioCampoArquivoTipoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo_arquivo_tipo_id");
      final List<NegociacaoValorArquivo> _result = new ArrayList<NegociacaoValorArquivo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoValorArquivo _item;
        _item = new NegociacaoValorArquivo();
        final Long _tmpNegociacaoLocalId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoLocalId)) {
          _tmpNegociacaoLocalId = null;
        } else {
          _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        }
        _item.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpNegociacaoFormularioCampoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _tmpNegociacaoFormularioCampoId = null;
        } else {
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        _item.setArquivoId(UUIDConverter.toUUID(_cursor.getString(_cursorIndexOfArquivoId)));
        final Integer _tmpNegociacaoFormularioCampoArquivoTipoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoArquivoTipoId)) {
          _tmpNegociacaoFormularioCampoArquivoTipoId = null;
        } else {
          _tmpNegociacaoFormularioCampoArquivoTipoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoArquivoTipoId);
        }
        _item.setNegociacaoFormularioCampoArquivoTipoId(_tmpNegociacaoFormularioCampoArquivoTipoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NegociacaoValorArquivo> obterParaInicializacao(final Long negociacao,
      final Integer campo) {
    // Both conditions must match, so the result holds only the links for one field of one
    // negotiation.
    final String _sql = "SELECT * FROM negociacao_valor_arquivo where _negociacao_local =? AND  _negociacao_formulario_campo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (negociacao == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, negociacao);
    }
    // The second placeholder takes the field id. Its index must follow the order of the
    // placeholders in the SQL.
    _argIndex = 2;
    if (campo == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer field id is widened to long for bindLong; a null id binds NULL and yields an
      // empty list.
      _statement.bindLong(_argIndex, campo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNegociacaoLocalId = _cursor.getColumnIndexOrThrow("_negociacao_local");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo");
      final int _cursorIndexOfArquivoId = _cursor.getColumnIndexOrThrow("_arquivo");
      final int _cursorIndexOfNegociacaoFormularioCampoArquivoTipoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_campo_arquivo_tipo_id");
      final List<NegociacaoValorArquivo> _result = new ArrayList<NegociacaoValorArquivo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoValorArquivo _item;
        _item = new NegociacaoValorArquivo();
        final Long _tmpNegociacaoLocalId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoLocalId)) {
          _tmpNegociacaoLocalId = null;
        } else {
          _tmpNegociacaoLocalId = _cursor.getLong(_cursorIndexOfNegociacaoLocalId);
        }
        _item.setNegociacaoLocalId(_tmpNegociacaoLocalId);
        final Integer _tmpNegociacaoFormularioCampoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _tmpNegociacaoFormularioCampoId = null;
        } else {
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        _item.setArquivoId(UUIDConverter.toUUID(_cursor.getString(_cursorIndexOfArquivoId)));
        final Integer _tmpNegociacaoFormularioCampoArquivoTipoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoArquivoTipoId)) {
          _tmpNegociacaoFormularioCampoArquivoTipoId = null;
        } else {
          _tmpNegociacaoFormularioCampoArquivoTipoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoArquivoTipoId);
        }
        _item.setNegociacaoFormularioCampoArquivoTipoId(_tmpNegociacaoFormularioCampoArquivoTipoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
