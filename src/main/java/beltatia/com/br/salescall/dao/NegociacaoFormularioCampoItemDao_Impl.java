/*
 * Stores and reads rows of the negociacao_formulario_campo_item table on a Room database,
 * implementing the abstract item DAO. The constructor builds five statement adapters once and
 * reuses them. Each write method opens a transaction, hands the entity to one adapter, marks
 * success and ends the transaction in finally, so an exception rolls the write back. Each
 * adapter's bind copies the entity fields into numbered parameters in column order, binding SQL
 * NULL for null values and turning situacao into text through ESituacaoConverter. The three read
 * methods bind their arguments into a pooled RoomSQLiteQuery, turn each cursor row into a new
 * entity, and close the cursor and release the query in finally.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;

public class NegociacaoFormularioCampoItemDao_Impl extends NegociacaoFormularioCampoItemDao {
  /**
   * Database shared by every adapter and query; all transactions and cursors in this class come
   * from it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter behind both inserir overloads: INSERT OR REPLACE removes a row that conflicts on a
   * unique key and writes the new one in its place.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioCampoItem;

  /**
   * Adapter behind inserirOnConflictIgnore: INSERT OR IGNORE leaves a conflicting row untouched
   * and writes nothing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioCampoItem_1;

  /**
   * Adapter behind apagar, matching rows by id only.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoFormularioCampoItem;

  /**
   * Adapter behind atualizarOnConflictIgnore: UPDATE OR IGNORE skips the change when it would
   * break a constraint.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioCampoItem;

  /**
   * Adapter behind atualizar: UPDATE OR ABORT raises an exception on a constraint violation.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioCampoItem_1;

  public NegociacaoFormularioCampoItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoFormularioCampoItem = new EntityInsertionAdapter<NegociacaoFormularioCampoItem>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers used in bind below: id is 1 and _estado is
        // 8. Reordering one side without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `negociacao_formulario_campo_item`(`id`,`descricao`,`situacao`,`sequencia`,`_formulario_negociacao_campo`,`_campo_item_pai`,`_cidade`,`_estado`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoItem value) {
        // Each nullable field is tested first, so a null binds SQL NULL instead of failing when
        // the Integer is unboxed for bindLong.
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
        // situacao is stored as the text ESituacaoConverter produces, and a null result is bound
        // as NULL. The read methods reverse this with toESituacao.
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
        if (value.getFormularioNegociacaoCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormularioNegociacaoCampoId());
        }
        if (value.getCampoItemPaiId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCampoItemPaiId());
        }
        if (value.getCidadeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCidadeId());
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEstadoUf());
        }
      }
    };
    this.__insertionAdapterOfNegociacaoFormularioCampoItem_1 = new EntityInsertionAdapter<NegociacaoFormularioCampoItem>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the REPLACE adapter; only the conflict clause differs,
        // so a new column must be added to both bind bodies.
        return "INSERT OR IGNORE INTO `negociacao_formulario_campo_item`(`id`,`descricao`,`situacao`,`sequencia`,`_formulario_negociacao_campo`,`_campo_item_pai`,`_cidade`,`_estado`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoItem value) {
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
        if (value.getFormularioNegociacaoCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormularioNegociacaoCampoId());
        }
        if (value.getCampoItemPaiId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCampoItemPaiId());
        }
        if (value.getCidadeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCidadeId());
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEstadoUf());
        }
      }
    };
    this.__deletionAdapterOfNegociacaoFormularioCampoItem = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampoItem>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so a row is deleted even if its other columns differ from the entity.
        // A null id matches nothing, because = NULL is never true in SQL.
        return "DELETE FROM `negociacao_formulario_campo_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioCampoItem = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampoItem>(__db) {
      @Override
      public String createQuery() {
        // Nine parameters: the eight SET values, then id again for the WHERE clause, so the row is
        // found by the entity's current id.
        return "UPDATE OR IGNORE `negociacao_formulario_campo_item` SET `id` = ?,`descricao` = ?,`situacao` = ?,`sequencia` = ?,`_formulario_negociacao_campo` = ?,`_campo_item_pai` = ?,`_cidade` = ?,`_estado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoItem value) {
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
        if (value.getFormularioNegociacaoCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormularioNegociacaoCampoId());
        }
        if (value.getCampoItemPaiId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCampoItemPaiId());
        }
        if (value.getCidadeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCidadeId());
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEstadoUf());
        }
        // Parameter 9 repeats the id for WHERE. With a null id no row matches and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioCampoItem_1 = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampoItem>(__db) {
      @Override
      public String createQuery() {
        // Identical to the OR IGNORE update except for the conflict clause. A violation here ends
        // atualizar with an exception after its transaction ends without success.
        return "UPDATE OR ABORT `negociacao_formulario_campo_item` SET `id` = ?,`descricao` = ?,`situacao` = ?,`sequencia` = ?,`_formulario_negociacao_campo` = ?,`_campo_item_pai` = ?,`_cidade` = ?,`_estado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampoItem value) {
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
        if (value.getFormularioNegociacaoCampoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormularioNegociacaoCampoId());
        }
        if (value.getCampoItemPaiId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCampoItemPaiId());
        }
        if (value.getCidadeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCidadeId());
        }
        if (value.getEstadoUf() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEstadoUf());
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(NegociacaoFormularioCampoItem t) {
    // The transaction wraps the single insert. endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so a failure leaves nothing written.
    __db.beginTransaction();
    try {
      // The result is the rowid SQLite reports for the inserted row.
      Long _result = __insertionAdapterOfNegociacaoFormularioCampoItem.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<NegociacaoFormularioCampoItem> t) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so an exception on any element also rolls back the
      // elements before it. The returned array holds one rowid per element, in list order.
      Long[] _result = __insertionAdapterOfNegociacaoFormularioCampoItem.insertAndReturnIdsArrayBox(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(NegociacaoFormularioCampoItem t) {
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter. When the row is ignored, the Android insert call reports no
      // insertion and the returned id is -1.
      Long _result = __insertionAdapterOfNegociacaoFormularioCampoItem_1.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(NegociacaoFormularioCampoItem t) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE bound to this entity. The count of deleted rows is dropped, so
      // deleting an absent id is silent.
      __deletionAdapterOfNegociacaoFormularioCampoItem.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(NegociacaoFormularioCampoItem t) {
    __db.beginTransaction();
    try {
      // Runs the OR IGNORE update, so a change that breaks a constraint is skipped without any
      // error.
      __updateAdapterOfNegociacaoFormularioCampoItem.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(NegociacaoFormularioCampoItem t) {
    __db.beginTransaction();
    try {
      // Runs the OR ABORT update; an exception here propagates after the finally block ends the
      // transaction.
      __updateAdapterOfNegociacaoFormularioCampoItem_1.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NegociacaoFormularioCampoItem> obterPorFormularioCampo(Integer formularioNegociacaoCampoId) {
    // The stored situacao text is compared with the literal 'ATIVO', so only rows holding exactly
    // that text are returned, ordered by sequencia ascending.
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ITEM WHERE _formulario_negociacao_campo = ? AND situacao = 'ATIVO' ORDER BY sequencia ASC";
    // The query object comes from a pool with one bind slot, and it is released in finally so it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and = NULL matches no row, so the method then returns an empty
    // list.
    if (formularioNegociacaoCampoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, formularioNegociacaoCampoId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfFormularioNegociacaoCampoId = _cursor.getColumnIndexOrThrow("_formulario_negociacao_campo");
      final int _cursorIndexOfCampoItemPaiId = _cursor.getColumnIndexOrThrow("_campo_item_pai");
      final int _cursorIndexOfCidadeId = _cursor.getColumnIndexOrThrow("_cidade");
      final int _cursorIndexOfEstadoUf = _cursor.getColumnIndexOrThrow("_estado");
      // The list is sized to the row count; with no matching rows an empty list is returned, never
      // null.
      final List<NegociacaoFormularioCampoItem> _result = new ArrayList<NegociacaoFormularioCampoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoFormularioCampoItem _item;
        _item = new NegociacaoFormularioCampoItem();
        final Integer _tmpId;
        // isNull is checked before getInt because getInt on a NULL column may give 0, and the
        // Integer fields keep null apart from 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // getString already returns null for a NULL column, so the text fields need no isNull
        // check.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpSituacao;
        _tmpSituacao = _cursor.getString(_cursorIndexOfSituacao);
        // The stored text is turned back into the enum by ESituacaoConverter.toESituacao, the
        // reverse of the write path.
        _item.setSituacao(ESituacaoConverter.toESituacao(_tmpSituacao));
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item.setSequencia(_tmpSequencia);
        final Integer _tmpFormularioNegociacaoCampoId;
        if (_cursor.isNull(_cursorIndexOfFormularioNegociacaoCampoId)) {
          _tmpFormularioNegociacaoCampoId = null;
        } else {
          _tmpFormularioNegociacaoCampoId = _cursor.getInt(_cursorIndexOfFormularioNegociacaoCampoId);
        }
        _item.setFormularioNegociacaoCampoId(_tmpFormularioNegociacaoCampoId);
        final Integer _tmpCampoItemPaiId;
        if (_cursor.isNull(_cursorIndexOfCampoItemPaiId)) {
          _tmpCampoItemPaiId = null;
        } else {
          _tmpCampoItemPaiId = _cursor.getInt(_cursorIndexOfCampoItemPaiId);
        }
        _item.setCampoItemPaiId(_tmpCampoItemPaiId);
        final Integer _tmpCidadeId;
        if (_cursor.isNull(_cursorIndexOfCidadeId)) {
          _tmpCidadeId = null;
        } else {
          _tmpCidadeId = _cursor.getInt(_cursorIndexOfCidadeId);
        }
        _item.setCidadeId(_tmpCidadeId);
        final String _tmpEstadoUf;
        _tmpEstadoUf = _cursor.getString(_cursorIndexOfEstadoUf);
        _item.setEstadoUf(_tmpEstadoUf);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the query released, both on normal return and when an
      // exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NegociacaoFormularioCampoItem obterPorId(Integer id) {
    // Returns the single row whose id matches, or null if there is none.
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ITEM WHERE id = ?";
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
      final int _cursorIndexOfFormularioNegociacaoCampoId = _cursor.getColumnIndexOrThrow("_formulario_negociacao_campo");
      final int _cursorIndexOfCampoItemPaiId = _cursor.getColumnIndexOrThrow("_campo_item_pai");
      final int _cursorIndexOfCidadeId = _cursor.getColumnIndexOrThrow("_cidade");
      final int _cursorIndexOfEstadoUf = _cursor.getColumnIndexOrThrow("_estado");
      final NegociacaoFormularioCampoItem _result;
      // moveToFirst is false on an empty cursor, so an unknown or null id gives null; if several
      // rows matched, only the first is read.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoFormularioCampoItem();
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
        final String _tmpSituacao;
        _tmpSituacao = _cursor.getString(_cursorIndexOfSituacao);
        _result.setSituacao(ESituacaoConverter.toESituacao(_tmpSituacao));
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _result.setSequencia(_tmpSequencia);
        final Integer _tmpFormularioNegociacaoCampoId;
        if (_cursor.isNull(_cursorIndexOfFormularioNegociacaoCampoId)) {
          _tmpFormularioNegociacaoCampoId = null;
        } else {
          _tmpFormularioNegociacaoCampoId = _cursor.getInt(_cursorIndexOfFormularioNegociacaoCampoId);
        }
        _result.setFormularioNegociacaoCampoId(_tmpFormularioNegociacaoCampoId);
        final Integer _tmpCampoItemPaiId;
        if (_cursor.isNull(_cursorIndexOfCampoItemPaiId)) {
          _tmpCampoItemPaiId = null;
        } else {
          _tmpCampoItemPaiId = _cursor.getInt(_cursorIndexOfCampoItemPaiId);
        }
        _result.setCampoItemPaiId(_tmpCampoItemPaiId);
        final Integer _tmpCidadeId;
        if (_cursor.isNull(_cursorIndexOfCidadeId)) {
          _tmpCidadeId = null;
        } else {
          _tmpCidadeId = _cursor.getInt(_cursorIndexOfCidadeId);
        }
        _result.setCidadeId(_tmpCidadeId);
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
  public List<NegociacaoFormularioCampoItem> obterPorFormularioCampoItensPai(List<Integer> itensPaiIds,
      Integer formularioCampoId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call because the number of IN placeholders depends on the size of
    // itensPaiIds.
    _stringBuilder.append("SELECT item.* ");
    _stringBuilder.append("FROM NEGOCIACAO_FORMULARIO_CAMPO_ITEM item ");
    _stringBuilder.append("INNER JOIN NEGOCIACAO_FORMULARIO_CAMPO campo ON campo.id = item._formulario_negociacao_campo ");
    _stringBuilder.append("WHERE item.situacao = 'ATIVO' ");
    // The join keeps only items whose field row exists in NEGOCIACAO_FORMULARIO_CAMPO; campo.id =
    // ? then limits them to one field.
    _stringBuilder.append("AND campo.id =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND item._campo_item_pai IN " + "(");
    // itensPaiIds must not be null, since size() is called on it. An empty list yields IN (),
    // which SQLite accepts as matching nothing, so the result is empty.
    final int _inputSize = itensPaiIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: three parent ids give the placeholder text ?,?,? and 4 arguments: slot 1 is
    // formularioCampoId, and slots 2 to 4 are the ids in list order.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (formularioCampoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, formularioCampoId);
    }
    // Parent ids start at slot 2 because slot 1 holds the field id bound above.
    _argIndex = 2;
    for (Integer _item : itensPaiIds) {
      // A null element binds NULL, which never matches inside IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfFormularioNegociacaoCampoId = _cursor.getColumnIndexOrThrow("_formulario_negociacao_campo");
      final int _cursorIndexOfCampoItemPaiId = _cursor.getColumnIndexOrThrow("_campo_item_pai");
      final int _cursorIndexOfCidadeId = _cursor.getColumnIndexOrThrow("_cidade");
      final int _cursorIndexOfEstadoUf = _cursor.getColumnIndexOrThrow("_estado");
      // Rows come back in whatever order SQLite returns them, since this query has no ORDER BY,
      // unlike obterPorFormularioCampo.
      final List<NegociacaoFormularioCampoItem> _result = new ArrayList<NegociacaoFormularioCampoItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoFormularioCampoItem _item_1;
        _item_1 = new NegociacaoFormularioCampoItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item_1.setDescricao(_tmpDescricao);
        final String _tmpSituacao;
        _tmpSituacao = _cursor.getString(_cursorIndexOfSituacao);
        _item_1.setSituacao(ESituacaoConverter.toESituacao(_tmpSituacao));
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item_1.setSequencia(_tmpSequencia);
        final Integer _tmpFormularioNegociacaoCampoId;
        if (_cursor.isNull(_cursorIndexOfFormularioNegociacaoCampoId)) {
          _tmpFormularioNegociacaoCampoId = null;
        } else {
          _tmpFormularioNegociacaoCampoId = _cursor.getInt(_cursorIndexOfFormularioNegociacaoCampoId);
        }
        _item_1.setFormularioNegociacaoCampoId(_tmpFormularioNegociacaoCampoId);
        final Integer _tmpCampoItemPaiId;
        if (_cursor.isNull(_cursorIndexOfCampoItemPaiId)) {
          _tmpCampoItemPaiId = null;
        } else {
          _tmpCampoItemPaiId = _cursor.getInt(_cursorIndexOfCampoItemPaiId);
        }
        _item_1.setCampoItemPaiId(_tmpCampoItemPaiId);
        final Integer _tmpCidadeId;
        if (_cursor.isNull(_cursorIndexOfCidadeId)) {
          _tmpCidadeId = null;
        } else {
          _tmpCidadeId = _cursor.getInt(_cursorIndexOfCidadeId);
        }
        _item_1.setCidadeId(_tmpCidadeId);
        final String _tmpEstadoUf;
        _tmpEstadoUf = _cursor.getString(_cursorIndexOfEstadoUf);
        _item_1.setEstadoUf(_tmpEstadoUf);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
