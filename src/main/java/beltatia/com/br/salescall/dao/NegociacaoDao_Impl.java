/*
 * Persists Negociacao entities in the negociacao table of a Room database and reads them back as
 * entities, lists of local ids, or listing DTOs. Each write goes through an adapter built once in
 * the constructor. The adapter pairs a fixed SQL statement with a bind method that maps the twelve
 * entity fields to numbered parameters. Every write, including the composite methods that delegate
 * to the NegociacaoDao superclass, runs inside a transaction on the shared RoomDatabase, so a
 * thrown exception rolls it back. The four listing methods return LiveData that re-runs its query
 * whenever Room reports a change to a joined table. The other reads run once on the calling thread
 * and close their cursor before returning.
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
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.dao.converter.CalendarConverter;
import br.com.nx.mobile.library.dao.converter.EBooleanConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.dao.converters.ESincronizacaoConverter;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.dto.NegociacaoListagemDTO;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO;

/**
 * The adapter fields are declared with raw EntityInsertionAdapter and
 * EntityDeletionOrUpdateAdapter types, so passing a Negociacao to them is an unchecked call. The
 * annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class NegociacaoDao_Impl extends NegociacaoDao {
  /**
   * Every query, transaction and invalidation observer in this class goes through this one
   * database. The constructor also hands it to each adapter, so their statements compile against
   * the same database that opens and closes the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Backs both inserir overloads. Its INSERT OR REPLACE statement replaces an existing row with
   * the same key instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacao;

  /**
   * Backs inserirOnConflictIgnore. Its INSERT OR IGNORE statement leaves an existing conflicting
   * row untouched.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNegociacao_1;

  /**
   * Backs apagar. It matches rows only by local_id, so the other fields of the passed entity play
   * no part in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNegociacao;

  /**
   * Backs atualizarOnConflictIgnore, where a constraint violation skips the row without raising an
   * error.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacao;

  /**
   * Backs atualizar, where a constraint violation aborts the statement with an exception.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNegociacao_1;

  /**
   * One reusable UPDATE statement for atualizarStatusSincronizacao. It is acquired and released
   * around each call instead of being rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSincronizacao;

  /**
   * Builds all six write statements up front from the given database; each adapter's createQuery
   * supplies the SQL it compiles and reuses later. No SQL runs here, so constructing the DAO does
   * not touch the database.
   */
  public NegociacaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNegociacao = new EntityInsertionAdapter<Negociacao>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key already exists is deleted and the new one inserted in
        // its place. The result is a full overwrite, not a merge: a field that is null on the new
        // entity ends up NULL in the table even if the old row had a value.
        return "INSERT OR REPLACE INTO `negociacao`(`local_id`,`id`,`nome`,`data_cadastro`,`observacao`,`sincronizacao`,`tratamento`,`_negociacao_formulario`,`_tratamento_ocorrencia`,`tratamento_observacao`,`_tabulacao`,`_usuario_atribuido`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter numbers follow the column list of the INSERT: 1 local_id, 2 id, 3 nome, 4
      // data_cadastro, 5 observacao, 6 sincronizacao, 7 tratamento, 8 _negociacao_formulario, 9
      // _tratamento_ocorrencia, 10 tratamento_observacao, 11 _tabulacao, 12 _usuario_atribuido.
      // Changing the column list without renumbering these binds would store values in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Negociacao value) {
        // Every boxed field is checked for null first, because bindLong and bindString take
        // non-null values. A null field becomes SQL NULL instead of causing a NullPointerException
        // on unboxing.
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

        // The Calendar is stored as the text that CalendarConverter.toString produces, and the
        // read methods turn it back with CalendarConverter.toCalendar. When the converter returns
        // null, the column gets NULL.
        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }

        final String _tmp_1;
        // The synchronisation state is stored as converter text. atualizarStatusSincronizacao and
        // the IN-list queries bind the same converter's text, so a row is found by those methods
        // only if both sides agree on it.
        _tmp_1 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }

        final String _tmp_2;
        // tratamento is stored as the text EBooleanConverter produces. The listing queries compare
        // this column with the literals 'FALSE' and 'TRUE', so a row appears in them only when the
        // converted text equals one of those literals exactly.
        _tmp_2 = EBooleanConverter.toString(value.getTratamento());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }

        // The four foreign-key ids are always bound as long. Some of them are read back with
        // getInt into Integer fields, so write and read must stay matched to the entity's field
        // types.
        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNegociacaoFormularioId());
        }

        if (value.getTratamentoOcorrenciaId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTratamentoOcorrenciaId());
        }

        if (value.getTratamentoObservacao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTratamentoObservacao());
        }

        if (value.getTabulacaoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTabulacaoId());
        }

        if (value.getUsuarioAtribuidoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUsuarioAtribuidoId());
        }
      }
    };
    this.__insertionAdapterOfNegociacao_1 = new EntityInsertionAdapter<Negociacao>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that conflicts with an existing key is skipped and the stored row
        // stays as it was. Android then reports -1 as the inserted row id, which is what
        // inserirOnConflictIgnore returns in that case.
        return "INSERT OR IGNORE INTO `negociacao`(`local_id`,`id`,`nome`,`data_cadastro`,`observacao`,`sincronizacao`,`tratamento`,`_negociacao_formulario`,`_tratamento_ocorrencia`,`tratamento_observacao`,`_tabulacao`,`_usuario_atribuido`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Negociacao value) {
        // The binding is the same as in the REPLACE adapter, with the same twelve positions. Both
        // binds must change together whenever the column list changes.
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

        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }

        final String _tmp_1;
        _tmp_1 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getTratamento());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }

        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNegociacaoFormularioId());
        }

        if (value.getTratamentoOcorrenciaId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTratamentoOcorrenciaId());
        }

        if (value.getTratamentoObservacao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTratamentoObservacao());
        }

        if (value.getTabulacaoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTabulacaoId());
        }

        if (value.getUsuarioAtribuidoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUsuarioAtribuidoId());
        }
      }
    };
    this.__deletionAdapterOfNegociacao = new EntityDeletionOrUpdateAdapter<Negociacao>(__db) {
      @Override
      public String createQuery() {
        // Deletion is keyed only on local_id. An entity whose local id is null binds NULL, and
        // because local_id = NULL is never true in SQL, nothing is deleted.
        return "DELETE FROM `negociacao` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Negociacao value) {
        // Only parameter 1 exists here. Binding any further position would not match the single
        // placeholder in the DELETE.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfNegociacao = new EntityDeletionOrUpdateAdapter<Negociacao>(__db) {
      @Override
      public String createQuery() {
        // All twelve columns are rewritten from the entity, with local_id as the row selector. OR
        // IGNORE means a constraint violation on this row is skipped silently, so the caller gets
        // no signal that nothing changed.
        return "UPDATE OR IGNORE `negociacao` SET `local_id` = ?,`id` = ?,`nome` = ?,`data_cadastro` = ?,`observacao` = ?,`sincronizacao` = ?,`tratamento` = ?,`_negociacao_formulario` = ?,`_tratamento_ocorrencia` = ?,`tratamento_observacao` = ?,`_tabulacao` = ?,`_usuario_atribuido` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Negociacao value) {
        // The statement has thirteen parameters: positions 1 to 12 feed the SET list in column
        // order, and position 13 feeds the WHERE clause. Both 1 and 13 come from getLocalId, so
        // local_id is rewritten to its own value.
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

        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }

        final String _tmp_1;
        _tmp_1 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getTratamento());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }

        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNegociacaoFormularioId());
        }

        if (value.getTratamentoOcorrenciaId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTratamentoOcorrenciaId());
        }

        if (value.getTratamentoObservacao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTratamentoObservacao());
        }

        if (value.getTabulacaoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTabulacaoId());
        }

        if (value.getUsuarioAtribuidoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUsuarioAtribuidoId());
        }

        // This is the WHERE local_id value. If it is null, no row matches and the update changes
        // nothing.
        if (value.getLocalId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfNegociacao_1 = new EntityDeletionOrUpdateAdapter<Negociacao>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT raises an exception when the new values violate a constraint. In atualizar that
        // exception skips setTransactionSuccessful, so endTransaction rolls the update back.
        return "UPDATE OR ABORT `negociacao` SET `local_id` = ?,`id` = ?,`nome` = ?,`data_cadastro` = ?,`observacao` = ?,`sincronizacao` = ?,`tratamento` = ?,`_negociacao_formulario` = ?,`_tratamento_ocorrencia` = ?,`tratamento_observacao` = ?,`_tabulacao` = ?,`_usuario_atribuido` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Negociacao value) {
        // Same thirteen-position binding as the OR IGNORE update adapter. Position 13 again
        // selects the row by local_id.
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

        final String _tmp;
        _tmp = CalendarConverter.toString(value.getDataCadastro());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }

        if (value.getObservacao() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getObservacao());
        }

        final String _tmp_1;
        _tmp_1 = ESincronizacaoConverter.toString(value.getSincronizacao());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = EBooleanConverter.toString(value.getTratamento());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }

        if (value.getNegociacaoFormularioId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNegociacaoFormularioId());
        }

        if (value.getTratamentoOcorrenciaId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTratamentoOcorrenciaId());
        }

        if (value.getTratamentoObservacao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTratamentoObservacao());
        }

        if (value.getTabulacaoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTabulacaoId());
        }

        if (value.getUsuarioAtribuidoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUsuarioAtribuidoId());
        }

        if (value.getLocalId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfUpdateSincronizacao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two parameters: 1 is the new sincronizacao text and 2 is the local_id of the row to
        // change. atualizarStatusSincronizacao binds them in that order.
        final String _query = "UPDATE negociacao SET sincronizacao =? WHERE local_id =? ";
        return _query;
      }
    };
  }

  /**
   * Runs the REPLACE insert inside its own transaction and returns the row id Android reports for
   * the written row. An exception during the insert skips setTransactionSuccessful, and
   * endTransaction then discards the change.
   */
  @Override
  public Long inserir(Negociacao negociacao) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfNegociacao.insertAndReturnId(negociacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long[] inserir(List<Negociacao> negociacoes) {
    __db.beginTransaction();
    try {
      // The whole list is inserted under one transaction, and the ids come back in list order; for
      // example, three entities give an array of three ids. If any element fails, the exception
      // rolls back the rows already written earlier in the same call.
      Long[] _result = __insertionAdapterOfNegociacao.insertAndReturnIdsArrayBox(negociacoes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as inserir, but through the OR IGNORE adapter. A conflicting row leaves the table
   * unchanged and the returned id is -1, so callers can tell a skipped insert from a new one.
   */
  @Override
  public Long inserirOnConflictIgnore(Negociacao negociacao) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfNegociacao_1.insertAndReturnId(negociacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes through the local_id-keyed adapter inside a transaction. No value is returned, so the
   * caller cannot tell whether a row actually existed.
   */
  @Override
  public void apagar(Negociacao negociacao) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNegociacao.handle(negociacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the same local_id using UPDATE OR IGNORE. A constraint conflict leaves
   * the stored row as it was, and the transaction still commits.
   */
  @Override
  public void atualizarOnConflictIgnore(Negociacao negociacao) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacao.handle(negociacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the same local_id using UPDATE OR ABORT. A constraint conflict
   * propagates as an exception after the transaction is rolled back.
   */
  @Override
  public void atualizar(Negociacao negociacao) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNegociacao_1.handle(negociacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass implementation in a transaction, so whatever it writes through this
   * database is committed only if it returns normally. If it throws, endTransaction rolls back
   * those writes together. Its return value is passed through unchanged.
   */
  @Override
  public Long inserirCompleto(final Context context, final Negociacao negociacao) {
    __db.beginTransaction();
    try {
      Long _result = super.inserirCompleto(context,negociacao);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirNegociacaoCadastroAgendamento(final AppDB __appDB, final Negociacao negociacao,
      final Long idTabulacaoAgendamento, final List<INegociavelValor> negociaveis) {
    // The transaction begins before the superclass method runs, so each write it performs for the
    // Negociacao, the idTabulacaoAgendamento and the negociaveis list either commits together or
    // is rolled back together.
    __db.beginTransaction();
    try {
      super.inserirNegociacaoCadastroAgendamento(__appDB,negociacao,idTabulacaoAgendamento,negociaveis);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirNegociacaoCadastro(final AppDB __appDB, final Negociacao negociacao,
      final List<INegociavelValor> negociaveis) {
    // Same transactional wrapping as the scheduling variant, without the tabulacao id. An
    // exception from the superclass method reaches the caller after the rollback.
    __db.beginTransaction();
    try {
      super.inserirNegociacaoCadastro(__appDB,negociacao,negociaveis);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirCompleto(final Context context, final List<Negociacao> listaNegociacao) {
    // The list overload of inserirCompleto runs the entire superclass loop inside one transaction.
    // A failure on a later element therefore undoes the writes already made for earlier elements
    // in the same call.
    __db.beginTransaction();
    try {
      super.inserirCompleto(context,listaNegociacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> inserirTratamentoCompleto(final Context context,
      final List<Negociacao> negociacoes) {
    // Returns the list the superclass method computes, but only after setTransactionSuccessful. If
    // that method throws, the caller gets the exception and the writes are rolled back.
    __db.beginTransaction();
    try {
      List<Long> _result = super.inserirTratamentoCompleto(context,negociacoes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserirNegociacaoGestorCompleto(final Context context,
      final List<Negociacao> negociacoes) {
    // Runs the superclass import of the given negociacoes under a single transaction, so a partial
    // failure leaves none of them stored.
    __db.beginTransaction();
    try {
      super.inserirNegociacaoGestorCompleto(context,negociacoes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletarCompleto(final Context context, final Negociacao negociacao) {
    // Runs the superclass deletion inside a transaction. Any related deletes it performs through
    // this database are undone together if one of them throws.
    __db.beginTransaction();
    try {
      super.deletarCompleto(context,negociacao);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int atualizarStatusSincronizacao(Long localId, ESincronizacao sincronizacao) {
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after endTransaction, so it is handed back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSincronizacao.acquire();
    __db.beginTransaction();
    try {
      // Bind order follows the placeholders in the UPDATE: the converted state at index 1, then
      // the local id at index 2.
      int _argIndex = 1;
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(sincronizacao);
      // If the converter gives null for the requested state, the column is set to NULL instead of
      // failing on bindString.
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      // A null localId binds NULL. The WHERE clause local_id = NULL then matches no row and the
      // method returns 0.
      if (localId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, localId);
      }
      // executeUpdateDelete returns the number of rows changed. It is 0 when no row has that
      // local_id, so callers can use the result to detect a missing row.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing the statement hands it back for reuse, so the next call can use the same
      // compiled statement instead of compiling another.
      __preparedStmtOfUpdateSincronizacao.release(_stmt);
    }
  }

  /**
   * Lists only rows whose tratamento column holds the literal 'FALSE'. Each row is joined with its
   * form description, and the list is ordered by data_cadastro. The returned LiveData recomputes
   * whenever NEGOCIACAO or NEGOCIACAO_FORMULARIO changes.
   */
  @Override
  public LiveData<List<NegociacaoListagemDTO>> obterListagemNegociacao() {
    // The INNER JOIN drops any negociacao whose _negociacao_formulario is NULL or points to no
    // form row. ORDER BY data_cadastro sorts by the stored converter text, not by a parsed date.
    final String _sql = "SELECT n.local_id AS id_local, n.nome AS nome_negociacao, n.data_cadastro AS data_cadastro, nf.descricao AS nome_formulario, n.sincronizacao AS sincronizacao FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario WHERE tratamento = 'FALSE' ORDER BY data_cadastro";
    // The query has no parameters, so one acquired statement is reused by every recomputation. It
    // is released only in finalize, when this LiveData source is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NegociacaoListagemDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NegociacaoListagemDTO> compute() {
        // The observer is created on the first compute and kept in this field. addWeakObserver
        // holds it only weakly, so without the field it could be collected and updates would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("NEGOCIACAO","NEGOCIACAO_FORMULARIO") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate makes ComputableLiveData run compute again, so every change to either
              // table produces a fresh list for active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by the aliases in the SELECT. Renaming an alias in the SQL
          // without updating these lookups makes getColumnIndexOrThrow throw when the query runs.
          final int _cursorIndexOfIdLocal = _cursor.getColumnIndexOrThrow("id_local");
          final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome_negociacao");
          final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
          final int _cursorIndexOfNomeFormulario = _cursor.getColumnIndexOrThrow("nome_formulario");
          final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
          // The list is sized from the cursor's row count. An empty result yields an empty list,
          // not null.
          final List<NegociacaoListagemDTO> _result = new ArrayList<NegociacaoListagemDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NegociacaoListagemDTO _item;
            _item = new NegociacaoListagemDTO();
            final Long _tmpIdLocal;
            // id_local is read with an isNull check so that a NULL value becomes a null Long and
            // does not turn into 0.
            if (_cursor.isNull(_cursorIndexOfIdLocal)) {
              _tmpIdLocal = null;
            } else {
              _tmpIdLocal = _cursor.getLong(_cursorIndexOfIdLocal);
            }
            _item.setIdLocal(_tmpIdLocal);
            final String _tmpNome;
            _tmpNome = _cursor.getString(_cursorIndexOfNome);
            _item.setNome(_tmpNome);
            final Calendar _tmpDataCadastro;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDataCadastro);
            // The stored text is parsed back into a Calendar by the same converter that wrote it.
            _tmpDataCadastro = CalendarConverter.toCalendar(_tmp);
            _item.setDataCadastro(_tmpDataCadastro);
            final String _tmpNomeFormulario;
            _tmpNomeFormulario = _cursor.getString(_cursorIndexOfNomeFormulario);
            _item.setNomeFormulario(_tmpNomeFormulario);
            final ESincronizacao _tmpSincronizacao;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSincronizacao);
            // The text is mapped back to an ESincronizacao by the counterpart of the converter
            // used in the write adapters.
            _tmpSincronizacao = ESincronizacaoConverter.toESincronizacao(_tmp_1);
            _item.setSincronizacao(_tmpSincronizacao);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when this computable is finalized, because the statement
        // must stay alive for as long as compute can run again.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Lists rows whose tratamento holds the literal 'TRUE', one row per negociacao for its latest
   * interaction, together with that interaction's occurrence description and date. It also
   * recomputes when NEGOCIACAO_INTERACAO or OCORRENCIA change.
   */
  @Override
  public LiveData<List<NegociacaoListagemDTO>> obterListagemTratamento() {
    // The LEFT JOIN to ni2 looks for a later interaction of the same negociacao, and ni2.id IS
    // NULL keeps only interactions with no later one. For example, with interactions on d1 < d2,
    // the d1 row pairs with d2 and is dropped, while d2 survives. Two interactions sharing the
    // latest data_interacao both survive, giving two rows for one negociacao. A negociacao with no
    // interaction at all is excluded by the INNER JOIN.
    final String _sql = "SELECT n.local_id AS id_local, n.id AS id_servidor, n.nome AS nome_negociacao, n.data_cadastro AS data_cadastro, nf.descricao AS nome_formulario, n.sincronizacao AS sincronizacao, oc.descricao AS nome_ocorrencia, ni.data_interacao AS data_ocorrencia  FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario INNER JOIN NEGOCIACAO_INTERACAO ni ON ni._negociacao_local = n.local_id LEFT JOIN NEGOCIACAO_INTERACAO ni2 ON ni2._negociacao_local = n.local_id AND ni.data_interacao < ni2.data_interacao INNER JOIN OCORRENCIA oc ON oc.id = ni._ocorrencia WHERE ni2.id IS NULL AND tratamento = 'TRUE' ORDER BY data_cadastro";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NegociacaoListagemDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NegociacaoListagemDTO> compute() {
        if (_observer == null) {
          // The observer lists all four tables the query reads, so a new interaction or an edited
          // occurrence also refreshes the list.
          _observer = new InvalidationTracker.Observer("NEGOCIACAO","NEGOCIACAO_FORMULARIO","NEGOCIACAO_INTERACAO","OCORRENCIA") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdLocal = _cursor.getColumnIndexOrThrow("id_local");
          // id_servidor is the server id column and may be NULL for rows that do not have one, so
          // it is read into a nullable Long.
          final int _cursorIndexOfIdServidor = _cursor.getColumnIndexOrThrow("id_servidor");
          final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome_negociacao");
          final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
          final int _cursorIndexOfNomeFormulario = _cursor.getColumnIndexOrThrow("nome_formulario");
          final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
          final int _cursorIndexOfNomeOcorrencia = _cursor.getColumnIndexOrThrow("nome_ocorrencia");
          final int _cursorIndexOfDataOcorrencia = _cursor.getColumnIndexOrThrow("data_ocorrencia");
          final List<NegociacaoListagemDTO> _result = new ArrayList<NegociacaoListagemDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NegociacaoListagemDTO _item;
            _item = new NegociacaoListagemDTO();
            final Long _tmpIdLocal;
            if (_cursor.isNull(_cursorIndexOfIdLocal)) {
              _tmpIdLocal = null;
            } else {
              _tmpIdLocal = _cursor.getLong(_cursorIndexOfIdLocal);
            }
            _item.setIdLocal(_tmpIdLocal);
            final Long _tmpIdServidor;
            if (_cursor.isNull(_cursorIndexOfIdServidor)) {
              _tmpIdServidor = null;
            } else {
              _tmpIdServidor = _cursor.getLong(_cursorIndexOfIdServidor);
            }
            _item.setIdServidor(_tmpIdServidor);
            final String _tmpNome;
            _tmpNome = _cursor.getString(_cursorIndexOfNome);
            _item.setNome(_tmpNome);
            final Calendar _tmpDataCadastro;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDataCadastro);
            _tmpDataCadastro = CalendarConverter.toCalendar(_tmp);
            _item.setDataCadastro(_tmpDataCadastro);
            final String _tmpNomeFormulario;
            _tmpNomeFormulario = _cursor.getString(_cursorIndexOfNomeFormulario);
            _item.setNomeFormulario(_tmpNomeFormulario);
            final ESincronizacao _tmpSincronizacao;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSincronizacao);
            _tmpSincronizacao = ESincronizacaoConverter.toESincronizacao(_tmp_1);
            _item.setSincronizacao(_tmpSincronizacao);
            final String _tmpNomeOcorrencia;
            _tmpNomeOcorrencia = _cursor.getString(_cursorIndexOfNomeOcorrencia);
            _item.setNomeOcorrencia(_tmpNomeOcorrencia);
            final Calendar _tmpDataOcorrencia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDataOcorrencia);
            // data_ocorrencia is the date of the latest interaction picked by the ni2 anti-join,
            // converted back into a Calendar.
            _tmpDataOcorrencia = CalendarConverter.toCalendar(_tmp_2);
            _item.setDataOcorrencia(_tmpDataOcorrencia);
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

  /**
   * Same latest-interaction listing as obterListagemTratamento, but with no tratamento filter, so
   * rows of both kinds appear. The sincronizacao column is not selected, so the DTO's
   * sincronizacao is never set here.
   */
  @Override
  public LiveData<List<NegociacaoListagemDTO>> obterListagemGestor() {
    // The join chain and the ni2 IS NULL test match the tratamento listing. Only the WHERE clause
    // differs: it keeps the latest-interaction rows regardless of tratamento.
    final String _sql = "SELECT n.local_id AS id_local, n.id AS id_servidor, n.nome AS nome_negociacao, n.data_cadastro AS data_cadastro, nf.descricao AS nome_formulario, oc.descricao AS nome_ocorrencia, ni.data_interacao AS data_ocorrencia FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario INNER JOIN NEGOCIACAO_INTERACAO ni ON ni._negociacao_local = n.local_id LEFT JOIN NEGOCIACAO_INTERACAO ni2 ON ni2._negociacao_local = n.local_id AND ni.data_interacao < ni2.data_interacao INNER JOIN OCORRENCIA oc ON oc.id = ni._ocorrencia WHERE ni2.id IS NULL ORDER BY data_cadastro";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NegociacaoListagemDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NegociacaoListagemDTO> compute() {
        if (_observer == null) {
          // The same four tables are observed as in the tratamento listing, because the query
          // reads the same tables.
          _observer = new InvalidationTracker.Observer("NEGOCIACAO","NEGOCIACAO_FORMULARIO","NEGOCIACAO_INTERACAO","OCORRENCIA") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdLocal = _cursor.getColumnIndexOrThrow("id_local");
          final int _cursorIndexOfIdServidor = _cursor.getColumnIndexOrThrow("id_servidor");
          final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome_negociacao");
          final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
          final int _cursorIndexOfNomeFormulario = _cursor.getColumnIndexOrThrow("nome_formulario");
          final int _cursorIndexOfNomeOcorrencia = _cursor.getColumnIndexOrThrow("nome_ocorrencia");
          final int _cursorIndexOfDataOcorrencia = _cursor.getColumnIndexOrThrow("data_ocorrencia");
          final List<NegociacaoListagemDTO> _result = new ArrayList<NegociacaoListagemDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NegociacaoListagemDTO _item;
            _item = new NegociacaoListagemDTO();
            final Long _tmpIdLocal;
            if (_cursor.isNull(_cursorIndexOfIdLocal)) {
              _tmpIdLocal = null;
            } else {
              _tmpIdLocal = _cursor.getLong(_cursorIndexOfIdLocal);
            }
            _item.setIdLocal(_tmpIdLocal);
            final Long _tmpIdServidor;
            if (_cursor.isNull(_cursorIndexOfIdServidor)) {
              _tmpIdServidor = null;
            } else {
              _tmpIdServidor = _cursor.getLong(_cursorIndexOfIdServidor);
            }
            _item.setIdServidor(_tmpIdServidor);
            final String _tmpNome;
            _tmpNome = _cursor.getString(_cursorIndexOfNome);
            _item.setNome(_tmpNome);
            final Calendar _tmpDataCadastro;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDataCadastro);
            _tmpDataCadastro = CalendarConverter.toCalendar(_tmp);
            _item.setDataCadastro(_tmpDataCadastro);
            final String _tmpNomeFormulario;
            _tmpNomeFormulario = _cursor.getString(_cursorIndexOfNomeFormulario);
            _item.setNomeFormulario(_tmpNomeFormulario);
            final String _tmpNomeOcorrencia;
            _tmpNomeOcorrencia = _cursor.getString(_cursorIndexOfNomeOcorrencia);
            _item.setNomeOcorrencia(_tmpNomeOcorrencia);
            final Calendar _tmpDataOcorrencia;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDataOcorrencia);
            // The interaction date text is converted into the DTO's data_ocorrencia Calendar.
            _tmpDataOcorrencia = CalendarConverter.toCalendar(_tmp_1);
            _item.setDataOcorrencia(_tmpDataOcorrencia);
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

  /**
   * Builds one GestorNegociacaoTratamentoDTO per latest interaction. Each DTO is enriched with the
   * assigned user, that user's team and the negociacao's sincronizacao state. The LiveData
   * observes all seven tables involved.
   */
  @Override
  public LiveData<List<GestorNegociacaoTratamentoDTO>> obterListagemGestorTratamento() {
    // The INNER JOIN to USUARIO drops any negociacao whose _usuario_atribuido is NULL or
    // unmatched. The two LEFT JOINs keep users without a team, with equipe columns left NULL. A
    // user in two teams yields two rows for the same negociacao, one per team. usu.ID and usu.id
    // name the same column, since SQLite identifiers are case-insensitive.
    final String _sql = "SELECT   n.id AS negociacao_id  ,n.nome AS negociacao_nome  ,usu.ID AS usuario_id  ,usu.nome AS usuario_nome  ,nf.id AS formulario_id  ,nf.descricao AS formulario_nome  ,n.data_cadastro AS data_cadastro  ,ni.data_interacao data_interacao  ,oc.id AS ocorrencia_id  ,oc.descricao AS ocorrencia_descricao  ,eq.ID AS equipe_id  ,eq.descricao AS equipe_descricao ,n.sincronizacao AS status_envio FROM NEGOCIACAO n INNER JOIN NEGOCIACAO_FORMULARIO nf ON nf.id = n._negociacao_formulario INNER JOIN NEGOCIACAO_INTERACAO ni ON ni._negociacao_local = n.local_id LEFT JOIN NEGOCIACAO_INTERACAO ni2 ON ni2._negociacao_local = n.local_id AND ni.data_interacao < ni2.data_interacao INNER JOIN OCORRENCIA oc ON oc.id = ni._ocorrencia INNER JOIN USUARIO usu ON usu.id = n._usuario_atribuido LEFT JOIN EQUIPE_USUARIO equs ON equs._usuario = usu.id LEFT JOIN EQUIPE_VENDA eq ON eq.id = equs._equipe_venda WHERE ni2.id IS NULL ORDER BY data_cadastro";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<GestorNegociacaoTratamentoDTO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GestorNegociacaoTratamentoDTO> compute() {
        if (_observer == null) {
          // The observer has to cover every joined table, including both team tables, or changes
          // to team membership would not refresh the list.
          _observer = new InvalidationTracker.Observer("NEGOCIACAO","NEGOCIACAO_FORMULARIO","NEGOCIACAO_INTERACAO","OCORRENCIA","USUARIO","EQUIPE_USUARIO","EQUIPE_VENDA") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfNegociacaoId = _cursor.getColumnIndexOrThrow("negociacao_id");
          final int _cursorIndexOfNegociacaoNome = _cursor.getColumnIndexOrThrow("negociacao_nome");
          final int _cursorIndexOfUsuarioId = _cursor.getColumnIndexOrThrow("usuario_id");
          final int _cursorIndexOfUsuarioNome = _cursor.getColumnIndexOrThrow("usuario_nome");
          final int _cursorIndexOfFormularioId = _cursor.getColumnIndexOrThrow("formulario_id");
          final int _cursorIndexOfFormularioNome = _cursor.getColumnIndexOrThrow("formulario_nome");
          final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
          final int _cursorIndexOfDataInteracao = _cursor.getColumnIndexOrThrow("data_interacao");
          final int _cursorIndexOfOcorrenciaId = _cursor.getColumnIndexOrThrow("ocorrencia_id");
          final int _cursorIndexOfOcorrenciaDescricao = _cursor.getColumnIndexOrThrow("ocorrencia_descricao");
          final int _cursorIndexOfEquipeId = _cursor.getColumnIndexOrThrow("equipe_id");
          final int _cursorIndexOfEquipeDescricao = _cursor.getColumnIndexOrThrow("equipe_descricao");
          final int _cursorIndexOfStatusEnvio = _cursor.getColumnIndexOrThrow("status_envio");
          final List<GestorNegociacaoTratamentoDTO> _result = new ArrayList<GestorNegociacaoTratamentoDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GestorNegociacaoTratamentoDTO _item;
            _item = new GestorNegociacaoTratamentoDTO();
            final Long _tmpNegociacaoId;
            // The server id is read as a Long with a null check, because it is NULL for rows
            // without a server id.
            if (_cursor.isNull(_cursorIndexOfNegociacaoId)) {
              _tmpNegociacaoId = null;
            } else {
              _tmpNegociacaoId = _cursor.getLong(_cursorIndexOfNegociacaoId);
            }
            _item.setNegociacaoId(_tmpNegociacaoId);
            final String _tmpNegociacaoNome;
            _tmpNegociacaoNome = _cursor.getString(_cursorIndexOfNegociacaoNome);
            _item.setNegociacaoNome(_tmpNegociacaoNome);
            final Integer _tmpUsuarioId;
            // User, form, occurrence and team ids are read with getInt into Integer fields. A NULL
            // is kept as null so a missing team is distinguishable from id 0.
            if (_cursor.isNull(_cursorIndexOfUsuarioId)) {
              _tmpUsuarioId = null;
            } else {
              _tmpUsuarioId = _cursor.getInt(_cursorIndexOfUsuarioId);
            }
            _item.setUsuarioId(_tmpUsuarioId);
            final String _tmpUsuarioNome;
            _tmpUsuarioNome = _cursor.getString(_cursorIndexOfUsuarioNome);
            _item.setUsuarioNome(_tmpUsuarioNome);
            final Integer _tmpFormularioId;
            if (_cursor.isNull(_cursorIndexOfFormularioId)) {
              _tmpFormularioId = null;
            } else {
              _tmpFormularioId = _cursor.getInt(_cursorIndexOfFormularioId);
            }
            _item.setFormularioId(_tmpFormularioId);
            final String _tmpFormularioNome;
            _tmpFormularioNome = _cursor.getString(_cursorIndexOfFormularioNome);
            _item.setFormularioNome(_tmpFormularioNome);
            final Calendar _tmpDataCadastro;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDataCadastro);
            _tmpDataCadastro = CalendarConverter.toCalendar(_tmp);
            _item.setDataCadastro(_tmpDataCadastro);
            final Calendar _tmpDataInteracao;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDataInteracao);
            _tmpDataInteracao = CalendarConverter.toCalendar(_tmp_1);
            _item.setDataInteracao(_tmpDataInteracao);
            final Integer _tmpOcorrenciaId;
            if (_cursor.isNull(_cursorIndexOfOcorrenciaId)) {
              _tmpOcorrenciaId = null;
            } else {
              _tmpOcorrenciaId = _cursor.getInt(_cursorIndexOfOcorrenciaId);
            }
            _item.setOcorrenciaId(_tmpOcorrenciaId);
            final String _tmpOcorrenciaDescricao;
            _tmpOcorrenciaDescricao = _cursor.getString(_cursorIndexOfOcorrenciaDescricao);
            _item.setOcorrenciaDescricao(_tmpOcorrenciaDescricao);
            final Integer _tmpEquipeId;
            if (_cursor.isNull(_cursorIndexOfEquipeId)) {
              _tmpEquipeId = null;
            } else {
              _tmpEquipeId = _cursor.getInt(_cursorIndexOfEquipeId);
            }
            _item.setEquipeId(_tmpEquipeId);
            final String _tmpEquipeDescricao;
            _tmpEquipeDescricao = _cursor.getString(_cursorIndexOfEquipeDescricao);
            _item.setEquipeDescricao(_tmpEquipeDescricao);
            final ESincronizacao _tmpStatusEnvio;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStatusEnvio);
            // status_envio is the aliased sincronizacao column, mapped back to ESincronizacao by
            // the converter.
            _tmpStatusEnvio = ESincronizacaoConverter.toESincronizacao(_tmp_2);
            _item.setStatusEnvio(_tmpStatusEnvio);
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

  /**
   * Reads one Negociacao by local id. The primitive long parameter means there is no null case to
   * bind. Returns null when no row matches.
   */
  @Override
  public Negociacao obterPorLocalId(long idLocal) {
    final String _sql = "SELECT * FROM negociacao WHERE local_id = ?";
    // The statement is acquired with one argument slot, and parameter 1 is bound to the local id
    // before querying.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idLocal);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column of SELECT * is looked up by name. A table without one of these twelve columns
      // makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final int _cursorIndexOfTratamento = _cursor.getColumnIndexOrThrow("tratamento");
      final int _cursorIndexOfNegociacaoFormularioId = _cursor.getColumnIndexOrThrow("_negociacao_formulario");
      final int _cursorIndexOfTratamentoOcorrenciaId = _cursor.getColumnIndexOrThrow("_tratamento_ocorrencia");
      final int _cursorIndexOfTratamentoObservacao = _cursor.getColumnIndexOrThrow("tratamento_observacao");
      final int _cursorIndexOfTabulacaoId = _cursor.getColumnIndexOrThrow("_tabulacao");
      final int _cursorIndexOfUsuarioAtribuidoId = _cursor.getColumnIndexOrThrow("_usuario_atribuido");
      final Negociacao _result;
      // Only the first row is mapped. If several rows ever matched, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Negociacao();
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
        final Calendar _tmpDataCadastro;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataCadastro);
        _tmpDataCadastro = CalendarConverter.toCalendar(_tmp);
        _result.setDataCadastro(_tmpDataCadastro);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
        final ESincronizacao _tmpSincronizacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSincronizacao);
        _tmpSincronizacao = ESincronizacaoConverter.toESincronizacao(_tmp_1);
        _result.setSincronizacao(_tmpSincronizacao);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTratamento);
        // The stored tratamento text is turned back into the entity's value by
        // EBooleanConverter.toEBoolean.
        _result.setTratamento(EBooleanConverter.toEBoolean(_tmp_2));
        final Integer _tmpNegociacaoFormularioId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioId)) {
          _tmpNegociacaoFormularioId = null;
        } else {
          _tmpNegociacaoFormularioId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioId);
        }
        _result.setNegociacaoFormularioId(_tmpNegociacaoFormularioId);
        final Integer _tmpTratamentoOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfTratamentoOcorrenciaId)) {
          _tmpTratamentoOcorrenciaId = null;
        } else {
          _tmpTratamentoOcorrenciaId = _cursor.getInt(_cursorIndexOfTratamentoOcorrenciaId);
        }
        _result.setTratamentoOcorrenciaId(_tmpTratamentoOcorrenciaId);
        final String _tmpTratamentoObservacao;
        _tmpTratamentoObservacao = _cursor.getString(_cursorIndexOfTratamentoObservacao);
        _result.setTratamentoObservacao(_tmpTratamentoObservacao);
        final Long _tmpTabulacaoId;
        if (_cursor.isNull(_cursorIndexOfTabulacaoId)) {
          _tmpTabulacaoId = null;
        } else {
          _tmpTabulacaoId = _cursor.getLong(_cursorIndexOfTabulacaoId);
        }
        _result.setTabulacaoId(_tmpTabulacaoId);
        final Integer _tmpUsuarioAtribuidoId;
        if (_cursor.isNull(_cursorIndexOfUsuarioAtribuidoId)) {
          _tmpUsuarioAtribuidoId = null;
        } else {
          _tmpUsuarioAtribuidoId = _cursor.getInt(_cursorIndexOfUsuarioAtribuidoId);
        }
        _result.setUsuarioAtribuidoId(_tmpUsuarioAtribuidoId);
      } else {
        // An empty cursor gives null instead of an empty entity, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released in finally, so an exception while
      // mapping still frees them.
      _statement.release();
    }
  }

  /**
   * Reads one Negociacao by its server id column id, mapping only the first matching row.
   */
  @Override
  public Negociacao obterPorId(Long id) {
    final String _sql = "SELECT * FROM negociacao WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since id = NULL is never true in SQL, the query then returns no row
    // and the method returns null.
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
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final int _cursorIndexOfTratamento = _cursor.getColumnIndexOrThrow("tratamento");
      final int _cursorIndexOfNegociacaoFormularioId = _cursor.getColumnIndexOrThrow("_negociacao_formulario");
      final int _cursorIndexOfTratamentoOcorrenciaId = _cursor.getColumnIndexOrThrow("_tratamento_ocorrencia");
      final int _cursorIndexOfTratamentoObservacao = _cursor.getColumnIndexOrThrow("tratamento_observacao");
      final int _cursorIndexOfTabulacaoId = _cursor.getColumnIndexOrThrow("_tabulacao");
      final int _cursorIndexOfUsuarioAtribuidoId = _cursor.getColumnIndexOrThrow("_usuario_atribuido");
      final Negociacao _result;
      if(_cursor.moveToFirst()) {
        _result = new Negociacao();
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
        final Calendar _tmpDataCadastro;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataCadastro);
        _tmpDataCadastro = CalendarConverter.toCalendar(_tmp);
        _result.setDataCadastro(_tmpDataCadastro);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _result.setObservacao(_tmpObservacao);
        final ESincronizacao _tmpSincronizacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSincronizacao);
        _tmpSincronizacao = ESincronizacaoConverter.toESincronizacao(_tmp_1);
        _result.setSincronizacao(_tmpSincronizacao);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTratamento);
        _result.setTratamento(EBooleanConverter.toEBoolean(_tmp_2));
        final Integer _tmpNegociacaoFormularioId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioId)) {
          _tmpNegociacaoFormularioId = null;
        } else {
          _tmpNegociacaoFormularioId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioId);
        }
        _result.setNegociacaoFormularioId(_tmpNegociacaoFormularioId);
        final Integer _tmpTratamentoOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfTratamentoOcorrenciaId)) {
          _tmpTratamentoOcorrenciaId = null;
        } else {
          _tmpTratamentoOcorrenciaId = _cursor.getInt(_cursorIndexOfTratamentoOcorrenciaId);
        }
        _result.setTratamentoOcorrenciaId(_tmpTratamentoOcorrenciaId);
        final String _tmpTratamentoObservacao;
        _tmpTratamentoObservacao = _cursor.getString(_cursorIndexOfTratamentoObservacao);
        _result.setTratamentoObservacao(_tmpTratamentoObservacao);
        final Long _tmpTabulacaoId;
        if (_cursor.isNull(_cursorIndexOfTabulacaoId)) {
          _tmpTabulacaoId = null;
        } else {
          _tmpTabulacaoId = _cursor.getLong(_cursorIndexOfTabulacaoId);
        }
        _result.setTabulacaoId(_tmpTabulacaoId);
        final Integer _tmpUsuarioAtribuidoId;
        if (_cursor.isNull(_cursorIndexOfUsuarioAtribuidoId)) {
          _tmpUsuarioAtribuidoId = null;
        } else {
          _tmpUsuarioAtribuidoId = _cursor.getInt(_cursorIndexOfUsuarioAtribuidoId);
        }
        _result.setUsuarioAtribuidoId(_tmpUsuarioAtribuidoId);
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
   * Returns full negociacao rows whose sincronizacao is in the given set and that have at least
   * one interaction. The INNER JOIN has no DISTINCT, so a negociacao with three interactions
   * appears three times in the list.
   */
  @Override
  public List<Negociacao> obterNegociacoesTratamentoPorSincronizacao(ESincronizacao... sincronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled at call time because the number of IN placeholders depends on how many
    // states are passed.
    _stringBuilder.append("SELECT n.* FROM negociacao n INNER JOIN negociacao_interacao ni ON ni._negociacao_local = n.local_id WHERE n.sincronizacao IN(");
    final int _inputSize = sincronizacao.length;
    // appendPlaceholders adds one ? per element, comma-separated. Passing two states produces
    // IN(?,?), and passing none produces IN(), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so acquire reserves exactly one bind
    // slot per state.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // States are bound in varargs order starting at index 1. If the converter returns null for an
    // element, NULL is bound, and a NULL list entry matches no row.
    for (ESincronizacao _item : sincronizacao) {
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final int _cursorIndexOfTratamento = _cursor.getColumnIndexOrThrow("tratamento");
      final int _cursorIndexOfNegociacaoFormularioId = _cursor.getColumnIndexOrThrow("_negociacao_formulario");
      final int _cursorIndexOfTratamentoOcorrenciaId = _cursor.getColumnIndexOrThrow("_tratamento_ocorrencia");
      final int _cursorIndexOfTratamentoObservacao = _cursor.getColumnIndexOrThrow("tratamento_observacao");
      final int _cursorIndexOfTabulacaoId = _cursor.getColumnIndexOrThrow("_tabulacao");
      final int _cursorIndexOfUsuarioAtribuidoId = _cursor.getColumnIndexOrThrow("_usuario_atribuido");
      // SELECT n.* returns only negociacao columns, so the same twelve-column mapping as the
      // single-row reads applies to each result row.
      final List<Negociacao> _result = new ArrayList<Negociacao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Negociacao _item_1;
        _item_1 = new Negociacao();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item_1.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item_1.setNome(_tmpNome);
        final Calendar _tmpDataCadastro;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDataCadastro);
        _tmpDataCadastro = CalendarConverter.toCalendar(_tmp_1);
        _item_1.setDataCadastro(_tmpDataCadastro);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item_1.setObservacao(_tmpObservacao);
        final ESincronizacao _tmpSincronizacao;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSincronizacao);
        _tmpSincronizacao = ESincronizacaoConverter.toESincronizacao(_tmp_2);
        _item_1.setSincronizacao(_tmpSincronizacao);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTratamento);
        _item_1.setTratamento(EBooleanConverter.toEBoolean(_tmp_3));
        final Integer _tmpNegociacaoFormularioId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioId)) {
          _tmpNegociacaoFormularioId = null;
        } else {
          _tmpNegociacaoFormularioId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioId);
        }
        _item_1.setNegociacaoFormularioId(_tmpNegociacaoFormularioId);
        final Integer _tmpTratamentoOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfTratamentoOcorrenciaId)) {
          _tmpTratamentoOcorrenciaId = null;
        } else {
          _tmpTratamentoOcorrenciaId = _cursor.getInt(_cursorIndexOfTratamentoOcorrenciaId);
        }
        _item_1.setTratamentoOcorrenciaId(_tmpTratamentoOcorrenciaId);
        final String _tmpTratamentoObservacao;
        _tmpTratamentoObservacao = _cursor.getString(_cursorIndexOfTratamentoObservacao);
        _item_1.setTratamentoObservacao(_tmpTratamentoObservacao);
        final Long _tmpTabulacaoId;
        if (_cursor.isNull(_cursorIndexOfTabulacaoId)) {
          _tmpTabulacaoId = null;
        } else {
          _tmpTabulacaoId = _cursor.getLong(_cursorIndexOfTabulacaoId);
        }
        _item_1.setTabulacaoId(_tmpTabulacaoId);
        final Integer _tmpUsuarioAtribuidoId;
        if (_cursor.isNull(_cursorIndexOfUsuarioAtribuidoId)) {
          _tmpUsuarioAtribuidoId = null;
        } else {
          _tmpUsuarioAtribuidoId = _cursor.getInt(_cursorIndexOfUsuarioAtribuidoId);
        }
        _item_1.setUsuarioAtribuidoId(_tmpUsuarioAtribuidoId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Package-private helper that returns the local ids of negociacoes with no interaction at all
   * whose sincronizacao is in the given set. The result is a plain List<Long> in no specified
   * order.
   */
  @Override
  List<Long> obterIdParaSincronizacao(ESincronizacao... sincronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The LEFT JOIN with ni.id IS NULL keeps only negociacao rows with no matching interaction.
    // Unlike the tratamento variant, each negociacao therefore appears at most once.
    _stringBuilder.append("SELECT n.local_id FROM negociacao n LEFT JOIN negociacao_interacao ni ON ni._negociacao_local = n.local_id WHERE ni.id IS NULL AND n.sincronizacao IN (");
    final int _inputSize = sincronizacao.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ESincronizacao _item : sincronizacao) {
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // The single selected column is read by position 0 instead of by name. A NULL local id
        // would be added to the list as null.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as obterIdParaSincronizacao, but returns the full entities rather than just their
   * local ids. Only negociacoes without any interaction qualify.
   */
  @Override
  public List<Negociacao> obterNegociacoesPorSincronizacao(ESincronizacao... sincronizacao) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The anti-join leaves exactly one row per qualifying negociacao, because any negociacao with
    // an interaction is removed by the IS NULL test.
    _stringBuilder.append("SELECT n.* FROM negociacao n LEFT JOIN negociacao_interacao ni ON ni._negociacao_local = n.local_id WHERE ni.id IS NULL AND n.sincronizacao IN(");
    final int _inputSize = sincronizacao.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (ESincronizacao _item : sincronizacao) {
      final String _tmp;
      _tmp = ESincronizacaoConverter.toString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("local_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNome = _cursor.getColumnIndexOrThrow("nome");
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final int _cursorIndexOfTratamento = _cursor.getColumnIndexOrThrow("tratamento");
      final int _cursorIndexOfNegociacaoFormularioId = _cursor.getColumnIndexOrThrow("_negociacao_formulario");
      final int _cursorIndexOfTratamentoOcorrenciaId = _cursor.getColumnIndexOrThrow("_tratamento_ocorrencia");
      final int _cursorIndexOfTratamentoObservacao = _cursor.getColumnIndexOrThrow("tratamento_observacao");
      final int _cursorIndexOfTabulacaoId = _cursor.getColumnIndexOrThrow("_tabulacao");
      final int _cursorIndexOfUsuarioAtribuidoId = _cursor.getColumnIndexOrThrow("_usuario_atribuido");
      final List<Negociacao> _result = new ArrayList<Negociacao>(_cursor.getCount());
      // Each cursor row becomes a new Negociacao with all twelve fields set, and rows keep the
      // order SQLite returns them in.
      while(_cursor.moveToNext()) {
        final Negociacao _item_1;
        _item_1 = new Negociacao();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item_1.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item_1.setNome(_tmpNome);
        final Calendar _tmpDataCadastro;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDataCadastro);
        _tmpDataCadastro = CalendarConverter.toCalendar(_tmp_1);
        _item_1.setDataCadastro(_tmpDataCadastro);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item_1.setObservacao(_tmpObservacao);
        final ESincronizacao _tmpSincronizacao;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSincronizacao);
        _tmpSincronizacao = ESincronizacaoConverter.toESincronizacao(_tmp_2);
        _item_1.setSincronizacao(_tmpSincronizacao);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfTratamento);
        _item_1.setTratamento(EBooleanConverter.toEBoolean(_tmp_3));
        final Integer _tmpNegociacaoFormularioId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioId)) {
          _tmpNegociacaoFormularioId = null;
        } else {
          _tmpNegociacaoFormularioId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioId);
        }
        _item_1.setNegociacaoFormularioId(_tmpNegociacaoFormularioId);
        final Integer _tmpTratamentoOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfTratamentoOcorrenciaId)) {
          _tmpTratamentoOcorrenciaId = null;
        } else {
          _tmpTratamentoOcorrenciaId = _cursor.getInt(_cursorIndexOfTratamentoOcorrenciaId);
        }
        _item_1.setTratamentoOcorrenciaId(_tmpTratamentoOcorrenciaId);
        final String _tmpTratamentoObservacao;
        _tmpTratamentoObservacao = _cursor.getString(_cursorIndexOfTratamentoObservacao);
        _item_1.setTratamentoObservacao(_tmpTratamentoObservacao);
        final Long _tmpTabulacaoId;
        if (_cursor.isNull(_cursorIndexOfTabulacaoId)) {
          _tmpTabulacaoId = null;
        } else {
          _tmpTabulacaoId = _cursor.getLong(_cursorIndexOfTabulacaoId);
        }
        _item_1.setTabulacaoId(_tmpTabulacaoId);
        final Integer _tmpUsuarioAtribuidoId;
        if (_cursor.isNull(_cursorIndexOfUsuarioAtribuidoId)) {
          _tmpUsuarioAtribuidoId = null;
        } else {
          _tmpUsuarioAtribuidoId = _cursor.getInt(_cursorIndexOfUsuarioAtribuidoId);
        }
        _item_1.setUsuarioAtribuidoId(_tmpUsuarioAtribuidoId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * List form of the lookup by server id. Every row sharing that id is returned, not just the
   * first, and an empty list means no match.
   */
  @Override
  public List<Negociacao> obterPorIdServicor(Long id) {
    final String _sql = "SELECT" +
            " * " + " FROM negociacao" +
            " WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row through id = ?, so the method then returns an
    // empty list.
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
      final int _cursorIndexOfDataCadastro = _cursor.getColumnIndexOrThrow("data_cadastro");
      final int _cursorIndexOfObservacao = _cursor.getColumnIndexOrThrow("observacao");
      final int _cursorIndexOfSincronizacao = _cursor.getColumnIndexOrThrow("sincronizacao");
      final int _cursorIndexOfTratamento = _cursor.getColumnIndexOrThrow("tratamento");
      final int _cursorIndexOfNegociacaoFormularioId = _cursor.getColumnIndexOrThrow("_negociacao_formulario");
      final int _cursorIndexOfTratamentoOcorrenciaId = _cursor.getColumnIndexOrThrow("_tratamento_ocorrencia");
      final int _cursorIndexOfTratamentoObservacao = _cursor.getColumnIndexOrThrow("tratamento_observacao");
      final int _cursorIndexOfTabulacaoId = _cursor.getColumnIndexOrThrow("_tabulacao");
      final int _cursorIndexOfUsuarioAtribuidoId = _cursor.getColumnIndexOrThrow("_usuario_atribuido");
      final List<Negociacao> _result = new ArrayList<Negociacao>(_cursor.getCount());
      // All matching rows are mapped. If the id column holds duplicates, the caller can see every
      // copy, unlike in obterPorId.
      while(_cursor.moveToNext()) {
        final Negociacao _item;
        _item = new Negociacao();
        final Long _tmpLocalId;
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
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        _item.setNome(_tmpNome);
        final Calendar _tmpDataCadastro;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDataCadastro);
        _tmpDataCadastro = CalendarConverter.toCalendar(_tmp);
        _item.setDataCadastro(_tmpDataCadastro);
        final String _tmpObservacao;
        _tmpObservacao = _cursor.getString(_cursorIndexOfObservacao);
        _item.setObservacao(_tmpObservacao);
        final ESincronizacao _tmpSincronizacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSincronizacao);
        _tmpSincronizacao = ESincronizacaoConverter.toESincronizacao(_tmp_1);
        _item.setSincronizacao(_tmpSincronizacao);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTratamento);
        _item.setTratamento(EBooleanConverter.toEBoolean(_tmp_2));
        final Integer _tmpNegociacaoFormularioId;
        if (_cursor.isNull(_cursorIndexOfNegociacaoFormularioId)) {
          _tmpNegociacaoFormularioId = null;
        } else {
          _tmpNegociacaoFormularioId = _cursor.getInt(_cursorIndexOfNegociacaoFormularioId);
        }
        _item.setNegociacaoFormularioId(_tmpNegociacaoFormularioId);
        final Integer _tmpTratamentoOcorrenciaId;
        if (_cursor.isNull(_cursorIndexOfTratamentoOcorrenciaId)) {
          _tmpTratamentoOcorrenciaId = null;
        } else {
          _tmpTratamentoOcorrenciaId = _cursor.getInt(_cursorIndexOfTratamentoOcorrenciaId);
        }
        _item.setTratamentoOcorrenciaId(_tmpTratamentoOcorrenciaId);
        final String _tmpTratamentoObservacao;
        _tmpTratamentoObservacao = _cursor.getString(_cursorIndexOfTratamentoObservacao);
        _item.setTratamentoObservacao(_tmpTratamentoObservacao);
        final Long _tmpTabulacaoId;
        if (_cursor.isNull(_cursorIndexOfTabulacaoId)) {
          _tmpTabulacaoId = null;
        } else {
          _tmpTabulacaoId = _cursor.getLong(_cursorIndexOfTabulacaoId);
        }
        _item.setTabulacaoId(_tmpTabulacaoId);
        final Integer _tmpUsuarioAtribuidoId;
        if (_cursor.isNull(_cursorIndexOfUsuarioAtribuidoId)) {
          _tmpUsuarioAtribuidoId = null;
        } else {
          _tmpUsuarioAtribuidoId = _cursor.getInt(_cursorIndexOfUsuarioAtribuidoId);
        }
        _item.setUsuarioAtribuidoId(_tmpUsuarioAtribuidoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are freed in finally, matching the other one-shot reads, so an
      // exception while mapping a row still frees them.
      _statement.release();
    }
  }
}
