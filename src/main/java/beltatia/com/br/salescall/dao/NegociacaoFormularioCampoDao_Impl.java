/*
 * Maps NegociacaoFormularioCampo objects to and from rows of the negociacao_formulario_campo table
 * through a Room database. The constructor builds five statement adapters. Each pairs one SQL text
 * with a binder that copies the object's getters into numbered parameters. Every write method
 * wraps a single adapter call in a transaction on the shared __db. Read methods take a pooled
 * query, bind one Integer key, walk the cursor and rebuild objects through setters, using the
 * inverse of the converters the binders use. inserirCompleto runs the parent class's logic inside
 * the same kind of transaction.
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

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.dao.converters.ETipoDadoCampoConverter;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;

public class NegociacaoFormularioCampoDao_Impl extends NegociacaoFormularioCampoDao {
  /**
   * The database that every adapter and query runs against; each write method begins and ends its
   * own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Adapter with INSERT OR REPLACE, used by both inserir overloads; a row that clashes on a
   * uniqueness constraint is removed and the new row takes its place, so existing data is
   * overwritten rather than rejected.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioCampo;

  /**
   * Adapter with INSERT OR IGNORE, used only by inserirOnConflictIgnore; a clashing row leaves the
   * table as it was and raises no error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacaoFormularioCampo_1;

  /**
   * Deletes by id only, used only by apagar; no other column takes part in matching.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacaoFormularioCampo;

  /**
   * Adapter with UPDATE OR IGNORE, used only by atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioCampo;

  /**
   * Adapter with UPDATE OR ABORT, used only by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacaoFormularioCampo_1;

  /**
   * Builds all five adapters once and keeps them for the life of this object, so the write methods
   * below never assemble SQL themselves and only choose which adapter to hand the object to.
   */
  public NegociacaoFormularioCampoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacaoFormularioCampo = new EntityInsertionAdapter<NegociacaoFormularioCampo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers bind uses: id is 1, dica 2, and so on
        // through _campo_pai at 13. Adding or moving a column needs the same change in all four
        // full binders and in the cursor mappings of the read methods.
        return "INSERT OR REPLACE INTO `negociacao_formulario_campo`(`id`,`dica`,`descricao`,`sequencia`,`situacao`,`tipo_dado`,`tamanho_minimo`,`tamanho_maximo`,`obrigatorio`,`multipla_escolha`,`habilitar_assinatura_eletronica`,`_negociacao_formulario_bloco`,`_campo_pai`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDica() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDica());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        // Enum-like values are turned into strings by a converter, and only the converter's output
        // is tested for null. So what the converter returns for a null getter decides whether NULL
        // or some string is stored.
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ETipoDadoCampoConverter.toString(value.getTipoDado());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTamanhoMinimo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTamanhoMinimo());
        }
        if (value.getTamanhoMaximo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTamanhoMaximo());
        }
        // The three flag columns obrigatorio, multipla_escolha and habilitar_assinatura_eletronica
        // are stored as the converter's text, not as integers. Any hand-written query filtering on
        // them must compare against those strings.
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getObrigatorio());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getMultiplaEscolha());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = EBooleanConverter.toString(value.getHabilitarAssinaturaEletronica());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        // A null bloco id is stored as NULL. Such a row is never returned by the bloco-based reads
        // below, because neither "= ?" nor the join condition is true for NULL.
        if (value.getNegociacaoFormularioBlocoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNegociacaoFormularioBlocoId());
        }
        if (value.getCampoPaiId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCampoPaiId());
        }
      }
    };
    // Same binder as the REPLACE adapter, line for line; only the conflict clause in the SQL
    // differs, so a change to one binder has to be mirrored here.
    this.__insertionAdapterOfNegociacaoFormularioCampo_1 = new EntityInsertionAdapter<NegociacaoFormularioCampo>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row whose key already exists is skipped and the stored row keeps its
        // old values.
        return "INSERT OR IGNORE INTO `negociacao_formulario_campo`(`id`,`dica`,`descricao`,`sequencia`,`situacao`,`tipo_dado`,`tamanho_minimo`,`tamanho_maximo`,`obrigatorio`,`multipla_escolha`,`habilitar_assinatura_eletronica`,`_negociacao_formulario_bloco`,`_campo_pai`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDica() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDica());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ETipoDadoCampoConverter.toString(value.getTipoDado());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTamanhoMinimo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTamanhoMinimo());
        }
        if (value.getTamanhoMaximo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTamanhoMaximo());
        }
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getObrigatorio());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getMultiplaEscolha());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = EBooleanConverter.toString(value.getHabilitarAssinaturaEletronica());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getNegociacaoFormularioBlocoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNegociacaoFormularioBlocoId());
        }
        if (value.getCampoPaiId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCampoPaiId());
        }
      }
    };
    // The deletion binder fills only parameter 1, the WHERE id.
    this.__deletionAdapterOfNegociacaoFormularioCampo = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `negociacao_formulario_campo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampo value) {
        // A null id binds NULL, and "id = NULL" is never true in SQL, so deleting an object
        // without an id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioCampo = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampo>(__db) {
      @Override
      public String createQuery() {
        // There are 14 parameters: 1 to 13 set every column, and 14 is the WHERE id. Both 1 and 14
        // come from getId, so the id column is rewritten with its own value and an update can
        // never move a row to a different id. With OR IGNORE, a constraint failure skips the row
        // silently.
        return "UPDATE OR IGNORE `negociacao_formulario_campo` SET `id` = ?,`dica` = ?,`descricao` = ?,`sequencia` = ?,`situacao` = ?,`tipo_dado` = ?,`tamanho_minimo` = ?,`tamanho_maximo` = ?,`obrigatorio` = ?,`multipla_escolha` = ?,`habilitar_assinatura_eletronica` = ?,`_negociacao_formulario_bloco` = ?,`_campo_pai` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDica() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDica());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ETipoDadoCampoConverter.toString(value.getTipoDado());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTamanhoMinimo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTamanhoMinimo());
        }
        if (value.getTamanhoMaximo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTamanhoMaximo());
        }
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getObrigatorio());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getMultiplaEscolha());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = EBooleanConverter.toString(value.getHabilitarAssinaturaEletronica());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getNegociacaoFormularioBlocoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNegociacaoFormularioBlocoId());
        }
        if (value.getCampoPaiId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCampoPaiId());
        }
        // Parameter 14 picks the row to change; a null id matches no row, so the update changes
        // nothing and reports no error.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
    this.__updateAdapterOfNegociacaoFormularioCampo_1 = new EntityDeletionOrUpdateAdapter<NegociacaoFormularioCampo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure aborts the statement and surfaces as an exception
        // from handle.
        return "UPDATE OR ABORT `negociacao_formulario_campo` SET `id` = ?,`dica` = ?,`descricao` = ?,`sequencia` = ?,`situacao` = ?,`tipo_dado` = ?,`tamanho_minimo` = ?,`tamanho_maximo` = ?,`obrigatorio` = ?,`multipla_escolha` = ?,`habilitar_assinatura_eletronica` = ?,`_negociacao_formulario_bloco` = ?,`_campo_pai` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NegociacaoFormularioCampo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDica() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDica());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        if (value.getSequencia() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSequencia());
        }
        final String _tmp;
        _tmp = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ETipoDadoCampoConverter.toString(value.getTipoDado());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTamanhoMinimo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTamanhoMinimo());
        }
        if (value.getTamanhoMaximo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTamanhoMaximo());
        }
        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getObrigatorio());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = EBooleanConverter.toString(value.getMultiplaEscolha());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = EBooleanConverter.toString(value.getHabilitarAssinaturaEletronica());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getNegociacaoFormularioBlocoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNegociacaoFormularioBlocoId());
        }
        if (value.getCampoPaiId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCampoPaiId());
        }
        // WHERE id again; this binder must stay identical to the OR IGNORE one, since the two
        // updates differ only in the conflict clause.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
  }

  /**
   * Runs the REPLACE insert in its own transaction and returns the row id the adapter reports for
   * it.
   */
  @Override
  public Long inserir(final NegociacaoFormularioCampo negociacaoFormularioCampo) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfNegociacaoFormularioCampo.insertAndReturnId(negociacaoFormularioCampo);
      // Reached only if the insert returned normally; an exception skips this line, so
      // endTransaction in the finally rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In the finally so the transaction is closed on every path; leaving it open would make
      // later writes on this connection join an unfinished transaction.
      __db.endTransaction();
    }
  }

  /**
   * Inserts every element with the REPLACE adapter inside one transaction, so an exception on any
   * element rolls back the whole batch. The returned array holds one id per element, in list
   * order.
   */
  @Override
  public Long[] inserir(final List<NegociacaoFormularioCampo> vararg) {
    __db.beginTransaction();
    try {
      Long[] _result = __insertionAdapterOfNegociacaoFormularioCampo.insertAndReturnIdsArrayBox(vararg);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The same transaction pattern with the OR IGNORE adapter. When a conflict makes SQLite skip the
   * row, nothing is inserted and Android's SQLite layer reports -1 rather than the id of the row
   * already present, so the result cannot be used to find the stored row.
   */
  @Override
  public Long inserirOnConflictIgnore(final NegociacaoFormularioCampo negociacaoFormularioCampo) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfNegociacaoFormularioCampo_1.insertAndReturnId(negociacaoFormularioCampo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id inside a transaction. The count handle returns is dropped, so deleting a missing
   * or id-less object finishes silently.
   */
  @Override
  public void apagar(final NegociacaoFormularioCampo negociacaoFormularioCampo) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNegociacaoFormularioCampo.handle(negociacaoFormularioCampo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same steps as atualizar but with the OR IGNORE adapter. A constraint clash leaves the row
   * unchanged instead of throwing, and nothing tells the caller that it happened.
   */
  @Override
  public void atualizarOnConflictIgnore(final NegociacaoFormularioCampo negociacaoFormularioCampo) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoFormularioCampo.handle(negociacaoFormularioCampo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This uses the UPDATE OR ABORT adapter, so a conflict throws. The affected-row count from handle is discarded, so the caller cannot tell that no row
   * changed.
   */
  @Override
  public void atualizar(final NegociacaoFormularioCampo negociacaoFormularioCampo) {
    // A thrown abort skips setTransactionSuccessful, so the transaction is rolled back when
    // endTransaction runs.
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacaoFormularioCampo_1.handle(negociacaoFormularioCampo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the parent class's inserirCompleto inside a transaction on __db and passes the Context
   * through unchanged. If it throws, setTransactionSuccessful is skipped and every write it made
   * through this database in that call is rolled back. Write methods it calls here begin their own
   * transactions, which on Android nest inside this one.
   */
  @Override
  public void inserirCompleto(final Context context,
      final NegociacaoFormularioCampo negociacaoFormularioCampo) {
    __db.beginTransaction();
    try {
      super.inserirCompleto(context,negociacaoFormularioCampo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every campo whose bloco column equals the argument. There is no ORDER BY, so the order
   * is whatever SQLite yields. A null argument binds NULL, which matches nothing, so the result is
   * then an empty list; this method never returns null.
   */
  @Override
  public List<NegociacaoFormularioCampo> obterPorNegociacaoFormularioBlocoId(
      final Integer idNegociacaoFormularioBloco) {
    // The upper-case table name still finds negociacao_formulario_campo because SQLite matches
    // identifiers regardless of case.
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO WHERE _negociacao_formulario_bloco = ?";
    // acquire takes a query object from Room's shared pool, sized for one argument. The finally
    // block must close the cursor and then release the query so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idNegociacaoFormularioBloco == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idNegociacaoFormularioBloco);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is missing, so a renamed column fails here rather than yielding wrong fields.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDica = _cursor.getColumnIndexOrThrow("dica");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfTipoDado = _cursor.getColumnIndexOrThrow("tipo_dado");
      final int _cursorIndexOfTamanhoMinimo = _cursor.getColumnIndexOrThrow("tamanho_minimo");
      final int _cursorIndexOfTamanhoMaximo = _cursor.getColumnIndexOrThrow("tamanho_maximo");
      final int _cursorIndexOfObrigatorio = _cursor.getColumnIndexOrThrow("obrigatorio");
      final int _cursorIndexOfMultiplaEscolha = _cursor.getColumnIndexOrThrow("multipla_escolha");
      final int _cursorIndexOfHabilitarAssinaturaEletronica = _cursor.getColumnIndexOrThrow("habilitar_assinatura_eletronica");
      final int _cursorIndexOfNegociacaoFormularioBlocoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_bloco");
      final int _cursorIndexOfCampoPaiId = _cursor.getColumnIndexOrThrow("_campo_pai");
      // getCount only presizes the list; the loop adds exactly one item per row.
      final List<NegociacaoFormularioCampo> _result = new ArrayList<NegociacaoFormularioCampo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoFormularioCampo _item;
        _item = new NegociacaoFormularioCampo();
        final Integer _tmpId;
        // getInt cannot return null, so without the isNull test a NULL id would be read back as a
        // number instead of null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDica;
        // Strings need no test, because Android's SQLite cursor returns null for a NULL column,
        // matching the NULL the binder wrote.
        _tmpDica = _cursor.getString(_cursorIndexOfDica);
        _item.setDica(_tmpDica);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item.setSequencia(_tmpSequencia);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        // toESituacao is the inverse of the toString used in the binders, so a value round-trips
        // through the stored string.
        _item.setSituacao(ESituacaoConverter.toESituacao(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTipoDado);
        _item.setTipoDado(ETipoDadoCampoConverter.toETipoDado(_tmp_1));
        final Integer _tmpTamanhoMinimo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMinimo)) {
          _tmpTamanhoMinimo = null;
        } else {
          _tmpTamanhoMinimo = _cursor.getInt(_cursorIndexOfTamanhoMinimo);
        }
        _item.setTamanhoMinimo(_tmpTamanhoMinimo);
        final Integer _tmpTamanhoMaximo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMaximo)) {
          _tmpTamanhoMaximo = null;
        } else {
          _tmpTamanhoMaximo = _cursor.getInt(_cursorIndexOfTamanhoMaximo);
        }
        _item.setTamanhoMaximo(_tmpTamanhoMaximo);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfObrigatorio);
        // Each flag is read back through EBooleanConverter, the inverse of how the binders wrote
        // it.
        _item.setObrigatorio(EBooleanConverter.toEBoolean(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMultiplaEscolha);
        _item.setMultiplaEscolha(EBooleanConverter.toEBoolean(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfHabilitarAssinaturaEletronica);
        _item.setHabilitarAssinaturaEletronica(EBooleanConverter.toEBoolean(_tmp_4));
        final Integer _tmpNegociacaoFormularioBlocoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioBlocoId)) {
          _tmpNegociacaoFormularioBlocoId = null;
        } else {
          _tmpNegociacaoFormularioBlocoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioBlocoId);
        }
        // For this query the bloco id in every returned item equals the argument, since that
        // equality is the WHERE condition.
        _item.setNegociacaoFormularioBlocoId(_tmpNegociacaoFormularioBlocoId);
        final Integer _tmpCampoPaiId;
        if (_cursor.isNull(_cursorIndexOfCampoPaiId)) {
          _tmpCampoPaiId = null;
        } else {
          _tmpCampoPaiId = _cursor.getInt(_cursorIndexOfCampoPaiId);
        }
        _item.setCampoPaiId(_tmpCampoPaiId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose id equals the argument, or null when none matches. A null id also gives
   * null, because "id = NULL" matches nothing. Only the first row is read if more than one
   * matches.
   */
  @Override
  public NegociacaoFormularioCampo obterPorId(final Integer id) {
    final String _sql = "SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    // The same name lookups as the list readers; a missing column throws before any row is read.
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDica = _cursor.getColumnIndexOrThrow("dica");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfTipoDado = _cursor.getColumnIndexOrThrow("tipo_dado");
      final int _cursorIndexOfTamanhoMinimo = _cursor.getColumnIndexOrThrow("tamanho_minimo");
      final int _cursorIndexOfTamanhoMaximo = _cursor.getColumnIndexOrThrow("tamanho_maximo");
      final int _cursorIndexOfObrigatorio = _cursor.getColumnIndexOrThrow("obrigatorio");
      final int _cursorIndexOfMultiplaEscolha = _cursor.getColumnIndexOrThrow("multipla_escolha");
      final int _cursorIndexOfHabilitarAssinaturaEletronica = _cursor.getColumnIndexOrThrow("habilitar_assinatura_eletronica");
      final int _cursorIndexOfNegociacaoFormularioBlocoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_bloco");
      final int _cursorIndexOfCampoPaiId = _cursor.getColumnIndexOrThrow("_campo_pai");
      final NegociacaoFormularioCampo _result;
      // moveToFirst is false on an empty cursor, and that is the only path that leads to a null
      // result.
      if(_cursor.moveToFirst()) {
        _result = new NegociacaoFormularioCampo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDica;
        _tmpDica = _cursor.getString(_cursorIndexOfDica);
        _result.setDica(_tmpDica);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _result.setDescricao(_tmpDescricao);
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _result.setSequencia(_tmpSequencia);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _result.setSituacao(ESituacaoConverter.toESituacao(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTipoDado);
        _result.setTipoDado(ETipoDadoCampoConverter.toETipoDado(_tmp_1));
        final Integer _tmpTamanhoMinimo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMinimo)) {
          _tmpTamanhoMinimo = null;
        } else {
          _tmpTamanhoMinimo = _cursor.getInt(_cursorIndexOfTamanhoMinimo);
        }
        _result.setTamanhoMinimo(_tmpTamanhoMinimo);
        final Integer _tmpTamanhoMaximo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMaximo)) {
          _tmpTamanhoMaximo = null;
        } else {
          _tmpTamanhoMaximo = _cursor.getInt(_cursorIndexOfTamanhoMaximo);
        }
        _result.setTamanhoMaximo(_tmpTamanhoMaximo);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfObrigatorio);
        _result.setObrigatorio(EBooleanConverter.toEBoolean(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMultiplaEscolha);
        _result.setMultiplaEscolha(EBooleanConverter.toEBoolean(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfHabilitarAssinaturaEletronica);
        _result.setHabilitarAssinaturaEletronica(EBooleanConverter.toEBoolean(_tmp_4));
        final Integer _tmpNegociacaoFormularioBlocoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioBlocoId)) {
          _tmpNegociacaoFormularioBlocoId = null;
        } else {
          _tmpNegociacaoFormularioBlocoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioBlocoId);
        }
        _result.setNegociacaoFormularioBlocoId(_tmpNegociacaoFormularioBlocoId);
        final Integer _tmpCampoPaiId;
        if (_cursor.isNull(_cursorIndexOfCampoPaiId)) {
          _tmpCampoPaiId = null;
        } else {
          _tmpCampoPaiId = _cursor.getInt(_cursorIndexOfCampoPaiId);
        }
        _result.setCampoPaiId(_tmpCampoPaiId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so a failed read
      // does not keep a pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins each campo to its bloco and keeps those whose bloco belongs to the given formulario. The
   * rows are sorted by bloco sequencia and then by campo sequencia. For example, bloco seq 1 with
   * campos seq 2 and 1 and bloco seq 2 with a campo seq 1 come back as b1-c1, b1-c2, b2-c1. In
   * SQLite, NULL sequencia values sort first under ASC.
   */
  @Override
  public List<NegociacaoFormularioCampo> obterPorFormularioNegociacao(
      final Integer idNegociacaoFormulario) {
    // c.* selects only the campo's columns, so the cursor names match the single-table readers and
    // "sequencia" below is the campo's own value. The bloco's sequencia is used only for ordering
    // and is not returned.
    final String _sql = "SELECT c.* FROM NEGOCIACAO_FORMULARIO_CAMPO c "
            + "INNER JOIN NEGOCIACAO_FORMULARIO_BLOCO b ON b.id = c._negociacao_formulario_bloco "
            + " WHERE b._negociacao_formulario = ? "
            + "ORDER BY b.sequencia ASC, c.sequencia ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null formulario id matches no bloco, so the result is an empty list.
    if (idNegociacaoFormulario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idNegociacaoFormulario);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Because only c's columns are present, each name resolves to exactly one column even though
      // two tables are joined.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDica = _cursor.getColumnIndexOrThrow("dica");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfTipoDado = _cursor.getColumnIndexOrThrow("tipo_dado");
      final int _cursorIndexOfTamanhoMinimo = _cursor.getColumnIndexOrThrow("tamanho_minimo");
      final int _cursorIndexOfTamanhoMaximo = _cursor.getColumnIndexOrThrow("tamanho_maximo");
      final int _cursorIndexOfObrigatorio = _cursor.getColumnIndexOrThrow("obrigatorio");
      final int _cursorIndexOfMultiplaEscolha = _cursor.getColumnIndexOrThrow("multipla_escolha");
      final int _cursorIndexOfHabilitarAssinaturaEletronica = _cursor.getColumnIndexOrThrow("habilitar_assinatura_eletronica");
      final int _cursorIndexOfNegociacaoFormularioBlocoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_bloco");
      final int _cursorIndexOfCampoPaiId = _cursor.getColumnIndexOrThrow("_campo_pai");
      // Rows are added in cursor order, so the list keeps the ORDER BY sequence.
      final List<NegociacaoFormularioCampo> _result = new ArrayList<NegociacaoFormularioCampo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoFormularioCampo _item;
        _item = new NegociacaoFormularioCampo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDica;
        _tmpDica = _cursor.getString(_cursorIndexOfDica);
        _item.setDica(_tmpDica);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item.setSequencia(_tmpSequencia);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        _item.setSituacao(ESituacaoConverter.toESituacao(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTipoDado);
        _item.setTipoDado(ETipoDadoCampoConverter.toETipoDado(_tmp_1));
        final Integer _tmpTamanhoMinimo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMinimo)) {
          _tmpTamanhoMinimo = null;
        } else {
          _tmpTamanhoMinimo = _cursor.getInt(_cursorIndexOfTamanhoMinimo);
        }
        _item.setTamanhoMinimo(_tmpTamanhoMinimo);
        final Integer _tmpTamanhoMaximo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMaximo)) {
          _tmpTamanhoMaximo = null;
        } else {
          _tmpTamanhoMaximo = _cursor.getInt(_cursorIndexOfTamanhoMaximo);
        }
        _item.setTamanhoMaximo(_tmpTamanhoMaximo);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfObrigatorio);
        _item.setObrigatorio(EBooleanConverter.toEBoolean(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMultiplaEscolha);
        _item.setMultiplaEscolha(EBooleanConverter.toEBoolean(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfHabilitarAssinaturaEletronica);
        _item.setHabilitarAssinaturaEletronica(EBooleanConverter.toEBoolean(_tmp_4));
        final Integer _tmpNegociacaoFormularioBlocoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioBlocoId)) {
          _tmpNegociacaoFormularioBlocoId = null;
        } else {
          _tmpNegociacaoFormularioBlocoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioBlocoId);
        }
        // Campos with a NULL or dangling bloco id never reach this point, because the inner join
        // drops them.
        _item.setNegociacaoFormularioBlocoId(_tmpNegociacaoFormularioBlocoId);
        final Integer _tmpCampoPaiId;
        if (_cursor.isNull(_cursorIndexOfCampoPaiId)) {
          _tmpCampoPaiId = null;
        } else {
          _tmpCampoPaiId = _cursor.getInt(_cursorIndexOfCampoPaiId);
        }
        _item.setCampoPaiId(_tmpCampoPaiId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter as obterPorFormularioNegociacao but has no ORDER BY, so the order of the
   * list is unspecified. Use the ordered variant where display order matters.
   */
  @Override
  public List<NegociacaoFormularioCampo> obterPorFormulario(final Integer idNegociacaoFormulario) {
    // campo.* again limits the columns to the campo table, keeping the name lookups below
    // unambiguous.
    final String _sql = "SELECT campo.* FROM negociacao_formulario_campo campo INNER JOIN negociacao_formulario_bloco bloco ON bloco.id = campo._negociacao_formulario_bloco WHERE bloco._negociacao_formulario =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null formulario id binds NULL, which no bloco matches, so an empty list is returned.
    if (idNegociacaoFormulario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idNegociacaoFormulario);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDica = _cursor.getColumnIndexOrThrow("dica");
      final int _cursorIndexOfDescricao = _cursor.getColumnIndexOrThrow("descricao");
      final int _cursorIndexOfSequencia = _cursor.getColumnIndexOrThrow("sequencia");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfTipoDado = _cursor.getColumnIndexOrThrow("tipo_dado");
      final int _cursorIndexOfTamanhoMinimo = _cursor.getColumnIndexOrThrow("tamanho_minimo");
      final int _cursorIndexOfTamanhoMaximo = _cursor.getColumnIndexOrThrow("tamanho_maximo");
      final int _cursorIndexOfObrigatorio = _cursor.getColumnIndexOrThrow("obrigatorio");
      final int _cursorIndexOfMultiplaEscolha = _cursor.getColumnIndexOrThrow("multipla_escolha");
      final int _cursorIndexOfHabilitarAssinaturaEletronica = _cursor.getColumnIndexOrThrow("habilitar_assinatura_eletronica");
      final int _cursorIndexOfNegociacaoFormularioBlocoId = _cursor.getColumnIndexOrThrow("_negociacao_formulario_bloco");
      final int _cursorIndexOfCampoPaiId = _cursor.getColumnIndexOrThrow("_campo_pai");
      // The list is presized from getCount and filled one item per joined row.
      final List<NegociacaoFormularioCampo> _result = new ArrayList<NegociacaoFormularioCampo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NegociacaoFormularioCampo _item;
        _item = new NegociacaoFormularioCampo();
        final Integer _tmpId;
        // As in the other readers, every Integer column is tested with isNull before getInt, so
        // NULL keys stay null on the object.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDica;
        _tmpDica = _cursor.getString(_cursorIndexOfDica);
        _item.setDica(_tmpDica);
        final String _tmpDescricao;
        _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        _item.setDescricao(_tmpDescricao);
        final Integer _tmpSequencia;
        if (_cursor.isNull(_cursorIndexOfSequencia)) {
          _tmpSequencia = null;
        } else {
          _tmpSequencia = _cursor.getInt(_cursorIndexOfSequencia);
        }
        _item.setSequencia(_tmpSequencia);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSituacao);
        // The converters must accept every string a binder can store, since every row returned
        // here is passed through them.
        _item.setSituacao(ESituacaoConverter.toESituacao(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTipoDado);
        _item.setTipoDado(ETipoDadoCampoConverter.toETipoDado(_tmp_1));
        final Integer _tmpTamanhoMinimo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMinimo)) {
          _tmpTamanhoMinimo = null;
        } else {
          _tmpTamanhoMinimo = _cursor.getInt(_cursorIndexOfTamanhoMinimo);
        }
        _item.setTamanhoMinimo(_tmpTamanhoMinimo);
        final Integer _tmpTamanhoMaximo;
        if (_cursor.isNull(_cursorIndexOfTamanhoMaximo)) {
          _tmpTamanhoMaximo = null;
        } else {
          _tmpTamanhoMaximo = _cursor.getInt(_cursorIndexOfTamanhoMaximo);
        }
        _item.setTamanhoMaximo(_tmpTamanhoMaximo);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfObrigatorio);
        _item.setObrigatorio(EBooleanConverter.toEBoolean(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMultiplaEscolha);
        _item.setMultiplaEscolha(EBooleanConverter.toEBoolean(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfHabilitarAssinaturaEletronica);
        _item.setHabilitarAssinaturaEletronica(EBooleanConverter.toEBoolean(_tmp_4));
        final Integer _tmpNegociacaoFormularioBlocoId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioBlocoId)) {
          _tmpNegociacaoFormularioBlocoId = null;
        } else {
          _tmpNegociacaoFormularioBlocoId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioBlocoId);
        }
        _item.setNegociacaoFormularioBlocoId(_tmpNegociacaoFormularioBlocoId);
        final Integer _tmpCampoPaiId;
        if (_cursor.isNull(_cursorIndexOfCampoPaiId)) {
          _tmpCampoPaiId = null;
        } else {
          _tmpCampoPaiId = _cursor.getInt(_cursorIndexOfCampoPaiId);
        }
        // A parent campo id is copied as stored; no check is made that the parent row exists or
        // belongs to the same formulario.
        _item.setCampoPaiId(_tmpCampoPaiId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, the same order used by every read
      // method here.
      _cursor.close();
      _statement.release();
    }
  }
}
