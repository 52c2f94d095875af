package beltatia.com.br.salescall;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import beltatia.com.br.salescall.activity.LoginActivity;
import beltatia.com.br.salescall.activity.SincronizacaoPacoteActivity;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.dao.repository.ConsolidadoRepository;
import beltatia.com.br.salescall.dao.repository.TabulacaoUsuarioInteracaoRepository;
import beltatia.com.br.salescall.servico.request.VolleyRequestQueue;
import br.com.nx.mobile.library.util.AppPreferences;

import static org.junit.Assert.fail;

/**
 * Test support: the backend stand-in on 127.0.0.1 with the app pointed at it, fresh process
 * singletons for each test (Robolectric gives each test a new application, not new statics), and
 * waiting on the main looper for what runs on other threads.
 */
public abstract class Ambiente {

    private static BackendStandIn servidor;

    protected BackendStandIn backend;

    /** Runs this test's workers, so its end can wait for them. */
    private ThreadPoolExecutor trabalhos;

    @Before
    public void prepararAmbiente() throws Exception {
        synchronized (Ambiente.class) {
            if (Ambiente.servidor == null) {
                Ambiente.servidor = BackendStandIn.iniciar(0);
                System.setProperty("salescall.url", Ambiente.servidor.getUrlBase());
            }
        }
        backend = Ambiente.servidor;
        backend.reiniciar();
        AppDB.destroyIntstance();
        limparEstatico(AppPreferences.class, "instance");
        limparEstatico(VolleyRequestQueue.class, "requestQueue");
        limparEstatico(LocalBroadcastManager.class, "mInstance");
        ConsolidadoRepository.destroyInstance();
        limparEstatico(TabulacaoUsuarioInteracaoRepository.class, "mInstance");
        // The device's notification sound, which the app plays with each notification.
        ShadowMediaPlayer.setMediaInfoProvider(fonte -> new ShadowMediaPlayer.MediaInfo());
        trabalhos = new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(trabalhos).build()));
        // Bound to this test's application now, so no thread left from another test binds them to its own.
        AppDB.get(RuntimeEnvironment.getApplication());
        AppPreferences.get(RuntimeEnvironment.getApplication());
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits for the work this test started on other threads to end, so none of it reaches the next
     * test's database and preferences.
     */
    @After
    public void fecharBanco() {
        int[] quieto = {0};
        esperar("o fim do trabalho em segundo plano", () -> {
            quieto[0] = trabalhos.getActiveCount() == 0 && trabalhos.getQueue().isEmpty() && !appEmOutraThread() ? quieto[0] + 1 : 0;
            return quieto[0] == 5;
        });
        trabalhos.shutdownNow();
        AppDB.get(RuntimeEnvironment.getApplication()).close();
    }

    private static boolean appEmOutraThread() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement linha : thread.getValue()) {
                if (linha.getClassName().startsWith("beltatia.") || linha.getClassName().startsWith("br.com.nx.")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void limparEstatico(Class<?> classe, String campo) throws Exception {
        Field field = classe.getDeclaredField(campo);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, or fails after 20 s. */
    public static void esperar(String oQue, BooleanSupplier condicao) {
        long limite = System.currentTimeMillis() + 20_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condicao.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > limite) {
                fail("Tempo esgotado esperando: " + oQue);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the given one started, once it has started one. */
    public static Intent proximaActivity(Activity activity) {
        List<Intent> iniciada = new ArrayList<>();
        esperar("uma activity iniciada por " + activity.getClass().getSimpleName(), () -> {
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                iniciada.add(intent);
            }
            return !iniciada.isEmpty();
        });
        return iniciada.get(0);
    }

    public static <T extends Activity> T abrir(Class<T> classe, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(classe, intent);
        return controller.setup().get();
    }

    /**
     * Logs in through LoginActivity and, when the app asks for it, runs the package sync
     * (SincronizacaoPacoteActivity and its service) until it opens Home; returns Home's intent.
     */
    public static Intent entrar(String login, String senha) {
        LoginActivity loginActivity = abrir(LoginActivity.class, new Intent());
        ((EditText) loginActivity.findViewById(R.id.loginET)).setText(login);
        ((EditText) loginActivity.findViewById(R.id.senhaET)).setText(senha);
        loginActivity.logarAplicacao(null);
        Intent proxima = proximaActivity(loginActivity);
        if (!SincronizacaoPacoteActivity.class.getName().equals(proxima.getComponent().getClassName())) {
            return proxima;
        }
        SincronizacaoPacoteActivity sincronizacao = abrir(SincronizacaoPacoteActivity.class, proxima);
        iniciarServico(sincronizacao);
        return proximaActivity(sincronizacao);
    }

    /** Plays the system's part: creates and starts the service the activity asked for. */
    public static Service iniciarServico(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedService();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> classe = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildService(classe, intent).create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String texto(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
