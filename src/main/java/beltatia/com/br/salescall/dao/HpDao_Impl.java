/*
 * Maps rows of the `hp` table to `Hp` objects and back on top of a Room `RoomDatabase`,
 * implementing the abstract `HpDao`. The constructor builds one reusable statement object per
 * write operation: two inserts that differ only in conflict policy, a delete by `local_id`, two
 * full-row updates that differ only in conflict policy, and a single-column update of `id`. Each
 * write method runs inside its own database transaction, so a failure rolls back what that call
 * wrote. The read methods bind their single argument, copy each cursor row into a new `Hp` column
 * by column, and always close the cursor and release the query in a `finally` block.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.modelo.Hp;

/**
 * Every public method wraps one statement or query. The statement objects are held in final
 * fields, so they are created once per DAO instance and shared by all later calls.
 */
public class HpDao_Impl extends HpDao {
  /**
   * Database that supplies the transactions, the cursors and the compiled statements used by every
   * method.
   */
  private final RoomDatabase __db;

  /**
   * Insert with REPLACE policy, used by both `inserir` overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHp;

  /**
   * Insert with IGNORE policy, used only by `inserirOnConflictIgnore`; a conflicting row is
   * skipped instead of raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHp_1;

  /**
   * Delete keyed only on `local_id`; the other fields of the passed `Hp` play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHp;

  /**
   * The UPDATE OR IGNORE statement of atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHp;

  /**
   * Update with ABORT policy, used by `atualizar`. It binds the same 17 values as the IGNORE
   * update and differs only in what happens on a constraint conflict.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHp_1;

  /**
   * Statement shared across calls that changes only `id`; each use must acquire it and later
   * release it, as `atualizarId` does.
   */
  private final SharedSQLiteStatement __preparedStmtOfAtualizarId;

