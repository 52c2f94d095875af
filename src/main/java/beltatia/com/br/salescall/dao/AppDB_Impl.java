/*
 * Defines the app's local SQLite schema as a Room database and hands out one data-access object
 * per table. createOpenHelper wraps an anonymous delegate in a RoomOpenHelper. The delegate's
 * createAllTables, dropAllTables and validateMigration each describe the same 29 tables, so a
 * change to a table's columns, keys or indexes has to be repeated in all three, in
 * createInvalidationTracker and in clearAllTables. On every open the delegate turns on foreign-key
 * enforcement, which only the bigdecimal, data, item and texto value tables declare. DAO getters
 * build their instance lazily under this object's monitor and cache it in a volatile field.
 * clearAllTables empties every table in one transaction, with foreign-key checks deferred or
 * switched off.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class whose parent declares the DAO accessors overridden at the bottom. Every
 * DAO is constructed with this instance as its only argument. The schema, open hooks and table
 * list for change tracking are all supplied by the methods below.
 */
@SuppressWarnings("unchecked")
public class AppDB_Impl extends AppDB {
  /**
   * Each DAO field starts null and is assigned at most once, by its own getter inside a
   * synchronized block. volatile lets a getter's unsynchronized first check see a reference
   * published by another thread only after the object is fully built. Nothing here ever sets a
   * field back to null, so a DAO stays cached for the life of this database object.
   */
  private volatile HpDao _hpDao;

  private volatile TabulacaoDao _tabulacaoDao;

  private volatile TabulacaoAgendamentoDao _tabulacaoAgendamentoDao;

  private volatile NegociacaoDao _negociacaoDao;

  private volatile NegociacaoFormularioDao _negociacaoFormularioDao;

  private volatile NegociacaoFormularioBlocoDao _negociacaoFormularioBlocoDao;

  private volatile NegociacaoFormularioCampoDao _negociacaoFormularioCampoDao;

  private volatile NegociacaoFormularioCampoItemDao _negociacaoFormularioCampoItemDao;

  private volatile NegociacaoValorArquivoDao _negociacaoValorArquivoDao;

  private volatile NegociacaoValorBigDecimalDao _negociacaoValorBigDecimalDao;

  private volatile NegociacaoValorDataDao _negociacaoValorDataDao;

  private volatile NegociacaoValorItemDao _negociacaoValorItemDao;

  private volatile NegociacaoValorTextoDao _negociacaoValorTextoDao;

  private volatile NegociacaoInteracaoDao _negociacaoInteracaoDao;

  private volatile MensagemNotificacaoDao _mensagemNotificacaoDao;

  private volatile NegociacaoFormularioCampoArquivoTipoDao _negociacaoFormularioCampoArquivoTipoDao;

  private volatile MotivoTabulacaoTipoDao _motivoTabulacaoTipoDao;

  private volatile MotivoTabulacaoDao _motivoTabulacaoDao;

  private volatile CidadeDao _cidadeDao;

  private volatile EstadoDao _estadoDao;

  private volatile OcorrenciaDestinoDao _ocorrenciaDestinoDao;

  private volatile UsuarioDao _usuarioDao;

  private volatile EquipeVendaDao _equipeVendaDao;

  private volatile EquipeUsuarioDao _equipeUsuarioDao;

  private volatile MobilePermissaoDao _mobilePermissaoDao;

  private volatile OcorrenciaDao _ocorrenciaDao;

  private volatile OcorrenciaNivelDao _ocorrenciaNivelDao;

  private volatile TabulacaoConsolidadoDao _tabulacaoConsolidadoDao;

  private volatile ArquivoDao _arquivoDao;

