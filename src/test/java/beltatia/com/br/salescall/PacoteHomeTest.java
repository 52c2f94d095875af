/*
 * Robolectric tests drive package sync, the Home screen, Settings and the newer-package worker
 * through the app's own activities, workers and database, then check row counts, preferences,
 * dialogs and started intents. Most tests begin with the inherited entrar, whose returned intent
 * is later opened with abrir. Server-side data lives in backend.getDados(), and tests change it
 * inside a synchronized block on that same object before the app reads it. The helpers at the end
 * count rows with a raw COUNT query, pick and confirm the latest showing AlertDialog, read private
 * fields reflectively and step the main looper so drawer slides and dialog clicks settle.
 */
package beltatia.com.br.salescall;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Dados;
import beltatia.com.br.salescall.activity.AgendamentoCadastroActivity;
import beltatia.com.br.salescall.activity.ConfiguracoesActivity;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.LoginActivity;
import beltatia.com.br.salescall.activity.SincronizacaoPacoteActivity;
import beltatia.com.br.salescall.activity.SplashActivity;
import beltatia.com.br.salescall.activity.componente.OpcoesTabulacaoBottomSheetFragment;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.Hp;
import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.TabulacaoAgendamento;
import beltatia.com.br.salescall.modelo.enums.EStatusSincronizacaoPacote;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.ObtemTratamentoWorker;
import beltatia.com.br.salescall.worker.VerificaAtualizacaoPacoteWorker;
import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Package sync, Home (menu, shortcuts, messages, log off, consolidated drawer, overdue call-back
 * block), Settings and the newer-package check, each from where the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PacoteHomeTest extends Ambiente {

    /**
     * Application used by every preference, database and package-manager call below, taken from
     * Robolectric's runtime for each test instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sincronizacaoPreencheTabelasEAbreHome() {
        // The intent returned after login and sync shows where a successful sync leads.
        Intent home = entrar("vendedor", "vendedor123");

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A delta of 0 demands an exact float match with the package version stored by the first
        // sync.
        assertEquals(1.0f, AppPreferences.get(app).getVersaoPacote(), 0f);
        // Each pair is a table name and its expected row count after sync, both kept as strings so
        // one array holds them.
        String[][] tabelas = {{"negociacao_formulario", "2"}, {"negociacao_formulario_bloco", "5"},
                {"negociacao_formulario_campo", "27"}, {"negociacao_formulario_campo_item", "22"},
                {"negociacao_formulario_campo_arquivo_tipo", "6"}, {"mobile_permissao", "5"}, {"ocorrencia", "4"},
                {"ocorrencia_destino", "5"}, {"ocorrencia_nivel", "2"}, {"motivo_tabulacao", "7"},
                {"motivo_tabulacao_tipo", "3"}, {"estado", "3"}, {"cidade", "6"}, {"usuario", "1"},
                {"equipe_venda", "1"}, {"equipe_usuario", "1"}};
        for (String[] tabela : tabelas) {
            // Using the table name as the assertion message makes a failure report which table had
            // the wrong count.
            assertEquals(tabela[0], Long.parseLong(tabela[1]), contar(tabela[0]));
        }
    }

    @Test
    public void falhaNaSincronizacaoVoltaAoLogin() {
        LoginActivity login = abrir(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.loginET)).setText("vendedor");
        ((TextView) login.findViewById(R.id.senhaET)).setText("vendedor123");
        // Passing null as the view calls the click handler directly, without a button.
        login.logarAplicacao(null);
        Intent sincronizacao = proximaActivity(login);
        // The user is removed after login but before the sync activity runs, so the initial
        // package request cannot identify them; the lock matches the other tests' edits to the
        // same data object.
        synchronized (backend.getDados()) {
            backend.getDados().usuarios.remove(backend.getDados().usuarioPorLogin("vendedor"));
        }

        SincronizacaoPacoteActivity activity = abrir(SincronizacaoPacoteActivity.class, sincronizacao);
        // The sync work starts only here, after the user is already gone.
        iniciarServico(activity);

        assertEquals(LoginActivity.class.getName(), proximaActivity(activity).getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro ao obter dados iniciais do pacote - Usuário não identificado"));
        // Zero permission rows shows the failed sync stored nothing in that table.
        assertEquals(0, contar("mobile_permissao"));
    }

    @Test
    public void homeMontaMenuEAtalhosDasPermissoes() {
        HomeActivity home = abrirHome();
        RecyclerView menu = home.findViewById(R.id.recycler_view);

        // Five entries, the same number as the mobile_permissao rows counted after sync in the
        // first test.
        assertEquals(5, menu.getChildCount());
        for (int i = 0; i < menu.getChildCount(); i++) {
            menu.getChildAt(i).performClick();
            // getNextStartedActivity consumes each started intent, so every click is checked
            // against its own one; a non-null resolveActivity means some activity declared in the
            // manifest handles that action.
            Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
            assertNotNull(intent.getAction(), app.getPackageManager().resolveActivity(intent, 0));
        }
        assertEquals("Relatórios", ((TextView) menu.getChildAt(4).findViewById(R.id.title)).getText().toString());
        // Every permission the server sends, not only the ones on screen, must name an action the
        // manifest resolves.
        for (JsonElement permissao : backend.getDados().pacote("mobile_permissoes")) {
            Intent acao = new Intent(permissao.getAsJsonObject().get("activity").getAsString());
            assertNotNull(acao.getAction(), app.getPackageManager().resolveActivity(acao, 0));
        }
        for (int id : new int[]{R.id.botao_imagem_negociacao, R.id.botao_imagem_agendamento, R.id.botao_imagem_sem_acordo}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void mensagemNaoLidaApareceELidaNaoVolta() {
        Intent intent = entrar("vendedor", "vendedor123");
        // The treatment worker is enqueued here so that two mensagem_notificacao rows exist before
        // Home opens.
        WorkManager.getInstance().enqueue(UtilWorker.createOneTimeRequest(ObtemTratamentoWorker.class));
        esperar("as mensagens", () -> contar("mensagem_notificacao") == 2);

        // Home opens only after both rows are stored, so a message dialog is expected on start.
        HomeActivity home = abrir(HomeActivity.class, intent);
        AlertDialog mensagem = ultimoDialogo();
        assertEquals("Há negociações aguardando seu tratamento.", ((TextView) mensagem.findViewById(android.R.id.message)).getText().toString());
        confirmar(mensagem);
        // After confirming, exactly one row must still have a null data_leitura.
        esperar("a mensagem lida", () -> contar("mensagem_notificacao WHERE data_leitura IS NULL") == 1);
    }

    @Test
    public void sairFazLogoff() {
        HomeActivity home = abrirHome();

        home.findViewById(R.id.botao_sair).performClick();
        AlertDialog dialogo = ultimoDialogo();
        // The dialog must show the app's own exit prompt before it is confirmed.
        assertEquals(home.getString(R.string.msg_sair_sistema), ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        confirmar(dialogo);

        // The Splash intent is read from the application's shadow rather than the activity's.
        Intent inicio = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), inicio.getComponent().getClassName());
        assertFalse(AppPreferences.get(app).isLogado());
        // Both the logged-in flag being false and Home finishing are required for a complete log
        // off.
        assertTrue(home.isFinishing());
    }

    @Test
    public void gavetaMostraConsolidadoDoServidorEGuardaNoPuxar() {
        // Adds one server tabulation with motivo id 1, dated now, for usuario_id 2; the
        // AGENDAMENTO row then expects a count of 1 both for the day and for the month.
        synchronized (backend.getDados()) {
            JsonObject tabulacao = new JsonObject();
            JsonObject motivo = new JsonObject();
            motivo.addProperty("id", 1);
            tabulacao.add("motivo_tabulacao", motivo);
            tabulacao.addProperty("data_cadastro", Dados.formatar(LocalDateTime.now()));
            tabulacao.addProperty("usuario_id", 2);
            backend.getDados().tabulacoes.add(tabulacao);
        }
        HomeActivity home = abrirHome();
        DrawerLayout gaveta = home.findViewById(R.id.drawer_layout);

        home.abrirMenuDireito(null);
        // The drawer counts as open only after frames are drawn through its slide.
        animar(home, () -> gaveta.isDrawerOpen(Gravity.END));
        RecyclerView lista = home.findViewById(R.id.layout_conteudo_direito).findViewById(R.id.recycler_view);
        // The consolidated list must reach two rows, filled from the server.
        esperar("o consolidado", () -> lista.getChildCount() == 2);
        View agendamento = lista.getChildAt(0);
        assertEquals("AGENDAMENTO", ((TextView) agendamento.findViewById(R.id.value_tipo_tabulacao)).getText().toString());
        assertEquals("1", ((TextView) agendamento.findViewById(R.id.value_trabalhados_dia)).getText().toString());
        assertEquals("1", ((TextView) agendamento.findViewById(R.id.value_trabalhados_mes)).getText().toString());

        SwipeRefreshLayout puxar = home.findViewById(R.id.layout_swip_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) campo(puxar, "mListener")).onRefresh();
        TextView data = home.findViewById(R.id.value_data_ultima_atualizacao);
        // A last-update label that no longer ends with "-" is taken as the refresh having
        // finished.
        esperar("a data da atualização", () -> !data.getText().toString().endsWith("-"));
        // Three consolidated rows are stored locally while the list still shows two.
        assertEquals(3, contar("tabulacao_consolidado"));
        assertEquals(2, lista.getChildCount());
    }

    @Test
    public void homeVoltandoAoPrimeiroPlanoAbreUmConsolidadoPorAbertura() {
        ActivityController<HomeActivity> controle = Robolectric.buildActivity(HomeActivity.class, entrar("vendedor", "vendedor123")).setup();
        // Two background and foreground cycles; if each return to the foreground queued its own
        // consolidated fragment, more than one would attach below.
        controle.pause().stop().restart().start().resume();
        controle.pause().stop().restart().start().resume();
        HomeActivity home = controle.get();
        List<Fragment> abertos = new ArrayList<>();
        // Registered after the cycles, so only attachments from here on are counted; false keeps
        // it to this manager and leaves out nested ones.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
                abertos.add(fragment);
            }
        }, false);

        home.abrirMenuDireito(null);
        animar(home, () -> ((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.END));
        // Runs pending main-thread tasks so any posted fragment attachment happens before
        // counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, abertos.size());
    }

    @Test
    public void configuracoesVerificaConexao() throws Exception {
        ConfiguracoesActivity configuracoes = abrirConfiguracoes();
        TextView conexao = configuracoes.findViewById(R.id.conexaoTV);
        // With the server reachable, the check first reports OK.
        esperar("OK", () -> "OK".equals(conexao.getText().toString()));

        // The stand-in is shared by every test, so it stays up: the app's requests go through a
        // proxy on a closed port instead, and App reports a network change as the system would.
        int portaFechada;
        // Port 0 asks the system for a free port; closing the socket when the try ends leaves no
        // listener there, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            portaFechada = socket.getLocalPort();
        }
        // Kept so the finally block restores it and later tests reach the server again.
        ProxySelector original = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", portaFechada)));
        try {
            ConnectivityManager rede = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Invoking onAvailable on each registered callback imitates a network change, which
            // makes Settings run its check again through the refusing proxy.
            for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(rede).getNetworkCallbacks()) {
                callback.onAvailable(ShadowNetwork.newInstance(2));
            }
            esperar("ERRO", () -> "ERRO".equals(conexao.getText().toString()));
        } finally {
            ProxySelector.setDefault(original);
        }
    }

    @Test
    public void novaVersaoDoPacoteAvisaEAtualizaPelasConfiguracoes() {
        Intent intent = entrar("vendedor", "vendedor123");
        synchronized (backend.getDados()) {
            // Raising the server's version above the stored 1.0 is what the newer-package check
            // must detect.
            backend.getDados().versaoPacote.addProperty("versao", 2.0f);
        }
        verificarVersaoPacote();
        // The worker marks a pending update by storing its date.
        assertTrue(AppPreferences.get(app).containsKey(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE));
        // A pending mark only one hour old must not yet make Home warn.
        marcarAtualizacaoPendenteHa(1);
        abrir(HomeActivity.class, intent);
        assertNull(ShadowDialog.getLatestDialog());

        // Three hours old is enough for Home to show the warning.
        marcarAtualizacaoPendenteHa(3);
        verificarVersaoPacote();
        HomeActivity home = abrir(HomeActivity.class, intent);
        // Confirming the warning leads to Settings.
        confirmar(ultimoDialogo());
        intent = proximaActivity(home);
        assertEquals(ConfiguracoesActivity.class.getName(), intent.getComponent().getClassName());
        ConfiguracoesActivity configuracoes = abrir(ConfiguracoesActivity.class, intent);
        // The update icon shows while an update is pending.
        assertEquals(View.VISIBLE, configuracoes.findViewById(R.id.iconeAtualizacaoIV).getVisibility());

        // Starts the update by hand and confirms its prompt before the sync work runs.
        configuracoes.verificarAtualizacoes(null);
        confirmar(ultimoDialogo());
        iniciarServico(configuracoes);
        esperar("o pacote 2", () -> AppPreferences.get(app).getVersaoPacote() == 2.0f);
        esperar("o aviso", () -> configuracoes.getString(R.string.msg_sinc_completa).equals(ShadowToast.getTextOfLatestToast()));
        // The icon hides once version 2.0 is stored and the completion toast has appeared.
        assertEquals(View.INVISIBLE, configuracoes.findViewById(R.id.iconeAtualizacaoIV).getVisibility());
    }

    @Test
    public void configuracoesAbertasDuranteAtualizacaoMostramOProgresso() {
        // Status RODANDO is stored before Settings opens, as if a package sync were still running.
        AppPreferences.get(app).put(AppPreferences.DefautKey.STATUS_SINC_PACOTE, EStatusSincronizacaoPacote.RODANDO);

        abrirConfiguracoes();

        // Both parts are needed, since the latest dialog could be an earlier one that is no longer
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void redefinirApagaTudoEVoltaAoInicio() {
        entrar("vendedor", "vendedor123");
        ConfiguracoesActivity configuracoes = abrirConfiguracoes();

        // Null stands in for the clicked view; the confirmation dialog follows.
        configuracoes.confirmarRedefinir(null);
        confirmar(ultimoDialogo());

        Intent inicio = proximaActivity(configuracoes);
        assertEquals(SplashActivity.class.getName(), inicio.getComponent().getClassName());
        // Redefining must wipe the synced tables and reset the package version to 0.
        assertEquals(0, contar("mobile_permissao"));
        assertEquals(0f, AppPreferences.get(app).getVersaoPacote(), 0f);
    }

    @Test
    public void agendamentoVencidoSeguraHome() throws Exception {
        Intent intent = entrar("vendedor", "vendedor123");
        // Two call-backs overdue by three hours and by one hour.
        gravarAgendamentoVencido("Bruna Souza", -3);
        gravarAgendamentoVencido("Carlos Pereira", -1);

        HomeActivity home = abrir(HomeActivity.class, intent);
        AlertDialog bloqueio = ultimoDialogo();
        // The block names the second customer, overdue by one hour.
        assertTrue(((TextView) bloqueio.findViewById(android.R.id.message)).getText().toString().contains("Carlos Pereira"));
        confirmar(bloqueio);
        OpcoesTabulacaoBottomSheetFragment opcoes = (OpcoesTabulacaoBottomSheetFragment) home.getSupportFragmentManager()
                .findFragmentByTag(OpcoesTabulacaoBottomSheetFragment.class.getName());
        // Not cancelable, so Home stays blocked until an option is picked.
        assertFalse(opcoes.isCancelable());
        RecyclerView lista = opcoes.getView().findViewById(R.id.fragment_opcoes_tabulacao_bottom_sheet_rv);
        // The third of three options opens the scheduling form, while Home stays open underneath.
        esperar("as opções", () -> lista.getChildCount() == 3);
        lista.getChildAt(2).performClick();
        assertEquals(AgendamentoCadastroActivity.class.getName(), proximaActivity(home).getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    /**
     * Stores a tabulation with motivo id 1, registered now, whose active call-back return is horas
     * from now, so a negative value is already overdue; -3 puts the return three hours ago. The
     * insert runs on its own thread and join blocks until it ends, so the row exists before Home
     * opens.
     */
    private void gravarAgendamentoVencido(String cliente, int horas) throws InterruptedException {
        Tabulacao tabulacao = new Tabulacao();
        tabulacao.setMotivoTabulacao(MotivoTabulacao.criarComId(1));
        tabulacao.setDataCadastro(Calendar.getInstance());
        Hp hp = new Hp();
        hp.setNome(cliente);
        tabulacao.setHp(hp);
        TabulacaoAgendamento agendamento = new TabulacaoAgendamento(ESituacao.ATIVO);
        Calendar vencido = Calendar.getInstance();
        vencido.add(Calendar.HOUR_OF_DAY, horas);
        agendamento.setDataRetorno(vencido);
        tabulacao.setTabulacaoAgendamento(agendamento);
        Thread gravar = new Thread(() -> AppDB.get(app).tabulacaoDao().inserirCompleto(app, tabulacao));
        gravar.start();
        gravar.join();
    }

    private HomeActivity abrirHome() {
        HomeActivity home = abrir(HomeActivity.class, entrar("vendedor", "vendedor123"));
        RecyclerView menu = home.findViewById(R.id.recycler_view);
        // Returns only once the menu has children, so callers can inspect it at once.
        esperar("o menu", () -> menu.getChildCount() > 0);
        return home;
    }

    /** Runs the newer-package check once, as its periodic schedule does. */
    private void verificarVersaoPacote() {
        // Clearing the last-run mark lets its reappearance show that this run of the worker
        // finished.
        AppPreferences.get(app).remove(AppPreferencesKey.VERIFICAR_ATT_BOOK_WORKER_ULTIMA_EXECUCAO);
        WorkManager.getInstance().enqueue(UtilWorker.createOneTimeRequest(VerificaAtualizacaoPacoteWorker.class));
        esperar("a verificação do pacote", () -> AppPreferences.get(app).containsKey(AppPreferencesKey.VERIFICAR_ATT_BOOK_WORKER_ULTIMA_EXECUCAO));
    }

    /**
     * Backdates the pending-update mark by horas hours from now.
     */
    private void marcarAtualizacaoPendenteHa(int horas) {
        Calendar data = Calendar.getInstance();
        data.add(Calendar.HOUR_OF_DAY, -horas);
        AppPreferences.get(app).put(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE, data);
    }

    private ConfiguracoesActivity abrirConfiguracoes() {
        return abrir(ConfiguracoesActivity.class, new Intent(app, ConfiguracoesActivity.class));
    }

    private static AlertDialog ultimoDialogo() {
        // A one-element array lets the lambda hand the dialog it found back out.
        AlertDialog[] dialogo = new AlertDialog[1];
        esperar("um diálogo", () -> {
            Dialog ultimo = ShadowDialog.getLatestDialog();
            // Only a showing AlertDialog counts, so an earlier dismissed dialog is never returned.
            dialogo[0] = ultimo instanceof AlertDialog && ultimo.isShowing() ? (AlertDialog) ultimo : null;
            return dialogo[0] != null;
        });
        return dialogo[0];
    }

    private static void confirmar(AlertDialog dialogo) {
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Draws frames until the condition holds, so the drawer's slide runs as on screen. */
    private static void animar(Activity activity, BooleanSupplier condicao) {
        View tela = activity.getWindow().getDecorView();
        // The decor view's size is needed here; createBitmap throws if the width or height is
        // zero.
        Bitmap quadro = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        esperar("a animação", () -> {
            // Each step advances the looper by 16 ms, about one frame, then draws so the slide can
            // progress.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            tela.draw(new Canvas(quadro));
            return condicao.getAsBoolean();
        });
    }

    /**
     * Reads a field declared directly on the object's runtime class, not an inherited one; a
     * missing name or denied access becomes an IllegalStateException.
     */
    private static Object campo(Object objeto, String nome) {
        try {
            Field field = objeto.getClass().getDeclaredField(nome);
            field.setAccessible(true);
            return field.get(objeto);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The argument is appended raw after FROM, so callers can add a WHERE clause, as the message
     * test does.
     */
    private long contar(String tabela) {
        try (Cursor cursor = AppDB.get(app).query("SELECT COUNT(*) FROM " + tabela, null)) {
            // COUNT(*) always returns one row, so the result of moveToFirst is not checked.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
