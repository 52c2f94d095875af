package beltatia.com.br.salescall.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import br.com.nx.mobile.library.util.AppPreferences;

import beltatia.com.br.salescall.activity.LoginActivity;
import beltatia.com.br.salescall.activity.SplashActivity;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.util.UtilWorker;

/**
 * The Application. It ends the session (logoff), forces it closed once its logoff time has
 * passed, and tells the screens about network changes through the local broadcast
 * ALTERACAO_REDE.
 */
public class App extends Application {

    /**
     * Boolean extra for SplashActivity: true when the session was closed by the app, not by the
     * user.
     */
    public static final String FORCE_LOGOFF_EXTRAS = "App.forcelogoffextras";

    /**
     * Local broadcast sent on every network change.
     */
    public static final String ALTERACAO_REDE_BROADCAST = "ALTERACAO_REDE";

    @Override
    public void onCreate() {
        super.onCreate();

        registrarMonitorRede();
        registerActivityLifecycleCallbacks(new VerificadorSessao());
    }

    /**
     * Undoes what the login set: the session flags, the background workers and the alarms of the
     * schedules. The user id stays, so LoginActivity can still tell whether another user logs in.
     * Opens the start of the app in a new task; with forcado the start shows that the session
     * expired.
     */
    public void fazerLogoff(boolean forcado) {
        resetarLogoff();

        // The alarms are read from the database, so they are cancelled off the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UtilAlarmManager.cancelarTodosDeAgendamento(getApplicationContext());
                } catch (Exception e) {
                    Log.e("ERRO", e.getMessage(), e);
                }
            }
        });

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(FORCE_LOGOFF_EXTRAS, forcado);
        startActivity(intent);
    }

    /**
     * Puts the app in the logged-off state without leaving the current screen: the session flags
     * are removed and the periodic workers stopped.
     */
    public void resetarLogoff() {
        AppPreferences.get(getApplicationContext()).resetarCamposDefaultLogoff();
        UtilWorker.cancelAllBackground(getApplicationContext());
    }

    private void registrarMonitorRede() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }

        // Callbacks arrive on a system thread; LocalBroadcastManager delivers on the main thread.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        notificarAlteracaoRede();
                    }

                    @Override
                    public void onLost(Network network) {
                        notificarAlteracaoRede();
                    }
                });
    }

    private void notificarAlteracaoRede() {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(ALTERACAO_REDE_BROADCAST));
    }

    /**
     * Forces the logoff when a screen comes up after the session's logoff time (set at login).
     * Splash and login are left alone: they are the start the logoff goes back to.
     */
    private class VerificadorSessao implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity instanceof SplashActivity || activity instanceof LoginActivity) {
                return;
            }

            AppPreferences preferences = AppPreferences.get(getApplicationContext());
            if (preferences.isLogado() && preferences.isSessaoExpirada()) {
                fazerLogoff(true);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