  /**
   * Builds the helper that opens the database file. The anonymous delegate supplies schema
   * creation, destruction, open hooks and post-migration checks. RoomOpenHelper wraps the delegate
   * as the SQLite callback, and the factory from the configuration combines the name and that
   * callback into a helper. Nothing is opened here: the delegate methods run later, when the file
   * is first opened, created or upgraded.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with version 6, and RoomOpenHelper receives two hash strings where
    // this expression closes. RoomOpenHelper compares the hash stored in room_master_table with
    // the first of those strings when it opens an existing file. The string inserted by
    // createAllTables and that argument must therefore stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Issues the DDL for all 29 tables and their secondary indexes, then records the schema
      // hash. Tables use IF NOT EXISTS but the CREATE INDEX statements do not, so this succeeds
      // only on a file that does not already hold those indexes, such as a new file or one just
      // emptied by dropAllTables. Column types, NOT NULL flags, key order and index names written
      // here must match validateMigration exactly, or an upgraded file will fail that check.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an INTEGER PRIMARY KEY without NOT NULL, which makes it SQLite's rowid alias:
        // inserting a null id stores the next rowid instead of null. validateMigration accordingly
        // expects notNull false and key position 1 for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_permissao` (`id` INTEGER, `descricao` TEXT, `icone` TEXT, `label` TEXT, `activity` TEXT, `sequencia` INTEGER, `situacao` TEXT, PRIMARY KEY(`id`))");
        // cidade stores its state as the TEXT column _estado, the same type as estado's key uf,
        // but no FOREIGN KEY clause links them. A cidade row can therefore name a uf that has no
        // estado row; the index below only speeds lookups by _estado.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cidade` (`id` INTEGER NOT NULL, `nome` TEXT, `codigo` TEXT, `sigla` TEXT, `situacao` TEXT, `_estado` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index; validateMigration expects it under exactly this name, with unique
        // false and the single column _estado.
        _db.execSQL("CREATE  INDEX `index_cidade__estado` ON `cidade` (`_estado`)");
        // estado is keyed by the TEXT column uf. A non-INTEGER primary key is not a rowid alias
        // and SQLite would accept nulls in it, so the explicit NOT NULL is what keeps null keys
        // out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `estado` (`uf` TEXT NOT NULL, `nome` TEXT, `situacao` TEXT, PRIMARY KEY(`uf`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `motivo_tabulacao_tipo` (`id` INTEGER NOT NULL, `descricao` TEXT, `label` TEXT, `situacao` TEXT, PRIMARY KEY(`id`))");
        // _motivo_tabulacao_tipo and _motivo_tabulacao_pai are plain nullable INTEGER columns with
        // no FOREIGN KEY clause and no index, so filtering on either one scans the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `motivo_tabulacao` (`id` INTEGER NOT NULL, `descricao` TEXT, `label` TEXT, `situacao` TEXT, `_motivo_tabulacao_tipo` INTEGER, `padrao_lead` TEXT, `_motivo_tabulacao_pai` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ocorrencia` (`id` INTEGER NOT NULL, `descricao` TEXT, `cor` TEXT, `situacao` TEXT, `editar` TEXT, `padrao` TEXT, `anexar_arquivo` TEXT, PRIMARY KEY(`id`))");
        // This index covers id, which is already the table's primary key. It is still part of the
        // expected schema, so dropping it here also means removing it from validateMigration.
        _db.execSQL("CREATE  INDEX `index_ocorrencia_id` ON `ocorrencia` (`id`)");
        // local_id is INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. SQLite assigns it on insert and,
        // because of AUTOINCREMENT, never reuses the number of a deleted row, keeping its
        // high-water mark in sqlite_sequence. _ocorrencia and _ocorrencia_destino carry no
        // constraint, so the same pair can be stored any number of times.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ocorrencia_destino` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_ocorrencia` INTEGER, `_ocorrencia_destino` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_ocorrencia_destino__ocorrencia` ON `ocorrencia_destino` (`_ocorrencia`)");
        // Same pattern as ocorrencia_destino: an autoincrement local key plus two unconstrained
        // INTEGER links, with only _ocorrencia indexed, so duplicate (_ocorrencia, _nivel) pairs
        // are allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ocorrencia_nivel` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_ocorrencia` INTEGER, `_nivel` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_ocorrencia_nivel__ocorrencia` ON `ocorrencia_nivel` (`_ocorrencia`)");
        // Dates in this schema, such as data_leitura, are TEXT columns that SQLite compares as
        // strings. Ordering or range filters on them are chronological only if the stored format
        // sorts that way, for example year first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mensagem_notificacao` (`id` INTEGER NOT NULL, `mensagem` TEXT, `exibir_alerta` TEXT, `exibir_notificacao` TEXT, `data_leitura` TEXT, PRIMARY KEY(`id`))");
        // usuario's id is declared NOT NULL as well as being the key, so validateMigration expects
        // notNull true for it, unlike the key of mobile_permissao.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `usuario` (`id` INTEGER NOT NULL, `nome` TEXT, `cpf` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_usuario_id` ON `usuario` (`id`)");
        // _formulario_padrao is an unconstrained nullable INTEGER; nothing in this schema checks
        // that it matches a negociacao_formulario id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equipe_venda` (`id` INTEGER NOT NULL, `descricao` TEXT, `situacao` TEXT, `_formulario_padrao` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_equipe_venda_id` ON `equipe_venda` (`id`)");
        // Composite key: storing the same (_usuario, _equipe_venda) pair twice violates the key,
        // while the same _usuario with two different _equipe_venda values is two separate rows.
        // Both key columns are NOT NULL, and each also gets its own index below for lookups on
        // either side.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equipe_usuario` (`_usuario` INTEGER NOT NULL, `_equipe_venda` INTEGER NOT NULL, `situacao` TEXT, PRIMARY KEY(`_usuario`, `_equipe_venda`))");
        _db.execSQL("CREATE  INDEX `index_equipe_usuario__usuario` ON `equipe_usuario` (`_usuario`)");
        _db.execSQL("CREATE  INDEX `index_equipe_usuario__equipe_venda` ON `equipe_usuario` (`_equipe_venda`)");
        // negociacao has two identifiers: local_id, assigned by SQLite through AUTOINCREMENT, and
        // a separate nullable id column that SQLite never fills by itself. The four value tables
        // with foreign keys point at local_id through _negociacao_local. local_id lacks NOT NULL,
        // which is why validateMigration expects notNull false for it while hp's local_id expects
        // true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `nome` TEXT, `data_cadastro` TEXT, `observacao` TEXT, `sincronizacao` TEXT, `tratamento` TEXT, `_negociacao_formulario` INTEGER, `_tratamento_ocorrencia` INTEGER, `tratamento_observacao` TEXT, `_tabulacao` INTEGER, `_usuario_atribuido` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_negociacao_local_id` ON `negociacao` (`local_id`)");
        _db.execSQL("CREATE  INDEX `index_negociacao__negociacao_formulario` ON `negociacao` (`_negociacao_formulario`)");
        // negociacao_formulario has only a nullable INTEGER key, a description and a status; no
        // other table declares a foreign key to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_formulario` (`id` INTEGER, `descricao` TEXT, `situacao` TEXT, PRIMARY KEY(`id`))");
        // sequencia is a plain INTEGER with no uniqueness rule, so two blocos of the same
        // formulario may share a sequence number; _negociacao_formulario is indexed for per-form
        // lookups.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_formulario_bloco` (`id` INTEGER, `descricao` TEXT, `situacao` TEXT, `sequencia` INTEGER, `_negociacao_formulario` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_bloco__negociacao_formulario` ON `negociacao_formulario_bloco` (`_negociacao_formulario`)");
        // Besides the indexed links _negociacao_formulario_bloco and _campo_pai, this table's id
        // is the parent key referenced by the bigdecimal, data, item and texto value tables. With
        // enforcement on, deleting a campo row that still has rows in any of those tables fails.
        // tamanho_minimo and tamanho_maximo are INTEGER; obrigatorio, multipla_escolha and
        // habilitar_assinatura_eletronica are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_formulario_campo` (`id` INTEGER, `dica` TEXT, `descricao` TEXT, `sequencia` INTEGER, `situacao` TEXT, `tipo_dado` TEXT, `tamanho_minimo` INTEGER, `tamanho_maximo` INTEGER, `obrigatorio` TEXT, `multipla_escolha` TEXT, `habilitar_assinatura_eletronica` TEXT, `_negociacao_formulario_bloco` INTEGER, `_campo_pai` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_campo__negociacao_formulario_bloco` ON `negociacao_formulario_campo` (`_negociacao_formulario_bloco`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_campo__campo_pai` ON `negociacao_formulario_campo` (`_campo_pai`)");
        // _cidade is INTEGER like cidade.id and _estado is TEXT like estado.uf. All four link
        // columns are indexed, but none is a declared foreign key. This table's id is the target
        // of negociacao_valor_item's third foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_formulario_campo_item` (`id` INTEGER, `descricao` TEXT, `situacao` TEXT, `sequencia` INTEGER, `_formulario_negociacao_campo` INTEGER, `_campo_item_pai` INTEGER, `_cidade` INTEGER, `_estado` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_campo_item__formulario_negociacao_campo` ON `negociacao_formulario_campo_item` (`_formulario_negociacao_campo`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_campo_item__campo_item_pai` ON `negociacao_formulario_campo_item` (`_campo_item_pai`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_campo_item__cidade` ON `negociacao_formulario_campo_item` (`_cidade`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_campo_item__estado` ON `negociacao_formulario_campo_item` (`_estado`)");
        // The foreign keys use NO ACTION. Once onOpen enables enforcement, inserting a row whose
        // _negociacao_local has no matching negociacao.local_id fails, and so does deleting a
        // negociacao that is still referenced here. Example: with a row (_negociacao_local 7,
        // _negociacao_formulario_campo 3), deleting negociacao local_id 7 is rejected until this
        // row goes. The two-column key allows one valor per negociacao and campo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_valor_bigdecimal` (`_negociacao_local` INTEGER NOT NULL, `_negociacao_formulario_campo` INTEGER NOT NULL, `valor` TEXT, PRIMARY KEY(`_negociacao_local`, `_negociacao_formulario_campo`), FOREIGN KEY(`_negociacao_local`) REFERENCES `negociacao`(`local_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`_negociacao_formulario_campo`) REFERENCES `negociacao_formulario_campo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_bigdecimal__negociacao_local` ON `negociacao_valor_bigdecimal` (`_negociacao_local`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_bigdecimal__negociacao_formulario_campo` ON `negociacao_valor_bigdecimal` (`_negociacao_formulario_campo`)");
        // Same shape and constraints as negociacao_valor_bigdecimal: one TEXT valor per
        // (negociacao, campo) pair, and a second insert for the same pair collides with the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_valor_data` (`_negociacao_local` INTEGER NOT NULL, `_negociacao_formulario_campo` INTEGER NOT NULL, `valor` TEXT, PRIMARY KEY(`_negociacao_local`, `_negociacao_formulario_campo`), FOREIGN KEY(`_negociacao_local`) REFERENCES `negociacao`(`local_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`_negociacao_formulario_campo`) REFERENCES `negociacao_formulario_campo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_data__negociacao_local` ON `negociacao_valor_data` (`_negociacao_local`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_data__negociacao_formulario_campo` ON `negociacao_valor_data` (`_negociacao_formulario_campo`)");
        // There is no valor column: each chosen item is its own row. A campo with three selected
        // items for one negociacao stores three rows that differ only in
        // _negociacao_formulario_campo_item, and the third foreign key requires each of those ids
        // to exist in negociacao_formulario_campo_item.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_valor_item` (`_negociacao_local` INTEGER NOT NULL, `_negociacao_formulario_campo` INTEGER NOT NULL, `_negociacao_formulario_campo_item` INTEGER NOT NULL, PRIMARY KEY(`_negociacao_local`, `_negociacao_formulario_campo`, `_negociacao_formulario_campo_item`), FOREIGN KEY(`_negociacao_local`) REFERENCES `negociacao`(`local_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`_negociacao_formulario_campo`) REFERENCES `negociacao_formulario_campo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`_negociacao_formulario_campo_item`) REFERENCES `negociacao_formulario_campo_item`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_item__negociacao_local` ON `negociacao_valor_item` (`_negociacao_local`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_item__negociacao_formulario_campo` ON `negociacao_valor_item` (`_negociacao_formulario_campo`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_item__negociacao_formulario_campo_item` ON `negociacao_valor_item` (`_negociacao_formulario_campo_item`)");
        // Same shape and constraints as the bigdecimal and data tables, with the text stored in
        // valor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_valor_texto` (`_negociacao_local` INTEGER NOT NULL, `_negociacao_formulario_campo` INTEGER NOT NULL, `valor` TEXT, PRIMARY KEY(`_negociacao_local`, `_negociacao_formulario_campo`), FOREIGN KEY(`_negociacao_local`) REFERENCES `negociacao`(`local_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`_negociacao_formulario_campo`) REFERENCES `negociacao_formulario_campo`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_texto__negociacao_local` ON `negociacao_valor_texto` (`_negociacao_local`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_texto__negociacao_formulario_campo` ON `negociacao_valor_texto` (`_negociacao_formulario_campo`)");
        // negociacao_interacao also refers to a negociacao through _negociacao_local, NOT NULL and
        // indexed, but declares no foreign key. Unlike the value tables, it is neither checked on
        // insert nor able to block deleting a negociacao. Its id is NOT NULL and has no
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_interacao` (`id` INTEGER NOT NULL, `_negociacao_local` INTEGER NOT NULL, `_ocorrencia` INTEGER, `data_interacao` TEXT, `observacao` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_negociacao_interacao_id` ON `negociacao_interacao` (`id`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_interacao__negociacao_local` ON `negociacao_interacao` (`_negociacao_local`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_interacao__ocorrencia` ON `negociacao_interacao` (`_ocorrencia`)");
        // Four separate phone columns and the address parts are all nullable TEXT; _cidade is an
        // indexed INTEGER with no declared foreign key. local_id here is declared NOT NULL, unlike
        // the local_id of negociacao and tabulacao, which changes what validateMigration expects
        // for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hp` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `nome` TEXT, `telefone1` TEXT, `telefone2` TEXT, `telefone3` TEXT, `telefone4` TEXT, `observacao` TEXT, `cep` TEXT, `bairro` TEXT, `complemento` TEXT, `email` TEXT, `tipo_logradouro` TEXT, `logradouro` TEXT, `numero` TEXT, `_cidade` INTEGER)");
        _db.execSQL("CREATE  INDEX `index_hp_local_id` ON `hp` (`local_id`)");
        _db.execSQL("CREATE  INDEX `index_hp__cidade` ON `hp` (`_cidade`)");
        // _hp_local and _tabulacao_agendamento_local are INTEGER columns without constraint or
        // index, so joins on them scan the table. The column name tabulacTabulacaoao_origem must
        // be used exactly as written, because validateMigration compares column names literally.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tabulacao` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `_motivo_tabulacao` INTEGER, `data_cadastro` TEXT, `_hp_local` INTEGER, `_tabulacao_agendamento_local` INTEGER, `tabulacTabulacaoao_origem` TEXT, `sincronizacao` TEXT)");
        _db.execSQL("CREATE  INDEX `index_tabulacao_local_id` ON `tabulacao` (`local_id`)");
        _db.execSQL("CREATE  INDEX `index_tabulacao__motivo_tabulacao` ON `tabulacao` (`_motivo_tabulacao`)");
        // tabulacao_agendamento's local_id is NOT NULL AUTOINCREMENT, like hp's. data_retorno is
        // TEXT, so the string-ordering rule described for dates applies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tabulacao_agendamento` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `data_retorno` TEXT, `situacao` TEXT)");
        _db.execSQL("CREATE  INDEX `index_tabulacao_agendamento_local_id` ON `tabulacao_agendamento` (`local_id`)");
        // _formulario_negociacao_campo is an indexed INTEGER, the same column name
        // negociacao_formulario_campo_item uses, and arquivo_extensao_tipo is TEXT; neither is a
        // declared foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_formulario_campo_arquivo_tipo` (`id` INTEGER, `descricao` TEXT, `situacao` TEXT, `sequencia` INTEGER, `_formulario_negociacao_campo` INTEGER, `arquivo_extensao_tipo` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_negociacao_formulario_campo_arquivo_tipo__formulario_negociacao_campo` ON `negociacao_formulario_campo_arquivo_tipo` (`_formulario_negociacao_campo`)");
        // arquivo is keyed by the TEXT column uuid, declared NOT NULL because a non-integer key
        // would otherwise accept nulls. Its column names are camelCase, unlike the rest of the
        // schema, and validateMigration checks them in that exact form.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `arquivo` (`uuid` TEXT NOT NULL, `idServidor` INTEGER, `nomeArquivo` TEXT, `dataCadastro` TEXT, `caminhoArquivo` TEXT, `situacao` TEXT, `arquivoBase64` TEXT, PRIMARY KEY(`uuid`))");
        // The three-part key ends in the TEXT column _arquivo, the same type as arquivo.uuid, and
        // the NOT NULL type id sits outside the key. No foreign key is declared, so these rows are
        // not checked against negociacao, arquivo or the tipo table, and they never block deleting
        // rows there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `negociacao_valor_arquivo` (`_negociacao_local` INTEGER NOT NULL, `_negociacao_formulario_campo` INTEGER NOT NULL, `_arquivo` TEXT NOT NULL, `_negociacao_formulario_campo_arquivo_tipo_id` INTEGER NOT NULL, PRIMARY KEY(`_negociacao_local`, `_negociacao_formulario_campo`, `_arquivo`))");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_arquivo__negociacao_local` ON `negociacao_valor_arquivo` (`_negociacao_local`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_arquivo__negociacao_formulario_campo` ON `negociacao_valor_arquivo` (`_negociacao_formulario_campo`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_arquivo__arquivo` ON `negociacao_valor_arquivo` (`_arquivo`)");
        _db.execSQL("CREATE  INDEX `index_negociacao_valor_arquivo__negociacao_formulario_campo_arquivo_tipo_id` ON `negociacao_valor_arquivo` (`_negociacao_formulario_campo_arquivo_tipo_id`)");
        // id is AUTOINCREMENT without NOT NULL. _usuario is INTEGER while motivo_tabulacao_tipo,
        // tabulacao_dia and tabulacao_mes are TEXT, and the table has no index, so lookups by
        // _usuario scan it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tabulacao_consolidado` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `_usuario` INTEGER, `motivo_tabulacao_tipo` TEXT, `tabulacao_dia` TEXT, `tabulacao_mes` TEXT)");
        // Bookkeeping table that holds the schema hash RoomOpenHelper checks. It is left out of
        // dropAllTables, clearAllTables and the invalidation tracker, so it survives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites the one row this code writes rather than
        // adding another. The hash must be the same string as the first hash passed to
        // RoomOpenHelper at the end of createOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6884c80eeadcc8e3981012f0d6bca66c\")");
      }

      // Drops the same 29 tables, in the same order, that createAllTables creates. RoomOpenHelper
      // pairs it with createAllTables when the schema is rebuilt from scratch instead of migrated,
      // so every local row is lost. IF EXISTS keeps it working on a file that lacks some tables,
      // and each table's indexes go with it. room_master_table stays, and createAllTables rewrites
      // its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `mobile_permissao`");
        _db.execSQL("DROP TABLE IF EXISTS `cidade`");
        _db.execSQL("DROP TABLE IF EXISTS `estado`");
        _db.execSQL("DROP TABLE IF EXISTS `motivo_tabulacao_tipo`");
        _db.execSQL("DROP TABLE IF EXISTS `motivo_tabulacao`");
        _db.execSQL("DROP TABLE IF EXISTS `ocorrencia`");
        _db.execSQL("DROP TABLE IF EXISTS `ocorrencia_destino`");
        _db.execSQL("DROP TABLE IF EXISTS `ocorrencia_nivel`");
        _db.execSQL("DROP TABLE IF EXISTS `mensagem_notificacao`");
        _db.execSQL("DROP TABLE IF EXISTS `usuario`");
        _db.execSQL("DROP TABLE IF EXISTS `equipe_venda`");
        _db.execSQL("DROP TABLE IF EXISTS `equipe_usuario`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_formulario`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_formulario_bloco`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_formulario_campo`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_formulario_campo_item`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_valor_bigdecimal`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_valor_data`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_valor_item`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_valor_texto`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_interacao`");
        _db.execSQL("DROP TABLE IF EXISTS `hp`");
        _db.execSQL("DROP TABLE IF EXISTS `tabulacao`");
        _db.execSQL("DROP TABLE IF EXISTS `tabulacao_agendamento`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_formulario_campo_arquivo_tipo`");
        _db.execSQL("DROP TABLE IF EXISTS `arquivo`");
        _db.execSQL("DROP TABLE IF EXISTS `negociacao_valor_arquivo`");
        _db.execSQL("DROP TABLE IF EXISTS `tabulacao_consolidado`");
      }

      // Runs once, after the tables of a brand-new file exist, and only forwards the event to the
      // callbacks registered when the database was built. mCallbacks is null when none were
      // registered, hence the guard. Ordinary opens and upgrades do not reach this method.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks run in registration order, each
          // receiving the same connection.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, new file or existing one, after the schema hash has been accepted.
      // The order matters: mDatabase is set first, foreign keys are enabled before any callback
      // can write, and the invalidation tracker is initialised on this connection before callbacks
      // run queries it may need to observe.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite keeps foreign-key enforcement per connection and normally starts with it off, so
        // it has to be switched on at every open. Without it, the NO ACTION constraints of the
        // four value tables would never be checked.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Initialises the tracker built by createInvalidationTracker on this connection, so that
        // writes to its listed tables can be noticed and reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations run on an existing file, rebuilds the expected description of every table
      // and compares it with what TableInfo.read finds in the file. It throws
      // IllegalStateException at the first table that differs, so later tables are not checked.
      // Each block follows the same steps: column map, expected foreign keys, expected indexes,
      // compare. A column is described as (name, type, notNull, primary-key position), where
      // position 0 means not in the key and 1, 2, 3 give the order within a composite key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 7 equals the number of columns put below and only sizes the map. id is
        // expected as INTEGER, nullable, key position 1, matching the mobile_permissao DDL.
        final HashMap<String, TableInfo.Column> _columnsMobilePermissao = new HashMap<String, TableInfo.Column>(7);
        _columnsMobilePermissao.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMobilePermissao.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsMobilePermissao.put("icone", new TableInfo.Column("icone", "TEXT", false, 0));
        _columnsMobilePermissao.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsMobilePermissao.put("activity", new TableInfo.Column("activity", "TEXT", false, 0));
        _columnsMobilePermissao.put("sequencia", new TableInfo.Column("sequencia", "INTEGER", false, 0));
        _columnsMobilePermissao.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        // An empty expected set means the file must have no foreign keys on this table either;
        // adding one only in a migration makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMobilePermissao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMobilePermissao = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMobilePermissao = new TableInfo("mobile_permissao", _columnsMobilePermissao, _foreignKeysMobilePermissao, _indicesMobilePermissao);
        final TableInfo _existingMobilePermissao = TableInfo.read(_db, "mobile_permissao");
        // equals weighs columns, foreign keys and indexes together, so one wrong type, flag, key
        // position or index name is enough to throw.
        if (! _infoMobilePermissao.equals(_existingMobilePermissao)) {
          // The message names the table and its model class and prints both descriptions, so the
          // differing column or index can be read off the exception text.
          throw new IllegalStateException("Migration didn't properly handle mobile_permissao(beltatia.com.br.salescall.modelo.MobilePermissao).\n"
                  + " Expected:\n" + _infoMobilePermissao + "\n"
                  + " Found:\n" + _existingMobilePermissao);
        }
        final HashMap<String, TableInfo.Column> _columnsCidade = new HashMap<String, TableInfo.Column>(6);
        // id is expected with notNull true because the cidade DDL says NOT NULL; changing that
        // flag means editing both this line and createAllTables.
        _columnsCidade.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCidade.put("nome", new TableInfo.Column("nome", "TEXT", false, 0));
        _columnsCidade.put("codigo", new TableInfo.Column("codigo", "TEXT", false, 0));
        _columnsCidade.put("sigla", new TableInfo.Column("sigla", "TEXT", false, 0));
        _columnsCidade.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsCidade.put("_estado", new TableInfo.Column("_estado", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCidade = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCidade = new HashSet<TableInfo.Index>(1);
        // An index is described by name, uniqueness and column list. Every index in this schema is
        // non-unique (false), and the name must match its CREATE INDEX statement letter for
        // letter.
        _indicesCidade.add(new TableInfo.Index("index_cidade__estado", false, Arrays.asList("_estado")));
        final TableInfo _infoCidade = new TableInfo("cidade", _columnsCidade, _foreignKeysCidade, _indicesCidade);
        final TableInfo _existingCidade = TableInfo.read(_db, "cidade");
        if (! _infoCidade.equals(_existingCidade)) {
          throw new IllegalStateException("Migration didn't properly handle cidade(beltatia.com.br.salescall.modelo.Cidade).\n"
                  + " Expected:\n" + _infoCidade + "\n"
                  + " Found:\n" + _existingCidade);
        }
        final HashMap<String, TableInfo.Column> _columnsEstado = new HashMap<String, TableInfo.Column>(3);
        // uf is expected as TEXT, notNull true, key position 1, mirroring PRIMARY KEY(`uf`) and
        // the explicit NOT NULL in the DDL.
        _columnsEstado.put("uf", new TableInfo.Column("uf", "TEXT", true, 1));
        _columnsEstado.put("nome", new TableInfo.Column("nome", "TEXT", false, 0));
        _columnsEstado.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEstado = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEstado = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEstado = new TableInfo("estado", _columnsEstado, _foreignKeysEstado, _indicesEstado);
        final TableInfo _existingEstado = TableInfo.read(_db, "estado");
        if (! _infoEstado.equals(_existingEstado)) {
          throw new IllegalStateException("Migration didn't properly handle estado(beltatia.com.br.salescall.modelo.Estado).\n"
                  + " Expected:\n" + _infoEstado + "\n"
                  + " Found:\n" + _existingEstado);
        }
        final HashMap<String, TableInfo.Column> _columnsMotivoTabulacaoTipo = new HashMap<String, TableInfo.Column>(4);
        // Like cidade, this table declares its id NOT NULL, so the expected flag is true; the
        // three other columns are nullable TEXT.
        _columnsMotivoTabulacaoTipo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMotivoTabulacaoTipo.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsMotivoTabulacaoTipo.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsMotivoTabulacaoTipo.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotivoTabulacaoTipo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMotivoTabulacaoTipo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMotivoTabulacaoTipo = new TableInfo("motivo_tabulacao_tipo", _columnsMotivoTabulacaoTipo, _foreignKeysMotivoTabulacaoTipo, _indicesMotivoTabulacaoTipo);
        final TableInfo _existingMotivoTabulacaoTipo = TableInfo.read(_db, "motivo_tabulacao_tipo");
        if (! _infoMotivoTabulacaoTipo.equals(_existingMotivoTabulacaoTipo)) {
          throw new IllegalStateException("Migration didn't properly handle motivo_tabulacao_tipo(beltatia.com.br.salescall.modelo.MotivoTabulacaoTipo).\n"
                  + " Expected:\n" + _infoMotivoTabulacaoTipo + "\n"
                  + " Found:\n" + _existingMotivoTabulacaoTipo);
        }
        // Seven columns, no foreign keys and no indexes are expected, so adding an index on
        // _motivo_tabulacao_pai in a migration without updating this block would fail the check.
        final HashMap<String, TableInfo.Column> _columnsMotivoTabulacao = new HashMap<String, TableInfo.Column>(7);
        _columnsMotivoTabulacao.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMotivoTabulacao.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsMotivoTabulacao.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsMotivoTabulacao.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsMotivoTabulacao.put("_motivo_tabulacao_tipo", new TableInfo.Column("_motivo_tabulacao_tipo", "INTEGER", false, 0));
        _columnsMotivoTabulacao.put("padrao_lead", new TableInfo.Column("padrao_lead", "TEXT", false, 0));
        _columnsMotivoTabulacao.put("_motivo_tabulacao_pai", new TableInfo.Column("_motivo_tabulacao_pai", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMotivoTabulacao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMotivoTabulacao = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMotivoTabulacao = new TableInfo("motivo_tabulacao", _columnsMotivoTabulacao, _foreignKeysMotivoTabulacao, _indicesMotivoTabulacao);
        final TableInfo _existingMotivoTabulacao = TableInfo.read(_db, "motivo_tabulacao");
        if (! _infoMotivoTabulacao.equals(_existingMotivoTabulacao)) {
          throw new IllegalStateException("Migration didn't properly handle motivo_tabulacao(beltatia.com.br.salescall.modelo.MotivoTabulacao).\n"
                  + " Expected:\n" + _infoMotivoTabulacao + "\n"
                  + " Found:\n" + _existingMotivoTabulacao);
        }
        final HashMap<String, TableInfo.Column> _columnsOcorrencia = new HashMap<String, TableInfo.Column>(7);
        _columnsOcorrencia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOcorrencia.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsOcorrencia.put("cor", new TableInfo.Column("cor", "TEXT", false, 0));
        _columnsOcorrencia.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsOcorrencia.put("editar", new TableInfo.Column("editar", "TEXT", false, 0));
        _columnsOcorrencia.put("padrao", new TableInfo.Column("padrao", "TEXT", false, 0));
        _columnsOcorrencia.put("anexar_arquivo", new TableInfo.Column("anexar_arquivo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOcorrencia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOcorrencia = new HashSet<TableInfo.Index>(1);
        // Expected even though it covers the key column; the file must contain an index named
        // index_ocorrencia_id on id for the comparison to pass.
        _indicesOcorrencia.add(new TableInfo.Index("index_ocorrencia_id", false, Arrays.asList("id")));
        final TableInfo _infoOcorrencia = new TableInfo("ocorrencia", _columnsOcorrencia, _foreignKeysOcorrencia, _indicesOcorrencia);
        final TableInfo _existingOcorrencia = TableInfo.read(_db, "ocorrencia");
        if (! _infoOcorrencia.equals(_existingOcorrencia)) {
          throw new IllegalStateException("Migration didn't properly handle ocorrencia(beltatia.com.br.salescall.modelo.Ocorrencia).\n"
                  + " Expected:\n" + _infoOcorrencia + "\n"
                  + " Found:\n" + _existingOcorrencia);
        }
        final HashMap<String, TableInfo.Column> _columnsOcorrenciaDestino = new HashMap<String, TableInfo.Column>(3);
        // Expected notNull true because this table's DDL adds NOT NULL after AUTOINCREMENT;
        // negociacao's local_id lacks it and is expected false.
        _columnsOcorrenciaDestino.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1));
        _columnsOcorrenciaDestino.put("_ocorrencia", new TableInfo.Column("_ocorrencia", "INTEGER", false, 0));
        _columnsOcorrenciaDestino.put("_ocorrencia_destino", new TableInfo.Column("_ocorrencia_destino", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOcorrenciaDestino = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOcorrenciaDestino = new HashSet<TableInfo.Index>(1);
        _indicesOcorrenciaDestino.add(new TableInfo.Index("index_ocorrencia_destino__ocorrencia", false, Arrays.asList("_ocorrencia")));
        final TableInfo _infoOcorrenciaDestino = new TableInfo("ocorrencia_destino", _columnsOcorrenciaDestino, _foreignKeysOcorrenciaDestino, _indicesOcorrenciaDestino);
        final TableInfo _existingOcorrenciaDestino = TableInfo.read(_db, "ocorrencia_destino");
        if (! _infoOcorrenciaDestino.equals(_existingOcorrenciaDestino)) {
          throw new IllegalStateException("Migration didn't properly handle ocorrencia_destino(beltatia.com.br.salescall.modelo.OcorrenciaDestino).\n"
                  + " Expected:\n" + _infoOcorrenciaDestino + "\n"
                  + " Found:\n" + _existingOcorrenciaDestino);
        }
        final HashMap<String, TableInfo.Column> _columnsOcorrenciaNivel = new HashMap<String, TableInfo.Column>(3);
        // Same expectation as ocorrencia_destino: a NOT NULL autoincrement key plus two nullable
        // INTEGER links, one of them indexed.
        _columnsOcorrenciaNivel.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1));
        _columnsOcorrenciaNivel.put("_ocorrencia", new TableInfo.Column("_ocorrencia", "INTEGER", false, 0));
        _columnsOcorrenciaNivel.put("_nivel", new TableInfo.Column("_nivel", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOcorrenciaNivel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOcorrenciaNivel = new HashSet<TableInfo.Index>(1);
        _indicesOcorrenciaNivel.add(new TableInfo.Index("index_ocorrencia_nivel__ocorrencia", false, Arrays.asList("_ocorrencia")));
        final TableInfo _infoOcorrenciaNivel = new TableInfo("ocorrencia_nivel", _columnsOcorrenciaNivel, _foreignKeysOcorrenciaNivel, _indicesOcorrenciaNivel);
        final TableInfo _existingOcorrenciaNivel = TableInfo.read(_db, "ocorrencia_nivel");
        if (! _infoOcorrenciaNivel.equals(_existingOcorrenciaNivel)) {
          throw new IllegalStateException("Migration didn't properly handle ocorrencia_nivel(beltatia.com.br.salescall.modelo.OcorrenciaNivel).\n"
                  + " Expected:\n" + _infoOcorrenciaNivel + "\n"
                  + " Found:\n" + _existingOcorrenciaNivel);
        }
        final HashMap<String, TableInfo.Column> _columnsMensagemNotificacao = new HashMap<String, TableInfo.Column>(5);
        // The five columns are checked with id as the only required one; data_leitura is checked
        // as TEXT, which is how every date column in this schema is typed.
        _columnsMensagemNotificacao.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMensagemNotificacao.put("mensagem", new TableInfo.Column("mensagem", "TEXT", false, 0));
        _columnsMensagemNotificacao.put("exibir_alerta", new TableInfo.Column("exibir_alerta", "TEXT", false, 0));
        _columnsMensagemNotificacao.put("exibir_notificacao", new TableInfo.Column("exibir_notificacao", "TEXT", false, 0));
        _columnsMensagemNotificacao.put("data_leitura", new TableInfo.Column("data_leitura", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMensagemNotificacao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMensagemNotificacao = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMensagemNotificacao = new TableInfo("mensagem_notificacao", _columnsMensagemNotificacao, _foreignKeysMensagemNotificacao, _indicesMensagemNotificacao);
        final TableInfo _existingMensagemNotificacao = TableInfo.read(_db, "mensagem_notificacao");
        if (! _infoMensagemNotificacao.equals(_existingMensagemNotificacao)) {
          throw new IllegalStateException("Migration didn't properly handle mensagem_notificacao(beltatia.com.br.salescall.modelo.MensagemNotificacao).\n"
                  + " Expected:\n" + _infoMensagemNotificacao + "\n"
                  + " Found:\n" + _existingMensagemNotificacao);
        }
        final HashMap<String, TableInfo.Column> _columnsUsuario = new HashMap<String, TableInfo.Column>(4);
        _columnsUsuario.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsuario.put("nome", new TableInfo.Column("nome", "TEXT", false, 0));
        _columnsUsuario.put("cpf", new TableInfo.Column("cpf", "TEXT", false, 0));
        _columnsUsuario.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsuario = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsuario = new HashSet<TableInfo.Index>(1);
        // Another index on a key column that the file must still contain by this exact name.
        _indicesUsuario.add(new TableInfo.Index("index_usuario_id", false, Arrays.asList("id")));
        final TableInfo _infoUsuario = new TableInfo("usuario", _columnsUsuario, _foreignKeysUsuario, _indicesUsuario);
        final TableInfo _existingUsuario = TableInfo.read(_db, "usuario");
        if (! _infoUsuario.equals(_existingUsuario)) {
          throw new IllegalStateException("Migration didn't properly handle usuario(beltatia.com.br.salescall.modelo.Usuario).\n"
                  + " Expected:\n" + _infoUsuario + "\n"
                  + " Found:\n" + _existingUsuario);
        }
        final HashMap<String, TableInfo.Column> _columnsEquipeVenda = new HashMap<String, TableInfo.Column>(4);
        _columnsEquipeVenda.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEquipeVenda.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsEquipeVenda.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        // _formulario_padrao is expected as a nullable INTEGER with key position 0 and no foreign
        // key.
        _columnsEquipeVenda.put("_formulario_padrao", new TableInfo.Column("_formulario_padrao", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipeVenda = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipeVenda = new HashSet<TableInfo.Index>(1);
        _indicesEquipeVenda.add(new TableInfo.Index("index_equipe_venda_id", false, Arrays.asList("id")));
        final TableInfo _infoEquipeVenda = new TableInfo("equipe_venda", _columnsEquipeVenda, _foreignKeysEquipeVenda, _indicesEquipeVenda);
        final TableInfo _existingEquipeVenda = TableInfo.read(_db, "equipe_venda");
        if (! _infoEquipeVenda.equals(_existingEquipeVenda)) {
          throw new IllegalStateException("Migration didn't properly handle equipe_venda(beltatia.com.br.salescall.modelo.EquipeVenda).\n"
                  + " Expected:\n" + _infoEquipeVenda + "\n"
                  + " Found:\n" + _existingEquipeVenda);
        }
        final HashMap<String, TableInfo.Column> _columnsEquipeUsuario = new HashMap<String, TableInfo.Column>(3);
        // Composite key example: PRIMARY KEY(`_usuario`, `_equipe_venda`) becomes positions 1 and
        // 2 here. Swapping the column order in the DDL would swap these numbers, and the check
        // would fail.
        _columnsEquipeUsuario.put("_usuario", new TableInfo.Column("_usuario", "INTEGER", true, 1));
        _columnsEquipeUsuario.put("_equipe_venda", new TableInfo.Column("_equipe_venda", "INTEGER", true, 2));
        _columnsEquipeUsuario.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEquipeUsuario = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEquipeUsuario = new HashSet<TableInfo.Index>(2);
        _indicesEquipeUsuario.add(new TableInfo.Index("index_equipe_usuario__usuario", false, Arrays.asList("_usuario")));
        _indicesEquipeUsuario.add(new TableInfo.Index("index_equipe_usuario__equipe_venda", false, Arrays.asList("_equipe_venda")));
        final TableInfo _infoEquipeUsuario = new TableInfo("equipe_usuario", _columnsEquipeUsuario, _foreignKeysEquipeUsuario, _indicesEquipeUsuario);
        final TableInfo _existingEquipeUsuario = TableInfo.read(_db, "equipe_usuario");
        if (! _infoEquipeUsuario.equals(_existingEquipeUsuario)) {
          throw new IllegalStateException("Migration didn't properly handle equipe_usuario(beltatia.com.br.salescall.modelo.EquipeUsuario).\n"
                  + " Expected:\n" + _infoEquipeUsuario + "\n"
                  + " Found:\n" + _existingEquipeUsuario);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacao = new HashMap<String, TableInfo.Column>(12);
        // local_id is expected with notNull false, matching the DDL's INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL; hp and tabulacao_agendamento expect true for their
        // local_id.
        _columnsNegociacao.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsNegociacao.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsNegociacao.put("nome", new TableInfo.Column("nome", "TEXT", false, 0));
        _columnsNegociacao.put("data_cadastro", new TableInfo.Column("data_cadastro", "TEXT", false, 0));
        _columnsNegociacao.put("observacao", new TableInfo.Column("observacao", "TEXT", false, 0));
        _columnsNegociacao.put("sincronizacao", new TableInfo.Column("sincronizacao", "TEXT", false, 0));
        _columnsNegociacao.put("tratamento", new TableInfo.Column("tratamento", "TEXT", false, 0));
        _columnsNegociacao.put("_negociacao_formulario", new TableInfo.Column("_negociacao_formulario", "INTEGER", false, 0));
        _columnsNegociacao.put("_tratamento_ocorrencia", new TableInfo.Column("_tratamento_ocorrencia", "INTEGER", false, 0));
        _columnsNegociacao.put("tratamento_observacao", new TableInfo.Column("tratamento_observacao", "TEXT", false, 0));
        _columnsNegociacao.put("_tabulacao", new TableInfo.Column("_tabulacao", "INTEGER", false, 0));
        _columnsNegociacao.put("_usuario_atribuido", new TableInfo.Column("_usuario_atribuido", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacao = new HashSet<TableInfo.ForeignKey>(0);
        // Both indexes must be present: one on the key local_id and one on _negociacao_formulario.
        final HashSet<TableInfo.Index> _indicesNegociacao = new HashSet<TableInfo.Index>(2);
        _indicesNegociacao.add(new TableInfo.Index("index_negociacao_local_id", false, Arrays.asList("local_id")));
        _indicesNegociacao.add(new TableInfo.Index("index_negociacao__negociacao_formulario", false, Arrays.asList("_negociacao_formulario")));
        final TableInfo _infoNegociacao = new TableInfo("negociacao", _columnsNegociacao, _foreignKeysNegociacao, _indicesNegociacao);
        final TableInfo _existingNegociacao = TableInfo.read(_db, "negociacao");
        if (! _infoNegociacao.equals(_existingNegociacao)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao(beltatia.com.br.salescall.modelo.Negociacao).\n"
                  + " Expected:\n" + _infoNegociacao + "\n"
                  + " Found:\n" + _existingNegociacao);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoFormulario = new HashMap<String, TableInfo.Column>(3);
        // id is expected nullable with key position 1, the same as the other formulario tables
        // whose DDL omits NOT NULL on the key.
        _columnsNegociacaoFormulario.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNegociacaoFormulario.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsNegociacaoFormulario.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoFormulario = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNegociacaoFormulario = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNegociacaoFormulario = new TableInfo("negociacao_formulario", _columnsNegociacaoFormulario, _foreignKeysNegociacaoFormulario, _indicesNegociacaoFormulario);
        final TableInfo _existingNegociacaoFormulario = TableInfo.read(_db, "negociacao_formulario");
        if (! _infoNegociacaoFormulario.equals(_existingNegociacaoFormulario)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_formulario(beltatia.com.br.salescall.modelo.NegociacaoFormulario).\n"
                  + " Expected:\n" + _infoNegociacaoFormulario + "\n"
                  + " Found:\n" + _existingNegociacaoFormulario);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoFormularioBloco = new HashMap<String, TableInfo.Column>(5);
        _columnsNegociacaoFormularioBloco.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNegociacaoFormularioBloco.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsNegociacaoFormularioBloco.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsNegociacaoFormularioBloco.put("sequencia", new TableInfo.Column("sequencia", "INTEGER", false, 0));
        _columnsNegociacaoFormularioBloco.put("_negociacao_formulario", new TableInfo.Column("_negociacao_formulario", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoFormularioBloco = new HashSet<TableInfo.ForeignKey>(0);
        // One index, on _negociacao_formulario, is expected for this table.
        final HashSet<TableInfo.Index> _indicesNegociacaoFormularioBloco = new HashSet<TableInfo.Index>(1);
        _indicesNegociacaoFormularioBloco.add(new TableInfo.Index("index_negociacao_formulario_bloco__negociacao_formulario", false, Arrays.asList("_negociacao_formulario")));
        final TableInfo _infoNegociacaoFormularioBloco = new TableInfo("negociacao_formulario_bloco", _columnsNegociacaoFormularioBloco, _foreignKeysNegociacaoFormularioBloco, _indicesNegociacaoFormularioBloco);
        final TableInfo _existingNegociacaoFormularioBloco = TableInfo.read(_db, "negociacao_formulario_bloco");
        if (! _infoNegociacaoFormularioBloco.equals(_existingNegociacaoFormularioBloco)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_formulario_bloco(beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco).\n"
                  + " Expected:\n" + _infoNegociacaoFormularioBloco + "\n"
                  + " Found:\n" + _existingNegociacaoFormularioBloco);
        }
        // Thirteen columns are expected; only id is in the key and none is required, so every
        // other field may be null in the file.
        final HashMap<String, TableInfo.Column> _columnsNegociacaoFormularioCampo = new HashMap<String, TableInfo.Column>(13);
        _columnsNegociacaoFormularioCampo.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNegociacaoFormularioCampo.put("dica", new TableInfo.Column("dica", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampo.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampo.put("sequencia", new TableInfo.Column("sequencia", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampo.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampo.put("tipo_dado", new TableInfo.Column("tipo_dado", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampo.put("tamanho_minimo", new TableInfo.Column("tamanho_minimo", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampo.put("tamanho_maximo", new TableInfo.Column("tamanho_maximo", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampo.put("obrigatorio", new TableInfo.Column("obrigatorio", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampo.put("multipla_escolha", new TableInfo.Column("multipla_escolha", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampo.put("habilitar_assinatura_eletronica", new TableInfo.Column("habilitar_assinatura_eletronica", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampo.put("_negociacao_formulario_bloco", new TableInfo.Column("_negociacao_formulario_bloco", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampo.put("_campo_pai", new TableInfo.Column("_campo_pai", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoFormularioCampo = new HashSet<TableInfo.ForeignKey>(0);
        // Two indexes, on _negociacao_formulario_bloco and _campo_pai, are expected, and still no
        // foreign keys, even though other tables reference this table's id.
        final HashSet<TableInfo.Index> _indicesNegociacaoFormularioCampo = new HashSet<TableInfo.Index>(2);
        _indicesNegociacaoFormularioCampo.add(new TableInfo.Index("index_negociacao_formulario_campo__negociacao_formulario_bloco", false, Arrays.asList("_negociacao_formulario_bloco")));
        _indicesNegociacaoFormularioCampo.add(new TableInfo.Index("index_negociacao_formulario_campo__campo_pai", false, Arrays.asList("_campo_pai")));
        final TableInfo _infoNegociacaoFormularioCampo = new TableInfo("negociacao_formulario_campo", _columnsNegociacaoFormularioCampo, _foreignKeysNegociacaoFormularioCampo, _indicesNegociacaoFormularioCampo);
        final TableInfo _existingNegociacaoFormularioCampo = TableInfo.read(_db, "negociacao_formulario_campo");
        if (! _infoNegociacaoFormularioCampo.equals(_existingNegociacaoFormularioCampo)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_formulario_campo(beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo).\n"
                  + " Expected:\n" + _infoNegociacaoFormularioCampo + "\n"
                  + " Found:\n" + _existingNegociacaoFormularioCampo);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoFormularioCampoItem = new HashMap<String, TableInfo.Column>(8);
        _columnsNegociacaoFormularioCampoItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNegociacaoFormularioCampoItem.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampoItem.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampoItem.put("sequencia", new TableInfo.Column("sequencia", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampoItem.put("_formulario_negociacao_campo", new TableInfo.Column("_formulario_negociacao_campo", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampoItem.put("_campo_item_pai", new TableInfo.Column("_campo_item_pai", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampoItem.put("_cidade", new TableInfo.Column("_cidade", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampoItem.put("_estado", new TableInfo.Column("_estado", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoFormularioCampoItem = new HashSet<TableInfo.ForeignKey>(0);
        // Four single-column indexes are expected, one per link column; there are no foreign keys.
        final HashSet<TableInfo.Index> _indicesNegociacaoFormularioCampoItem = new HashSet<TableInfo.Index>(4);
        _indicesNegociacaoFormularioCampoItem.add(new TableInfo.Index("index_negociacao_formulario_campo_item__formulario_negociacao_campo", false, Arrays.asList("_formulario_negociacao_campo")));
        _indicesNegociacaoFormularioCampoItem.add(new TableInfo.Index("index_negociacao_formulario_campo_item__campo_item_pai", false, Arrays.asList("_campo_item_pai")));
        _indicesNegociacaoFormularioCampoItem.add(new TableInfo.Index("index_negociacao_formulario_campo_item__cidade", false, Arrays.asList("_cidade")));
        _indicesNegociacaoFormularioCampoItem.add(new TableInfo.Index("index_negociacao_formulario_campo_item__estado", false, Arrays.asList("_estado")));
        final TableInfo _infoNegociacaoFormularioCampoItem = new TableInfo("negociacao_formulario_campo_item", _columnsNegociacaoFormularioCampoItem, _foreignKeysNegociacaoFormularioCampoItem, _indicesNegociacaoFormularioCampoItem);
        final TableInfo _existingNegociacaoFormularioCampoItem = TableInfo.read(_db, "negociacao_formulario_campo_item");
        if (! _infoNegociacaoFormularioCampoItem.equals(_existingNegociacaoFormularioCampoItem)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_formulario_campo_item(beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem).\n"
                  + " Expected:\n" + _infoNegociacaoFormularioCampoItem + "\n"
                  + " Found:\n" + _existingNegociacaoFormularioCampoItem);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoValorBigDecimal = new HashMap<String, TableInfo.Column>(3);
        // Key columns of the value tables are expected notNull true with positions 1 and 2,
        // matching their NOT NULL declarations and PRIMARY KEY order.
        _columnsNegociacaoValorBigDecimal.put("_negociacao_local", new TableInfo.Column("_negociacao_local", "INTEGER", true, 1));
        _columnsNegociacaoValorBigDecimal.put("_negociacao_formulario_campo", new TableInfo.Column("_negociacao_formulario_campo", "INTEGER", true, 2));
        _columnsNegociacaoValorBigDecimal.put("valor", new TableInfo.Column("valor", "TEXT", false, 0));
        // This is the first table checked with a non-empty foreign-key set. Each entry gives the
        // referenced table, the ON DELETE action, the ON UPDATE action, the local columns and the
        // referenced columns, all of which must match the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoValorBigDecimal = new HashSet<TableInfo.ForeignKey>(2);
        // Example: _negociacao_local → negociacao.local_id with NO ACTION both ways; a file whose
        // constraint used CASCADE would make the comparison fail.
        _foreignKeysNegociacaoValorBigDecimal.add(new TableInfo.ForeignKey("negociacao", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_local"), Arrays.asList("local_id")));
        _foreignKeysNegociacaoValorBigDecimal.add(new TableInfo.ForeignKey("negociacao_formulario_campo", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_formulario_campo"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNegociacaoValorBigDecimal = new HashSet<TableInfo.Index>(2);
        _indicesNegociacaoValorBigDecimal.add(new TableInfo.Index("index_negociacao_valor_bigdecimal__negociacao_local", false, Arrays.asList("_negociacao_local")));
        _indicesNegociacaoValorBigDecimal.add(new TableInfo.Index("index_negociacao_valor_bigdecimal__negociacao_formulario_campo", false, Arrays.asList("_negociacao_formulario_campo")));
        final TableInfo _infoNegociacaoValorBigDecimal = new TableInfo("negociacao_valor_bigdecimal", _columnsNegociacaoValorBigDecimal, _foreignKeysNegociacaoValorBigDecimal, _indicesNegociacaoValorBigDecimal);
        final TableInfo _existingNegociacaoValorBigDecimal = TableInfo.read(_db, "negociacao_valor_bigdecimal");
        if (! _infoNegociacaoValorBigDecimal.equals(_existingNegociacaoValorBigDecimal)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_valor_bigdecimal(beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal).\n"
                  + " Expected:\n" + _infoNegociacaoValorBigDecimal + "\n"
                  + " Found:\n" + _existingNegociacaoValorBigDecimal);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoValorData = new HashMap<String, TableInfo.Column>(3);
        _columnsNegociacaoValorData.put("_negociacao_local", new TableInfo.Column("_negociacao_local", "INTEGER", true, 1));
        _columnsNegociacaoValorData.put("_negociacao_formulario_campo", new TableInfo.Column("_negociacao_formulario_campo", "INTEGER", true, 2));
        _columnsNegociacaoValorData.put("valor", new TableInfo.Column("valor", "TEXT", false, 0));
        // Same two foreign keys as the bigdecimal table, to negociacao.local_id and
        // negociacao_formulario_campo.id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoValorData = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNegociacaoValorData.add(new TableInfo.ForeignKey("negociacao", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_local"), Arrays.asList("local_id")));
        _foreignKeysNegociacaoValorData.add(new TableInfo.ForeignKey("negociacao_formulario_campo", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_formulario_campo"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNegociacaoValorData = new HashSet<TableInfo.Index>(2);
        _indicesNegociacaoValorData.add(new TableInfo.Index("index_negociacao_valor_data__negociacao_local", false, Arrays.asList("_negociacao_local")));
        _indicesNegociacaoValorData.add(new TableInfo.Index("index_negociacao_valor_data__negociacao_formulario_campo", false, Arrays.asList("_negociacao_formulario_campo")));
        final TableInfo _infoNegociacaoValorData = new TableInfo("negociacao_valor_data", _columnsNegociacaoValorData, _foreignKeysNegociacaoValorData, _indicesNegociacaoValorData);
        final TableInfo _existingNegociacaoValorData = TableInfo.read(_db, "negociacao_valor_data");
        if (! _infoNegociacaoValorData.equals(_existingNegociacaoValorData)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_valor_data(beltatia.com.br.salescall.modelo.NegociacaoValorData).\n"
                  + " Expected:\n" + _infoNegociacaoValorData + "\n"
                  + " Found:\n" + _existingNegociacaoValorData);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoValorItem = new HashMap<String, TableInfo.Column>(3);
        _columnsNegociacaoValorItem.put("_negociacao_local", new TableInfo.Column("_negociacao_local", "INTEGER", true, 1));
        _columnsNegociacaoValorItem.put("_negociacao_formulario_campo", new TableInfo.Column("_negociacao_formulario_campo", "INTEGER", true, 2));
        // Third key column, position 3, for the three-part key of negociacao_valor_item.
        _columnsNegociacaoValorItem.put("_negociacao_formulario_campo_item", new TableInfo.Column("_negociacao_formulario_campo_item", "INTEGER", true, 3));
        // Three foreign keys are expected, the third pointing at
        // negociacao_formulario_campo_item.id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoValorItem = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysNegociacaoValorItem.add(new TableInfo.ForeignKey("negociacao", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_local"), Arrays.asList("local_id")));
        _foreignKeysNegociacaoValorItem.add(new TableInfo.ForeignKey("negociacao_formulario_campo", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_formulario_campo"), Arrays.asList("id")));
        _foreignKeysNegociacaoValorItem.add(new TableInfo.ForeignKey("negociacao_formulario_campo_item", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_formulario_campo_item"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNegociacaoValorItem = new HashSet<TableInfo.Index>(3);
        _indicesNegociacaoValorItem.add(new TableInfo.Index("index_negociacao_valor_item__negociacao_local", false, Arrays.asList("_negociacao_local")));
        _indicesNegociacaoValorItem.add(new TableInfo.Index("index_negociacao_valor_item__negociacao_formulario_campo", false, Arrays.asList("_negociacao_formulario_campo")));
        _indicesNegociacaoValorItem.add(new TableInfo.Index("index_negociacao_valor_item__negociacao_formulario_campo_item", false, Arrays.asList("_negociacao_formulario_campo_item")));
        final TableInfo _infoNegociacaoValorItem = new TableInfo("negociacao_valor_item", _columnsNegociacaoValorItem, _foreignKeysNegociacaoValorItem, _indicesNegociacaoValorItem);
        final TableInfo _existingNegociacaoValorItem = TableInfo.read(_db, "negociacao_valor_item");
        if (! _infoNegociacaoValorItem.equals(_existingNegociacaoValorItem)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_valor_item(beltatia.com.br.salescall.modelo.NegociacaoValorItem).\n"
                  + " Expected:\n" + _infoNegociacaoValorItem + "\n"
                  + " Found:\n" + _existingNegociacaoValorItem);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoValorTexto = new HashMap<String, TableInfo.Column>(3);
        _columnsNegociacaoValorTexto.put("_negociacao_local", new TableInfo.Column("_negociacao_local", "INTEGER", true, 1));
        _columnsNegociacaoValorTexto.put("_negociacao_formulario_campo", new TableInfo.Column("_negociacao_formulario_campo", "INTEGER", true, 2));
        _columnsNegociacaoValorTexto.put("valor", new TableInfo.Column("valor", "TEXT", false, 0));
        // The texto table repeats the two foreign keys of the bigdecimal and data tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoValorTexto = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNegociacaoValorTexto.add(new TableInfo.ForeignKey("negociacao", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_local"), Arrays.asList("local_id")));
        _foreignKeysNegociacaoValorTexto.add(new TableInfo.ForeignKey("negociacao_formulario_campo", "NO ACTION", "NO ACTION", Arrays.asList("_negociacao_formulario_campo"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNegociacaoValorTexto = new HashSet<TableInfo.Index>(2);
        _indicesNegociacaoValorTexto.add(new TableInfo.Index("index_negociacao_valor_texto__negociacao_local", false, Arrays.asList("_negociacao_local")));
        _indicesNegociacaoValorTexto.add(new TableInfo.Index("index_negociacao_valor_texto__negociacao_formulario_campo", false, Arrays.asList("_negociacao_formulario_campo")));
        final TableInfo _infoNegociacaoValorTexto = new TableInfo("negociacao_valor_texto", _columnsNegociacaoValorTexto, _foreignKeysNegociacaoValorTexto, _indicesNegociacaoValorTexto);
        final TableInfo _existingNegociacaoValorTexto = TableInfo.read(_db, "negociacao_valor_texto");
        if (! _infoNegociacaoValorTexto.equals(_existingNegociacaoValorTexto)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_valor_texto(beltatia.com.br.salescall.modelo.NegociacaoValorTexto).\n"
                  + " Expected:\n" + _infoNegociacaoValorTexto + "\n"
                  + " Found:\n" + _existingNegociacaoValorTexto);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoInteracao = new HashMap<String, TableInfo.Column>(5);
        _columnsNegociacaoInteracao.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // Example of a required column outside the key: notNull true with position 0.
        _columnsNegociacaoInteracao.put("_negociacao_local", new TableInfo.Column("_negociacao_local", "INTEGER", true, 0));
        _columnsNegociacaoInteracao.put("_ocorrencia", new TableInfo.Column("_ocorrencia", "INTEGER", false, 0));
        _columnsNegociacaoInteracao.put("data_interacao", new TableInfo.Column("data_interacao", "TEXT", false, 0));
        _columnsNegociacaoInteracao.put("observacao", new TableInfo.Column("observacao", "TEXT", false, 0));
        // No foreign keys are expected here, unlike the value tables, even though
        // _negociacao_local is checked and indexed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoInteracao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNegociacaoInteracao = new HashSet<TableInfo.Index>(3);
        _indicesNegociacaoInteracao.add(new TableInfo.Index("index_negociacao_interacao_id", false, Arrays.asList("id")));
        _indicesNegociacaoInteracao.add(new TableInfo.Index("index_negociacao_interacao__negociacao_local", false, Arrays.asList("_negociacao_local")));
        _indicesNegociacaoInteracao.add(new TableInfo.Index("index_negociacao_interacao__ocorrencia", false, Arrays.asList("_ocorrencia")));
        final TableInfo _infoNegociacaoInteracao = new TableInfo("negociacao_interacao", _columnsNegociacaoInteracao, _foreignKeysNegociacaoInteracao, _indicesNegociacaoInteracao);
        final TableInfo _existingNegociacaoInteracao = TableInfo.read(_db, "negociacao_interacao");
        if (! _infoNegociacaoInteracao.equals(_existingNegociacaoInteracao)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_interacao(beltatia.com.br.salescall.modelo.NegociacaoInteracao).\n"
                  + " Expected:\n" + _infoNegociacaoInteracao + "\n"
                  + " Found:\n" + _existingNegociacaoInteracao);
        }
        // Sixteen columns are expected; local_id is the only required one.
        final HashMap<String, TableInfo.Column> _columnsHp = new HashMap<String, TableInfo.Column>(16);
        _columnsHp.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1));
        _columnsHp.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsHp.put("nome", new TableInfo.Column("nome", "TEXT", false, 0));
        _columnsHp.put("telefone1", new TableInfo.Column("telefone1", "TEXT", false, 0));
        _columnsHp.put("telefone2", new TableInfo.Column("telefone2", "TEXT", false, 0));
        _columnsHp.put("telefone3", new TableInfo.Column("telefone3", "TEXT", false, 0));
        _columnsHp.put("telefone4", new TableInfo.Column("telefone4", "TEXT", false, 0));
        _columnsHp.put("observacao", new TableInfo.Column("observacao", "TEXT", false, 0));
        _columnsHp.put("cep", new TableInfo.Column("cep", "TEXT", false, 0));
        _columnsHp.put("bairro", new TableInfo.Column("bairro", "TEXT", false, 0));
        _columnsHp.put("complemento", new TableInfo.Column("complemento", "TEXT", false, 0));
        _columnsHp.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsHp.put("tipo_logradouro", new TableInfo.Column("tipo_logradouro", "TEXT", false, 0));
        _columnsHp.put("logradouro", new TableInfo.Column("logradouro", "TEXT", false, 0));
        _columnsHp.put("numero", new TableInfo.Column("numero", "TEXT", false, 0));
        _columnsHp.put("_cidade", new TableInfo.Column("_cidade", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHp = new HashSet<TableInfo.Index>(2);
        _indicesHp.add(new TableInfo.Index("index_hp_local_id", false, Arrays.asList("local_id")));
        _indicesHp.add(new TableInfo.Index("index_hp__cidade", false, Arrays.asList("_cidade")));
        final TableInfo _infoHp = new TableInfo("hp", _columnsHp, _foreignKeysHp, _indicesHp);
        final TableInfo _existingHp = TableInfo.read(_db, "hp");
        if (! _infoHp.equals(_existingHp)) {
          throw new IllegalStateException("Migration didn't properly handle hp(beltatia.com.br.salescall.modelo.Hp).\n"
                  + " Expected:\n" + _infoHp + "\n"
                  + " Found:\n" + _existingHp);
        }
        final HashMap<String, TableInfo.Column> _columnsTabulacao = new HashMap<String, TableInfo.Column>(8);
        _columnsTabulacao.put("local_id", new TableInfo.Column("local_id", "INTEGER", false, 1));
        _columnsTabulacao.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTabulacao.put("_motivo_tabulacao", new TableInfo.Column("_motivo_tabulacao", "INTEGER", false, 0));
        _columnsTabulacao.put("data_cadastro", new TableInfo.Column("data_cadastro", "TEXT", false, 0));
        _columnsTabulacao.put("_hp_local", new TableInfo.Column("_hp_local", "INTEGER", false, 0));
        _columnsTabulacao.put("_tabulacao_agendamento_local", new TableInfo.Column("_tabulacao_agendamento_local", "INTEGER", false, 0));
        // Compared by exact name, so this entry and the DDL column must stay spelled identically.
        _columnsTabulacao.put("tabulacTabulacaoao_origem", new TableInfo.Column("tabulacTabulacaoao_origem", "TEXT", false, 0));
        _columnsTabulacao.put("sincronizacao", new TableInfo.Column("sincronizacao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabulacao = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabulacao = new HashSet<TableInfo.Index>(2);
        _indicesTabulacao.add(new TableInfo.Index("index_tabulacao_local_id", false, Arrays.asList("local_id")));
        _indicesTabulacao.add(new TableInfo.Index("index_tabulacao__motivo_tabulacao", false, Arrays.asList("_motivo_tabulacao")));
        final TableInfo _infoTabulacao = new TableInfo("tabulacao", _columnsTabulacao, _foreignKeysTabulacao, _indicesTabulacao);
        final TableInfo _existingTabulacao = TableInfo.read(_db, "tabulacao");
        if (! _infoTabulacao.equals(_existingTabulacao)) {
          throw new IllegalStateException("Migration didn't properly handle tabulacao(beltatia.com.br.salescall.modelo.Tabulacao).\n"
                  + " Expected:\n" + _infoTabulacao + "\n"
                  + " Found:\n" + _existingTabulacao);
        }
        final HashMap<String, TableInfo.Column> _columnsTabulacaoAgendamento = new HashMap<String, TableInfo.Column>(4);
        // notNull true, as the DDL declares this local_id NOT NULL.
        _columnsTabulacaoAgendamento.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1));
        _columnsTabulacaoAgendamento.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTabulacaoAgendamento.put("data_retorno", new TableInfo.Column("data_retorno", "TEXT", false, 0));
        _columnsTabulacaoAgendamento.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabulacaoAgendamento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabulacaoAgendamento = new HashSet<TableInfo.Index>(1);
        _indicesTabulacaoAgendamento.add(new TableInfo.Index("index_tabulacao_agendamento_local_id", false, Arrays.asList("local_id")));
        final TableInfo _infoTabulacaoAgendamento = new TableInfo("tabulacao_agendamento", _columnsTabulacaoAgendamento, _foreignKeysTabulacaoAgendamento, _indicesTabulacaoAgendamento);
        final TableInfo _existingTabulacaoAgendamento = TableInfo.read(_db, "tabulacao_agendamento");
        if (! _infoTabulacaoAgendamento.equals(_existingTabulacaoAgendamento)) {
          throw new IllegalStateException("Migration didn't properly handle tabulacao_agendamento(beltatia.com.br.salescall.modelo.TabulacaoAgendamento).\n"
                  + " Expected:\n" + _infoTabulacaoAgendamento + "\n"
                  + " Found:\n" + _existingTabulacaoAgendamento);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoFormularioCampoArquivoTipo = new HashMap<String, TableInfo.Column>(6);
        // Nullable INTEGER key with position 1, the same as the other formulario tables.
        _columnsNegociacaoFormularioCampoArquivoTipo.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNegociacaoFormularioCampoArquivoTipo.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampoArquivoTipo.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsNegociacaoFormularioCampoArquivoTipo.put("sequencia", new TableInfo.Column("sequencia", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampoArquivoTipo.put("_formulario_negociacao_campo", new TableInfo.Column("_formulario_negociacao_campo", "INTEGER", false, 0));
        _columnsNegociacaoFormularioCampoArquivoTipo.put("arquivo_extensao_tipo", new TableInfo.Column("arquivo_extensao_tipo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoFormularioCampoArquivoTipo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNegociacaoFormularioCampoArquivoTipo = new HashSet<TableInfo.Index>(1);
        _indicesNegociacaoFormularioCampoArquivoTipo.add(new TableInfo.Index("index_negociacao_formulario_campo_arquivo_tipo__formulario_negociacao_campo", false, Arrays.asList("_formulario_negociacao_campo")));
        final TableInfo _infoNegociacaoFormularioCampoArquivoTipo = new TableInfo("negociacao_formulario_campo_arquivo_tipo", _columnsNegociacaoFormularioCampoArquivoTipo, _foreignKeysNegociacaoFormularioCampoArquivoTipo, _indicesNegociacaoFormularioCampoArquivoTipo);
        final TableInfo _existingNegociacaoFormularioCampoArquivoTipo = TableInfo.read(_db, "negociacao_formulario_campo_arquivo_tipo");
        if (! _infoNegociacaoFormularioCampoArquivoTipo.equals(_existingNegociacaoFormularioCampoArquivoTipo)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_formulario_campo_arquivo_tipo(beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo).\n"
                  + " Expected:\n" + _infoNegociacaoFormularioCampoArquivoTipo + "\n"
                  + " Found:\n" + _existingNegociacaoFormularioCampoArquivoTipo);
        }
        final HashMap<String, TableInfo.Column> _columnsArquivo = new HashMap<String, TableInfo.Column>(7);
        // A TEXT key expected with notNull true at position 1.
        _columnsArquivo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsArquivo.put("idServidor", new TableInfo.Column("idServidor", "INTEGER", false, 0));
        _columnsArquivo.put("nomeArquivo", new TableInfo.Column("nomeArquivo", "TEXT", false, 0));
        _columnsArquivo.put("dataCadastro", new TableInfo.Column("dataCadastro", "TEXT", false, 0));
        _columnsArquivo.put("caminhoArquivo", new TableInfo.Column("caminhoArquivo", "TEXT", false, 0));
        _columnsArquivo.put("situacao", new TableInfo.Column("situacao", "TEXT", false, 0));
        _columnsArquivo.put("arquivoBase64", new TableInfo.Column("arquivoBase64", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArquivo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArquivo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArquivo = new TableInfo("arquivo", _columnsArquivo, _foreignKeysArquivo, _indicesArquivo);
        final TableInfo _existingArquivo = TableInfo.read(_db, "arquivo");
        if (! _infoArquivo.equals(_existingArquivo)) {
          throw new IllegalStateException("Migration didn't properly handle arquivo(beltatia.com.br.salescall.modelo.Arquivo).\n"
                  + " Expected:\n" + _infoArquivo + "\n"
                  + " Found:\n" + _existingArquivo);
        }
        final HashMap<String, TableInfo.Column> _columnsNegociacaoValorArquivo = new HashMap<String, TableInfo.Column>(4);
        _columnsNegociacaoValorArquivo.put("_negociacao_local", new TableInfo.Column("_negociacao_local", "INTEGER", true, 1));
        _columnsNegociacaoValorArquivo.put("_negociacao_formulario_campo", new TableInfo.Column("_negociacao_formulario_campo", "INTEGER", true, 2));
        // _arquivo is TEXT, notNull true, and the third key column.
        _columnsNegociacaoValorArquivo.put("_arquivo", new TableInfo.Column("_arquivo", "TEXT", true, 3));
        // Required but outside the key, position 0, so two rows that differ only in this type id
        // collide on the key.
        _columnsNegociacaoValorArquivo.put("_negociacao_formulario_campo_arquivo_tipo_id", new TableInfo.Column("_negociacao_formulario_campo_arquivo_tipo_id", "INTEGER", true, 0));
        // An empty set: the file must not gain foreign keys on this table either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNegociacaoValorArquivo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNegociacaoValorArquivo = new HashSet<TableInfo.Index>(4);
        _indicesNegociacaoValorArquivo.add(new TableInfo.Index("index_negociacao_valor_arquivo__negociacao_local", false, Arrays.asList("_negociacao_local")));
        _indicesNegociacaoValorArquivo.add(new TableInfo.Index("index_negociacao_valor_arquivo__negociacao_formulario_campo", false, Arrays.asList("_negociacao_formulario_campo")));
        _indicesNegociacaoValorArquivo.add(new TableInfo.Index("index_negociacao_valor_arquivo__arquivo", false, Arrays.asList("_arquivo")));
        _indicesNegociacaoValorArquivo.add(new TableInfo.Index("index_negociacao_valor_arquivo__negociacao_formulario_campo_arquivo_tipo_id", false, Arrays.asList("_negociacao_formulario_campo_arquivo_tipo_id")));
        final TableInfo _infoNegociacaoValorArquivo = new TableInfo("negociacao_valor_arquivo", _columnsNegociacaoValorArquivo, _foreignKeysNegociacaoValorArquivo, _indicesNegociacaoValorArquivo);
        final TableInfo _existingNegociacaoValorArquivo = TableInfo.read(_db, "negociacao_valor_arquivo");
        if (! _infoNegociacaoValorArquivo.equals(_existingNegociacaoValorArquivo)) {
          throw new IllegalStateException("Migration didn't properly handle negociacao_valor_arquivo(beltatia.com.br.salescall.modelo.NegociacaoValorArquivo).\n"
                  + " Expected:\n" + _infoNegociacaoValorArquivo + "\n"
                  + " Found:\n" + _existingNegociacaoValorArquivo);
        }
        final HashMap<String, TableInfo.Column> _columnsTabulacaoConsolidado = new HashMap<String, TableInfo.Column>(5);
        // id is expected nullable, since its DDL has AUTOINCREMENT without NOT NULL; this is the
        // last table checked.
        _columnsTabulacaoConsolidado.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTabulacaoConsolidado.put("_usuario", new TableInfo.Column("_usuario", "INTEGER", false, 0));
        _columnsTabulacaoConsolidado.put("motivo_tabulacao_tipo", new TableInfo.Column("motivo_tabulacao_tipo", "TEXT", false, 0));
        _columnsTabulacaoConsolidado.put("tabulacao_dia", new TableInfo.Column("tabulacao_dia", "TEXT", false, 0));
        _columnsTabulacaoConsolidado.put("tabulacao_mes", new TableInfo.Column("tabulacao_mes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabulacaoConsolidado = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabulacaoConsolidado = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabulacaoConsolidado = new TableInfo("tabulacao_consolidado", _columnsTabulacaoConsolidado, _foreignKeysTabulacaoConsolidado, _indicesTabulacaoConsolidado);
        final TableInfo _existingTabulacaoConsolidado = TableInfo.read(_db, "tabulacao_consolidado");
        if (! _infoTabulacaoConsolidado.equals(_existingTabulacaoConsolidado)) {
          throw new IllegalStateException("Migration didn't properly handle tabulacao_consolidado(beltatia.com.br.salescall.modelo.TabulacaoConsolidado).\n"
                  + " Expected:\n" + _infoTabulacaoConsolidado + "\n"
                  + " Found:\n" + _existingTabulacaoConsolidado);
        }
      }
    }, "6884c80eeadcc8e3981012f0d6bca66c", "e70f0d000113e448932c0bd097917aa5");
    // The SQLite configuration takes the context and file name from the Room configuration and
    // installs the callback built above, which routes create, upgrade and open events into the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the Room configuration creates the helper; like a standard
    // SQLiteOpenHelper, it opens the file only when a readable or writable database is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the 29 tables the tracker watches, so observers of a table are told after writes to it.
   * A table missing from this list would never trigger those notifications. room_master_table is
   * not watched.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "mobile_permissao","cidade","estado","motivo_tabulacao_tipo","motivo_tabulacao","ocorrencia","ocorrencia_destino","ocorrencia_nivel","mensagem_notificacao","usuario","equipe_venda","equipe_usuario","negociacao","negociacao_formulario","negociacao_formulario_bloco","negociacao_formulario_campo","negociacao_formulario_campo_item","negociacao_valor_bigdecimal","negociacao_valor_data","negociacao_valor_item","negociacao_valor_texto","negociacao_interacao","hp","tabulacao","tabulacao_agendamento","negociacao_formulario_campo_arquivo_tipo","arquivo","negociacao_valor_arquivo","tabulacao_consolidado");
  }

  /**
   * Deletes every row of all 29 tables inside one transaction, then compacts the file. Foreign-key
   * checks are deferred to commit on API 21 and up, or switched off on older versions. Without
   * that, deleting parent tables before their value tables would violate the NO ACTION
   * constraints.
   */
  @Override
  public void clearAllTables() {
    // Emptying every table is blocking work, so this throws when called on the main thread, unless
    // the database was built to allow main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database may itself create or migrate the file through the helper built
    // in createOpenHelper, before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferral is only used from API 21 (LOLLIPOP) up; below that, enforcement is switched off for
    // the whole operation instead.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // One transaction covers all 29 deletes, so a failure part-way rolls every table back to its
      // earlier contents.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys lasts only for the current transaction, so it is set after
        // beginTransaction; constraints are then checked at commit rather than after each DELETE.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in creation order, not dependency order, which works only because of
      // the deferral or switch-off above.
      _db.execSQL("DELETE FROM `mobile_permissao`");
      _db.execSQL("DELETE FROM `cidade`");
      _db.execSQL("DELETE FROM `estado`");
      _db.execSQL("DELETE FROM `motivo_tabulacao_tipo`");
      _db.execSQL("DELETE FROM `motivo_tabulacao`");
      _db.execSQL("DELETE FROM `ocorrencia`");
      _db.execSQL("DELETE FROM `ocorrencia_destino`");
      _db.execSQL("DELETE FROM `ocorrencia_nivel`");
      _db.execSQL("DELETE FROM `mensagem_notificacao`");
      _db.execSQL("DELETE FROM `usuario`");
      _db.execSQL("DELETE FROM `equipe_venda`");
      _db.execSQL("DELETE FROM `equipe_usuario`");
      // Worked case: if negociacao_valor_texto holds (_negociacao_local 5, campo 2), deleting
      // negociacao here would fail under immediate checking. With deferral, the row is removed at
      // the texto DELETE further down, so at commit nothing refers to a missing local_id and the
      // commit succeeds.
      _db.execSQL("DELETE FROM `negociacao`");
      _db.execSQL("DELETE FROM `negociacao_formulario`");
      _db.execSQL("DELETE FROM `negociacao_formulario_bloco`");
      _db.execSQL("DELETE FROM `negociacao_formulario_campo`");
      _db.execSQL("DELETE FROM `negociacao_formulario_campo_item`");
      _db.execSQL("DELETE FROM `negociacao_valor_bigdecimal`");
      _db.execSQL("DELETE FROM `negociacao_valor_data`");
      _db.execSQL("DELETE FROM `negociacao_valor_item`");
      _db.execSQL("DELETE FROM `negociacao_valor_texto`");
      _db.execSQL("DELETE FROM `negociacao_interacao`");
      _db.execSQL("DELETE FROM `hp`");
      _db.execSQL("DELETE FROM `tabulacao`");
      _db.execSQL("DELETE FROM `tabulacao_agendamento`");
      _db.execSQL("DELETE FROM `negociacao_formulario_campo_arquivo_tipo`");
      _db.execSQL("DELETE FROM `arquivo`");
      _db.execSQL("DELETE FROM `negociacao_valor_arquivo`");
      _db.execSQL("DELETE FROM `tabulacao_consolidado`");
      // Reached only if every DELETE succeeded; if one throws, the endTransaction in finally rolls
      // everything back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran, and always runs,
      // even when a DELETE threw.
      super.endTransaction();
      // Restores enforcement on older versions even after a failure, so later writes on this
      // connection are checked again.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file. The
      // returned cursor is closed at once, since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had its own
      // transaction open around this call; otherwise it rebuilds the file and returns the space
      // the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Every getter follows the same double-checked pattern. A non-null field is returned without
   * locking; otherwise the null check is repeated under the lock on this object, so two threads
   * racing on the first call still share one instance. All getters lock the same monitor, but only
   * until their field is set.
   */
  @Override
  public MobilePermissaoDao mobilePermissaoDao() {
    if (_mobilePermissaoDao != null) {
      return _mobilePermissaoDao;
    } else {
      synchronized(this) {
        if(_mobilePermissaoDao == null) {
          _mobilePermissaoDao = new MobilePermissaoDao_Impl(this);
        }
        return _mobilePermissaoDao;
      }
    }
  }

  /**
   * Same pattern as mobilePermissaoDao, creating an EstadoDao_Impl on the first call and returning
   * the cached one afterwards.
   */
  @Override
  public EstadoDao estadoDao() {
    if (_estadoDao != null) {
      return _estadoDao;
    } else {
      synchronized(this) {
        if(_estadoDao == null) {
          _estadoDao = new EstadoDao_Impl(this);
        }
        return _estadoDao;
      }
    }
  }

  @Override
  public CidadeDao cidadeDao() {
    if (_cidadeDao != null) {
      return _cidadeDao;
    } else {
      synchronized(this) {
        if(_cidadeDao == null) {
          _cidadeDao = new CidadeDao_Impl(this);
        }
        return _cidadeDao;
      }
    }
  }

  @Override
  public MotivoTabulacaoTipoDao motivoTabulacaoTipoDao() {
    if (_motivoTabulacaoTipoDao != null) {
      return _motivoTabulacaoTipoDao;
    } else {
      synchronized(this) {
        if(_motivoTabulacaoTipoDao == null) {
          _motivoTabulacaoTipoDao = new MotivoTabulacaoTipoDao_Impl(this);
        }
        return _motivoTabulacaoTipoDao;
      }
    }
  }

  @Override
  public MotivoTabulacaoDao motivoTabulacaoDao() {
    if (_motivoTabulacaoDao != null) {
      return _motivoTabulacaoDao;
    } else {
      synchronized(this) {
        if(_motivoTabulacaoDao == null) {
          _motivoTabulacaoDao = new MotivoTabulacaoDao_Impl(this);
        }
        return _motivoTabulacaoDao;
      }
    }
  }

  @Override
  public OcorrenciaDao ocorrenciaDao() {
    if (_ocorrenciaDao != null) {
      return _ocorrenciaDao;
    } else {
      synchronized(this) {
        if(_ocorrenciaDao == null) {
          _ocorrenciaDao = new OcorrenciaDao_Impl(this);
        }
        return _ocorrenciaDao;
      }
    }
  }

  @Override
  public OcorrenciaDestinoDao ocorrenciaDestinoDao() {
    if (_ocorrenciaDestinoDao != null) {
      return _ocorrenciaDestinoDao;
    } else {
      synchronized(this) {
        if(_ocorrenciaDestinoDao == null) {
          _ocorrenciaDestinoDao = new OcorrenciaDestinoDao_Impl(this);
        }
        return _ocorrenciaDestinoDao;
      }
    }
  }

  @Override
  public OcorrenciaNivelDao ocorrenciaNivelDao() {
    if (_ocorrenciaNivelDao != null) {
      return _ocorrenciaNivelDao;
    } else {
      synchronized(this) {
        if(_ocorrenciaNivelDao == null) {
          _ocorrenciaNivelDao = new OcorrenciaNivelDao_Impl(this);
        }
        return _ocorrenciaNivelDao;
      }
    }
  }

  @Override
  public MensagemNotificacaoDao mensagemNotificacaoDao() {
    if (_mensagemNotificacaoDao != null) {
      return _mensagemNotificacaoDao;
    } else {
      synchronized(this) {
        if(_mensagemNotificacaoDao == null) {
          _mensagemNotificacaoDao = new MensagemNotificacaoDao_Impl(this);
        }
        return _mensagemNotificacaoDao;
      }
    }
  }

  @Override
  public UsuarioDao usuarioDao() {
    if (_usuarioDao != null) {
      return _usuarioDao;
    } else {
      synchronized(this) {
        if(_usuarioDao == null) {
          _usuarioDao = new UsuarioDao_Impl(this);
        }
        return _usuarioDao;
      }
    }
  }

  @Override
  public EquipeVendaDao equipeVendaDao() {
    if (_equipeVendaDao != null) {
      return _equipeVendaDao;
    } else {
      synchronized(this) {
        if(_equipeVendaDao == null) {
          _equipeVendaDao = new EquipeVendaDao_Impl(this);
        }
        return _equipeVendaDao;
      }
    }
  }

  @Override
  public EquipeUsuarioDao equipeUsuarioDao() {
    if (_equipeUsuarioDao != null) {
      return _equipeUsuarioDao;
    } else {
      synchronized(this) {
        if(_equipeUsuarioDao == null) {
          _equipeUsuarioDao = new EquipeUsuarioDao_Impl(this);
        }
        return _equipeUsuarioDao;
      }
    }
  }

  /**
   * Same lazy pattern. The negociacao table handed to this DAO's queries is the parent in the
   * foreign keys of four value tables, so deletes there can fail while values remain.
   */
  @Override
  public NegociacaoDao negociacaoDao() {
    if (_negociacaoDao != null) {
      return _negociacaoDao;
    } else {
      synchronized(this) {
        if(_negociacaoDao == null) {
          _negociacaoDao = new NegociacaoDao_Impl(this);
        }
        return _negociacaoDao;
      }
    }
  }

  @Override
  public NegociacaoFormularioDao negociacaoFormularioDao() {
    if (_negociacaoFormularioDao != null) {
      return _negociacaoFormularioDao;
    } else {
      synchronized(this) {
        if(_negociacaoFormularioDao == null) {
          _negociacaoFormularioDao = new NegociacaoFormularioDao_Impl(this);
        }
        return _negociacaoFormularioDao;
      }
    }
  }

  @Override
  public NegociacaoFormularioBlocoDao negociacaoFormularioBlocoDao() {
    if (_negociacaoFormularioBlocoDao != null) {
      return _negociacaoFormularioBlocoDao;
    } else {
      synchronized(this) {
        if(_negociacaoFormularioBlocoDao == null) {
          _negociacaoFormularioBlocoDao = new NegociacaoFormularioBlocoDao_Impl(this);
        }
        return _negociacaoFormularioBlocoDao;
      }
    }
  }

  @Override
  public NegociacaoFormularioCampoDao negociacaoFormularioCampoDao() {
    if (_negociacaoFormularioCampoDao != null) {
      return _negociacaoFormularioCampoDao;
    } else {
      synchronized(this) {
        if(_negociacaoFormularioCampoDao == null) {
          _negociacaoFormularioCampoDao = new NegociacaoFormularioCampoDao_Impl(this);
        }
        return _negociacaoFormularioCampoDao;
      }
    }
  }

  @Override
  public NegociacaoFormularioCampoItemDao negociacaoFormularioCampoItemDao() {
    if (_negociacaoFormularioCampoItemDao != null) {
      return _negociacaoFormularioCampoItemDao;
    } else {
      synchronized(this) {
        if(_negociacaoFormularioCampoItemDao == null) {
          _negociacaoFormularioCampoItemDao = new NegociacaoFormularioCampoItemDao_Impl(this);
        }
        return _negociacaoFormularioCampoItemDao;
      }
    }
  }

  /**
   * One of the four DAOs whose table carries foreign keys to negociacao and
   * negociacao_formulario_campo, so its inserts depend on those parent rows existing once onOpen
   * has enabled enforcement.
   */
  @Override
  public NegociacaoValorBigDecimalDao negociacaoValorBigDecimalDao() {
    if (_negociacaoValorBigDecimalDao != null) {
      return _negociacaoValorBigDecimalDao;
    } else {
      synchronized(this) {
        if(_negociacaoValorBigDecimalDao == null) {
          _negociacaoValorBigDecimalDao = new NegociacaoValorBigDecimalDao_Impl(this);
        }
        return _negociacaoValorBigDecimalDao;
      }
    }
  }

  @Override
  public NegociacaoValorDataDao negociacaoValorDataDao() {
    if (_negociacaoValorDataDao != null) {
      return _negociacaoValorDataDao;
    } else {
      synchronized(this) {
        if(_negociacaoValorDataDao == null) {
          _negociacaoValorDataDao = new NegociacaoValorDataDao_Impl(this);
        }
        return _negociacaoValorDataDao;
      }
    }
  }

  /**
   * Same lazy pattern; its table has three foreign keys, so each row also needs an existing
   * negociacao_formulario_campo_item.
   */
  @Override
  public NegociacaoValorItemDao negociacaoValorItemDao() {
    if (_negociacaoValorItemDao != null) {
      return _negociacaoValorItemDao;
    } else {
      synchronized(this) {
        if(_negociacaoValorItemDao == null) {
          _negociacaoValorItemDao = new NegociacaoValorItemDao_Impl(this);
        }
        return _negociacaoValorItemDao;
      }
    }
  }

  /**
   * Returns the cached texto DAO under the getter name as declared in the parent class, using the
   * same lazy pattern.
   */
  @Override
  public NegociacaoValorTextoDao negociacaoValorTextDao() {
    if (_negociacaoValorTextoDao != null) {
      return _negociacaoValorTextoDao;
    } else {
      synchronized(this) {
        if(_negociacaoValorTextoDao == null) {
          _negociacaoValorTextoDao = new NegociacaoValorTextoDao_Impl(this);
        }
        return _negociacaoValorTextoDao;
      }
    }
  }

  @Override
  public NegociacaoInteracaoDao negociacaoInteracaoDao() {
    if (_negociacaoInteracaoDao != null) {
      return _negociacaoInteracaoDao;
    } else {
      synchronized(this) {
        if(_negociacaoInteracaoDao == null) {
          _negociacaoInteracaoDao = new NegociacaoInteracaoDao_Impl(this);
        }
        return _negociacaoInteracaoDao;
      }
    }
  }

  /**
   * Same lazy pattern, backed by HpDao_Impl.
   */
  @Override
  public HpDao hpDao() {
    if (_hpDao != null) {
      return _hpDao;
    } else {
      synchronized(this) {
        if(_hpDao == null) {
          _hpDao = new HpDao_Impl(this);
        }
        return _hpDao;
      }
    }
  }

  @Override
  public TabulacaoDao tabulacaoDao() {
    if (_tabulacaoDao != null) {
      return _tabulacaoDao;
    } else {
      synchronized(this) {
        if(_tabulacaoDao == null) {
          _tabulacaoDao = new TabulacaoDao_Impl(this);
        }
        return _tabulacaoDao;
      }
    }
  }

  @Override
  public TabulacaoAgendamentoDao tabulacaoAgendamentoDao() {
    if (_tabulacaoAgendamentoDao != null) {
      return _tabulacaoAgendamentoDao;
    } else {
      synchronized(this) {
        if(_tabulacaoAgendamentoDao == null) {
          _tabulacaoAgendamentoDao = new TabulacaoAgendamentoDao_Impl(this);
        }
        return _tabulacaoAgendamentoDao;
      }
    }
  }

  /**
   * Same lazy pattern; the arquivo table it serves has a TEXT key and no foreign keys.
   */
  @Override
  public ArquivoDao arquivoDao() {
    if (_arquivoDao != null) {
      return _arquivoDao;
    } else {
      synchronized(this) {
        if(_arquivoDao == null) {
          _arquivoDao = new ArquivoDao_Impl(this);
        }
        return _arquivoDao;
      }
    }
  }

  @Override
  public NegociacaoFormularioCampoArquivoTipoDao negociacaoFormularioCampoArquivoTipoDao() {
    if (_negociacaoFormularioCampoArquivoTipoDao != null) {
      return _negociacaoFormularioCampoArquivoTipoDao;
    } else {
      synchronized(this) {
        if(_negociacaoFormularioCampoArquivoTipoDao == null) {
          _negociacaoFormularioCampoArquivoTipoDao = new NegociacaoFormularioCampoArquivoTipoDao_Impl(this);
        }
        return _negociacaoFormularioCampoArquivoTipoDao;
      }
    }
  }

  /**
   * Same lazy pattern; its table declares no foreign keys, so none of its inserts are checked
   * against parent rows.
   */
  @Override
  public NegociacaoValorArquivoDao negociacaoValorArquivoDao() {
    if (_negociacaoValorArquivoDao != null) {
      return _negociacaoValorArquivoDao;
    } else {
      synchronized(this) {
        if(_negociacaoValorArquivoDao == null) {
          _negociacaoValorArquivoDao = new NegociacaoValorArquivoDao_Impl(this);
        }
        return _negociacaoValorArquivoDao;
      }
    }
  }

  /**
   * The getters differ only in field and implementation class. Adding a table means adding a
   * field, a getter of this shape, and the table in createAllTables, dropAllTables,
   * validateMigration, createInvalidationTracker and clearAllTables.
   */
  @Override
  public TabulacaoConsolidadoDao tabulacaoConsolidadoDao() {
    if (_tabulacaoConsolidadoDao != null) {
      return _tabulacaoConsolidadoDao;
    } else {
      synchronized(this) {
        if(_tabulacaoConsolidadoDao == null) {
          _tabulacaoConsolidadoDao = new TabulacaoConsolidadoDao_Impl(this);
        }
        return _tabulacaoConsolidadoDao;
      }
    }
  }
}
