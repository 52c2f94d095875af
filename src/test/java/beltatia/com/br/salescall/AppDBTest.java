/*
 * Checks the Room database after a real login and package sync. Each test first logs in as the
 * manager so the tables hold the backend's package, then reads them through the DAOs on a worker
 * thread and compares ids, descriptions or row counts. Helpers turn entity lists into ordered
 * value lists, or into sets for queries without ORDER BY. A raw COUNT(*) helper reads table sizes
 * through the same database handle.
 */
package beltatia.com.br.salescall;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.function.Function;

import br.com.nx.mobile.library.model.enums.ESituacao;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.util.annotations.BasicEntities;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

import static org.junit.Assert.assertEquals;

/** The data layer as the package sync fills it and the screens read it. */
@RunWith(RobolectricTestRunner.class)
public class AppDBTest extends Ambiente {

    private AppDB db;

    @Before
    public void sincronizarPacote() {
        // entrar returns only once the sync has opened Home, so every test below starts with the
        // package already stored.
        entrar("gestor", "gestor123");
        // Taken after the sync from the same singleton the app wrote through, so the tests read
        // exactly what the sync stored.
        db = AppDB.get(RuntimeEnvironment.getApplication());
    }

    /**
     * Keeps list order, so comparing with Arrays.asList also checks the DAO's ordering; for
     * example, the permissions must come back as 1, 2, 3, 5, 6, 7 in sequence order.
     */
    private static <T> List<Object> campo(List<T> lista, Function<T, Object> valor) {
        List<Object> valores = new ArrayList<>();
        for (T item : lista) {
            valores.add(valor.apply(item));
        }
        return valores;
    }

    /** For queries without ORDER BY. */
    private static <T> Set<Object> semOrdem(List<T> lista, Function<T, Object> valor) {
        // A set drops both order and duplicates, so these asserts prove only which values are
        // present.
        return new HashSet<>(campo(lista, valor));
    }

    private static Set<Object> conjunto(Object... valores) {
        return new HashSet<>(Arrays.asList(valores));
    }

    /** Room refuses the main thread: the checks run on another one, their failure rethrown here. */
    private static void foraDaMain(Callable<Void> verificacao) throws Throwable {
        try {
            // get() blocks until the check ends, so checks run one after another; an assertion
            // failing inside arrives wrapped in ExecutionException and is unwrapped so JUnit
            // reports the original failure.
            Executors.newSingleThreadExecutor().submit(verificacao).get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    private int contar(String tabela) {
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds even on an empty table;
        // try-with-resources closes the cursor.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + tabela, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void pacoteAlimentaAsListagens() throws Throwable {
        foraDaMain(() -> {
            assertEquals(Arrays.asList(1, 2, 3, 5, 6, 7),
                    campo(db.mobilePermissaoDao().obterTodosOrdenadoPorSequencia(), p -> p.getId()));
            assertEquals(Arrays.asList("VENDA EMPRESARIAL", "VENDA RESIDENCIAL"),
                    campo(db.negociacaoFormularioDao().obterTodosAtivos(), f -> f.getDescricao()));

            // Form 1 is loaded with its blocks and their fields: 3 blocks holding 19 fields in
            // total.
            NegociacaoFormulario formulario = db.negociacaoFormularioDao().obterFormularioCompleto(db, 1);
            assertEquals(3, formulario.getNegociacaoFormularioBlocos().size());
            assertEquals(19, formulario.getNegociacaoFormularioBlocos().stream()
                    .mapToInt(b -> b.getNegociacaoFormularioCampos().size()).sum());
            NegociacaoFormularioCampo cidade = db.negociacaoFormularioCampoDao().obterPorId(108);
            assertEquals(Integer.valueOf(107), cidade.getCampoPaiId());
            // Field 108 depends on field 107, so its items are filtered by a chosen parent item:
            // parent 1072 leaves items 1083 and 1084.
            assertEquals(conjunto(1083, 1084), semOrdem(db.negociacaoFormularioCampoItemDao()
                    .obterPorFormularioCampoItensPai(Arrays.asList(1072), 108), i -> i.getId()));
            assertEquals(Arrays.asList(1191, 1192), campo(db.negociacaoFormularioCampoArquivoTipoDao()
                    .obterPorFormularioCampo(119), a -> a.getId()));

            assertEquals(conjunto(1, 2), semOrdem(db.motivoTabulacaoDao().obterMotivosAgendamentoAtivos(), m -> m.getId()));
            assertEquals(conjunto(3, 4, 5), semOrdem(db.motivoTabulacaoDao().obterMotivosSemAcordoAtivos(), m -> m.getId()));
            assertEquals(conjunto(2, 3, 4), semOrdem(db.ocorrenciaDestinoDao().obterOcorrenciaDestino(1), o -> o.getId()));
            // The sellers of the active sales teams, compared in the order the DAO returns them.
            assertEquals(Arrays.asList("Vitor Almeida", "Valéria Lima"), campo(db.usuarioDao()
                    .obterPorEquipeVenda(db.equipeVendaDao().obterPorSituacao(ESituacao.ATIVO)), u -> u.getNome()));
            assertEquals(conjunto("Rio de Janeiro", "Niterói"),
                    semOrdem(db.cidadeDao().obterPorSituacaoEEstado("RJ", ESituacao.ATIVO), c -> c.getNome()));
            return null;
        });
    }

    @Test
    public void tratamentoComDuasInteracoesTemSeuIdUmaVez() throws Throwable {
        foraDaMain(() -> {
            Negociacao negociacao = new Negociacao();
            negociacao.setId(1L);
            negociacao.setSincronizacao(ESincronizacao.FALHA);
            // inserir returns the generated local id, which the interactions then point to.
            Long localId = db.negociacaoDao().inserir(negociacao);
            for (int id = 1; id <= 2; id++) {
                NegociacaoInteracao interacao = new NegociacaoInteracao();
                interacao.setId(id);
                interacao.setNegociacaoLocalId(localId);
                db.negociacaoInteracaoDao().inserir(interacao);
            }
            // Two interactions point at one negotiation, yet its id must appear once; passing
            // every ESincronizacao value lets any sync state match.
            assertEquals(Arrays.asList(1L), db.negociacaoDao().obterIdsNegociacaoTratamentoPorSincronizacao(ESincronizacao.values()));
            assertEquals(Arrays.asList(localId), db.negociacaoDao().obterLocalIdsNegociacaoTratamentoPorSincronizacao(ESincronizacao.FALHA));
            return null;
        });
    }

    @Test
    public void clearBasicTablesEsvaziaSoOsDadosBasicos() throws Throwable {
        foraDaMain(() -> {
            Negociacao negociacao = new Negociacao();
            negociacao.setNome("CLIENTE LOCAL");
            db.negociacaoDao().inserir(negociacao);

            // Wipes the tables listed as basic data, while the locally entered negotiation must
            // survive.
            db.clearBasicTables();

            // Reads the list of basic entities from AppDB's BasicEntities annotation and maps each
            // entity to its table through its own BasicEntity annotation; the simple name in the
            // message names the table that still has rows.
            for (Class<?> classe : AppDB.class.getAnnotation(BasicEntities.class).entities()) {
                assertEquals(classe.getSimpleName(), 0, contar(classe.getAnnotation(BasicEntity.class).tableName()));
            }
            // negociacao is not a basic table, so the row inserted above is still there.
            assertEquals(1, contar("negociacao"));
            return null;
        });
    }
}
