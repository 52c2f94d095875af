/*
 * Room implementation of the negociacao_formulario DAO for a three-column row of id, descricao and
 * situacao. Five adapters made in the constructor bind a NegociacaoFormulario to positional
 * parameters, and each write method runs one of them in its own transaction. The two
 * inserirCompleto overrides call the abstract class's version inside a transaction opened here, so
 * nested transactions opened by writes it makes through the same database join this one and commit
 * or roll back together. The four reads fill a pooled RoomSQLiteQuery and map each cursor row to a
 * new NegociacaoFormulario, closing the cursor and releasing the query in finally.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.content.Context;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoFormulario;

/**
 * Room DAO for negociacao_formulario, keyed by id. Every write runs in its own transaction;
 * inserirCompleto wraps a form and all its blocos in one.
 */
@SuppressWarnings("unchecked")
public class NegociacaoFormularioDao_Impl extends NegociacaoFormularioDao {
  /**
   * Shared by every adapter, transaction and query below.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE, behind both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormulario;

  /**
   * INSERT OR IGNORE, behind inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormulario_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoFormulario;

  /**
   * UPDATE OR IGNORE, behind atualizarOnConflictIgnore; atualizar uses the ABORT adapter below.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormulario;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormulario_1;

  public NegociacaoFormularioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoFormulario = new EntityInsertionAdapter<NegociacaoFormulario>(__db) {
      @Override
      public String createQuery() {
        // With an existing id, SQLite removes the stored row and inserts this one in its place.
        return "INSERT OR REPLACE INTO `negociacao_formulario`(`id`,`descricao`,`situacao`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormulario value) {
        // Bound in column order starting at 1; nulls go in through bindNull because a null Integer
        // cannot be unboxed for bindLong.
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
        // situacao is written as the converter's text, and a null text becomes NULL.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfNegociacaoFormulario_1 = new EntityInsertionAdapter<NegociacaoFormulario>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is left as it is and nothing is inserted.
        return "INSERT OR IGNORE INTO `negociacao_formulario`(`id`,`descricao`,`situacao`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormulario value) {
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
      }
    };
    this.__deletionAdapterOfNegociacaoFormulario = new EntityDeletionOrUpdateAdapter<NegociacaoFormulario>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `negociacao_formulario` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormulario value) {
        // A null id binds NULL; since id = NULL is never true, nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormulario = new EntityDeletionOrUpdateAdapter<NegociacaoFormulario>(__db) {
      @Override
      public String createQuery() {
        // A constraint violation makes SQLite skip the update silently.
        return "UPDATE OR IGNORE `negociacao_formulario` SET `id` = ?,`descricao` = ?,`situacao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormulario value) {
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
        // WHERE id uses the same value as SET id, so a row's key never changes here; an object
        // whose id is in no row updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormulario_1 = new EntityDeletionOrUpdateAdapter<NegociacaoFormulario>(__db) {
      @Override
      public String createQuery() {
        // A constraint violation throws, and the exception escapes atualizar before the
        // transaction is marked successful.
        return "UPDATE OR ABORT `negociacao_formulario` SET `id` = ?,`descricao` = ?,`situacao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormulario value) {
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
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(NegociacaoFormulario negociacaoFormulario) {
    // The commit happens only if the insert returns; an exception skips setTransactionSuccessful,
    // and endTransaction rolls back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNegociacaoFormulario.insertAndReturnId(negociacaoFormulario);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<NegociacaoFormulario> negociacaoFormularios) {
    __db.beginTransaction();
    try {
      // Ids come back one per element in list order; a failure on any element rolls back the whole
      // list.
      Long[] _result = __insertionAdapterOfNegociacaoFormulario.insertAndReturnIdsArrayBox(negociacaoFormularios);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(NegociacaoFormulario negociacaoFormulario) {
    __db.beginTransaction();
    try {
      // Returns -1 when the row was ignored on conflict.
      long _result = __insertionAdapterOfNegociacaoFormulario_1.insertAndReturnId(negociacaoFormulario);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(NegociacaoFormulario negociacaoFormulario) {
    __db.beginTransaction();
    try {
      // Only the object's id is used to find the row.
      __deletionAdapterOfNegociacaoFormulario.handle(negociacaoFormulario);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(NegociacaoFormulario negociacaoFormulario) {
    __db.beginTransaction();
    try {
      // Picks the OR ABORT adapter.
      __updateAdapterOfNegociacaoFormulario_1.handle(negociacaoFormulario);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(NegociacaoFormulario negociacaoFormulario) {
    __db.beginTransaction();
    try {
      // Picks the OR IGNORE adapter.
      __updateAdapterOfNegociacaoFormulario.handle(negociacaoFormulario);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirCompleto(final Context context, final NegociacaoFormulario object) {
    // Opened before the call so that writes made through __db inside super.inserirCompleto nest in
    // it; if any of them throws, setTransactionSuccessful is skipped and all of them are rolled
    // back together.
    __db.beginTransaction();
    try {
      super.inserirCompleto(context, object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirCompleto(final Context context, final List<NegociacaoFormulario> objects) {
    // One transaction covers the whole list, so a failure on any form also undoes the writes
    // already made through __db for the earlier ones.
    __db.beginTransaction();
    try {
      super.inserirCompleto(context, objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NegociacaoFormulario> obterTodos() {
    // SQLite table names ignore case, so this reads the same negociacao_formulario table the
    // writes use.
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO";
    // Borrows a zero-argument statement from Room's pool; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      // Presized with the row count; an empty table gives an empty list, never null.
      final List<NegociacaoFormulario> _result = new ArrayList<NegociacaoFormulario>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoFormulario _item;
        _item = new NegociacaoFormulario();
        final Integer _tmpId;
        // isNull keeps a NULL id as null, where getInt alone would give 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // getString already yields null for NULL text.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        // Turns the stored text back into the enum through the same converter used when writing.
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _item.setSituacao(_tmpSituacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, returning the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NegociacaoFormulario obterPorId(Integer id) {
    // A null id binds NULL and finds no row, so the result is null.
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO WHERE id = ?";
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
      final NegociacaoFormulario _result;
      // Only the first matching row is mapped; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoFormulario();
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NegociacaoFormulario> obterTodosAtivos() {
    // Keeps only rows whose situacao text is exactly ATIVO, in ascending descricao order, so it
    // relies on the converter writing that text.
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO WHERE situacao = 'ATIVO' ORDER BY descricao";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final List<NegociacaoFormulario> _result = new ArrayList<NegociacaoFormulario>(_cursor.getCount());
      // Rows arrive in descricao order and are added in that order.
      while(_cursor.moveToNext()) {
        final NegociacaoFormulario _item;
        _item = new NegociacaoFormulario();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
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
  public NegociacaoFormulario obterFormularioPadraoEquipeVenda() {
    // Takes the form referenced by the _formulario_padrao column of EQUIPE_VENDA, and nf.* keeps
    // only the form's columns. LIMIT 1 without ORDER BY means that when several teams point to
    // forms, SQLite decides which row comes first.
    final String _sql = "SELECT nf.* FROM NEGOCIACAO_FORMULARIO nf INNER JOIN EQUIPE_VENDA ev ON ev._formulario_padrao = nf.id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final NegociacaoFormulario _result;
      // Null when no EQUIPE_VENDA row references an existing form.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoFormulario();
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
      _cursor.close();
      _statement.release();
    }
  }
}