  /**
   * Only stores the database and builds the statement holders; no SQL is run here, so constructing
   * the DAO touches no rows.
   */
  public HpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHp = new EntityInsertionAdapter<Hp>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique or primary
        // key and then inserts this one, so an insert with an existing `local_id` overwrites that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `hp`(`local_id`,`id`,`nome`,`telefone1`,`telefone2`,`telefone3`,`telefone4`,`observacao`,`cep`,`bairro`,`complemento`,`email`,`tipo_logradouro`,`logradouro`,`numero`,`_cidade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hp value) {
        // Placeholder numbers follow the column list in the query text, from 1 for `local_id` to
        // 16 for `_cidade`; reordering either side alone would write values into the wrong
        // columns. Each nullable field is tested first, because passing a null wrapper to
        // `bindLong` or a null to `bindString` cannot bind SQL NULL, so `bindNull` is used
        // instead.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNome());
        }
        if (value.getTelefone1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelefone1());
        }
        if (value.getTelefone2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefone2());
        }
        if (value.getTelefone3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTelefone3());
        }
        if (value.getTelefone4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelefone4());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObservacao());
        }
        if (value.getCep() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCep());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBairro());
        }
        if (value.getComplemento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComplemento());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getTipoLogradouro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTipoLogradouro());
        }
        if (value.getLogradouro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLogradouro());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNumero());
        }
        // `_cidade` takes the value of `getCidadeId` and is bound as a 64-bit integer.
        if (value.getCidadeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCidadeId());
        }
      }
    };
    this.__insertionAdapterOfHp_1 = new EntityInsertionAdapter<Hp>(__db) {
      @Override
      public String createQuery() {
        // Same column list as the REPLACE insert; on a key conflict the existing row stays
        // untouched and nothing is written.
        return "INSERT OR IGNORE INTO `hp`(`local_id`,`id`,`nome`,`telefone1`,`telefone2`,`telefone3`,`telefone4`,`observacao`,`cep`,`bairro`,`complemento`,`email`,`tipo_logradouro`,`logradouro`,`numero`,`_cidade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hp value) {
        // Binding is identical to the REPLACE adapter, index for index, so both must be changed
        // together if a column is added to `hp`.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNome());
        }
        if (value.getTelefone1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelefone1());
        }
        if (value.getTelefone2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefone2());
        }
        if (value.getTelefone3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTelefone3());
        }
        if (value.getTelefone4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelefone4());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObservacao());
        }
        if (value.getCep() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCep());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBairro());
        }
        if (value.getComplemento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComplemento());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getTipoLogradouro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTipoLogradouro());
        }
        if (value.getLogradouro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLogradouro());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNumero());
        }
        if (value.getCidadeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCidadeId());
        }
      }
    };
    this.__deletionAdapterOfHp = new EntityDeletionOrUpdateAdapter<Hp>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose `local_id` equals the bound value.
        return "DELETE FROM `hp` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hp value) {
        // A null `local_id` binds NULL, and `local_id = NULL` is never true in SQL, so deleting an
        // unsaved `Hp` removes nothing.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfHp = new EntityDeletionOrUpdateAdapter<Hp>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE skips a row whose new values would break a constraint and goes on
        // without an error.
        return "UPDATE OR IGNORE `hp` SET `local_id` = ?,`id` = ?,`nome` = ?,`telefone1` = ?,`telefone2` = ?,`telefone3` = ?,`telefone4` = ?,`observacao` = ?,`cep` = ?,`bairro` = ?,`complemento` = ?,`email` = ?,`tipo_logradouro` = ?,`logradouro` = ?,`numero` = ?,`_cidade` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hp value) {
        // Placeholders 1 to 16 fill the SET list in column order and placeholder 17 is the WHERE
        // key. `local_id` is both set and matched with the same value, so the key never changes;
        // for example, an `Hp` with local id 7 rewrites every column of row 7.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNome());
        }
        if (value.getTelefone1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelefone1());
        }
        if (value.getTelefone2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefone2());
        }
        if (value.getTelefone3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTelefone3());
        }
        if (value.getTelefone4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelefone4());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObservacao());
        }
        if (value.getCep() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCep());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBairro());
        }
        if (value.getComplemento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComplemento());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getTipoLogradouro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTipoLogradouro());
        }
        if (value.getLogradouro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLogradouro());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNumero());
        }
        if (value.getCidadeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCidadeId());
        }
        // The WHERE value comes from the same getter as placeholder 1, which keeps the row located
        // by its current local key.
        if (value.getLocalId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfHp_1 = new EntityDeletionOrUpdateAdapter<Hp>(__db) {
      @Override
      public String createQuery() {
        // ABORT is SQLite's default conflict policy: the statement's own changes are undone and an
        // error is raised to the caller.
        return "UPDATE OR ABORT `hp` SET `local_id` = ?,`id` = ?,`nome` = ?,`telefone1` = ?,`telefone2` = ?,`telefone3` = ?,`telefone4` = ?,`observacao` = ?,`cep` = ?,`bairro` = ?,`complemento` = ?,`email` = ?,`tipo_logradouro` = ?,`logradouro` = ?,`numero` = ?,`_cidade` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hp value) {
        // Same 17 bindings as the OR IGNORE update, in the same order; only the conflict keyword
        // in the query differs.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getNome() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNome());
        }
        if (value.getTelefone1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTelefone1());
        }
        if (value.getTelefone2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefone2());
        }
        if (value.getTelefone3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTelefone3());
        }
        if (value.getTelefone4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelefone4());
        }
        if (value.getObservacao() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObservacao());
        }
        if (value.getCep() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCep());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBairro());
        }
        if (value.getComplemento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComplemento());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getTipoLogradouro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTipoLogradouro());
        }
        if (value.getLogradouro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLogradouro());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNumero());
        }
        if (value.getCidadeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCidadeId());
        }
        // Placeholder 17 again matches the row by `local_id`; a null value matches no row, so
        // nothing is updated.
        if (value.getLocalId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfAtualizarId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only `id` and leaves every other column as it is. The first placeholder is the
        // new `id` and the second is the `local_id` to match.
        final String _query = "UPDATE hp SET id = ? WHERE local_id =?";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(Hp hp) {
    // The transaction is marked successful only after the insert returns. If the insert throws,
    // `endTransaction` runs without that mark and rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigned to the inserted row.
      long _result = __insertionAdapterOfHp.insertAndReturnId(hp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<Hp> hps) {
    __db.beginTransaction();
    try {
      // One id is returned per list element, in list order. All elements share one transaction, so
      // one failing insert rolls back every row of the batch.
      Long[] _result = __insertionAdapterOfHp.insertAndReturnIdsArrayBox(hps);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(Hp hp) {
    __db.beginTransaction();
    try {
      // When the IGNORE policy skips a conflicting row, nothing is inserted, and the Android
      // framework reports -1 instead of a row id.
      long _result = __insertionAdapterOfHp_1.insertAndReturnId(hp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(Hp hp) {
    __db.beginTransaction();
    try {
      // The adapter's count of deleted rows is discarded, so deleting a row that does not exist
      // finishes without an error.
      __deletionAdapterOfHp.handle(hp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(Hp hp) {
    __db.beginTransaction();
    try {
      // If no row has this `local_id`, or a constraint conflict makes SQLite skip the row, the
      // call still returns normally and changes nothing.
      __updateAdapterOfHp.handle(hp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs UPDATE OR ABORT, so a conflict is thrown.
   */
  @Override
  public void atualizar(Hp hp) {
    __db.beginTransaction();
    try {
      // A conflict throws out of `handle` before `setTransactionSuccessful` runs, so the `finally`
      // block ends the transaction as failed and nothing is kept.
      __updateAdapterOfHp_1.handle(hp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Hp inserirPopularId(Hp hp) {
    __db.beginTransaction();
    try {
      // Runs the inherited `HpDao` body inside this transaction, so whatever it writes through
      // this database on this thread is kept or rolled back as one unit when the transaction ends.
      Hp _result = super.inserirPopularId(hp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int atualizarId(Long whereLocalId, Long setId) {
    // The shared statement is taken before the transaction begins and handed back in the `finally`
    // block after the transaction ends, so it is returned for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAtualizarId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Arguments are bound in the order of the SQL text, not of the method signature: `setId`
      // fills placeholder 1 and `whereLocalId` fills placeholder 2. For example, `atualizarId(5L,
      // 120L)` runs `UPDATE hp SET id = 120 WHERE local_id = 5`.
      if (setId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, setId);
      }
      _argIndex = 2;
      // A null `whereLocalId` binds NULL, which matches no row, so the method returns 0.
      if (whereLocalId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, whereLocalId);
      }
      // Count of rows changed: 1 when the `local_id` exists, otherwise 0. A null `setId` clears
      // `id` on the matched row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfAtualizarId.release(_stmt);
    }
  }

  @Override
  public List<Hp> obterTodos() {
    // Reads run without a transaction and return every row, in no order fixed by the query.
    final String _sql = "SELECT * FROM hp";
    // The query takes no arguments; the pooled statement is released in the `finally` block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by column name, so the column order of `SELECT *` does not matter. A
      // column missing from the table makes `getColumnIndexOrThrow` throw an
      // `IllegalArgumentException`.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfTelefone1 = _cursor.getColumnIndexOrThrow("telefone1");
      final int _cursorIndexOfTelefone2 = _cursor.getColumnIndexOrThrow("telefone2");
      final int _cursorIndexOfTelefone3 = _cursor.getColumnIndexOrThrow("telefone3");
      final int _cursorIndexOfTelefone4 = _cursor.getColumnIndexOrThrow("telefone4");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("cep");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("bairro");
      final int _cursorIndexOfComplemento = _cursor.getColumnIndexOrThrow("complemento");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfTipoLogradouro = _cursor.getColumnIndexOrThrow("tipo_logradouro");
      final int _cursorIndexOfLogradouro = _cursor.getColumnIndexOrThrow("logradouro");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfCidadeId = _cursor.getColumnIndexOrThrow("_cidade");
      // Capacity is set to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<Hp> _result = new ArrayList<Hp>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Hp _item;
        _item = new Hp();
        final Long _tmpLocalId;
        // Numeric columns are tested with `isNull` first, so a NULL in the database becomes a null
        // `Long` in the object instead of a number.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNome;
        // Text columns need no test, because `getString` on a NULL column returns null.
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item.setNome(_tmpNome);
        final String _tmpTelefone1;
        _tmpTelefone1 = _cursor.getString(_cursorIndexOfTelefone1);
        _item.setTelefone1(_tmpTelefone1);
        final String _tmpTelefone2;
        _tmpTelefone2 = _cursor.getString(_cursorIndexOfTelefone2);
        _item.setTelefone2(_tmpTelefone2);
        final String _tmpTelefone3;
        _tmpTelefone3 = _cursor.getString(_cursorIndexOfTelefone3);
        _item.setTelefone3(_tmpTelefone3);
        final String _tmpTelefone4;
        _tmpTelefone4 = _cursor.getString(_cursorIndexOfTelefone4);
        _item.setTelefone4(_tmpTelefone4);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _item.setCep(_tmpCep);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _item.setBairro(_tmpBairro);
        final String _tmpComplemento;
        _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
        _item.setComplemento(_tmpComplemento);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpTipoLogradouro;
        _tmpTipoLogradouro = _cursor.getString(_cursorIndexOfTipoLogradouro);
        _item.setTipoLogradouro(_tmpTipoLogradouro);
        final String _tmpLogradouro;
        _tmpLogradouro = _cursor.getString(_cursorIndexOfLogradouro);
        _item.setLogradouro(_tmpLogradouro);
        final String _tmpNumero;
        _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
        _item.setNumero(_tmpNumero);
        final Integer _tmpCidadeId;
        // `_cidade` is read into an `Integer` with `getInt`, again keeping NULL as null.
        if (_cursor.isNull(_cursorIndexOfCidadeId)) {
          _tmpCidadeId = null;
        } else {
          _tmpCidadeId = _cursor.getInt(_cursorIndexOfCidadeId);
        }
        _item.setCidadeId(_tmpCidadeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Hp obterPorLocalId(Long localId) {
    // Lookup by the local key, which every write method above uses to locate rows.
    final String _sql = "SELECT * FROM hp WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `localId` matches nothing, so the method then returns null.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, localId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfTelefone1 = _cursor.getColumnIndexOrThrow("telefone1");
      final int _cursorIndexOfTelefone2 = _cursor.getColumnIndexOrThrow("telefone2");
      final int _cursorIndexOfTelefone3 = _cursor.getColumnIndexOrThrow("telefone3");
      final int _cursorIndexOfTelefone4 = _cursor.getColumnIndexOrThrow("telefone4");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("cep");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("bairro");
      final int _cursorIndexOfComplemento = _cursor.getColumnIndexOrThrow("complemento");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfTipoLogradouro = _cursor.getColumnIndexOrThrow("tipo_logradouro");
      final int _cursorIndexOfLogradouro = _cursor.getColumnIndexOrThrow("logradouro");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfCidadeId = _cursor.getColumnIndexOrThrow("_cidade");
      final Hp _result;
      // Only the first row is mapped; when there is none, `moveToFirst` is false and the result is
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Hp();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _result.setNome(_tmpNome);
        final String _tmpTelefone1;
        _tmpTelefone1 = _cursor.getString(_cursorIndexOfTelefone1);
        _result.setTelefone1(_tmpTelefone1);
        final String _tmpTelefone2;
        _tmpTelefone2 = _cursor.getString(_cursorIndexOfTelefone2);
        _result.setTelefone2(_tmpTelefone2);
        final String _tmpTelefone3;
        _tmpTelefone3 = _cursor.getString(_cursorIndexOfTelefone3);
        _result.setTelefone3(_tmpTelefone3);
        final String _tmpTelefone4;
        _tmpTelefone4 = _cursor.getString(_cursorIndexOfTelefone4);
        _result.setTelefone4(_tmpTelefone4);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _result.setCep(_tmpCep);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _result.setBairro(_tmpBairro);
        final String _tmpComplemento;
        _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
        _result.setComplemento(_tmpComplemento);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpTipoLogradouro;
        _tmpTipoLogradouro = _cursor.getString(_cursorIndexOfTipoLogradouro);
        _result.setTipoLogradouro(_tmpTipoLogradouro);
        final String _tmpLogradouro;
        _tmpLogradouro = _cursor.getString(_cursorIndexOfLogradouro);
        _result.setLogradouro(_tmpLogradouro);
        final String _tmpNumero;
        _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
        _result.setNumero(_tmpNumero);
        final Integer _tmpCidadeId;
        if (_cursor.isNull(_cursorIndexOfCidadeId)) {
          _tmpCidadeId = null;
        } else {
          _tmpCidadeId = _cursor.getInt(_cursorIndexOfCidadeId);
        }
        _result.setCidadeId(_tmpCidadeId);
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
  public Hp obterHpPorTabulacao(Long idTabulacao) {
    // Finds the `hp` row that a `TABULACAO` row points to through `_hp_local`, choosing that row
    // by its own `local_id`. Selecting `hp.*` instead of `*` matters, because `TABULACAO` also has
    // a `local_id` column and the lookups by name below would otherwise meet two columns of that
    // name. The uppercase `HP` names the same table as `hp`, since SQLite table names ignore case.
    final String _sql = "SELECT hp.* FROM HP hp INNER JOIN TABULACAO tab ON tab._hp_local = hp.local_id WHERE tab.local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument matches no `TABULACAO` row, so the result is null.
    if (idTabulacao == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idTabulacao);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfTelefone1 = _cursor.getColumnIndexOrThrow("telefone1");
      final int _cursorIndexOfTelefone2 = _cursor.getColumnIndexOrThrow("telefone2");
      final int _cursorIndexOfTelefone3 = _cursor.getColumnIndexOrThrow("telefone3");
      final int _cursorIndexOfTelefone4 = _cursor.getColumnIndexOrThrow("telefone4");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("cep");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("bairro");
      final int _cursorIndexOfComplemento = _cursor.getColumnIndexOrThrow("complemento");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfTipoLogradouro = _cursor.getColumnIndexOrThrow("tipo_logradouro");
      final int _cursorIndexOfLogradouro = _cursor.getColumnIndexOrThrow("logradouro");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfCidadeId = _cursor.getColumnIndexOrThrow("_cidade");
      final Hp _result;
      // The result is null both when the `TABULACAO` row does not exist and when its `_hp_local`
      // matches no `hp` row; if the join yields several rows, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Hp();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _result.setNome(_tmpNome);
        final String _tmpTelefone1;
        _tmpTelefone1 = _cursor.getString(_cursorIndexOfTelefone1);
        _result.setTelefone1(_tmpTelefone1);
        final String _tmpTelefone2;
        _tmpTelefone2 = _cursor.getString(_cursorIndexOfTelefone2);
        _result.setTelefone2(_tmpTelefone2);
        final String _tmpTelefone3;
        _tmpTelefone3 = _cursor.getString(_cursorIndexOfTelefone3);
        _result.setTelefone3(_tmpTelefone3);
        final String _tmpTelefone4;
        _tmpTelefone4 = _cursor.getString(_cursorIndexOfTelefone4);
        _result.setTelefone4(_tmpTelefone4);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _result.setCep(_tmpCep);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _result.setBairro(_tmpBairro);
        final String _tmpComplemento;
        _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
        _result.setComplemento(_tmpComplemento);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpTipoLogradouro;
        _tmpTipoLogradouro = _cursor.getString(_cursorIndexOfTipoLogradouro);
        _result.setTipoLogradouro(_tmpTipoLogradouro);
        final String _tmpLogradouro;
        _tmpLogradouro = _cursor.getString(_cursorIndexOfLogradouro);
        _result.setLogradouro(_tmpLogradouro);
        final String _tmpNumero;
        _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
        _result.setNumero(_tmpNumero);
        final Integer _tmpCidadeId;
        if (_cursor.isNull(_cursorIndexOfCidadeId)) {
          _tmpCidadeId = null;
        } else {
          _tmpCidadeId = _cursor.getInt(_cursorIndexOfCidadeId);
        }
        _result.setCidadeId(_tmpCidadeId);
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
  public Hp obterPorId(Long id) {
    // Matches on `id`, not on `local_id`. There is no ORDER BY, so if several rows share an `id`,
    // the one returned is whichever row the cursor yields first.
    final String _sql = "SELECT * FROM hp WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `id` binds NULL, and `id = NULL` is never true, so rows whose `id` is still NULL
    // cannot be found here.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfTelefone1 = _cursor.getColumnIndexOrThrow("telefone1");
      final int _cursorIndexOfTelefone2 = _cursor.getColumnIndexOrThrow("telefone2");
      final int _cursorIndexOfTelefone3 = _cursor.getColumnIndexOrThrow("telefone3");
      final int _cursorIndexOfTelefone4 = _cursor.getColumnIndexOrThrow("telefone4");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfCep = _cursor.getColumnIndexOrThrow("cep");
      final int _cursorIndexOfBairro = _cursor.getColumnIndexOrThrow("bairro");
      final int _cursorIndexOfComplemento = _cursor.getColumnIndexOrThrow("complemento");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfTipoLogradouro = _cursor.getColumnIndexOrThrow("tipo_logradouro");
      final int _cursorIndexOfLogradouro = _cursor.getColumnIndexOrThrow("logradouro");
      final int _cursorIndexOfNumero = _cursor.getColumnIndexOrThrow("numero");
      final int _cursorIndexOfCidadeId = _cursor.getColumnIndexOrThrow("_cidade");
      final Hp _result;
      // Returns null when no row has this `id`; otherwise only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Hp();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _result.setNome(_tmpNome);
        final String _tmpTelefone1;
        _tmpTelefone1 = _cursor.getString(_cursorIndexOfTelefone1);
        _result.setTelefone1(_tmpTelefone1);
        final String _tmpTelefone2;
        _tmpTelefone2 = _cursor.getString(_cursorIndexOfTelefone2);
        _result.setTelefone2(_tmpTelefone2);
        final String _tmpTelefone3;
        _tmpTelefone3 = _cursor.getString(_cursorIndexOfTelefone3);
        _result.setTelefone3(_tmpTelefone3);
        final String _tmpTelefone4;
        _tmpTelefone4 = _cursor.getString(_cursorIndexOfTelefone4);
        _result.setTelefone4(_tmpTelefone4);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
        final String _tmpCep;
        _tmpCep = _cursor.getString(_cursorIndexOfCep);
        _result.setCep(_tmpCep);
        final String _tmpBairro;
        _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
        _result.setBairro(_tmpBairro);
        final String _tmpComplemento;
        _tmpComplemento = _cursor.getString(_cursorIndexOfComplemento);
        _result.setComplemento(_tmpComplemento);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpTipoLogradouro;
        _tmpTipoLogradouro = _cursor.getString(_cursorIndexOfTipoLogradouro);
        _result.setTipoLogradouro(_tmpTipoLogradouro);
        final String _tmpLogradouro;
        _tmpLogradouro = _cursor.getString(_cursorIndexOfLogradouro);
        _result.setLogradouro(_tmpLogradouro);
        final String _tmpNumero;
        _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
        _result.setNumero(_tmpNumero);
        final Integer _tmpCidadeId;
        if (_cursor.isNull(_cursorIndexOfCidadeId)) {
          _tmpCidadeId = null;
        } else {
          _tmpCidadeId = _cursor.getInt(_cursorIndexOfCidadeId);
        }
        _result.setCidadeId(_tmpCidadeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first and then returns the query object to its pool, on success and on
      // failure alike.
      _cursor.close();
      _statement.release();
    }
  }
}
