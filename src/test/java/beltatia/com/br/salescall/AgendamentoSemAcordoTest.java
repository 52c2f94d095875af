/*
 * Robolectric tests drive the sales app from the Home screen through the call-back (agendamento)
 * list and form and the no-agreement (sem acordo) list and form. They seed and inspect the server
 * data in backend.getDados(), and they read the local database and the alarms the app schedules.
 * Each test seeds its own server data: agendamentoNoBackend adds call-backs, and retirarMotivo
 * withdraws a reason so that sends fail until it is put back. baixarAgendamento runs the download
 * worker on demand. banco runs every database read on one background thread, and
 * alarmesAgendamento keeps only the app's own alarms. entregar hands broadcasts such as boot and
 * alarm intents to the receivers the manifest declares.
 */
package beltatia.com.br.salescall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.work.State;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import backend.Dados;

import beltatia.com.br.salescall.activity.AgendamentoCadastroActivity;
import beltatia.com.br.salescall.activity.AgendamentoListagemActivity;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.NegociacaoCadastroActivity;
import beltatia.com.br.salescall.activity.SemAcordoCadastroActivity;
import beltatia.com.br.salescall.activity.SemAcordoListagemActivity;
import beltatia.com.br.salescall.activity.componente.OpcoesTabulacaoBottomSheetFragment;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.ObtemTabulacaoAgendamentoWorker;
import br.com.nx.mobile.library.ui.component.SelectDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Call-backs (schedules), no-agreement tabulations and their alarms, as a seller reaches them from
 * Home, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendamentoSemAcordoTest extends Ambiente {

    /**
     * Matches the text the return-date field dataRetornoET takes, day/month/year with two-digit
     * day and month.
     */
    private static final DateTimeFormatter DATA = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Matches the 24-hour hours:minutes text of the horaRetorno field; seconds are dropped, which
     * is why preencherRetorno truncates the time it returns.
     */
    private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * One thread shared by all tests, so database reads from banco (and the WorkManager status
     * query) run one at a time in the order they are submitted.
     */
    private static final ExecutorService CONSULTAS = Executors.newSingleThreadExecutor();

    /**
     * Opening the list must already have the download worker queued under its class-name tag; the
     * sync menu item then fetches the seeded call-back into the list.
     */
    @Test
    public void listaDaHomeBaixaAgendamentosNaSincronizacao() {
        agendamentoNoBackend(5001, "Ana Costa", 2, 3509502);
        AgendamentoListagemActivity lista = abrirListaAgendamentos();
        // banco is used here only to run the synchronous WorkManager query off the main thread;
        // its database argument is ignored.
        assertTrue("timer do download", banco(db -> WorkManager.getInstance().synchronous().getStatusesByTagSync(
                ObtemTabulacaoAgendamentoWorker.class.getName())).stream().anyMatch(status -> status.getState() == State.ENQUEUED));
        lista.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_sincronizar));
        esperar("agendamento baixado na lista", () -> temTexto(lista.findViewById(R.id.agendamentoListagemRV), "Ana Costa"));
    }

    /**
     * The controller is kept instead of the activity so that recreate() can rebuild the screen,
     * and the rebuilt list must show the downloaded call-back again.
     */
    @Test
    public void listaRecriadaSegueMostrandoOsAgendamentos() {
        agendamentoNoBackend(5001, "Ana Costa", 2, 3509502);
        ActivityController<AgendamentoListagemActivity> lista = Robolectric.buildActivity(AgendamentoListagemActivity.class, pedirListaAgendamentos()).setup();
        lista.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_sincronizar));
        esperar("agendamento baixado na lista", () -> temTexto(lista.get().findViewById(R.id.agendamentoListagemRV), "Ana Costa"));
        lista.recreate();
        esperar("a lista recriada", () -> temTexto(lista.get().findViewById(R.id.agendamentoListagemRV), "Ana Costa"));
    }

    /**
     * The first save has no client name and must be rejected with the msg_informe_nome toast.
     * After the name is filled in, the save sends the record. The server id must then be copied to
     * the local record, and exactly one alarm must be set for the return time.
     */
    @Test
    public void cadastraAgendamentoParaHojeEEnvia() {
        AgendamentoListagemActivity lista = abrirListaAgendamentos();
        lista.findViewById(R.id.agendamentoListagemFAB).performClick();
        AgendamentoCadastroActivity cadastro = abrir(AgendamentoCadastroActivity.class, proximaActivity(lista));
        escrever(cadastro, R.id.telCelularET, "11987654321");
        // Keeps the minute-truncated return time, since the alarm trigger is compared with it in
        // epoch milliseconds.
        LocalDateTime retorno = preencherRetorno(cadastro, maisTardeHoje());
        cadastro.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_salvar));
        assertEquals(cadastro.getString(R.string.msg_informe_nome), ShadowToast.getTextOfLatestToast());

        escrever(cadastro, R.id.nomeClienteET, "Carlos Pereira");
        cadastro.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_salvar));
        // Checks that the server list is non-empty before reading element 0, and that the first
        // local record reached ENVIADO, which means the send finished.
        esperar("agendamento enviado", () -> !backend.getDados().tabulacoes.isEmpty()
                && ESincronizacao.ENVIADO == banco(db -> db.tabulacaoDao().obterTodos().get(0).getSincronizacao()));
        esperar("agendamento listado", () -> temTexto(lista.findViewById(R.id.agendamentoListagemRV), "Carlos Pereira"));
        JsonObject enviado = backend.getDados().tabulacoes.get(0);
        Tabulacao local = banco(db -> db.tabulacaoDao().obterTodos().get(0));
        assertEquals("Carlos Pereira", enviado.getAsJsonObject("hp").get("nome").getAsString());
        // getId holds the server-assigned id; the local key is a separate field (getLocalId).
        assertEquals(enviado.get("id").getAsLong(), (long) local.getId());
        assertEquals(1, alarmesAgendamento().size());
        assertEquals(epoch(retorno), alarmesAgendamento().get(0).getTriggerAtMs());
    }

    /**
     * Withdrawing the selected reason on the server makes the first send fail with the FALHA
     * label. After the reason is restored, the record is edited with a later return time and
     * saved. The server must then hold one record, not two, with the new data_retorno, and the
     * single alarm must have moved to the new time.
     */
    @Test
    public void agendamentoRecusadoEditadoEReenviadoMudaOAlarme() {
        AgendamentoListagemActivity lista = abrirListaAgendamentos();
        lista.findViewById(R.id.agendamentoListagemFAB).performClick();
        AgendamentoCadastroActivity cadastro = abrir(AgendamentoCadastroActivity.class, proximaActivity(lista));
        escrever(cadastro, R.id.nomeClienteET, "Eduardo Melo");
        escrever(cadastro, R.id.telCelularET, "11987654321");
        preencherRetorno(cadastro, maisTardeHoje());
        // Read after preencherRetorno has selected position 1, so this is the id of the reason
        // that is actually sent.
        Runnable devolverMotivo = retirarMotivo(((MotivoTabulacao) ((Spinner) cadastro.findViewById(R.id.motivoAgendamentoSP)).getSelectedItem()).getId());
        cadastro.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_salvar));
        RecyclerView linhas = lista.findViewById(R.id.agendamentoListagemRV);
        esperar("falha no envio", () -> temTexto(linhas, lista.getString(ESincronizacao.FALHA.getLabel())));
        // Restored only after the failure is on screen, so that the second save can succeed.
        devolverMotivo.run();

        // The list holds only this call-back, so row 0 is the one that failed.
        linhas.getChildAt(0).performClick();
        AgendamentoCadastroActivity edicao = abrir(AgendamentoCadastroActivity.class, proximaActivity(lista));
        esperar("agendamento carregado", () -> "Eduardo Melo".equals(texto(edicao, R.id.nomeClienteET)));
        // The extra minute makes the new return time later than the first one even when both
        // maisTardeHoje calls fall in the same minute, so an alarm left at the old time would fail
        // the check.
        LocalDateTime retorno = preencherRetorno(edicao, maisTardeHoje().plusMinutes(1));
        edicao.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_salvar));
        esperar("reenviado", () -> temTexto(linhas, lista.getString(ESincronizacao.ENVIADO.getLabel())));
        assertEquals(1, backend.getDados().tabulacoes.size());
        // Dados.formatar renders the time the same way the server data stores it, so the two
        // strings can be compared directly.
        assertEquals(Dados.formatar(retorno), backend.getDados().tabulacoes.get(0).getAsJsonObject("tabulacao_agendamento").get("data_retorno").getAsString());
        assertEquals(1, alarmesAgendamento().size());
        assertEquals(epoch(retorno), alarmesAgendamento().get(0).getTriggerAtMs());
    }

    /**
     * Adds an INATIVO reason 8 and a city 3301702 to the server's packages, then downloads a
     * call-back that uses both. The stored copy must be BAIXADO, carry the reason's description
     * and the city's name, and have its alarm set.
     */
    @Test
    public void baixaAgendamentoComMotivoECidadeQueFaltamEArmaOAlarme() {
        entrar("vendedor", "vendedor123");
        // Server data is changed under the same lock used by the other helpers here that change
        // it.
        synchronized (backend.getDados()) {
            backend.getDados().pacote("motivos_tabulacao").add(JsonParser.parseString("{\"id\": 8, \"label\": \"Ligar após o almoço\", "
                    + "\"descricao\": \"LIGAR APÓS O ALMOÇO\", \"motivo_tabulacao_tipo\": {\"id\": 1}, \"situacao\": \"INATIVO\"}"));
            backend.getDados().pacote("cidades").add(JsonParser.parseString("{\"id\": 3301702, \"nome\": \"Duque de Caxias\", "
                    + "\"codigo\": \"3301702\", \"sigla\": \"RJ\", \"situacao\": \"ATIVO\", \"estado\": {\"uf\": \"RJ\"}}"));
        }
        // Reason 8 and city 3301702 are the entries added just above.
        LocalDateTime retorno = agendamentoNoBackend(5001, "Bruno Dias", 8, 3301702);
        Tabulacao baixada = baixarAgendamento(5001L);
        assertEquals(ESincronizacao.BAIXADO, baixada.getSincronizacao());
        assertEquals("LIGAR APÓS O ALMOÇO", baixada.getMotivoTabulacao().getDescricao());
        assertEquals("Duque de Caxias", baixada.getHp().getCidade().getNome());
        assertEquals(1, alarmesAgendamento().size());
        assertEquals(epoch(retorno), alarmesAgendamento().get(0).getTriggerAtMs());
        // Its reason, since withdrawn, still shows when it is opened.
        AgendamentoCadastroActivity tela = abrir(AgendamentoCadastroActivity.class,
                AgendamentoCadastroActivity.editarVisualizar(RuntimeEnvironment.getApplication(), baixada.getLocalId()));
        esperar("agendamento carregado", () -> "Bruno Dias".equals(texto(tela, R.id.nomeClienteET)));
        assertEquals(baixada.getMotivoTabulacao(), ((Spinner) tela.findViewById(R.id.motivoAgendamentoSP)).getSelectedItem());
    }

    /**
     * Seeds two call-backs: 5001 with client 5002, and 5003 with client 5004. On the outcome
     * sheet, option 1 leads to the no-agreement form, option 2 to a new date and option 0 to
     * negotiation. Each finished outcome must deactivate its call-back and remove that call-back's
     * alarm.
     */
    @Test
    public void agendamentoTrabalhadoComoSemAcordoEOutroComoNovaData() {
        agendamentoNoBackend(5001, "Ana Costa", 2, 3509502);
        agendamentoNoBackend(5003, "Bruno Dias", 2, 3509502);
        AgendamentoListagemActivity lista = abrirListaAgendamentos();
        lista.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_sincronizar));
        RecyclerView linhas = lista.findViewById(R.id.agendamentoListagemRV);
        // Both rows and both alarms must exist before any outcome is chosen, so the later alarm
        // counts start from two.
        esperar("agendamentos baixados", () -> temTexto(linhas, "Ana Costa") && temTexto(linhas, "Bruno Dias") && alarmesAgendamento().size() == 2);

        SemAcordoCadastroActivity semAcordo = abrir(SemAcordoCadastroActivity.class, escolherTabulacao(lista, "Ana Costa", 1));
        esperar("cliente do agendamento", () -> "Ana Costa".equals(texto(semAcordo, R.id.nomeClienteET)));
        escolher(semAcordo, R.id.motivoSP, "Preço");
        semAcordo.onOptionsItemSelected(new RoboMenuItem(R.id.menu_salvar));
        // The count of 3 is the two seeded records plus the new no-agreement one. Index 0 is Ana's
        // call-back, which must turn INATIVO, and her row must leave the list.
        esperar("sem acordo enviado e agendamento inativo", () -> backend.getDados().tabulacoes.size() == 3
                && "INATIVO".equals(backend.getDados().tabulacoes.get(0).getAsJsonObject("tabulacao_agendamento").get("situacao").getAsString())
                && !temTexto(linhas, "Ana Costa"));
        // The new record at index 2 carries client id 5002, which is the hp id seeded for Ana's
        // call-back (id + 1), so the client is reused rather than created anew.
        assertEquals(5002, backend.getDados().tabulacoes.get(2).getAsJsonObject("hp").get("id").getAsLong());
        // Only Bruno's alarm remains.
        assertEquals(1, alarmesAgendamento().size());

        AgendamentoCadastroActivity novaData = abrir(AgendamentoCadastroActivity.class, escolherTabulacao(lista, "Bruno Dias", 2));
        esperar("cliente do agendamento", () -> "Bruno Dias".equals(texto(novaData, R.id.nomeClienteET)));
        LocalDateTime retorno = preencherRetorno(novaData, maisTardeHoje().plusMinutes(1));
        novaData.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_salvar));
        // The count of 4 adds the new call-back at index 3. Bruno's original call-back, at index
        // 1, must turn INATIVO.
        esperar("novo agendamento enviado", () -> backend.getDados().tabulacoes.size() == 4
                && "INATIVO".equals(backend.getDados().tabulacoes.get(1).getAsJsonObject("tabulacao_agendamento").get("situacao").getAsString()));
        assertEquals(1, alarmesAgendamento().size());
        assertEquals(epoch(retorno), alarmesAgendamento().get(0).getTriggerAtMs());

        // Option 0 is only resolved to its intent, not opened. The intent's extra must hold the
        // local id of the call-back created just before, found through its server id at index 3.
        // If the extra is missing, getLongExtra returns 0 and the comparison fails.
        Intent negociacao = escolherTabulacao(lista, "Bruno Dias", 0);
        assertEquals(NegociacaoCadastroActivity.class.getName(), negociacao.getComponent().getClassName());
        assertEquals(banco(db -> db.tabulacaoDao().obterPorId(backend.getDados().tabulacoes.get(3).get("id").getAsLong()).getLocalId()),
                (Long) negociacao.getLongExtra("BUNDLE_ID_AGENDAMENTO", 0));
    }

    /**
     * The name typed over the loaded one must survive a full pause/stop/restart/start/resume cycle
     * instead of being reloaded from the database.
     */
    @Test
    public void semAcordoVoltandoDeOutroAppGuardaOQueFoiDigitado() {
        entrar("vendedor", "vendedor123");
        agendamentoNoBackend(5001, "Ana Costa", 2, 3509502);
        Tabulacao agendamento = baixarAgendamento(5001L);
        ActivityController<SemAcordoCadastroActivity> tela = Robolectric.buildActivity(SemAcordoCadastroActivity.class,
                SemAcordoCadastroActivity.trabalharAgendamento(RuntimeEnvironment.getApplication(), agendamento.getLocalId())).setup();
        esperar("cliente do agendamento", () -> "Ana Costa".equals(texto(tela.get(), R.id.nomeClienteET)));
        escrever(tela.get(), R.id.nomeClienteET, "Ana Souza");
        tela.pause().stop().restart().start().resume();
        // Waits for the latest dialog to close, so any reload started by the restart has finished
        // before the field is read. This relies on a dialog having been shown.
        esperar("carregamento encerrado", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ana Souza", texto(tela.get(), R.id.nomeClienteET));
    }

    /**
     * Creates a no-agreement record from its own list, picking the state, city and reason through
     * search fields. Reason 5 is withdrawn so the send fails. The sync menu item must then resend
     * it with the chosen name and city.
     */
    @Test
    public void semAcordoCadastradoDaListaComEstadoECidadeEReenviadoNaSincronizacao() {
        HomeActivity home = abrirHome();
        esperar("botão de sem acordo", () -> home.findViewById(R.id.botao_imagem_sem_acordo).hasOnClickListeners());
        home.findViewById(R.id.botao_imagem_sem_acordo).performClick();
        SemAcordoListagemActivity lista = abrir(SemAcordoListagemActivity.class, proximaActivity(home));
        lista.findViewById(R.id.novaTabulacaoFAB).performClick();
        SemAcordoCadastroActivity cadastro = abrir(SemAcordoCadastroActivity.class, proximaActivity(lista));
        escrever(cadastro, R.id.nomeClienteET, "Débora Nunes");
        escolher(cadastro, R.id.estadoSD, "Rio");
        escolher(cadastro, R.id.cidadeSD, "Niter");
        escolher(cadastro, R.id.motivoSP, "Sem interesse");
        // Withdrawn after the reason has been picked in the form, so only the send is affected.
        Runnable devolverMotivo = retirarMotivo(5);
        cadastro.onOptionsItemSelected(new RoboMenuItem(R.id.menu_salvar));
        RecyclerView linhas = lista.findViewById(R.id.listagemRV);
        esperar("falha no envio", () -> temTexto(linhas, "Débora Nunes") && temTexto(linhas, lista.getString(ESincronizacao.FALHA.getLabel())));
        devolverMotivo.run();
        lista.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sincronizar));
        esperar("reenviado", () -> temTexto(linhas, lista.getString(ESincronizacao.ENVIADO.getLabel())));
        JsonObject hp = backend.getDados().tabulacoes.get(0).getAsJsonObject("hp");
        assertEquals("Débora Nunes", hp.get("nome").getAsString());
        assertEquals(3303302, hp.getAsJsonObject("cidade").get("id").getAsInt());
    }

    /**
     * Cancels the call-back alarm and sends BOOT_COMPLETED to the manifest receivers, which must
     * set the alarm again. The alarm's own intent then raises one notification. The intent inside
     * that notification must open the call-back with the name field disabled.
     */
    @Test
    public void alarmeRefeitoNoBootAbreOAgendamentoPelaNotificacao() {
        agendamentoNoBackend(5001, "Ana Costa", 2, 3509502);
        entrar("vendedor", "vendedor123");
        baixarAgendamento(5001L);
        // Canceling with each alarm's own PendingIntent clears the alarm, so the alarm counted
        // after boot can only have been set by the boot receiver.
        AlarmManager alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarme : alarmesAgendamento()) {
            alarmManager.cancel(alarme.operation);
        }
        entregar(new Intent(Intent.ACTION_BOOT_COMPLETED));
        esperar("alarme refeito no boot", () -> alarmesAgendamento().size() == 1);
        // Delivers the saved intent of the re-created alarm, as happens when it fires.
        entregar(shadowOf(alarmesAgendamento().get(0).operation).getSavedIntent());
        NotificationManager notificacoes = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        esperar("notificação do agendamento", () -> shadowOf(notificacoes).getAllNotifications().size() == 1);
        Intent abrir = shadowOf(shadowOf(notificacoes).getAllNotifications().get(0).contentIntent).getSavedIntent();
        AgendamentoCadastroActivity tela = abrir(AgendamentoCadastroActivity.class, abrir);
        esperar("cliente na tela", () -> "Ana Costa".equals(texto(tela, R.id.nomeClienteET)));
        assertFalse(tela.findViewById(R.id.nomeClienteET).isEnabled());
    }

    /**
     * Plays the system's part: hands the broadcast to the receivers the manifest declares for it
     * (Robolectric only delivers to receivers registered at run time).
     */
    private static void entregar(Intent intent) {
        // Resolves receivers from the manifest's intent filters. An empty result fails the test,
        // so a missing declaration is not silently skipped.
        List<ResolveInfo> receptores = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(intent, 0);
        assertFalse("receptor no manifesto para " + intent.getAction(), receptores.isEmpty());
        // Each receiver is built with its no-argument constructor, and its onReceive runs
        // synchronously on the calling thread with the application as context.
        for (ResolveInfo receptor : receptores) {
            try {
                ((BroadcastReceiver) Class.forName(receptor.activityInfo.name).getDeclaredConstructor().newInstance())
                        .onReceive(RuntimeEnvironment.getApplication(), intent);
            } catch (ReflectiveOperationException e) {
                // Reflection failures (class not found, no public no-argument constructor) are
                // wrapped unchecked so the test fails with their cause.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The reason is withdrawn on the server (sends with it fail) until the step returned runs. */
    private Runnable retirarMotivo(int id) {
        // The array is fetched and the element found outside the lock; only the removal and the
        // later re-add are synchronized.
        JsonArray motivos = backend.getDados().pacote("motivos_tabulacao");
        JsonElement motivo = Dados.porId(motivos, (long) id);
        synchronized (backend.getDados()) {
            // Gson removes the first element equal to the one found, so a duplicate entry would
            // leave one copy in place.
            motivos.remove(motivo);
        }
        return () -> {
            synchronized (backend.getDados()) {
                // The reason is appended at the end, so after restoring it the array order differs
                // from the original.
                motivos.add(motivo);
            }
        };
    }

    /** A call-back for later today the stand-in holds for the seller; returns its return time. */
    private LocalDateTime agendamentoNoBackend(long id, String nome, int motivo, int cidade) {
        // Example: id 5001 gives a call-back 5001 for user 2, whose hp client has id 5002, with
        // data_cadastro set to now and data_retorno set to later today. The name is inserted
        // unescaped, so it must not contain a double quote or a backslash.
        LocalDateTime retorno = maisTardeHoje();
        String json = String.format("{\"id\": %d, \"usuario_id\": 2, \"motivo_tabulacao\": {\"id\": %d}, \"data_cadastro\": \"%s\", "
                + "\"hp\": {\"id\": %d, \"nome\": \"%s\", \"telefone1\": \"11912345678\", \"cidade\": {\"id\": %d}}, "
                + "\"tabulacao_agendamento\": {\"id\": %d, \"situacao\": \"ATIVO\", \"data_retorno\": \"%s\"}}",
                id, motivo, Dados.formatar(LocalDateTime.now()), id + 1, nome, cidade, id, Dados.formatar(retorno));
        synchronized (backend.getDados()) {
            backend.getDados().tabulacoes.add(JsonParser.parseString(json).getAsJsonObject());
        }
        return retorno;
    }

    /** Runs the download worker, as its timer does, until the call-back with this id is stored. */
    private Tabulacao baixarAgendamento(Long id) {
        // Enqueues a one-time run of the same worker the periodic timer uses, so the download
        // happens now.
        WorkManager.getInstance().enqueue(UtilWorker.createOneTimeRequest(ObtemTabulacaoAgendamentoWorker.class));
        // Polls by server id until the worker has stored the call-back.
        esperar("agendamento baixado", () -> banco(db -> db.tabulacaoDao().obterPorId(id)) != null);
        // Both queries run in one banco call on the same thread: the server id gives the local id,
        // and the full load by local id is what the reason and city assertions read.
        return banco(db -> db.tabulacaoDao().obterCompletoPorLocalId(RuntimeEnvironment.getApplication(), db.tabulacaoDao().obterPorId(id).getLocalId()));
    }

    /** Reason (the first one) and return date and time; returns the return time as the screen keeps it. */
    private static LocalDateTime preencherRetorno(AgendamentoCadastroActivity tela, LocalDateTime retorno) {
        Spinner motivo = tela.findViewById(R.id.motivoAgendamentoSP);
        // Position 1 is selected, so the adapter needs at least two entries; the "first reason" is
        // the item at position 1.
        esperar("motivos de agendamento", () -> motivo.getAdapter().getCount() > 1);
        motivo.setSelection(1);
        escrever(tela, R.id.dataRetornoET, DATA.format(retorno));
        escrever(tela, R.id.horaRetorno, HORA.format(retorno));
        // The fields hold only hours and minutes. Example: 15:42:37 is returned as 15:42:00, the
        // time the screen keeps.
        return retorno.truncatedTo(ChronoUnit.MINUTES);
    }

    /** Opens the call-back from the list, picks the outcome on its sheet; returns the screen it opens. */
    private static Intent escolherTabulacao(AgendamentoListagemActivity lista, String cliente, int opcao) {
        RecyclerView linhas = lista.findViewById(R.id.agendamentoListagemRV);
        // getChildCount covers only the rows currently laid out. Every row showing the client is
        // clicked, so a client listed twice would start two screens.
        for (int i = 0; i < linhas.getChildCount(); i++) {
            if (temTexto(linhas.getChildAt(i), cliente)) {
                linhas.getChildAt(i).performClick();
            }
        }
        AgendamentoCadastroActivity tela = abrir(AgendamentoCadastroActivity.class, proximaActivity(lista));
        esperar("agendamento carregado", () -> cliente.equals(texto(tela, R.id.nomeClienteET)));
        tela.onOptionsItemSelected(new RoboMenuItem(R.id.menu_agendamento_tabular));
        FragmentManager fragmentos = tela.getSupportFragmentManager();
        // The sheet is found by its class-name tag, and its view exists only after the fragment
        // transaction has run, so both must be present before use.
        esperar("opções de tabulação", () -> fragmentos.findFragmentByTag(OpcoesTabulacaoBottomSheetFragment.class.getName()) != null
                && fragmentos.findFragmentByTag(OpcoesTabulacaoBottomSheetFragment.class.getName()).getView() != null);
        RecyclerView opcoes = fragmentos.findFragmentByTag(OpcoesTabulacaoBottomSheetFragment.class.getName()).getView()
                .findViewById(R.id.fragment_opcoes_tabulacao_bottom_sheet_rv);
        // Tests rely on the order: 0 negotiation, 1 no agreement, 2 new date.
        esperar("três opções", () -> opcoes.getChildCount() == 3);
        opcoes.getChildAt(opcao).performClick();
        return proximaActivity(tela);
    }

    /** Picks, in a searchable list field, the one item the search finds. */
    private static void escolher(AppCompatActivity activity, int id, String busca) {
        SelectDialog<?> campo = activity.findViewById(id);
        // The field must be enabled and have options loaded before it is clicked, or the search
        // list would be empty.
        esperar("opções para " + busca, () -> campo.isEnabled() && campo.getAdapter().getCount() > 0);
        campo.performClick();
        esperar("lista de " + busca, () -> activity.getSupportFragmentManager().findFragmentByTag("EditTextDialog") != null);
        // The searchable list lives in the dialog of the fragment tagged "EditTextDialog".
        Dialog dialogo = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EditTextDialog")).getDialog();
        ((SearchView) dialogo.findViewById(R.id.search)).setQuery(busca, false);
        ListView itens = dialogo.findViewById(R.id.listItems);
        esperar("busca por " + busca, () -> itens.getAdapter().getCount() == 1);
        // Clicks position 0 with no row view; this is the single filtered match.
        itens.performItemClick(null, 0, 0);
        // Runs the main-thread work the selection posted, so the field shows the choice when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity abrirHome() {
        // Logs in as the seller through entrar and opens Home with the intent it returns.
        return abrir(HomeActivity.class, entrar("vendedor", "vendedor123"));
    }

    private AgendamentoListagemActivity abrirListaAgendamentos() {
        return abrir(AgendamentoListagemActivity.class, pedirListaAgendamentos());
    }

    private Intent pedirListaAgendamentos() {
        HomeActivity home = abrirHome();
        // The button gets its listener only once Home has finished loading, so clicking earlier
        // would do nothing.
        esperar("botão de agendamentos", () -> home.findViewById(R.id.botao_imagem_agendamento).hasOnClickListeners());
        home.findViewById(R.id.botao_imagem_agendamento).performClick();
        // Returns the list's intent unopened, so a caller can build it with a controller to
        // recreate it later.
        return proximaActivity(home);
    }

    /** Halfway between now and midnight: always later today. */
    private static LocalDateTime maisTardeHoje() {
        LocalDateTime agora = LocalDateTime.now();
        // Whole minutes to the next midnight. Example: at 20:00:30 this is 239 minutes, half is
        // 119, and the result is 21:59:30.
        long minutos = ChronoUnit.MINUTES.between(agora, agora.toLocalDate().plusDays(1).atStartOfDay());
        return agora.plusMinutes(minutos / 2).withNano(0);
    }

    private static long epoch(LocalDateTime data) {
        // Converts in the JVM's default zone to epoch milliseconds, the unit of the scheduled
        // alarms' trigger times.
        return data.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void escrever(Activity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    /**
     * Depth-first search over the view tree. It matches the whole text exactly, so a substring or
     * different casing does not count.
     */
    private static boolean temTexto(View view, String texto) {
        if (view instanceof TextView && texto.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (temTexto(((ViewGroup) view).getChildAt(i), texto)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Room refuses the main thread: the query runs on another one. */
    private static <T> T banco(Function<AppDB, T> consulta) {
        try {
            // get() blocks the caller until the query ends. Any failure, including an exception
            // thrown inside the query and wrapped in ExecutionException, surfaces as
            // IllegalStateException.
            return CONSULTAS.submit(() -> consulta.apply(AppDB.get(RuntimeEnvironment.getApplication()))).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The call-back alarms set (WorkManager sets its own too). */
    private static List<ShadowAlarmManager.ScheduledAlarm> alarmesAgendamento() {
        List<ShadowAlarmManager.ScheduledAlarm> alarmes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarme : shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Keeps only the alarms whose saved intent has the action of the app's call-back
            // receiver. Alarms with any other action, or with a null action, are left out.
            if (UtilAlarmManager.getIntentReceiver().getAction().equals(shadowOf(alarme.operation).getSavedIntent().getAction())) {
                alarmes.add(alarme);
            }
        }
        return alarmes;
    }
}
