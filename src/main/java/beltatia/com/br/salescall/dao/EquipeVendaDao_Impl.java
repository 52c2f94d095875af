/*
 * Maps EquipeVenda objects to rows of the equipe_venda table through Room, on the RoomDatabase
 * given to the constructor. The constructor builds five statement adapters once. Each adapter
 * pairs one SQL text with a bind routine that copies id, descricao, situacao and the
 * formulario-padrao id into numbered placeholders, binding NULL for absent values and storing
 * situacao as ESituacaoConverter text. Write methods run one adapter inside their own transaction.
 * Read methods acquire a pooled RoomSQLiteQuery, copy each cursor row into a new EquipeVenda, then
 * close the cursor and release the query; the LiveData read instead keeps its query for later
 * recomputations.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import beltatia.com.br.salescall.modelo.EquipeVenda;

/**
 * The adapter fields are raw types but are called with EquipeVenda arguments, which produces the
 * unchecked warnings suppressed here.
 */
@SuppressWarnings("unchecked")
public class EquipeVendaDao_Impl extends EquipeVendaDao {
  /**
   * Database that every adapter and query here runs against; it also supplies the transaction
   * calls and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter: a row whose key collides with an existing one replaces it. Both
   * inserir overloads use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEquipeVenda;

  /**
   * INSERT OR IGNORE adapter: a colliding row is skipped and the table is left unchanged. Used by
   * inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEquipeVendaOrIgnore;

  /**
   * Deletes by id only, so the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEquipeVenda;

  /**
   * UPDATE OR IGNORE adapter used by atualizarOnConflictIgnore; a constraint conflict skips the
   * row without an error.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEquipeVenda;

  /**
   * UPDATE OR ABORT adapter used by atualizar; a conflict aborts the statement and throws.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEquipeVenda_1;

  /**
   * The placeholder numbers in each bind must follow the column order in that adapter's SQL text,
   * so placeholder 3 is always situacao and 4 is _formulario_padrao.
   */
  public EquipeVendaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipeVenda = new EntityInsertionAdapter<EquipeVenda>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `equipe_venda`(`id`,`descricao`,`situacao`,`_formulario_padrao`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeVenda value) {
        // The Integer id widens to long for bindLong; a null id is bound as SQL NULL because
        // unboxing it would throw.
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
        // situacao is stored as the converter's text form; if the converter yields null, the
        // column gets NULL.
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFormularioPadraoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFormularioPadraoId());
        }
      }
    };
    this.__insertionAdapterOfEquipeVendaOrIgnore = new EntityInsertionAdapter<EquipeVenda>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `equipe_venda`(`id`,`descricao`,`situacao`,`_formulario_padrao`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeVenda value) {
        // Binding matches the replace adapter exactly; only the conflict clause in the SQL
        // differs.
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
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFormularioPadraoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFormularioPadraoId());
        }
      }
    };
    this.__deletionAdapterOfEquipeVenda = new EntityDeletionOrUpdateAdapter<EquipeVenda>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `equipe_venda` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeVenda value) {
        // With a null id the clause becomes `id = NULL`, which is never true in SQL, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEquipeVenda = new EntityDeletionOrUpdateAdapter<EquipeVenda>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `equipe_venda` SET `id` = ?,`descricao` = ?,`situacao` = ?,`_formulario_padrao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeVenda value) {
        // Placeholders 1 to 4 set the columns and 5 selects the row, so the id is bound twice: the
        // row is found by its id and that id is rewritten with the same value.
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
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFormularioPadraoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFormularioPadraoId());
        }
        // A null id here makes the WHERE clause match no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__updateAdapterOfEquipeVenda_1 = new EntityDeletionOrUpdateAdapter<EquipeVenda>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `equipe_venda` SET `id` = ?,`descricao` = ?,`situacao` = ?,`_formulario_padrao` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeVenda value) {
        // Same bindings as the ignore variant above; only the conflict clause differs.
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
        final String _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFormularioPadraoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getFormularioPadraoId());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public Long inserir(EquipeVenda equipeVenda) {
    // Every write follows this pattern. If the adapter throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back instead of committing.
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the new row, which is autoboxed to Long on return.
      long _result = __insertionAdapterOfEquipeVenda.insertAndReturnId(equipeVenda);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<EquipeVenda> equipeVendas) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one failure rolls back the whole list. The array holds
      // one rowid per element, in list order.
      Long[] _result = __insertionAdapterOfEquipeVenda.insertAndReturnIdsArrayBox(equipeVendas);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(EquipeVenda equipeVenda) {
    __db.beginTransaction();
    try {
      // When a conflict causes the row to be ignored, nothing is inserted and Android's insert
      // call reports -1 instead of a rowid.
      long _result = __insertionAdapterOfEquipeVendaOrIgnore.insertAndReturnId(equipeVenda);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(EquipeVenda equipeVenda) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but it is dropped here, so deleting a row that
      // is absent goes unreported.
      __deletionAdapterOfEquipeVenda.handle(equipeVenda);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(EquipeVenda equipeVendas) {
    __db.beginTransaction();
    try {
      // A conflicting update is skipped silently: no exception reaches the caller and the
      // transaction still commits.
      __updateAdapterOfEquipeVenda.handle(equipeVendas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(EquipeVenda equipeVendas) {
    __db.beginTransaction();
    try {
      // Uses the UPDATE OR ABORT adapter, so a conflicting update throws.
      __updateAdapterOfEquipeVenda_1.handle(equipeVendas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EquipeVenda> obterTodos() {
    final String _sql = "SELECT * FROM equipe_venda";
    // Takes a query with zero arguments from Room's shared pool. The finally block releases it
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfFormularioPadraoId = _cursor.getColumnIndexOrThrow("_formulario_padrao");
      // Capacity is the row count, so 3 rows give a list sized 3. An empty table returns an empty
      // list, never null.
      final List<EquipeVenda> _result = new ArrayList<EquipeVenda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipeVenda _item;
        _item = new EquipeVenda();
        final Integer _tmpId;
        // getInt returns 0 for NULL, so this check keeps a NULL id as null instead of turning it
        // into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDescricao;
        // getString already returns null for a NULL column, so text columns need no isNull check.
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final ESituacao _tmpSituacao;
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _item.setSituacao(_tmpSituacao);
        final Integer _tmpFormularioPadraoId;
        if (_cursor.isNull(_cursorIndexOfFormularioPadraoId)) {
          _tmpFormularioPadraoId = null;
        } else {
          _tmpFormularioPadraoId = _cursor.getInt(_cursorIndexOfFormularioPadraoId);
        }
        _item.setFormularioPadraoId(_tmpFormularioPadraoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  List<EquipeVenda> obterPorSituacaoAtivoInativo(ESituacao ESituacao) {
    final String _sql = "SELECT * FROM equipe_venda WHERE situacao = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = ESituacaoConverter.toString(ESituacao);
    // If the converter yields null, NULL is bound and `situacao = NULL` matches no row, which
    // gives an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfFormularioPadraoId = _cursor.getColumnIndexOrThrow("_formulario_padrao");
      final List<EquipeVenda> _result = new ArrayList<EquipeVenda>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipeVenda _item;
        _item = new EquipeVenda();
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
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _item.setSituacao(_tmpSituacao);
        final Integer _tmpFormularioPadraoId;
        if (_cursor.isNull(_cursorIndexOfFormularioPadraoId)) {
          _tmpFormularioPadraoId = null;
        } else {
          _tmpFormularioPadraoId = _cursor.getInt(_cursorIndexOfFormularioPadraoId);
        }
        _item.setFormularioPadraoId(_tmpFormularioPadraoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EquipeVenda>> obterTodosPorSituacao(ESituacao situacao) {
    final String _sql = "SELECT * FROM equipe_venda WHERE situacao = ?";
    // The argument is bound only once, here. Every recomputation reuses the same statement, so it
    // is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = ESituacaoConverter.toString(situacao);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return new ComputableLiveData<List<EquipeVenda>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EquipeVenda> compute() {
        // The observer is created and registered on the first compute only; later computes reuse
        // it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("equipe_venda") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to equipe_venda marks the data stale, and ComputableLiveData then runs
              // compute again while it has active observers.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the _observer field is what keeps it
          // reachable while this object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
          final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
          final int _cursorIndexOfFormularioPadraoId = _cursor.getColumnIndexOrThrow("_formulario_padrao");
          final List<EquipeVenda> _result = new ArrayList<EquipeVenda>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EquipeVenda _item;
            _item = new EquipeVenda();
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
            _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
            _item.setSituacao(_tmpSituacao);
            final Integer _tmpFormularioPadraoId;
            if (_cursor.isNull(_cursorIndexOfFormularioPadraoId)) {
              _tmpFormularioPadraoId = null;
            } else {
              _tmpFormularioPadraoId = _cursor.getInt(_cursorIndexOfFormularioPadraoId);
            }
            _item.setFormularioPadraoId(_tmpFormularioPadraoId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays bound for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when this object is garbage-collected, because no single
        // compute call owns it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Integer obterFormularioPadraoVendedor() {
    // Reads _formulario_padrao from one row; with no ORDER BY, that row is whichever one SQLite
    // yields first.
    final String _sql = "SELECT _formulario_padrao FROM equipe_venda LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // Index 0 is the only selected column. The result is null both for an empty table and for
        // a NULL value, so a caller cannot tell the two cases apart.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
