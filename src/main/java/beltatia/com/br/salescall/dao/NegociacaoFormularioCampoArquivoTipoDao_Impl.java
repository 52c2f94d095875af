/*
 * Maps NegociacaoFormularioCampoArquivoTipo objects to and from the
 * negociacao_formulario_campo_arquivo_tipo table. The constructor builds five prepared-statement
 * adapters over the shared RoomDatabase, one per write mode: replace insert, ignore insert, delete
 * by id, ignore update and abort update. Each public write method wraps a single adapter call in
 * its own transaction. The two reads bind one integer parameter, walk a Cursor and copy each
 * column into a new entity, passing situacao and arquivo_extensao_tipo text through the same
 * converters used when binding.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.dao.converters.EArquivoExtensaoTipoConverter;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo;

@SuppressWarnings("unchecked")
public class NegociacaoFormularioCampoArquivoTipoDao_Impl extends NegociacaoFormularioCampoArquivoTipoDao {
  /**
   * Database handle shared by all five adapters and both reads; every write begins and ends its
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Replace-mode insert, used by both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioCampoArquivoTipo;

  /**
   * Ignore-mode insert, used only by inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioCampoArquivoTipo_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoFormularioCampoArquivoTipo;

  /**
   * Ignore-mode update behind atualizarOnConflictIgnore; the _1 update below is the abort-mode one
   * behind atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioCampoArquivoTipo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioCampoArquivoTipo_1;

  public NegociacaoFormularioCampoArquivoTipoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoFormularioCampoArquivoTipo = new EntityInsertionAdapter<NegociacaoFormularioCampoArquivoTipo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with a unique constraint, such as an existing
        // id, makes SQLite delete the old row and insert this one, so inserir also serves as an
        // upsert.
        return "INSERT OR REPLACE INTO `negociacao_formulario_campo_arquivo_tipo`(`id`,`descricao`,`situacao`,`sequencia`,`_formulario_negociacao_campo`,`arquivo_extensao_tipo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoArquivoTipo value) {
        // Positions 1 to 6 follow the column order in createQuery. Each nullable wrapper is
        // checked first and bound as SQL NULL, because unboxing a null into bindLong would throw a
        // NullPointerException.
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
        // The enum is stored as whatever text ESituacaoConverter returns, and a null result is
        // stored as NULL.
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
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioCampoId());
        }
        final String _tmp_1;
        // The file-extension type goes through its own converter the same way, so reads must use
        // the matching toEArquivoExtensaoTipo.
        _tmp_1 = EArquivoExtensaoTipoConverter.toString(value.getArquivoExtensaoTipo());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfNegociacaoFormularioCampoArquivoTipo_1 = new EntityInsertionAdapter<NegociacaoFormularioCampoArquivoTipo>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a conflicting row is left as it is and no error is raised; the binding
        // below is identical to the replace adapter.
        return "INSERT OR IGNORE INTO `negociacao_formulario_campo_arquivo_tipo`(`id`,`descricao`,`situacao`,`sequencia`,`_formulario_negociacao_campo`,`arquivo_extensao_tipo`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoArquivoTipo value) {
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
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioCampoId());
        }
        final String _tmp_1;
        _tmp_1 = EArquivoExtensaoTipoConverter.toString(value.getArquivoExtensaoTipo());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfNegociacaoFormularioCampoArquivoTipo = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampoArquivoTipo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the object play no part. A null id binds
        // NULL, "id = NULL" is never true, and nothing is deleted.
        return "DELETE FROM `negociacao_formulario_campo_arquivo_tipo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoArquivoTipo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioCampoArquivoTipo = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampoArquivoTipo>(__db) {
      @Override
      public String createQuery() {
        // Parameter 7 feeds the WHERE clause from the same getId as parameter 1, so the id is
        // rewritten to its own value. An object whose id is not in the table changes nothing, and
        // a row whose update would break a constraint is skipped silently.
        return "UPDATE OR IGNORE `negociacao_formulario_campo_arquivo_tipo` SET `id` = ?,`descricao` = ?,`situacao` = ?,`sequencia` = ?,`_formulario_negociacao_campo` = ?,`arquivo_extensao_tipo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoArquivoTipo value) {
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
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioCampoId());
        }
        final String _tmp_1;
        _tmp_1 = EArquivoExtensaoTipoConverter.toString(value.getArquivoExtensaoTipo());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // This position must stay in step with position 1, since it selects the row being updated.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioCampoArquivoTipo_1 = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampoArquivoTipo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws, so atualizar never reaches
        // setTransactionSuccessful and the change is rolled back.
        return "UPDATE OR ABORT `negociacao_formulario_campo_arquivo_tipo` SET `id` = ?,`descricao` = ?,`situacao` = ?,`sequencia` = ?,`_formulario_negociacao_campo` = ?,`arquivo_extensao_tipo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoArquivoTipo value) {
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
        if (value.getNegociacaoFormularioCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNegociacaoFormularioCampoId());
        }
        final String _tmp_1;
        _tmp_1 = EArquivoExtensaoTipoConverter.toString(value.getArquivoExtensaoTipo());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only when the insert returns normally. endTransaction in
   * the finally block then commits; on an exception it rolls back and the exception propagates.
   * The result is the new rowid, boxed into a Long.
   */
  @Override
  public Long inserir(final NegociacaoFormularioCampoArquivoTipo object) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNegociacaoFormularioCampoArquivoTipo.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted in one transaction, so a failure on any element rolls back all of
   * them. The array holds one rowid per element, in list order.
   */
  @Override
  public Long[] inserir(final List<NegociacaoFormularioCampoArquivoTipo> object) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfNegociacaoFormularioCampoArquivoTipo.insertAndReturnIdsArrayBox(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * When the conflict causes the row to be ignored, insertAndReturnId yields -1 rather than the
   * existing row's id, so callers have to check for it.
   */
  @Override
  public Long inserirOnConflictIgnore(final NegociacaoFormularioCampoArquivoTipo object) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNegociacaoFormularioCampoArquivoTipo_1.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(final NegociacaoFormularioCampoArquivoTipo object) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNegociacaoFormularioCampoArquivoTipo.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No affected-row count is returned, so the caller cannot tell whether a conflict made the
   * update be skipped.
   */
  @Override
  public void atualizarOnConflictIgnore(final NegociacaoFormularioCampoArquivoTipo object) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoFormularioCampoArquivoTipo.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A constraint violation surfaces as an exception, and nothing from this call is committed.
   */
  @Override
  public void atualizar(final NegociacaoFormularioCampoArquivoTipo object) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoFormularioCampoArquivoTipo_1.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the field, whatever its situacao, ordered by sequencia ascending; SQLite
   * sorts NULL sequencia values first.
   */
  @Override
  public List<NegociacaoFormularioCampoArquivoTipo> obterPorFormularioCampo(Integer formularioCampoId) {
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ARQUIVO_TIPO WHERE _formulario_negociacao_campo = ? ORDER BY sequencia ASC";
    // The query is taken from a pool with one argument slot and handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null formularioCampoId binds NULL, and "= NULL" matches nothing, so the result is an empty
    // list rather than null.
    if (formularioCampoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, formularioCampoId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_formulario_negociacao_campo");
      final int _cursorIndexOfArquivoExtensaoTipo = _cursor.getColumnIndexOrThrow("arquivo_extensao_tipo");
      // The list is presized to the cursor's row count.
      final List<NegociacaoFormularioCampoArquivoTipo> _result = new ArrayList<NegociacaoFormularioCampoArquivoTipo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoFormularioCampoArquivoTipo _item;
        _item = new NegociacaoFormularioCampoArquivoTipo();
        final Integer _tmpId;
        // getInt cannot represent NULL, so isNull is tested first to keep a missing id as null
        // instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // getString already returns null for a NULL column, so no isNull check is needed.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        // The converter receives the raw column text, which may be null.
        _item.setSituacao(ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao)));
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item.setSequencia(_tmpSequencia);
        final Integer _tmpNegociacaoFormularioCampoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _tmpNegociacaoFormularioCampoId = null;
        } else {
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _item.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        _item.setArquivoExtensaoTipo(EArquivoExtensaoTipoConverter.toEArquivoExtensaoTipo(_cursor.getString(_cursorIndexOfArquivoExtensaoTipo)));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NegociacaoFormularioCampoArquivoTipo obterPorId(Integer id) {
    // A null id binds NULL and matches no row, so the method returns null.
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ARQUIVO_TIPO WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfNegociacaoFormularioCampoId = _cursor.getColumnIndexOrThrow("_formulario_negociacao_campo");
      final int _cursorIndexOfArquivoExtensaoTipo = _cursor.getColumnIndexOrThrow("arquivo_extensao_tipo");
      final NegociacaoFormularioCampoArquivoTipo _result;
      // Only the first row is read, and the result is null when the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoFormularioCampoArquivoTipo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        _result.setSituacao(ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao)));
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _result.setSequencia(_tmpSequencia);
        final Integer _tmpNegociacaoFormularioCampoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioCampoId)) {
          _tmpNegociacaoFormularioCampoId = null;
        } else {
          _tmpNegociacaoFormularioCampoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioCampoId);
        }
        _result.setNegociacaoFormularioCampoId(_tmpNegociacaoFormularioCampoId);
        _result.setArquivoExtensaoTipo(EArquivoExtensaoTipoConverter.toEArquivoExtensaoTipo(_cursor.getString(_cursorIndexOfArquivoExtensaoTipo)));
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
