/*
 * Implements the equipe_usuario data access over a RoomDatabase, linking users to sales teams. The
 * constructor builds five statement adapters once. Each holds its SQL and binds a link's two ids
 * and its situacao text. Each write method wraps a single adapter call between beginTransaction
 * and endTransaction, and marks the transaction successful only after the call returns, so an
 * exception rolls the write back. Blocking reads acquire a RoomSQLiteQuery, bind arguments by
 * 1-based position, map cursor columns by name into EquipeUsuario, Usuario, EquipeVenda or
 * EquipeUsuarioDTO objects, and close the cursor and release the statement in finally. The two
 * LiveData queries keep their bound statement and run it again whenever a table they read changes.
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

import beltatia.com.br.salescall.modelo.EquipeUsuario;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.EquipeUsuarioDTO;

public class EquipeUsuarioDao_Impl extends EquipeUsuarioDao {
  /**
   * Every adapter and query in this class runs against this one database, and its transaction
   * calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by both inserir overloads, so an insert that conflicts with an
   * existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<EquipeUsuario> __insertionAdapterOfEquipeUsuario;

  /**
   * INSERT OR IGNORE adapter used only by inserirOnConflictIgnore, so on a conflict the existing
   * row is kept unchanged.
   */
  private final EntityInsertionAdapter<EquipeUsuario> __insertionAdapterOfEquipeUsuario_1;

  /**
   * Delete adapter that matches on the pair (_usuario, _equipe_venda) and ignores situacao.
   */
  private final EntityDeletionOrUpdateAdapter<EquipeUsuario> __deletionAdapterOfEquipeUsuario;

  /**
   * UPDATE OR IGNORE adapter used only by atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter<EquipeUsuario> __updateAdapterOfEquipeUsuario;

  /**
   * UPDATE OR ABORT adapter used only by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter<EquipeUsuario> __updateAdapterOfEquipeUsuario_1;

  public EquipeUsuarioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipeUsuario = new EntityInsertionAdapter<EquipeUsuario>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `equipe_usuario`(`_usuario`,`_equipe_venda`,`situacao`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeUsuario value) {
        // Positions 1 to 3 follow the column order of the INSERT. A null Integer id is bound as
        // SQL NULL, and a non-null one is widened to long for bindLong.
        if (value.getUsuarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUsuarioId());
        }
        if (value.getEquipeVendaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEquipeVendaId());
        }
        final String _tmp;
        // The ESituacao value is stored as text produced by ESituacaoConverter, and a null text is
        // bound as NULL.
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfEquipeUsuario_1 = new EntityInsertionAdapter<EquipeUsuario>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `equipe_usuario`(`_usuario`,`_equipe_venda`,`situacao`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeUsuario value) {
        if (value.getUsuarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUsuarioId());
        }
        if (value.getEquipeVendaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEquipeVendaId());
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
    this.__deletionAdapterOfEquipeUsuario = new EntityDeletionOrUpdateAdapter<EquipeUsuario>(__db) {
      @Override
      public String createQuery() {
        // Because SQL "= NULL" is never true, a link with a null id deletes no row.
        return "DELETE FROM `equipe_usuario` WHERE `_usuario` = ? AND `_equipe_venda` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeUsuario value) {
        if (value.getUsuarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUsuarioId());
        }
        if (value.getEquipeVendaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEquipeVendaId());
        }
      }
    };
    this.__updateAdapterOfEquipeUsuario = new EntityDeletionOrUpdateAdapter<EquipeUsuario>(__db) {
      @Override
      public String createQuery() {
        // Positions 4 and 5 repeat the entity's own ids for the WHERE clause. In effect the row
        // whose pair matches is rewritten with the same ids and the new situacao. For example,
        // usuario 7 in equipe 3 updates only the row where _usuario = 7 AND _equipe_venda = 3.
        return "UPDATE OR IGNORE `equipe_usuario` SET `_usuario` = ?,`_equipe_venda` = ?,`situacao` = ? WHERE `_usuario` = ? AND `_equipe_venda` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeUsuario value) {
        if (value.getUsuarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUsuarioId());
        }
        if (value.getEquipeVendaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEquipeVendaId());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The WHERE arguments are bound from the same getters as positions 1 and 2, so this update
        // cannot move a link to a different user or team.
        if (value.getUsuarioId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUsuarioId());
        }
        if (value.getEquipeVendaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEquipeVendaId());
        }
      }
    };
    this.__updateAdapterOfEquipeUsuario_1 = new EntityDeletionOrUpdateAdapter<EquipeUsuario>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `equipe_usuario` SET `_usuario` = ?,`_equipe_venda` = ?,`situacao` = ? WHERE `_usuario` = ? AND `_equipe_venda` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipeUsuario value) {
        if (value.getUsuarioId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUsuarioId());
        }
        if (value.getEquipeVendaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getEquipeVendaId());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getUsuarioId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUsuarioId());
        }
        if (value.getEquipeVendaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEquipeVendaId());
        }
      }
    };
  }

  @Override
  public Long inserir(final EquipeUsuario esObj) {
    __db.beginTransaction();
    try {
      // Returns the new row's rowid from the single insert.
      final Long _result = __insertionAdapterOfEquipeUsuario.insertAndReturnId(esObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(final List<EquipeUsuario> esObj) {
    __db.beginTransaction();
    try {
      // Returns one rowid per list element, in list order. Because all the inserts share one
      // transaction, either the whole list is stored or none of it is.
      final Long[] _result = __insertionAdapterOfEquipeUsuario.insertAndReturnIdsArrayBox(esObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(final EquipeUsuario esObj) {
    __db.beginTransaction();
    try {
      // When the insert is ignored because of a conflict, no row is written and the returned id is
      // -1 rather than an existing rowid.
      final Long _result = __insertionAdapterOfEquipeUsuario_1.insertAndReturnId(esObj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(final EquipeUsuario esObj) {
    __db.beginTransaction();
    try {
      // Any number of matching rows is accepted, including zero, and the affected-row count is
      // discarded.
      __deletionAdapterOfEquipeUsuario.handle(esObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(final EquipeUsuario esObj) {
    __db.beginTransaction();
    try {
      // A conflicting update is skipped silently instead of throwing.
      __updateAdapterOfEquipeUsuario.handle(esObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the UPDATE OR ABORT adapter, so a conflict throws.
   */
  @Override
  public void atualizar(final EquipeUsuario esObj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfEquipeUsuario_1.handle(esObj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EquipeUsuario> obterTodos() {
    final String _sql = "SELECT * FROM equipe_usuario";
    // The query takes no arguments. The statement comes from a shared pool and must be released,
    // which happens in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if
      // the table lacks a column.
      final int _cursorIndexOfUsuarioId = _cursor.getColumnIndexOrThrow("_usuario");
      final int _cursorIndexOfEquipeVendaId = _cursor.getColumnIndexOrThrow("_equipe_venda");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      // The list is presized to the row count, and an empty table yields an empty list, not null.
      final List<EquipeUsuario> _result = new ArrayList<EquipeUsuario>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EquipeUsuario _item;
        _item = new EquipeUsuario();
        final Integer _tmpUsuarioId;
        // A NULL column becomes a null Integer. Otherwise the stored integer is read as int.
        if (_cursor.isNull(_cursorIndexOfUsuarioId)) {
          _tmpUsuarioId = null;
        } else {
          _tmpUsuarioId = _cursor.getInt(_cursorIndexOfUsuarioId);
        }
        _item.setUsuarioId(_tmpUsuarioId);
        final Integer _tmpEquipeVendaId;
        if (_cursor.isNull(_cursorIndexOfEquipeVendaId)) {
          _tmpEquipeVendaId = null;
        } else {
          _tmpEquipeVendaId = _cursor.getInt(_cursorIndexOfEquipeVendaId);
        }
        _item.setEquipeVendaId(_tmpEquipeVendaId);
        final ESituacao _tmpSituacao;
        // The stored text is mapped back to ESituacao by the same converter used when binding.
        _tmpSituacao = ESituacaoConverter.toESituacao(_cursor.getString(_cursorIndexOfSituacao));
        _item.setSituacao(_tmpSituacao);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, so the statement is not
      // reused while its results are still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Usuario>> obterUsuariosPorEquipeVendaId(final Integer equipeVendaId) {
    // Selects only the usuario columns (id, nome, cpf, email) of every user linked to the given
    // team. Rows whose user or team has no matching row are dropped by the inner joins.
    final String _sql = "SELECT u.* FROM equipe_usuario eu INNER JOIN usuario u ON u.id = eu._usuario INNER JOIN equipe_venda ev ON ev.id = eu._equipe_venda where ev.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null equipeVendaId binds NULL, and "ev.id = NULL" matches nothing, so the LiveData then
    // emits an empty list.
    if (equipeVendaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, equipeVendaId);
    }
    // ComputableLiveData calls compute when observed and again after each invalidate. The captured
    // _statement is reused on every run rather than acquired again.
    return new ComputableLiveData<List<Usuario>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Usuario> compute() {
        // The observer is created and registered on the first compute only. It is held in this
        // field because the tracker keeps only a weak reference to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("equipe_usuario","usuario","equipe_venda") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to any of the three tables read by the join marks the data stale and
              // triggers a fresh compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
          final int _cursorIndexOfCpf = _cursor.getColumnIndexOrThrow("cpf");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final List<Usuario> _result = new ArrayList<Usuario>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Usuario _item;
            _item = new Usuario();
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
            final String _tmpCpf;
            _tmpCpf = _cursor.getString(_cursorIndexOfCpf);
            _item.setCpf(_tmpCpf);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this object is finalized, because each recompute needs
      // it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<EquipeUsuarioDTO>> obterEquipesFiltroEquipeEUsuario(
      final Integer equipeVendaId, final Integer usuarioId) {
    // The pattern "(column = ? or ? is null)" turns each filter off when its argument is null, so
    // each id is bound twice. For example, equipeVendaId 3 with usuarioId null returns every user
    // of team 3. With both null, every link is returned, ordered by team id and then by user name.
    final String _sql = "SELECT ev.id as ev_id, ev.descricao as ev_descricao, u.id as u_id, u.cpf as u_cpf, u.nome as u_nome, u.email as u_email FROM equipe_usuario eu INNER JOIN equipe_venda ev ON ev.id = eu._equipe_venda INNER JOIN usuario u ON u.id = eu._usuario WHERE (eu._equipe_venda = ? or ? is null) and (eu._usuario = ? or ? is null) ORDER BY eu._equipe_venda, u.nome ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (equipeVendaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, equipeVendaId);
    }
    // Positions 1 and 2 both receive the team id: one for the comparison and one for the null
    // test.
    _argIndex = 2;
    if (equipeVendaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, equipeVendaId);
    }
    // Positions 3 and 4 both receive the user id, mirroring the team filter.
    _argIndex = 3;
    if (usuarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, usuarioId);
    }
    _argIndex = 4;
    if (usuarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, usuarioId);
    }
    return new ComputableLiveData<List<EquipeUsuarioDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EquipeUsuarioDTO> compute() {
        if (_observer == null) {
          // This query re-runs on changes to the same three tables as
          // obterUsuariosPorEquipeVendaId.
          _observer = new InvalidationTracker.Observer("equipe_usuario","equipe_venda","usuario") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ev_id");
          final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("ev_descricao");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("u_id");
          final int _cursorIndexOfCpf = _cursor.getColumnIndexOrThrow("u_cpf");
          final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("u_nome");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("u_email");
          final List<EquipeUsuarioDTO> _result = new ArrayList<EquipeUsuarioDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EquipeUsuarioDTO _item;
            final EquipeVenda _tmpEquipeVenda;
            // An EquipeVenda is built unless both ev_id and ev_descricao are NULL, in which case
            // the DTO carries a null team.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDescricao))) {
              _tmpEquipeVenda = new EquipeVenda();
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              _tmpEquipeVenda.setId(_tmpId);
              final String _tmpDescricao;
              _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
              _tmpEquipeVenda.setDescricao(_tmpDescricao);
            } else {
              _tmpEquipeVenda = null;
            }
            final Usuario _tmpUsuario;
            // A Usuario is built unless all four of its aliased columns are NULL. Otherwise the
            // DTO's user is null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCpf) && _cursor.isNull(_cursorIndexOfNome) && _cursor.isNull(_cursorIndexOfEmail))) {
              _tmpUsuario = new Usuario();
              final Integer _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              }
              _tmpUsuario.setId(_tmpId_1);
              final String _tmpCpf;
              _tmpCpf = _cursor.getString(_cursorIndexOfCpf);
              _tmpUsuario.setCpf(_tmpCpf);
              final String _tmpNome;
              _tmpNome = _cursor.getString(_cursorIndexOfNome);
              _tmpUsuario.setNome(_tmpNome);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              _tmpUsuario.setEmail(_tmpEmail);
            } else {
              _tmpUsuario = null;
            }
            // Each row becomes one DTO that pairs the team and the user from that row.
            _item = new EquipeUsuarioDTO();
            _item.setEquipeVenda(_tmpEquipeVenda);
            _item.setUsuario(_tmpUsuario);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public EquipeUsuarioDTO obterEquipeUsuarioPorUsuarioId(final Integer usuarioId) {
    // LIMIT 1 keeps a single joined row. Because the query has no ORDER BY, when the user belongs
    // to several teams, which team is returned is not fixed by this query.
    final String _sql = "SELECT ev.id as ev_id, ev.descricao as ev_descricao, u.id as u_id, u.cpf as u_cpf, u.nome as u_nome, u.email as u_email FROM equipe_usuario eu INNER JOIN equipe_venda ev ON ev.id = eu._equipe_venda INNER JOIN usuario u ON u.id = eu._usuario WHERE u.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (usuarioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, usuarioId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ev_id");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("ev_descricao");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("u_id");
      final int _cursorIndexOfCpf = _cursor.getColumnIndexOrThrow("u_cpf");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("u_nome");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("u_email");
      final EquipeUsuarioDTO _result;
      // When no row matches, including when usuarioId is null, the method returns null instead of
      // an empty DTO.
      if(_cursor.moveToFirst()) {
        final EquipeVenda _tmpEquipeVenda;
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDescricao))) {
          _tmpEquipeVenda = new EquipeVenda();
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpEquipeVenda.setId(_tmpId);
          final String _tmpDescricao;
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
          _tmpEquipeVenda.setDescricao(_tmpDescricao);
        } else {
          _tmpEquipeVenda = null;
        }
        final Usuario _tmpUsuario;
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCpf) && _cursor.isNull(_cursorIndexOfNome) && _cursor.isNull(_cursorIndexOfEmail))) {
          _tmpUsuario = new Usuario();
          final Integer _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
          }
          _tmpUsuario.setId(_tmpId_1);
          final String _tmpCpf;
          _tmpCpf = _cursor.getString(_cursorIndexOfCpf);
          _tmpUsuario.setCpf(_tmpCpf);
          final String _tmpNome;
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
          _tmpUsuario.setNome(_tmpNome);
          final String _tmpEmail;
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          _tmpUsuario.setEmail(_tmpEmail);
        } else {
          _tmpUsuario = null;
        }
        _result = new EquipeUsuarioDTO();
        _result.setEquipeVenda(_tmpEquipeVenda);
        _result.setUsuario(_tmpUsuario);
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
