/*
 * Implements MensagemNotificacaoDao over a RoomDatabase. The constructor builds five statement
 * adapters: two inserts, a delete and two updates, which differ only in conflict handling. Each
 * write method wraps one adapter call in a begin, mark-successful, end transaction. The query
 * methods acquire a RoomSQLiteQuery, map each cursor row to a MensagemNotificacao, turning text
 * columns back into EBoolean and Calendar with the same converters used for binding, and close the
 * cursor and release the statement in finally.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.CalendarConverter;
import br.com.nx.mobile.library.dao.converter.EBooleanConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.modelo.MensagemNotificacao;

public class MensagemNotificacaoDao_Impl extends MensagemNotificacaoDao {
  /**
   * Database every adapter and query runs against; it also provides the transactions that wrap
   * each write.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMensagemNotificacao;

  /**
   * INSERT OR IGNORE adapter used by inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMensagemNotificacao_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMensagemNotificacao;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMensagemNotificacao;

  /**
   * UPDATE OR ABORT adapter used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMensagemNotificacao_1;

  public MensagemNotificacaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMensagemNotificacao = new EntityInsertionAdapter<MensagemNotificacao>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a message whose id already exists replaces the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `mensagem_notificacao`(`id`,`mensagem`,`exibir_alerta`,`exibir_notificacao`,`data_leitura`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MensagemNotificacao value) {
        // Parameter positions 1 to 5 follow the column list order; a null field binds SQL NULL
        // instead of being skipped.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMensagem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMensagem());
        }
        final String _tmp;
        // EBoolean values are stored as the converter's string, which is what the 'TRUE'
        // comparison in obterTodosNaoLidos relies on.
        _tmp = EBooleanConverter.toString(value.getExibirAlerta());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getExibirNotificacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        // A null converter result binds NULL, the data_leitura state that obterTodosNaoLidos
        // counts as unread.
        _tmp_2 = CalendarConverter.toString(value.getDataLeitura());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfMensagemNotificacao_1 = new EntityInsertionAdapter<MensagemNotificacao>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a conflicting row without an error. SupportSQLiteStatement's
        // executeInsert then reports -1 instead of a row id, so inserirOnConflictIgnore returns -1
        // for a skipped message.
        return "INSERT OR IGNORE INTO `mensagem_notificacao`(`id`,`mensagem`,`exibir_alerta`,`exibir_notificacao`,`data_leitura`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MensagemNotificacao value) {
        // Binding is identical to the replace adapter, so both inserts store a message the same
        // way.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMensagem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMensagem());
        }
        final String _tmp;
        _tmp = EBooleanConverter.toString(value.getExibirAlerta());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getExibirNotificacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = CalendarConverter.toString(value.getDataLeitura());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfMensagemNotificacao = new EntityDeletionOrUpdateAdapter<MensagemNotificacao>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. A null id binds NULL, and since id = NULL is never true in SQL,
        // nothing is deleted.
        return "DELETE FROM `mensagem_notificacao` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MensagemNotificacao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // atualizarOnConflictIgnore uses this UPDATE OR IGNORE adapter, so a
    // constraint conflict skips the row without raising an error.
    this.__updateAdapterOfMensagemNotificacao = new EntityDeletionOrUpdateAdapter<MensagemNotificacao>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `mensagem_notificacao` SET `id` = ?,`mensagem` = ?,`exibir_alerta` = ?,`exibir_notificacao` = ?,`data_leitura` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MensagemNotificacao value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMensagem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMensagem());
        }
        final String _tmp;
        _tmp = EBooleanConverter.toString(value.getExibirAlerta());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getExibirNotificacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = CalendarConverter.toString(value.getDataLeitura());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // Parameter 6 is the WHERE id and takes the same value as the SET id, so this update never
        // changes a row's id. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__updateAdapterOfMensagemNotificacao_1 = new EntityDeletionOrUpdateAdapter<MensagemNotificacao>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception leaves atualizar before
        // setTransactionSuccessful, so endTransaction rolls the update back.
        return "UPDATE OR ABORT `mensagem_notificacao` SET `id` = ?,`mensagem` = ?,`exibir_alerta` = ?,`exibir_notificacao` = ?,`data_leitura` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MensagemNotificacao value) {
        // Same six bindings as the UPDATE OR IGNORE adapter; only the conflict clause differs.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMensagem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMensagem());
        }
        final String _tmp;
        _tmp = EBooleanConverter.toString(value.getExibirAlerta());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = EBooleanConverter.toString(value.getExibirNotificacao());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = CalendarConverter.toString(value.getDataLeitura());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  /**
   * Returns the row id from insertAndReturnId, boxed to Long.
   */
  @Override
  public Long inserir(final MensagemNotificacao entidade) {
    // setTransactionSuccessful is reached only if the adapter call returns normally.
    // endTransaction in finally then commits, or rolls back when an exception skipped the mark.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMensagemNotificacao.insertAndReturnId(entidade);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every message is inserted inside one transaction and the ids come back in list order. One
   * failing row rolls back the whole list.
   */
  @Override
  public Long[] inserir(final List<MensagemNotificacao> entidades) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfMensagemNotificacao.insertAndReturnIdsArrayBox(entidades);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the OR IGNORE adapter, so an existing id yields -1 instead of replacing the row.
   */
  @Override
  public Long inserirOnConflictIgnore(final MensagemNotificacao entidade) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMensagemNotificacao_1.insertAndReturnId(entidade);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id through the delete adapter; the count of affected rows that handle produces is
   * discarded.
   */
  @Override
  public void apagar(final MensagemNotificacao entidade) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMensagemNotificacao.handle(entidade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(final MensagemNotificacao entidade) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMensagemNotificacao.handle(entidade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike atualizarOnConflictIgnore, a conflict here throws instead of being skipped silently.
   */
  @Override
  public void atualizar(final MensagemNotificacao entidade) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMensagemNotificacao_1.handle(entidade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Opens the outer transaction around the base loop. Each inner inserir begins and ends a
   * transaction nested inside it, so the whole list commits only when this method marks success.
   */
  @Override
  public void inserirComLista(final List<MensagemNotificacao> mensagens) {
    __db.beginTransaction();
    try {
      super.inserirComLista(mensagens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An empty table yields an empty list, never null.
   */
  @Override
  public List<MensagemNotificacao> obterTodos() {
    final String _sql = "SELECT * FROM mensagem_notificacao";
    // The statement comes from a shared pool with 0 bound arguments and must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop. A missing column throws
      // IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMensagem = _cursor.getColumnIndexOrThrow("mensagem");
      final int _cursorIndexOfExibirAlerta = _cursor.getColumnIndexOrThrow("exibir_alerta");
      final int _cursorIndexOfExibirNotificacao = _cursor.getColumnIndexOrThrow("exibir_notificacao");
      final int _cursorIndexOfDataLeitura = _cursor.getColumnIndexOrThrow("data_leitura");
      // getCount sizes the list up front, so adding rows never grows it.
      final List<MensagemNotificacao> _result = new ArrayList<MensagemNotificacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MensagemNotificacao _item;
        _item = new MensagemNotificacao();
        final Integer _tmpId;
        // Checking isNull keeps a NULL id as null; getInt alone would return 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMensagem;
        // getString returns null for a NULL column, so a null message passes straight to the
        // setter.
        _tmpMensagem = _cursor.getString(_cursorIndexOfMensagem);
        _item.setMensagem(_tmpMensagem);
        // The converters reverse the text written by the adapters' bind methods.
        _item.setExibirAlerta(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfExibirAlerta)));
        _item.setExibirNotificacao(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfExibirNotificacao)));
        final Calendar _tmpDataLeitura;
        _tmpDataLeitura = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataLeitura));
        _item.setDataLeitura(_tmpDataLeitura);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the id as parameter 1. A null id binds NULL, which matches no row, so the method returns
   * null. Otherwise at most the first matching row is mapped.
   */
  @Override
  public MensagemNotificacao obterPorId(final Integer id) {
    final String _sql = "SELECT * FROM mensagem_notificacao WHERE id = ?";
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
      final int _cursorIndexOfMensagem = _cursor.getColumnIndexOrThrow("mensagem");
      final int _cursorIndexOfExibirAlerta = _cursor.getColumnIndexOrThrow("exibir_alerta");
      final int _cursorIndexOfExibirNotificacao = _cursor.getColumnIndexOrThrow("exibir_notificacao");
      final int _cursorIndexOfDataLeitura = _cursor.getColumnIndexOrThrow("data_leitura");
      final MensagemNotificacao _result;
      // With no matching row, moveToFirst is false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new MensagemNotificacao();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpMensagem;
        _tmpMensagem = _cursor.getString(_cursorIndexOfMensagem);
        _result.setMensagem(_tmpMensagem);
        _result.setExibirAlerta(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfExibirAlerta)));
        _result.setExibirNotificacao(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfExibirNotificacao)));
        final Calendar _tmpDataLeitura;
        _tmpDataLeitura = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataLeitura));
        _result.setDataLeitura(_tmpDataLeitura);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unread alerts only: data_leitura IS NULL and exibir_alerta stored as 'TRUE', sorted by
   * ascending id. For example, ids 7 and 3 both unread come back as 3, then 7.
   */
  @Override
  public List<MensagemNotificacao> obterTodosNaoLidos() {
    final String _sql = "SELECT * FROM mensagem_notificacao WHERE data_leitura IS NULL AND exibir_alerta = 'TRUE' ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMensagem = _cursor.getColumnIndexOrThrow("mensagem");
      final int _cursorIndexOfExibirAlerta = _cursor.getColumnIndexOrThrow("exibir_alerta");
      final int _cursorIndexOfExibirNotificacao = _cursor.getColumnIndexOrThrow("exibir_notificacao");
      final int _cursorIndexOfDataLeitura = _cursor.getColumnIndexOrThrow("data_leitura");
      final List<MensagemNotificacao> _result = new ArrayList<MensagemNotificacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MensagemNotificacao _item;
        _item = new MensagemNotificacao();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMensagem;
        _tmpMensagem = _cursor.getString(_cursorIndexOfMensagem);
        _item.setMensagem(_tmpMensagem);
        _item.setExibirAlerta(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfExibirAlerta)));
        _item.setExibirNotificacao(EBooleanConverter.toEBoolean(_cursor.getString(_cursorIndexOfExibirNotificacao)));
        final Calendar _tmpDataLeitura;
        _tmpDataLeitura = CalendarConverter.toCalendar(_cursor.getString(_cursorIndexOfDataLeitura));
        _item.setDataLeitura(_tmpDataLeitura);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
