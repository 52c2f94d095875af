/*
 * Declares the app's Room database, listing its entities at schema version 6, the type converters
 * for every entity and DAO, and a second list of entities marked as basic. get builds one shared
 * instance from the application context, with the migration chain from AppDBMigrations.
 * clearBasicTables reads the basic-entity list back through reflection and empties those tables in
 * a single transaction. The abstract DAO getters are implemented by Room's generated subclass.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;
import android.util.Log;

import br.com.nx.mobile.library.dao.converter.BigDecimalConverter;
import br.com.nx.mobile.library.dao.converter.CalendarConverter;
import br.com.nx.mobile.library.dao.converter.EBooleanConverter;
import br.com.nx.mobile.library.dao.converter.ESituacaoConverter;
import br.com.nx.mobile.library.dao.converter.ETabulacaoOrigemConverter;
import br.com.nx.mobile.library.dao.converter.UUIDConverter;

import beltatia.com.br.salescall.dao.converters.EArquivoExtensaoTipoConverter;
import beltatia.com.br.salescall.dao.converters.ESincronizacaoConverter;
import beltatia.com.br.salescall.dao.converters.ETabulacaoTipoConverter;
import beltatia.com.br.salescall.dao.converters.ETipoDadoCampoConverter;
import beltatia.com.br.salescall.modelo.Arquivo;
import beltatia.com.br.salescall.modelo.Cidade;
import beltatia.com.br.salescall.modelo.EquipeUsuario;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Estado;
import beltatia.com.br.salescall.modelo.Hp;
import beltatia.com.br.salescall.modelo.MensagemNotificacao;
import beltatia.com.br.salescall.modelo.MobilePermissao;
import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.MotivoTabulacaoTipo;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivo;
import beltatia.com.br.salescall.modelo.NegociacaoValorBigDecimal;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;
import beltatia.com.br.salescall.modelo.NegociacaoValorItem;
import beltatia.com.br.salescall.modelo.NegociacaoValorTexto;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.OcorrenciaDestino;
import beltatia.com.br.salescall.modelo.OcorrenciaNivel;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.TabulacaoAgendamento;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.util.annotations.BasicEntities;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

/**
 * The version must equal the last migration's target (5 to 6 in AppDBMigrations); raising it needs
 * a matching new Migration, or Room cannot open databases that still carry the older version.
 */
@Database(entities = {
                MobilePermissao.class,
                Cidade.class,
                Estado.class,
                MotivoTabulacaoTipo.class,
                MotivoTabulacao.class,
                Ocorrencia.class,
                OcorrenciaDestino.class,
                OcorrenciaNivel.class,
                MensagemNotificacao.class,
                Usuario.class,

                EquipeVenda.class,
                EquipeUsuario.class,

                Negociacao.class,
                NegociacaoFormulario.class,
                NegociacaoFormularioBloco.class,
                NegociacaoFormularioCampo.class,
                NegociacaoFormularioCampoItem.class,
                NegociacaoValorBigDecimal.class,
                NegociacaoValorData.class,
                NegociacaoValorItem.class,
                NegociacaoValorTexto.class,
                NegociacaoInteracao.class,
                Hp.class,
                Tabulacao.class,
                TabulacaoAgendamento.class,
                NegociacaoFormularioCampoArquivoTipo.class,
                Arquivo.class,
                NegociacaoValorArquivo.class,

                TabulacaoConsolidado.class,

        },
        exportSchema = false,
        version = 6)
@TypeConverters({
        // Converters declared at database level apply to every entity and DAO of this database, so
        // any column type they cover needs no per-field annotation.
        CalendarConverter.class,
        BigDecimalConverter.class,
        ESituacaoConverter.class,
        EBooleanConverter.class,
        UUIDConverter.class,
        ETabulacaoOrigemConverter.class,
        ETipoDadoCampoConverter.class,
        ESincronizacaoConverter.class,
        EArquivoExtensaoTipoConverter.class,
        ETabulacaoTipoConverter.class
})

@BasicEntities(entities = {
        MobilePermissao.class,
        Cidade.class,
        Estado.class,
        MotivoTabulacaoTipo.class,
        MotivoTabulacao.class,
        Ocorrencia.class,
        OcorrenciaDestino.class,
        OcorrenciaNivel.class,
        MensagemNotificacao.class,
        NegociacaoFormulario.class,
        NegociacaoFormularioBloco.class,
        NegociacaoFormularioCampo.class,
        NegociacaoFormularioCampoItem.class,

        NegociacaoFormularioCampoArquivoTipo.class,

        Usuario.class,

        EquipeVenda.class,
        EquipeUsuario.class
})
public abstract class AppDB extends RoomDatabase {

