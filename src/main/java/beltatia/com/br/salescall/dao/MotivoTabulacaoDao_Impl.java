/*
 * Maps MotivoTabulacao objects to and from rows of the motivo_tabulacao table through a Room
 * database. The constructor builds five statement adapters: two inserts, a delete and two updates.
 * Each adapter binds an entity's fields to the numbered placeholders of its SQL, and each write
 * method makes one adapter call. The read methods run a query and look up each column's index
 * once. They copy every row, field by field, into a new MotivoTabulacao, then close the cursor and
 * release the query. A null field is written as SQL NULL, and a NULL column comes back as null.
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
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.MotivoTabulacao;

/**
 * Room DAO for motivo_tabulacao, keyed by id. Every write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public class MotivoTabulacaoDao_Impl extends MotivoTabulacaoDao {
  /**
   * Database that all adapters and queries run against; it also supplies the transaction calls the
   * write methods use.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used by both inserir overloads: a row that clashes with an existing
   * key replaces it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMotivoTabulacao;

  /**
   * INSERT OR IGNORE adapter, used only by inserirOnConflictIgnore: a clashing row is skipped and
   * the stored one stays as it was.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMotivoTabulacao_1;

  /**
   * Delete adapter that matches on id alone, used by apagar; the entity's other fields play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMotivoTabulacao;

  /**
   * UPDATE OR IGNORE adapter; despite the lack of a suffix, it is the one
   * atualizarOnConflictIgnore uses.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMotivoTabulacao;

  /**
   * UPDATE OR ABORT adapter, used by atualizar: a constraint violation stops the statement with an
   * exception.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMotivoTabulacao_1;

  /**
   * Each adapter is built once here and reused for every call, so changing a column means editing
   * the SQL and the bind order of each adapter that lists it.
   */
  public MotivoTabulacaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotivoTabulacao = new EntityInsertionAdapter<MotivoTabulacao>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders are bound by position in the order of this column list, so bind
        // indexes 1 to 7 must follow it exactly.
        return "INSERT OR REPLACE INTO `motivo_tabulacao`(`id`,`descricao`,`label`,`situacao`,`_motivo_tabulacao_tipo`,`padrao_lead`,`_motivo_tabulacao_pai`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacao value) {
        // Each nullable field is bound as NULL rather than unboxed; calling bindLong on a null
        // Long would throw NullPointerException.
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
        // Situacao is stored as text through the converter, and NULL is bound whenever the
        // converter returns null.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getMotivoTabulacaoTipoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMotivoTabulacaoTipoId());
        }
        final String _tmp_1;
        // PadraoLead is stored as text through its converter in the same way, at placeholder 6.
        _tmp_1 = EBooleanConverter.toString(value.getPadraoLead());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getMotivotabulacaoPaiId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMotivotabulacaoPaiId());
        }
      }
    };
    this.__insertionAdapterOfMotivoTabulacao_1 = new EntityInsertionAdapter<MotivoTabulacao>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bind order as the REPLACE insert above; only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `motivo_tabulacao`(`id`,`descricao`,`label`,`situacao`,`_motivo_tabulacao_tipo`,`padrao_lead`,`_motivo_tabulacao_pai`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacao value) {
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
        if (value.getMotivoTabulacaoTipoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMotivoTabulacaoTipoId());
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getPadraoLead());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getMotivotabulacaoPaiId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMotivotabulacaoPaiId());
        }
      }
    };
    this.__deletionAdapterOfMotivoTabulacao = new EntityDeletionOrUpdateAdapter<MotivoTabulacao>(__db) {
      @Override
      public String createQuery() {
        // With a null id the placeholder is NULL, and `id` = NULL is never true in SQL, so nothing
        // is deleted.
        return "DELETE FROM `motivo_tabulacao` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMotivoTabulacao = new EntityDeletionOrUpdateAdapter<MotivoTabulacao>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, in SET at 1 and in WHERE at 8, with the same value, so the row
        // keeps its key and every other column is overwritten.
        return "UPDATE OR IGNORE `motivo_tabulacao` SET `id` = ?,`descricao` = ?,`label` = ?,`situacao` = ?,`_motivo_tabulacao_tipo` = ?,`padrao_lead` = ?,`_motivo_tabulacao_pai` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacao value) {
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
        if (value.getMotivoTabulacaoTipoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMotivoTabulacaoTipoId());
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getPadraoLead());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getMotivotabulacaoPaiId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMotivotabulacaoPaiId());
        }
        // Placeholder 8 is the WHERE key. A null id here matches no row, so the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__updateAdapterOfMotivoTabulacao_1 = new EntityDeletionOrUpdateAdapter<MotivoTabulacao>(__db) {
      @Override
      public String createQuery() {
        // Same SQL and binds as the IGNORE update except for the conflict clause; with ABORT a
        // failure throws and the enclosing transaction is not marked successful.
        return "UPDATE OR ABORT `motivo_tabulacao` SET `id` = ?,`descricao` = ?,`label` = ?,`situacao` = ?,`_motivo_tabulacao_tipo` = ?,`padrao_lead` = ?,`_motivo_tabulacao_pai` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotivoTabulacao value) {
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
        if (value.getMotivoTabulacaoTipoId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMotivoTabulacaoTipoId());
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getPadraoLead());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getMotivotabulacaoPaiId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMotivotabulacaoPaiId());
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
  public Long inserir(MotivoTabulacao motivoTabulacao) {
    // The work is marked successful only after the adapter call returns. If the call throws,
    // endTransaction in finally rolls back, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      // Returns the new row's id from SQLite. The long is boxed into the Long return type.
      long _result = __insertionAdapterOfMotivoTabulacao.insertAndReturnId(motivoTabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<MotivoTabulacao> motivoTabulacaos) {
    __db.beginTransaction();
    try {
      // One id per entity, in list order. The whole list shares one transaction, so one failing
      // row rolls back the rows before it too.
      Long[] _result = __insertionAdapterOfMotivoTabulacao.insertAndReturnIdsArrayBox(motivoTabulacaos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(MotivoTabulacao motivoTabulacao) {
    __db.beginTransaction();
    try {
      // When the row is ignored because of a clash, no row is inserted, and Android reports -1
      // instead of a row id.
      long _result = __insertionAdapterOfMotivoTabulacao_1.insertAndReturnId(motivoTabulacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(MotivoTabulacao motivoTabulacao) {
    __db.beginTransaction();
    try {
      // The number of rows deleted is not returned, so callers cannot tell whether a row with that
      // id existed.
      __deletionAdapterOfMotivoTabulacao.handle(motivoTabulacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(MotivoTabulacao motivoTabulacao) {
    __db.beginTransaction();
    try {
      // atualizar uses the ABORT adapter; the rows-changed count is dropped, so an id that matches
      // nothing passes silently.
      __updateAdapterOfMotivoTabulacao_1.handle(motivoTabulacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(MotivoTabulacao motivoTabulacao) {
    __db.beginTransaction();
    try {
      // Rows whose update would break a constraint are skipped without an error.
      __updateAdapterOfMotivoTabulacao.handle(motivoTabulacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MotivoTabulacao> obterTodos() {
    final String _sql = "SELECT * FROM motivo_tabulacao";
    // A query with no placeholders, taken from Room's pool; it must be released in finally so it
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfMotivoTabulacaoTipoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao_tipo");
      final int _cursorIndexOfPadraoLead = _cursor.getColumnIndexOrThrow("padrao_lead");
      final int _cursorIndexOfMotivotabulacaoPaiId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao_pai");
      // Sized from the row count up front, so the list does not grow while rows are added.
      final List<MotivoTabulacao> _result = new ArrayList<MotivoTabulacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotivoTabulacao _item;
        _item = new MotivoTabulacao();
        final Integer _tmpId;
        // The id is read only after a null check, because getInt on a NULL column would give 0,
        // not null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // Text columns need no null check: a NULL column is read as null.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        // The stored text goes back through the same converter that wrote it, so both sides of the
        // mapping must agree.
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _item.setSituacao(_tmpSituacao);
        final Integer _tmpMotivoTabulacaoTipoId;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoTipoId)) {
          _tmpMotivoTabulacaoTipoId = null;
        } else {
          _tmpMotivoTabulacaoTipoId = _cursor.getInt(_cursorIndexOfMotivoTabulacaoTipoId);
        }
        _item.setMotivoTabulacaoTipoId(_tmpMotivoTabulacaoTipoId);
        final EBoolean _tmpPadraoLead;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPadraoLead);
        _tmpPadraoLead = EBooleanConverter.toEBoolean(_tmp_1);
        _item.setPadraoLead(_tmpPadraoLead);
        final Integer _tmpMotivotabulacaoPaiId;
        if (_cursor.isNull(_cursorIndexOfMotivotabulacaoPaiId)) {
          _tmpMotivotabulacaoPaiId = null;
        } else {
          _tmpMotivotabulacaoPaiId = _cursor.getInt(_cursorIndexOfMotivotabulacaoPaiId);
        }
        _item.setMotivotabulacaoPaiId(_tmpMotivotabulacaoPaiId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MotivoTabulacao obterPorId(Integer id) {
    // The id is the key, so at most one row matches; the code reads only the first.
    final String _sql = "SELECT * FROM motivo_tabulacao WHERE id = ?";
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
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfMotivoTabulacaoTipoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao_tipo");
      final int _cursorIndexOfPadraoLead = _cursor.getColumnIndexOrThrow("padrao_lead");
      final int _cursorIndexOfMotivotabulacaoPaiId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao_pai");
      final MotivoTabulacao _result;
      // moveToFirst is false when the table has no such id, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new MotivoTabulacao();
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
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _result.setLabel(_tmpLabel);
        final ESituacao _tmpSituacao;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp);
        _result.setSituacao(_tmpSituacao);
        final Integer _tmpMotivoTabulacaoTipoId;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoTipoId)) {
          _tmpMotivoTabulacaoTipoId = null;
        } else {
          _tmpMotivoTabulacaoTipoId = _cursor.getInt(_cursorIndexOfMotivoTabulacaoTipoId);
        }
        _result.setMotivoTabulacaoTipoId(_tmpMotivoTabulacaoTipoId);
        final EBoolean _tmpPadraoLead;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPadraoLead);
        _tmpPadraoLead = EBooleanConverter.toEBoolean(_tmp_1);
        _result.setPadraoLead(_tmpPadraoLead);
        final Integer _tmpMotivotabulacaoPaiId;
        if (_cursor.isNull(_cursorIndexOfMotivotabulacaoPaiId)) {
          _tmpMotivotabulacaoPaiId = null;
        } else {
          _tmpMotivotabulacaoPaiId = _cursor.getInt(_cursorIndexOfMotivotabulacaoPaiId);
        }
        _result.setMotivotabulacaoPaiId(_tmpMotivotabulacaoPaiId);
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
  public List<Integer> obterIdsExistentes() {
    // Only the id column is selected, so the loop reads it by position 0 instead of by name.
    final String _sql = "SELECT mt.id FROM motivo_tabulacao mt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Each id is null-checked like the entity fields, so the list can hold null when a row's
        // id is NULL.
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

  @Override
  public List<MotivoTabulacao> obterPorSituacaoDescricaoMotivoTipo(ESituacao situacao, String descricaoTipo) {
    // The inner join keeps only motivos whose tipo row exists and whose tipo descricao matches, so
    // rows with a NULL tipo never appear. Selecting only mt.* means "id" and "descricao" below are
    // the motivo's columns, not the tipo's.
    final String _sql = "SELECT mt.* FROM motivo_tabulacao mt INNER JOIN motivo_tabulacao_tipo mtt ON mtt.id = mt._motivo_tabulacao_tipo WHERE mtt.descricao = ? AND mt.situacao = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is the tipo description and placeholder 2 the situacao, the reverse of the
    // parameter order.
    int _argIndex = 1;
    if (descricaoTipo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, descricaoTipo);
    }
    _argIndex = 2;
    final String _tmp;
    // The situacao is compared as the converter's text, in the same form the insert stores it.
    _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looked up by name once, before the loop, and then used for every row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfMotivoTabulacaoTipoId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao_tipo");
      final int _cursorIndexOfPadraoLead = _cursor.getColumnIndexOrThrow("padrao_lead");
      final int _cursorIndexOfMotivotabulacaoPaiId = _cursor.getColumnIndexOrThrow("_motivo_tabulacao_pai");
      // Rows are mapped the same way as in obterTodos; only the query and its arguments differ.
      final List<MotivoTabulacao> _result = new ArrayList<MotivoTabulacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotivoTabulacao _item;
        _item = new MotivoTabulacao();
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
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final ESituacao _tmpSituacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_1);
        _item.setSituacao(_tmpSituacao);
        final Integer _tmpMotivoTabulacaoTipoId;
        if (_cursor.isNull(_cursorIndexOfMotivoTabulacaoTipoId)) {
          _tmpMotivoTabulacaoTipoId = null;
        } else {
          _tmpMotivoTabulacaoTipoId = _cursor.getInt(_cursorIndexOfMotivoTabulacaoTipoId);
        }
        _item.setMotivoTabulacaoTipoId(_tmpMotivoTabulacaoTipoId);
        final EBoolean _tmpPadraoLead;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPadraoLead);
        _tmpPadraoLead = EBooleanConverter.toEBoolean(_tmp_2);
        _item.setPadraoLead(_tmpPadraoLead);
        final Integer _tmpMotivotabulacaoPaiId;
        if (_cursor.isNull(_cursorIndexOfMotivotabulacaoPaiId)) {
          _tmpMotivotabulacaoPaiId = null;
        } else {
          _tmpMotivotabulacaoPaiId = _cursor.getInt(_cursorIndexOfMotivotabulacaoPaiId);
        }
        _item.setMotivotabulacaoPaiId(_tmpMotivotabulacaoPaiId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
