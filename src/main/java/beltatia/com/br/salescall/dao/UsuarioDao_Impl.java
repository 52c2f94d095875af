/*
 * Maps Usuario objects to rows of the usuario table, with columns id, nome, cpf and email. The
 * constructor builds five write adapters, each holding its SQL and bind order. Each write method
 * picks one adapter and brackets it with beginTransaction, setTransactionSuccessful and
 * endTransaction, so a thrown exception rolls the write back. Each read borrows a pooled
 * RoomSQLiteQuery, copies columns by name into new Usuario objects, and closes the cursor and
 * releases the query in finally. obterPorEquipeVenda builds its SQL at call time, because the
 * number of team ids decides how many placeholders its IN list needs.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.Usuario;

/**
 * Room DAO for usuario, keyed by id. Every write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public class UsuarioDao_Impl extends UsuarioDao {
  /**
   * Database shared by every adapter and query; its transaction calls bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * OR REPLACE insert behind both inserir overloads: an existing id is overwritten instead of
   * raising a conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUsuario;

  /**
   * OR IGNORE insert, used only by inserirOnConflictIgnore: a conflicting row is skipped and the
   * stored row stays as it was.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUsuario_1;

  /**
   * Deletes by id only; nome, cpf and email are not consulted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUsuario;

  /**
   * OR IGNORE update, used by atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUsuario;

  /**
   * OR ABORT update, used by atualizar: a constraint violation throws and the transaction rolls
   * back.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUsuario_1;

  public UsuarioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsuario = new EntityInsertionAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders map to bind indexes 1 to 4 in this order, so a new column needs
        // both the SQL and the bind method changed.
        return "INSERT OR REPLACE INTO `usuario`(`id`,`nome`,`cpf`,`email`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        // Each nullable field binds SQL NULL explicitly; the same check repeats for nome, cpf and
        // email.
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
        if (value.getCpf() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCpf());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
      }
    };
    this.__insertionAdapterOfUsuario_1 = new EntityInsertionAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `usuario`(`id`,`nome`,`cpf`,`email`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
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
        if (value.getCpf() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCpf());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
      }
    };
    this.__deletionAdapterOfUsuario = new EntityDeletionOrUpdateAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        // A null id gives id = NULL, which matches no row, so nothing is deleted.
        return "DELETE FROM `usuario` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUsuario = new EntityDeletionOrUpdateAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        // The id fills both SET and WHERE from the same getId, so an update can change nome, cpf
        // and email but never the row's id.
        return "UPDATE OR IGNORE `usuario` SET `id` = ?,`nome` = ?,`cpf` = ?,`email` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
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
        if (value.getCpf() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCpf());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        // WHERE placeholder 5. A null id matches nothing, so the update leaves the table
        // unchanged.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__updateAdapterOfUsuario_1 = new EntityDeletionOrUpdateAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `usuario` SET `id` = ?,`nome` = ?,`cpf` = ?,`email` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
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
        if (value.getCpf() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCpf());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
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
  public Long inserir(Usuario usuario) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls it back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUsuario.insertAndReturnId(usuario);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<Usuario> usuarios) {
    __db.beginTransaction();
    try {
      // A single transaction covers the whole list, so one failing element undoes the others. The
      // returned array has one row id per element, in list order.
      Long[] _result = __insertionAdapterOfUsuario.insertAndReturnIdsArrayBox(usuarios);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(Usuario usuario) {
    __db.beginTransaction();
    try {
      // Conflicts are skipped rather than thrown, so the transaction commits even when nothing was
      // inserted.
      long _result = __insertionAdapterOfUsuario_1.insertAndReturnId(usuario);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(Usuario usuario) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUsuario.handle(usuario);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(Usuario usuario) {
    __db.beginTransaction();
    try {
      // atualizar uses the OR ABORT adapter; atualizarOnConflictIgnore below uses the OR IGNORE
      // one.
      __updateAdapterOfUsuario_1.handle(usuario);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(Usuario usuario) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUsuario.handle(usuario);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Usuario> obterTodos() {
    // SQLite table names are case-insensitive, so Usuario here is the same table as usuario in the
    // write statements.
    final String _sql = "SELECT * FROM Usuario";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
        // isNull is checked first because getInt has no way to report NULL; this keeps a NULL id
        // as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNome;
        // getString returns null for a NULL column, so the text fields are copied without a check.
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
      // The cursor closes before the query returns to the pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Usuario obterPorId(Integer id) {
    final String _sql = "SELECT * FROM usuario WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition id = NULL, which matches nothing, so obterPorId(null)
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfCpf = _cursor.getColumnIndexOrThrow("cpf");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final Usuario _result;
      // Only the first row is used; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Usuario();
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
        final String _tmpCpf;
        _tmpCpf = _cursor.getString(_cursorIndexOfCpf);
        _result.setCpf(_tmpCpf);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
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
  public List<Usuario> obterPorEquipeVenda(Integer... equipesId) {
    // The SQL is built per call because the IN list needs one placeholder per team id.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT u.* FROM USUARIO u INNER JOIN EQUIPE_USUARIO eu ON eu._usuario = u.id INNER JOIN EQUIPE_VENDA eq ON eq.id = eu._equipe_venda AND eq.id IN (");
    // Reading length throws NullPointerException if the varargs array itself is null.
    final int _inputSize = equipesId.length;
    // For three ids this appends ?,?,?, giving IN (?,?,?). With no ids the list is IN (), which
    // SQLite accepts as matching nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows come back ordered by team situacao, then team descricao, then user nome, so users
    // appear grouped by team.
    _stringBuilder.append(") ORDER BY eq.situacao, eq.descricao, u.nome");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of arguments, so the count equals the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound to placeholders 1 to n in array order. A null element binds NULL, which never
    // satisfies IN, so it adds no rows.
    for (Integer _item : equipesId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // SELECT u.* returns only usuario columns, so id here is the user's id and not the team's.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfCpf = _cursor.getColumnIndexOrThrow("cpf");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      // A user linked to two of the listed teams matches once per team and appears twice in the
      // list, once under each team's position in the ordering.
      final List<Usuario> _result = new ArrayList<Usuario>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Usuario _item_1;
        _item_1 = new Usuario();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item_1.setNome(_tmpNome);
        final String _tmpCpf;
        _tmpCpf = _cursor.getString(_cursorIndexOfCpf);
        _item_1.setCpf(_tmpCpf);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