    // Lazily built by get and reset to null by destroyIntstance; every caller of get receives this
    // same object until it is reset.
    private static AppDB INSTANCE;

    // Holding the class lock means two threads calling get at once build only one database. The
    // application context is used so the singleton does not keep an Activity alive.
    public static AppDB get(Context context) {
        synchronized (AppDB.class) {
            if (INSTANCE == null) {
                RoomDatabase.Builder<AppDB> builder =
                        Room.databaseBuilder(context.getApplicationContext(),
                                AppDB.class, "salescall_database");

                // Room looks up a path of Migration steps from the on-disk version up to 6;
                // opening an older file for which no path exists fails.
                builder.addMigrations(AppDBMigrations.getMigrations());//Migrações

                INSTANCE = builder.build();
            }

            return INSTANCE;
        }

    }

    // Only drops the reference; nothing here closes the existing database, and the next get builds
    // a fresh instance.
    public static void destroyIntstance() {
        INSTANCE = null;
    }

    /**
     * Exclui os dados basicos da base.
     */
    public void clearBasicTables() {
        // The deletes run on the writable database of the same open helper that beginTransaction
        // uses, so they join that transaction.
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // The list comes from the BasicEntities annotation on AppDB itself, not from the Room
            // entity list. Non-basic tables such as Negociacao or Tabulacao are never touched.
            for (Class classe : AppDB.class.getAnnotation(BasicEntities.class).entities()) {
                // Classes in the list without a BasicEntity annotation are skipped silently. For
                // the rest, delete with a null where clause removes every row of the table named
                // by tableName.
                if (classe.isAnnotationPresent(BasicEntity.class)) {
                    writableDatabase.delete(((BasicEntity) classe.getAnnotation(BasicEntity.class)).tableName(), null, null);
                }
            }
            // Reached only if every delete succeeded. On an exception this is skipped and
            // endTransaction rolls all deletes back, so the tables are emptied together or not at
            // all.
            setTransactionSuccessful();
        } catch (Exception e) {
            // The failure is only logged; the caller gets no signal that the tables still hold
            // data.
            Log.e("ERRO", "Erro ao apagar as tabelas basicas -" + e.getMessage(), e);
        } finally {
            endTransaction();
        }
    }

    // Room generates each DAO implementation; callers reach them through the instance from get.
    public abstract MobilePermissaoDao mobilePermissaoDao();

    public abstract CidadeDao cidadeDao();

    public abstract EstadoDao estadoDao();


    public abstract MotivoTabulacaoDao motivoTabulacaoDao();

    public abstract MotivoTabulacaoTipoDao motivoTabulacaoTipoDao();

    public abstract OcorrenciaDao ocorrenciaDao();

    public abstract OcorrenciaDestinoDao ocorrenciaDestinoDao();

    public abstract OcorrenciaNivelDao ocorrenciaNivelDao();

    public abstract MensagemNotificacaoDao mensagemNotificacaoDao();

    public abstract NegociacaoDao negociacaoDao();


    // Used by the form picker to load the sales team's default form and all active forms.
    public abstract NegociacaoFormularioDao negociacaoFormularioDao();

    public abstract NegociacaoFormularioBlocoDao negociacaoFormularioBlocoDao();

    public abstract NegociacaoFormularioCampoDao negociacaoFormularioCampoDao();

    public abstract NegociacaoFormularioCampoItemDao negociacaoFormularioCampoItemDao();

    public abstract NegociacaoValorBigDecimalDao negociacaoValorBigDecimalDao();

    public abstract NegociacaoValorDataDao negociacaoValorDataDao();

    public abstract NegociacaoValorItemDao negociacaoValorItemDao();

    public abstract NegociacaoValorTextoDao negociacaoValorTextDao();

    public abstract NegociacaoInteracaoDao negociacaoInteracaoDao();

    public abstract HpDao hpDao();

    public abstract UsuarioDao usuarioDao();

    public abstract EquipeVendaDao equipeVendaDao();

    public abstract EquipeUsuarioDao equipeUsuarioDao();

    public abstract TabulacaoDao tabulacaoDao();


    public abstract TabulacaoAgendamentoDao tabulacaoAgendamentoDao();

    // Removes stored files together with negotiation file values through deletarPorNegociacao.
    public abstract ArquivoDao arquivoDao();

    public abstract NegociacaoFormularioCampoArquivoTipoDao negociacaoFormularioCampoArquivoTipoDao();


    public abstract TabulacaoConsolidadoDao tabulacaoConsolidadoDao();

    public abstract NegociacaoValorArquivoDao negociacaoValorArquivoDao();
}
