/*
 * Maps Ocorrencia objects to rows of the ocorrencia table and back. The constructor builds five
 * write adapters once, each holding its SQL and bind order. Each write method picks one adapter
 * and brackets it with beginTransaction, setTransactionSuccessful and endTransaction. Situação and
 * the three EBoolean flags are stored as text: ESituacaoConverter and EBooleanConverter convert
 * them on the way in and on the way out. Each read borrows a pooled RoomSQLiteQuery, fills new
 * Ocorrencia objects from the cursor by column name, and closes the cursor and releases the query
 * in a finally block. The conflict rule depends on the method: replace for inserir, ignore for the
 * OnConflictIgnore variants, and abort for atualizar.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.content.Context;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.EBooleanConverter;
import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.Ocorrencia;

/**
 * Room DAO for ocorrencia, keyed by id. Every write runs in its own transaction; inserirCompleto
 * wraps the ocorrências and their nível and destino links in one.
 */
@SuppressWarnings("unchecked")
public class OcorrenciaDao_Impl extends OcorrenciaDao {
  /**
   * Database that every adapter and query runs against; its transaction calls bracket each write
   * below.
   */
  private final RoomDatabase __db;

  /**
   * OR REPLACE insert used by both inserir overloads: if the id already exists, the old row is
   * replaced by the bound values instead of the insert failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOcorrencia;

  /**
   * Same columns and bind order as the replace adapter, but OR IGNORE: an insert that hits a
   * constraint leaves the existing row as it was. Only inserirOnConflictIgnore uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOcorrencia_1;

  /**
   * Deletes by id alone; no other field of the passed object is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOcorrencia;

  /**
   * OR IGNORE update, used by atualizarOnConflictIgnore. The _1 adapter below is the one atualizar
   * uses.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOcorrencia;

  /**
   * OR ABORT update used by atualizar: a constraint violation throws, which skips
   * setTransactionSuccessful, so the enclosing transaction rolls back.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOcorrencia_1;

  public OcorrenciaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOcorrencia = new EntityInsertionAdapter<Ocorrencia>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match bind indexes 1 to 7 below, so adding a column means
        // changing both places.
        return "INSERT OR REPLACE INTO `ocorrencia`(`id`,`descricao`,`cor`,`situacao`,`editar`,`padrao`,`anexar_arquivo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ocorrencia value) {
        // A nullable field binds SQL NULL explicitly instead of passing null to bindLong or
        // bindString; every column below follows this pattern.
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
        if (value.getCor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCor());
        }
        final String _tmp;
        // The enum is bound as the converter's text; if the converter returns null, the column
        // gets SQL NULL.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getEditar());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getPadrao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getAnexarArquivo());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfOcorrencia_1 = new EntityInsertionAdapter<Ocorrencia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ocorrencia`(`id`,`descricao`,`cor`,`situacao`,`editar`,`padrao`,`anexar_arquivo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ocorrencia value) {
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
        if (value.getCor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCor());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getEditar());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getPadrao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getAnexarArquivo());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfOcorrencia = new EntityDeletionOrUpdateAdapter<Ocorrencia>(__db) {
      @Override
      public String createQuery() {
        // With a null id the condition becomes id = NULL, which in SQL matches no row, so nothing
        // is deleted.
        return "DELETE FROM `ocorrencia` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ocorrencia value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOcorrencia = new EntityDeletionOrUpdateAdapter<Ocorrencia>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in the WHERE clause. Both values
        // come from the same getId call, so an update never moves a row to a different id.
        return "UPDATE OR IGNORE `ocorrencia` SET `id` = ?,`descricao` = ?,`cor` = ?,`situacao` = ?,`editar` = ?,`padrao` = ?,`anexar_arquivo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ocorrencia value) {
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
        if (value.getCor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCor());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getEditar());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getPadrao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getAnexarArquivo());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Second binding of id, for WHERE placeholder 8. A null id here matches no row, so the
        // update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__updateAdapterOfOcorrencia_1 = new EntityDeletionOrUpdateAdapter<Ocorrencia>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ocorrencia` SET `id` = ?,`descricao` = ?,`cor` = ?,`situacao` = ?,`editar` = ?,`padrao` = ?,`anexar_arquivo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ocorrencia value) {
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
        if (value.getCor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCor());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getEditar());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getPadrao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getAnexarArquivo());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Same WHERE binding as the OR IGNORE adapter; the two adapters differ only in their
        // conflict clause.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(Ocorrencia ocorrencia) {
    // The transaction opens before the insert, so setTransactionSuccessful runs only after the
    // insert returns. If the insert throws, that call is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      // The primitive row id is boxed into the Long return value, so this method never returns
      // null.
      long _result = __insertionAdapterOfOcorrencia.insertAndReturnId(ocorrencia);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<Ocorrencia> ocorrencias) {
    __db.beginTransaction();
    try {
      // The whole list is inserted under one transaction, so a failure on any element also undoes
      // the elements before it. The array holds one row id per element, in list order.
      Long[] _result = __insertionAdapterOfOcorrencia.insertAndReturnIdsArrayBox(ocorrencias);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(Ocorrencia ocorrencia) {
    __db.beginTransaction();
    try {
      // Uses the OR IGNORE adapter, so a conflicting row is skipped without an exception and the
      // transaction still commits.
      long _result = __insertionAdapterOfOcorrencia_1.insertAndReturnId(ocorrencia);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(Ocorrencia ocorrencia) {
    __db.beginTransaction();
    try {
      // handle binds the object and runs the DELETE; apagar does not return the count of affected
      // rows.
      __deletionAdapterOfOcorrencia.handle(ocorrencia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(Ocorrencia ocorrencia) {
    __db.beginTransaction();
    try {
      // Goes through the OR ABORT adapter, so a constraint violation comes back as an exception
      // instead of being skipped.
      __updateAdapterOfOcorrencia_1.handle(ocorrencia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(Ocorrencia ocorrencia) {
    __db.beginTransaction();
    try {
      // OR IGNORE: an update that would break a constraint leaves the row unchanged, raises no
      // exception, and the transaction still commits.
      __updateAdapterOfOcorrencia.handle(ocorrencia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirCompleto(final Context context, final List<Ocorrencia> ocorrencias) {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, so its writes on this database commit
      // together. An exception from it skips setTransactionSuccessful, and endTransaction rolls
      // all of those writes back. Any write in it that opens its own transaction nests inside this
      // one.
      super.inserirCompleto(context, ocorrencias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Ocorrencia> obterTodos() {
    // The query takes no arguments, hence acquire with a count of 0. The query object is borrowed
    // from a pool and is released only after the cursor closes.
    final String _sql = "SELECT * FROM ocorrencia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, and the finally block still closes the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfCor = _cursor.getColumnIndexOrThrow("cor");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfEditar = _cursor.getColumnIndexOrThrow("editar");
      final int _cursorIndexOfPadrao = _cursor.getColumnIndexOrThrow("padrao");
      final int _cursorIndexOfAnexarArquivo = _cursor.getColumnIndexOrThrow("anexar_arquivo");
      // getCount sizes the list up front. An empty table gives an empty list, never null.
      final List<Ocorrencia> _result = new ArrayList<Ocorrencia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ocorrencia _item;
        _item = new Ocorrencia();
        final Integer _tmpId;
        // id goes through isNull first because getInt cannot signal NULL; the check keeps a NULL
        // id as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // getString returns null for a NULL column, so the text fields need no isNull check.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpCor;
        _tmpCor = _cursor.getString(_cursorIndexOfCor);
        _item.setCor(_tmpCor);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        // Stored text goes back through the same converters used when binding, so a value only
        // comes back unchanged if both directions of the converter agree.
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _item.setSituacao(_tmpSituacao);
        final EBoolean _tmpEditar;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEditar);
        _tmpEditar = EBooleanConverter.toEBoolean(_tmp_1);
        _item.setEditar(_tmpEditar);
        final EBoolean _tmpPadrao;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPadrao);
        _tmpPadrao = EBooleanConverter.toEBoolean(_tmp_2);
        _item.setPadrao(_tmpPadrao);
        final EBoolean _tmpAnexarArquivo;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAnexarArquivo);
        _tmpAnexarArquivo = EBooleanConverter.toEBoolean(_tmp_3);
        _item.setAnexarArquivo(_tmpAnexarArquivo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement returns to the pool, and both steps run even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<Ocorrencia> obterPorSituacaoAtivoInativo(ESituacao situacao) {
    final String _sql = "SELECT * FROM ocorrencia WHERE situacao = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The filter uses the same converter as the writes, so the text compared matches what was
    // stored. If the converter yields null, the condition becomes situacao = NULL, which matches
    // nothing, and the method returns an empty list.
    _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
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
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpCor;
        _tmpCor = _cursor.getString(_cursorIndexOfCor);
        _item.setCor(_tmpCor);
        final ESituacao _tmpSituacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_1);
        _item.setSituacao(_tmpSituacao);
        final EBoolean _tmpEditar;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEditar);
        _tmpEditar = EBooleanConverter.toEBoolean(_tmp_2);
        _item.setEditar(_tmpEditar);
        final EBoolean _tmpPadrao;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPadrao);
        _tmpPadrao = EBooleanConverter.toEBoolean(_tmp_3);
        _item.setPadrao(_tmpPadrao);
        final EBoolean _tmpAnexarArquivo;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAnexarArquivo);
        _tmpAnexarArquivo = EBooleanConverter.toEBoolean(_tmp_4);
        _item.setAnexarArquivo(_tmpAnexarArquivo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ocorrencia obterPorId(Integer id) {
    final String _sql = "SELECT * FROM ocorrencia WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so obterPorId(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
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
      final Ocorrencia _result;
      // Only the first row is mapped. With no match the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = new Ocorrencia();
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
        final String _tmpCor;
        _tmpCor = _cursor.getString(_cursorIndexOfCor);
        _result.setCor(_tmpCor);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _result.setSituacao(_tmpSituacao);
        final EBoolean _tmpEditar;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEditar);
        _tmpEditar = EBooleanConverter.toEBoolean(_tmp_1);
        _result.setEditar(_tmpEditar);
        final EBoolean _tmpPadrao;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPadrao);
        _tmpPadrao = EBooleanConverter.toEBoolean(_tmp_2);
        _result.setPadrao(_tmpPadrao);
        final EBoolean _tmpAnexarArquivo;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAnexarArquivo);
        _tmpAnexarArquivo = EBooleanConverter.toEBoolean(_tmp_3);
        _result.setAnexarArquivo(_tmpAnexarArquivo);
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
