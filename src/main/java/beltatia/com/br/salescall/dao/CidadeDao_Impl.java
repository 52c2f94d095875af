/*
 * Stores Cidade rows in the cidade table and reads them back, and runs every write inside its own
 * database transaction. The constructor builds five statement adapters once. Each adapter pairs a
 * fixed SQL text with a bind step that copies the entity fields into positional parameters,
 * binding NULL for any null value. Insert, update and delete methods hand one entity or list to an
 * adapter. The query methods take a pooled statement, map cursor rows by column name into new
 * Cidade objects, and close the cursor and release the statement even when mapping throws.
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

import beltatia.com.br.salescall.modelo.Cidade;

/**
 * The unchecked suppression covers the adapter fields, which are declared as raw
 * EntityInsertionAdapter and EntityDeletionOrUpdateAdapter types with no type argument.
 */
@SuppressWarnings("unchecked")
public class CidadeDao_Impl extends CidadeDao {
  /**
   * Database that every adapter and query runs against; its transaction calls bracket each write
   * method below.
   */
  private final RoomDatabase __db;

  /**
   * Used by both inserir overloads: INSERT OR REPLACE replaces a row that conflicts instead of
   * failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCidade;

  /**
   * Used by inserirOnConflictIgnore: INSERT OR IGNORE leaves the existing row untouched when the
   * new one conflicts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCidadeIgnore;

  /**
   * Used by apagar; it matches only on id, so the other fields of the entity passed in have no
   * effect.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCidade;

  /**
   * Used by atualizarOnConflictIgnore; an update that conflicts is skipped silently instead of
   * raising an error.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCidade;

  /**
   * Used by atualizar; UPDATE OR ABORT makes a constraint conflict throw, and that rolls back the
   * surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCidade_1;

  /**
   * Adapters are built once per instance and reused by every call, and all of them share the
   * database passed in.
   */
  public CidadeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCidade = new EntityInsertionAdapter<Cidade>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cidade`(`id`,`nome`,`codigo`,`sigla`,`situacao`,`_estado`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cidade value) {
        // Positions 1 to 6 must follow the column order in the INSERT text; a null id binds NULL
        // instead of failing while it is unboxed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        if (value.getCodigo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigo());
        }
        if (value.getSigla() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSigla());
        }
        final String _tmp;
        // situacao is stored as the text the converter produces, and a null result is bound as
        // NULL.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstadoUf());
        }
      }
    };
    this.__insertionAdapterOfCidadeIgnore = new EntityInsertionAdapter<Cidade>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `cidade`(`id`,`nome`,`codigo`,`sigla`,`situacao`,`_estado`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cidade value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        if (value.getCodigo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigo());
        }
        if (value.getSigla() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSigla());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstadoUf());
        }
      }
    };
    this.__deletionAdapterOfCidade = new EntityDeletionOrUpdateAdapter<Cidade>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cidade` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cidade value) {
        // With a null id the condition id = NULL is never true, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCidade = new EntityDeletionOrUpdateAdapter<Cidade>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `cidade` SET `id` = ?,`nome` = ?,`codigo` = ?,`sigla` = ?,`situacao` = ?,`_estado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cidade value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        if (value.getCodigo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigo());
        }
        if (value.getSigla() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSigla());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstadoUf());
        }
        // Position 7 feeds the WHERE clause, so the row is found by the entity's id and SET id
        // writes that same value back; a null id matches no row and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__updateAdapterOfCidade_1 = new EntityDeletionOrUpdateAdapter<Cidade>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cidade` SET `id` = ?,`nome` = ?,`codigo` = ?,`sigla` = ?,`situacao` = ?,`_estado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cidade value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        if (value.getCodigo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigo());
        }
        if (value.getSigla() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSigla());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstadoUf());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(Cidade entidade) {
    // The order is begin, mark successful, end: if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // The row id of the written row is boxed to Long by the return.
      long _result = __insertionAdapterOfCidade.insertAndReturnId(entidade);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<Cidade> entidades) {
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so a single failure undoes every row; the array
      // holds one row id per entity, in list order.
      Long[] _result = __insertionAdapterOfCidade.insertAndReturnIdsArrayBox(entidades);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(Cidade entidade) {
    __db.beginTransaction();
    try {
      // When a conflict causes the row to be ignored, the insert reports -1 instead of a row id,
      // so the caller can tell that nothing was written.
      long _result = __insertionAdapterOfCidadeIgnore.insertAndReturnId(entidade);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(Cidade entidade) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity, and the count of affected rows is thrown away.
      __deletionAdapterOfCidade.handle(entidade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(Cidade entidade) {
    __db.beginTransaction();
    try {
      // The caller is not told when zero rows change, whether from an id that is absent or from an
      // ignored conflict.
      __updateAdapterOfCidade.handle(entidade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(Cidade entidade) {
    __db.beginTransaction();
    try {
      // A constraint violation throws here, and the finally block then rolls the transaction back.
      __updateAdapterOfCidade_1.handle(entidade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Cidade> obterTodos() {
    final String _sql = "SELECT * FROM cidade";
    // acquire takes a statement from a shared pool, sized here for 0 arguments; the release in
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name instead of position, so SELECT * works whatever the table's
      // column order is; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("codigo");
      final int _cursorIndexOfSigla = _cursor.getColumnIndexOrThrow("sigla");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfEstadoUf = _cursor.getColumnIndexOrThrow("_estado");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<Cidade> _result = new ArrayList<Cidade>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cidade _item;
        _item = new Cidade();
        final Integer _tmpId;
        // The isNull check keeps a NULL id as null instead of reading it as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNome;
        // getString returns null for a NULL column, so the text fields need no separate check.
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item.setNome(_tmpNome);
        final String _tmpCodigo;
        _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        _item.setCodigo(_tmpCodigo);
        final String _tmpSigla;
        _tmpSigla = _cursor.getString(_cursorIndexOfSigla);
        _item.setSigla(_tmpSigla);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        // The stored text goes back through the same converter the writes use, so situacao values
        // make the round trip.
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _item.setSituacao(_tmpSituacao);
        final String _tmpEstadoUf;
        _tmpEstadoUf = _cursor.getString(_cursorIndexOfEstadoUf);
        _item.setEstadoUf(_tmpEstadoUf);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the close and the release run even when a getter or setter above throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cidade obterPorId(Integer id) {
    final String _sql = "SELECT * FROM cidade WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL matches nothing, the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("codigo");
      final int _cursorIndexOfSigla = _cursor.getColumnIndexOrThrow("sigla");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfEstadoUf = _cursor.getColumnIndexOrThrow("_estado");
      final Cidade _result;
      // Only the first row is mapped and any later rows are ignored; when no row matches, the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Cidade();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _result.setNome(_tmpNome);
        final String _tmpCodigo;
        _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        _result.setCodigo(_tmpCodigo);
        final String _tmpSigla;
        _tmpSigla = _cursor.getString(_cursorIndexOfSigla);
        _result.setSigla(_tmpSigla);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _result.setSituacao(_tmpSituacao);
        final String _tmpEstadoUf;
        _tmpEstadoUf = _cursor.getString(_cursorIndexOfEstadoUf);
        _result.setEstadoUf(_tmpEstadoUf);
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
  public List<Cidade> obterPorSituacaoEEstado(String uf, ESituacao esituacao) {
    // Both filters apply together: a null uf or situacao binds NULL and, since = NULL is never
    // true, the list comes back empty.
    final String _sql = "SELECT * FROM cidade WHERE _estado = ? AND situacao = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uf == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uf);
    }
    // The index moves to 2 for the situacao placeholder, which matches its place in the SQL.
    _argIndex = 2;
    final String _tmp;
    _tmp = ESituacaoConverter.toString(esituacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfCodigo = _cursor.getColumnIndexOrThrow("codigo");
      final int _cursorIndexOfSigla = _cursor.getColumnIndexOrThrow("sigla");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfEstadoUf = _cursor.getColumnIndexOrThrow("_estado");
      final List<Cidade> _result = new ArrayList<Cidade>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cidade _item;
        _item = new Cidade();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item.setNome(_tmpNome);
        final String _tmpCodigo;
        _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        _item.setCodigo(_tmpCodigo);
        final String _tmpSigla;
        _tmpSigla = _cursor.getString(_cursorIndexOfSigla);
        _item.setSigla(_tmpSigla);
        final ESituacao _tmpSituacao;
        final String _tmp_1;
        // _tmp_1 is a separate local because _tmp already holds the situacao argument that was
        // bound.
        _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_1);
        _item.setSituacao(_tmpSituacao);
        final String _tmpEstadoUf;
        _tmpEstadoUf = _cursor.getString(_cursorIndexOfEstadoUf);
        _item.setEstadoUf(_tmpEstadoUf);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> obterIdsExistentes() {
    // Only one column is selected, so each row is read at position 0 instead of by name.
    final String _sql = "SELECT c.id FROM cidade c";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id is added as null instead of being skipped, so the list size always equals the
        // row count.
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
