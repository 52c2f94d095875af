/*
 * Covers the start, login and password screens against the backend: splash to login, login with
 * and without a session, forced update, wrong password, empty fields, user switch, mandatory
 * password change and recovery by code. Helpers drive the UI as a user would, filling EditTexts by
 * id and clicking buttons found by their visible text. Each outcome is read from the next started
 * activity's intent, the latest toast or dialog, AppPreferences or the backend's data. Tests that
 * read or change the backend's data hold its lock while doing so.
 */
package beltatia.com.br.salescall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Dados;
import beltatia.com.br.salescall.activity.AlterarSenhaActivity;
import beltatia.com.br.salescall.activity.EsqueciSenhaActivity;
import beltatia.com.br.salescall.activity.HomeActivity;
import beltatia.com.br.salescall.activity.LoginActivity;
import beltatia.com.br.salescall.activity.RecuperarSenhaActivity;
import beltatia.com.br.salescall.activity.SincronizacaoPacoteActivity;
import beltatia.com.br.salescall.activity.SplashActivity;
import beltatia.com.br.salescall.application.App;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.dao.EstadoDao;
import beltatia.com.br.salescall.modelo.Estado;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.AppPreferences.DefautKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class InicioLoginTest extends Ambiente {

    /**
     * Splash must start LoginActivity and be finishing, so it does not stay under the login
     * screen.
     */
    private LoginActivity abrirLogin() {
        SplashActivity splash = abrir(SplashActivity.class, new Intent());
        Intent login = proxima(splash, LoginActivity.class);
        assertTrue("a splash sai da pilha", splash.isFinishing());
        return abrir(LoginActivity.class, login);
    }

    /**
     * Waits for the next started activity and asserts its class by full name, so a wrong screen
     * fails with both names shown.
     */
    private static Intent proxima(Activity activity, Class<? extends Activity> esperada) {
        Intent intent = proximaActivity(activity);
        assertEquals(esperada.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void preencher(Activity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    /** Clicks the button showing the given text, as the user does. */
    private static void clicar(Activity activity, int idTexto) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText also matches views whose text only contains the label, so the loop
        // keeps a Button whose text is exactly the label.
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(idTexto), View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(activity.getString(idTexto))) {
                // performClick returns true only when a click listener is set, so a button with no
                // handler fails here.
                assertTrue(view.performClick());
                return;
            }
        }
        fail("Botão não encontrado: " + activity.getString(idTexto));
    }

    /** Room refuses the main thread; the test's own reads and writes run beside it. */
    private static void noBanco(Runnable acao) throws InterruptedException {
        // join blocks the test until the database work ends, so its result is in place before the
        // next step.
        Thread thread = new Thread(acao);
        thread.start();
        thread.join();
    }

    private static void logar(LoginActivity login, String usuario, String senha) {
        preencher(login, R.id.loginET, usuario);
        preencher(login, R.id.senhaET, senha);
        clicar(login, R.string.label_logar);
    }

    private static String toast() {
        // Waits for any toast at all and then returns the text of the latest one.
        esperar("um aviso", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private AppPreferences preferencias() {
        return AppPreferences.get(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inicioComSessaoVaiParaHomeEExpiradaVoltaComAviso() {
        // Logs in first so a session exists; opening the splash with a session must lead straight
        // to Home.
        Intent home = entrar("vendedor", "vendedor123");
        proxima(abrirLogin(), HomeActivity.class);
        Calendar ontem = Calendar.getInstance();
        ontem.add(Calendar.DAY_OF_MONTH, -1);
        // A logoff time of yesterday makes the stored session expired.
        preferencias().put(DefautKey.DATA_HORA_LOGOFF, ontem);
        // Opening Home with the expired session sends the user to the splash with the
        // forced-logoff extra and clears the logged-in state.
        Intent inicio = proxima(abrir(HomeActivity.class, home), SplashActivity.class);
        assertTrue(inicio.getBooleanExtra(App.FORCE_LOGOFF_EXTRAS, false));
        assertFalse(preferencias().isLogado());
        proxima(abrir(SplashActivity.class, inicio), LoginActivity.class);
        // The splash passes the user to login and shows the expired-session toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_sessao_expirada), toast());
    }

    @Test
    public void vendedorLogaEVaiParaSincronizacao() {
        LoginActivity login = abrirLogin();
        logar(login, "vendedor", "vendedor123");
        proxima(login, SincronizacaoPacoteActivity.class);
        assertTrue(preferencias().isLogado());
        // The seller logged in here has id 2 in the backend's data.
        assertEquals(2, preferencias().getInt(DefautKey.ID_USUARIO));
    }

    @Test
    public void loginPorExtrasMantemOCarregamentoAteAResposta() {
        Intent intent = new Intent().putExtra(LoginActivity.LOGIN_EXTRAS, "vendedor")
                .putExtra(LoginActivity.SENHA_EXTRAS, "vendedor123");
        LoginActivity login;
        // The visibility checks run while this test holds the lock on the backend's data and
        // before any wait on the looper, so they see the screen just after setup with login
        // extras: loader shown, fields gone.
        synchronized (backend.getDados()) {
            login = abrir(LoginActivity.class, intent);
            assertEquals(View.VISIBLE, login.findViewById(R.id.preLoaderLoginRL).getVisibility());
            assertEquals(View.GONE, login.findViewById(R.id.camposLoginLL).getVisibility());
        }
        proxima(login, SincronizacaoPacoteActivity.class);
    }

    @Test
    public void atualizacaoObrigatoriaBloqueiaOLogin() {
        synchronized (backend.getDados()) {
            // Current and minimum versions are both raised to "2.0" so the app must update before
            // any login.
            backend.getDados().versaoAplicacao = "2.0";
            backend.getDados().versaoAplicacaoMinima = "2.0";
        }
        LoginActivity login = abrirLogin();
        logar(login, "vendedor", "vendedor123");
        esperar("o aviso de atualização", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        // The dialog offers no negative button, so the user cannot dismiss it and log in anyway;
        // the session stays off.
        assertEquals(View.GONE, dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(preferencias().isLogado());
    }

    @Test
    public void senhaErradaMostraAMensagemDoBackend() {
        LoginActivity login = abrirLogin();
        logar(login, "vendedor", "errada");
        // The toast shows the message text the backend sent back, and the fields come back
        // visible.
        assertEquals("Login ou senha inválidos.", toast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.camposLoginLL).getVisibility());
        assertFalse(preferencias().isLogado());
    }

    @Test
    public void camposVaziosMostramSeusErros() {
        LoginActivity login = abrirLogin();
        clicar(login, R.string.label_logar);
        assertEquals("Informe o Login!", ((EditText) login.findViewById(R.id.loginET)).getError().toString());
        assertEquals("Informe Senha!", ((EditText) login.findViewById(R.id.senhaET)).getError().toString());
        // Each empty field gets its own error and no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outroUsuarioLimpaAsTabelas() throws InterruptedException {
        // Prefs say the last user had id 1 and a state row exists; after the seller with id 2 logs
        // in, the table is empty and the stored id is 2.
        preferencias().put(DefautKey.ID_USUARIO, 1);
        Estado estado = new Estado();
        estado.setUf("SP");
        EstadoDao dao = AppDB.get(RuntimeEnvironment.getApplication()).estadoDao();
        // The insert runs on its own thread because Room refuses the main thread.
        noBanco(() -> dao.inserir(estado));
        LoginActivity login = abrirLogin();
        logar(login, "vendedor", "vendedor123");
        proxima(login, SincronizacaoPacoteActivity.class);
        List<Estado> estados = new ArrayList<>();
        noBanco(() -> estados.addAll(dao.obterTodos()));
        assertTrue(estados.isEmpty());
        assertEquals(2, preferencias().getInt(DefautKey.ID_USUARIO));
    }

    @Test
    public void senhaObrigatoriaEAlteradaEEntraComANova() {
        LoginActivity login = abrirLogin();
        logar(login, "vendedor2", "vendedor123");
        // This account must change its password, so login leads to AlterarSenhaActivity instead of
        // the sync.
        AlterarSenhaActivity alterar = abrir(AlterarSenhaActivity.class, proxima(login, AlterarSenhaActivity.class));
        preencher(alterar, R.id.novaSenhaET, "nova456");
        preencher(alterar, R.id.confirmaSenhaET, "nova456");
        clicar(alterar, R.string.botao_alterar_senha);
        Intent novoLogin = proxima(alterar, LoginActivity.class);
        // The backend stores the new password, and the login intent returned afterwards succeeds
        // with it.
        assertEquals("nova456", backend.getDados().usuarioPorLogin("vendedor2").senha);
        proxima(abrir(LoginActivity.class, novoLogin), SincronizacaoPacoteActivity.class);
        assertTrue(preferencias().isLogado());
    }

    @Test
    public void senhasQueNaoConferemNaoSaoEnviadas() {
        // Opened with an empty intent: mismatched passwords set an error on the confirm field and
        // the form stays visible.
        AlterarSenhaActivity alterar = abrir(AlterarSenhaActivity.class, new Intent());
        preencher(alterar, R.id.novaSenhaET, "nova456");
        preencher(alterar, R.id.confirmaSenhaET, "nova457");
        clicar(alterar, R.string.botao_alterar_senha);
        assertEquals(alterar.getString(R.string.msg_alterar_senha_nao_conferem),
                ((EditText) alterar.findViewById(R.id.confirmaSenhaET)).getError().toString());
        assertEquals(View.VISIBLE, alterar.findViewById(R.id.camposLoginLL).getVisibility());
    }

    @Test
    public void esqueciSenhaRecuperaComOCodigoEEntra() {
        LoginActivity login = abrirLogin();
        clicar(login, R.string.inicio_label_esqueci_senha);
        EsqueciSenhaActivity esqueci = abrir(EsqueciSenhaActivity.class, proxima(login, EsqueciSenhaActivity.class));
        preencher(esqueci, R.id.loginET, "vendedor");
        preencher(esqueci, R.id.emailET, "vendedor@exemplo.com.br");
        clicar(esqueci, R.string.inicio_botao_enviar);
        RecuperarSenhaActivity recuperar = abrir(RecuperarSenhaActivity.class, proxima(esqueci, RecuperarSenhaActivity.class));
        Dados dados = backend.getDados();
        String codigo;
        synchronized (dados) {
            // The recovery code is read from the backend under its lock, taking the first key of
            // its code map.
            codigo = dados.codigosRecuperacao.keySet().iterator().next();
        }
        preencher(recuperar, R.id.codigoET, codigo);
        preencher(recuperar, R.id.novaSenhaET, "nova789");
        preencher(recuperar, R.id.confirmaSenhaET, "nova789");
        clicar(recuperar, R.string.inicio_botao_salvar);
        Intent novoLogin = proxima(recuperar, LoginActivity.class);
        proxima(abrir(LoginActivity.class, novoLogin), SincronizacaoPacoteActivity.class);
        // After recovery the stored login is the account that recovered its password.
        assertEquals("vendedor", preferencias().getLogin());
    }
}
