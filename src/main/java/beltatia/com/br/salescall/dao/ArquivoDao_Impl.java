/*
 * Stores and loads Arquivo rows in the arquivo table through Room. The constructor builds five
 * entity adapters (insert with replace, insert with ignore, delete by uuid, update with ignore,
 * update with abort) and one shared delete statement, all tied to the same RoomDatabase. Each
 * write method runs its adapter or statement inside a transaction. Every write binds the seven
 * columns in one fixed order, turning UUID, Calendar and ESituacao into text through the library
 * converters, and obterPorId reverses those conversions when it reads a row back.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import br.com.nx.mobile.library.dao.converter.CalendarConverter;
import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.dao.converter.UUIDConverter;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import beltatia.com.br.salescall.modelo.Arquivo;

@SuppressWarnings("unchecked")
public class ArquivoDao_Impl extends ArquivoDao {
  /**
   * Database that every adapter is bound to and on which every method opens its transaction or
   * query.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, shared by both inserir overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfArquivo;

  /**
   * INSERT OR IGNORE adapter, used only by inserirOnConflictIgnore.
   */
  private final EntityInsertionAdapter __insertionAdapterOfArquivo_1;

  /**
   * Delete adapter, used by apagar; only the uuid of the passed object matters.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfArquivo;

  /**
   * Despite the plain name, this is the UPDATE OR IGNORE adapter, used by
   * atualizarOnConflictIgnore.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfArquivo;

  /**
   * The UPDATE OR ABORT adapter, used by atualizar.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfArquivo_1;

  /**
   * Reusable statement for deletarPorNegociacao; it is acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletarPorNegociacao;

  public ArquivoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArquivo = new EntityInsertionAdapter<Arquivo>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indexes used below: uuid is 1 and arquivoBase64 is 7, so
        // reordering one side without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `arquivo`(`uuid`,`idServidor`,`nomeArquivo`,`dataCadastro`,`caminhoArquivo`,`situacao`,`arquivoBase64`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Arquivo value) {
        final String _tmp;
        // The UUID is stored as text; when the converter yields null, SQL NULL is bound instead of
        // calling bindString with null.
        _tmp = UUIDConverter.toString(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // idServidor is bound as a long, and a null Integer becomes SQL NULL rather than 0.
        if (value.getIdServidor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdServidor());
        }
        if (value.getNomeArquivo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeArquivo());
        }
        final String _tmp_1;
        // The date is stored as the converter's text form, and obterPorId parses it back with
        // CalendarConverter.toCalendar.
        _tmp_1 = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getCaminhoArquivo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCaminhoArquivo());
        }
        final String _tmp_2;
        // Situacao is stored as the converter's text, which is the same form the CidadeDao query
        // parameter of type ESituacao must match.
        _tmp_2 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getArquivoBase64() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArquivoBase64());
        }
      }
    };
    this.__insertionAdapterOfArquivo_1 = new EntityInsertionAdapter<Arquivo>(__db) {
      @Override
      public String createQuery() {
        // Under OR IGNORE, a row that breaks a constraint is skipped without error and the
        // existing row stays unchanged.
        return "INSERT OR IGNORE INTO `arquivo`(`uuid`,`idServidor`,`nomeArquivo`,`dataCadastro`,`caminhoArquivo`,`situacao`,`arquivoBase64`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Arquivo value) {
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getIdServidor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdServidor());
        }
        if (value.getNomeArquivo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeArquivo());
        }
        final String _tmp_1;
        _tmp_1 = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getCaminhoArquivo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCaminhoArquivo());
        }
        final String _tmp_2;
        _tmp_2 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getArquivoBase64() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArquivoBase64());
        }
      }
    };
    this.__deletionAdapterOfArquivo = new EntityDeletionOrUpdateAdapter<Arquivo>(__db) {
      @Override
      public String createQuery() {
        // Only uuid identifies the row; a passed Arquivo with no stored match deletes nothing.
        return "DELETE FROM `arquivo` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Arquivo value) {
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfArquivo = new EntityDeletionOrUpdateAdapter<Arquivo>(__db) {
      @Override
      public String createQuery() {
        // Eight parameters: seven SET values plus the uuid in WHERE. The same uuid is bound at 1
        // and 8, so an update rewrites every column except the key, which is set to itself.
        return "UPDATE OR IGNORE `arquivo` SET `uuid` = ?,`idServidor` = ?,`nomeArquivo` = ?,`dataCadastro` = ?,`caminhoArquivo` = ?,`situacao` = ?,`arquivoBase64` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Arquivo value) {
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getIdServidor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdServidor());
        }
        if (value.getNomeArquivo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeArquivo());
        }
        final String _tmp_1;
        _tmp_1 = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getCaminhoArquivo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCaminhoArquivo());
        }
        final String _tmp_2;
        _tmp_2 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getArquivoBase64() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArquivoBase64());
        }
        final String _tmp_3;
        // Index 8 is the WHERE key, read from the same object as index 1, so this method cannot
        // move a row to a new uuid.
        _tmp_3 = UUIDConverter.toString(value.getUuid());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfArquivo_1 = new EntityDeletionOrUpdateAdapter<Arquivo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the surrounding transaction in
        // atualizar is then rolled back.
        return "UPDATE OR ABORT `arquivo` SET `uuid` = ?,`idServidor` = ?,`nomeArquivo` = ?,`dataCadastro` = ?,`caminhoArquivo` = ?,`situacao` = ?,`arquivoBase64` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Arquivo value) {
        final String _tmp;
        _tmp = UUIDConverter.toString(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getIdServidor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdServidor());
        }
        if (value.getNomeArquivo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomeArquivo());
        }
        final String _tmp_1;
        _tmp_1 = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getCaminhoArquivo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCaminhoArquivo());
        }
        final String _tmp_2;
        _tmp_2 = ESituacaoConverter.toString(value.getSituacao());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        if (value.getArquivoBase64() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArquivoBase64());
        }
        final String _tmp_3;
        _tmp_3 = UUIDConverter.toString(value.getUuid());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeletarPorNegociacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the files linked through negociacao_valor_arquivo to the given local
        // negotiation. The link rows themselves are left in place. A null id makes the join
        // condition "= NULL", which is never true, so nothing is deleted.
        final String _query = "DELETE FROM ARQUIVO WHERE uuid IN (SELECT uuid FROM ARQUIVO ar INNER JOIN negociacao_valor_arquivo va ON va._arquivo = ar.uuid and va._negociacao_local =?)";
        return _query;
      }
    };
  }

  @Override
  public Long inserir(final Arquivo arquivo) {
    // Each write follows the same pattern: begin, run, mark success, then end in finally. An
    // exception before setTransactionSuccessful makes endTransaction roll the change back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. With REPLACE, a conflicting row is removed first, and
      // the new row gets its own id.
      Long _result = __insertionAdapterOfArquivo.insertAndReturnId(arquivo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(final List<Arquivo> arquivo) {
    __db.beginTransaction();
    try {
      // All elements are written in one transaction, so one failure undoes the whole list. Ids
      // come back in the list's order, one per element.
      Long[] _result = __insertionAdapterOfArquivo.insertAndReturnIdsArrayBox(arquivo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long inserirOnConflictIgnore(final Arquivo arquivo) {
    __db.beginTransaction();
    try {
      // A skipped insert does not raise an error, so callers must check the returned id to tell an
      // insert from an ignored one.
      Long _result = __insertionAdapterOfArquivo_1.insertAndReturnId(arquivo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void apagar(final Arquivo arquivo) {
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so callers cannot tell whether a
      // row was removed.
      __deletionAdapterOfArquivo.handle(arquivo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizarOnConflictIgnore(final Arquivo arquivo) {
    __db.beginTransaction();
    try {
      // A conflicting update is dropped silently and leaves the stored row as it was.
      __updateAdapterOfArquivo.handle(arquivo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void atualizar(final Arquivo arquivo) {
    __db.beginTransaction();
    try {
      __updateAdapterOfArquivo_1.handle(arquivo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarPorNegociacao(final Long negociacaoId) {
    // The statement is taken before the transaction begins and released in finally only after
    // endTransaction, so it can be reused on the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletarPorNegociacao.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (negociacaoId == null) {
        // Binds SQL NULL for a null id, which, as the query shows, matches no link rows.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, negociacaoId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletarPorNegociacao.release(_stmt);
    }
  }

  @Override
  public Arquivo obterPorId(final UUID uuid) {
    // ARQUIVO in upper case names the same table as arquivo, because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM ARQUIVO  WHERE uuid = ?";
    // The query object comes from Room's pool sized for one argument and goes back through release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = UUIDConverter.toString(uuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a missing column throws here before any row is read.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfIdServidor = _cursor.getColumnIndexOrThrow("idServidor");
      final int _cursorIndexOfNomeArquivo = _cursor.getColumnIndexOrThrow("nomeArquivo");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("dataCadastro");
      final int _cursorIndexOfCaminhoArquivo = _cursor.getColumnIndexOrThrow("caminhoArquivo");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfArquivoBase64 = _cursor.getColumnIndexOrThrow("arquivoBase64");
      final Arquivo _result;
      // Only the first row is read; when no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Arquivo();
        final UUID _tmpUuid;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
        _tmpUuid = UUIDConverter.toUUID(_tmp_1);
        _result.setUuid(_tmpUuid);
        final Integer _tmpIdServidor;
        // The null check keeps a stored NULL distinct from 0, which getInt would otherwise return.
        if (_cursor.isNull(_cursorIndexOfIdServidor)) {
          _tmpIdServidor = null;
        } else {
          _tmpIdServidor = _cursor.getInt(_cursorIndexOfIdServidor);
        }
        _result.setIdServidor(_tmpIdServidor);
        final String _tmpNomeArquivo;
        _tmpNomeArquivo = _cursor.getString(_cursorIndexOfNomeArquivo);
        _result.setNomeArquivo(_tmpNomeArquivo);
        final Calendar _tmpDataCadastro;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDataCadastro);
        _tmpDataCadastro = CalendarConverter.toCalendar(_tmp_2);
        _result.setDataCadastro(_tmpDataCadastro);
        final String _tmpCaminhoArquivo;
        _tmpCaminhoArquivo = _cursor.getString(_cursorIndexOfCaminhoArquivo);
        _result.setCaminhoArquivo(_tmpCaminhoArquivo);
        final ESituacao _tmpSituacao;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = ESituacaoConverter.toESituacao(_tmp_3);
        _result.setSituacao(_tmpSituacao);
        final String _tmpArquivoBase64;
        _tmpArquivoBase64 = _cursor.getString(_cursorIndexOfArquivoBase64);
        _result.setArquivoBase64(_tmpArquivoBase64);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
