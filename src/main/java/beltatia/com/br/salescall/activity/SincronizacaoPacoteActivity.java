/*
 * Blocking screen for the first package sync. On every onStart it reads the stored sync status
 * from AppPreferences. RODANDO only listens for progress, CONCLUIDO goes straight to success, and
 * FALHA goes back to login. Any other status, including the default AGUARDANDO, starts
 * SincronizacaoPacoteService and then listens. Progress comes through LocalBroadcastManager with
 * string keys that must match the ones the service uses; the receiver is registered in onStart and
 * removed in onStop. Success starts the background workers and opens HomeActivity; failure opens
 * LoginActivity, and both finish this screen.
 */
package beltatia.com.br.salescall.activity;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.enums.EStatusSincronizacaoPacote;
import beltatia.com.br.salescall.servico.service.SincronizacaoPacoteService;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.AlarmeAgendamentoDoDiaWorker;

public class SincronizacaoPacoteActivity extends AppCompatActivity {

    private TextView statusTV;

    private RelativeLayout progressRL;
    private RelativeLayout comecoRL;

    private BroadcastReceiver receiverSincronizacao;

    /**
     * Left empty so Back cannot leave the screen while the sync runs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_sincronizacao_pacote);

        progressRL = (RelativeLayout) findViewById(R.id.progressRL);
        comecoRL = (RelativeLayout) findViewById(R.id.comecoRL);
        statusTV = (TextView)findViewById(R.id.statusTV);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // If nothing is stored, AGUARDANDO is used, so the default branch starts the service.
        EStatusSincronizacaoPacote status = AppPreferences.get(getApplicationContext()).getEnum(AppPreferences.DefautKey.STATUS_SINC_PACOTE, EStatusSincronizacaoPacote.AGUARDANDO);
        switch (status)
        {
            // The service is already running, so it is not started again; only the listener is
            // attached.
            case RODANDO: {
                statusTV.setText(getString(R.string.label_sincronizando_pacote_inicial));
                iniciarReceivers();
                break;
            }
            case CONCLUIDO: {
                finalizarSincronizacaoSucesso();
                break;
            }
            case FALHA: {
                // A failure read from preferences has no message, so no toast is shown.
                finalizarSincronizacaoFalha(null);
                break;
            }
            default:
                iniciarServico();
                iniciarReceivers();
        }
    }

    /**
     * Unregistering here pairs with registration in onStart, so broadcasts are not delivered while
     * the screen is stopped.
     */
    @Override
    protected void onStop() {
        removerReceivers();
        super.onStop();
    }

    private void iniciarServico()
    {
        Intent intent = new Intent(this, SincronizacaoPacoteService.class);
        // The extra key and the action and extras read below are plain strings shared with the
        // service, so a rename on either side breaks the link silently.
        intent.putExtra("SincronizacaoPacoteService.origemsincronizacaoextras", 1);
        startService(intent);
    }

    private void iniciarReceivers() {
        receiverSincronizacao = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 1: progress message, 2: finished, 3: failure
                int etapa = intent.getIntExtra("SincronizacaoPacoteService.sincetapaextras", 0);
                // Any other step value, including the default 0 when the extra is absent, is
                // ignored.
                if(etapa == 1)
                {
                    statusTV.setText(intent.getStringExtra("SincronizacaoPacoteService.sincmsgextras"));
                }
                else if(etapa == 2)
                {
                    animarLayoutConcluir();
                }
                else if(etapa == 3)
                {
                    finalizarSincronizacaoFalha(intent.getStringExtra("SincronizacaoPacoteService.sincmsgextras"));
                }
            }
        };
        getLocalBroadcast().registerReceiver(receiverSincronizacao, new IntentFilter("SincronizacaoPacoteService.sincbroadcast"));
    }

    private void animarLayoutConcluir()
    {
        statusTV.setText(R.string.label_concluido);
        // The progress layout fades out at the default duration, then the start layout fades in
        // over 500 ms, and only after that does success navigation run.
        progressRL.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The duration is set on the same view's animator before alpha is called, so the
                // fade-in uses 500 ms.
                comecoRL.animate().setDuration(500);
                comecoRL.animate().alpha(1f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finalizarSincronizacaoSucesso();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void finalizarSincronizacaoSucesso()
    {
        // Background workers and the unique alarm worker are scheduled before Home opens. finish()
        // then drops this screen from the back stack.
        UtilWorker.iniciarWorkersBackground(getApplicationContext());
        UtilWorker.executeUniqueWork(AlarmeAgendamentoDoDiaWorker.class);
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        finish();
    }

    private void finalizarSincronizacaoFalha(String msg)
    {
        statusTV.setText(getString(R.string.label_falha_sincronizacao_pacote_inicial));
        // A null or empty message, as when the failure came from preferences, skips the toast.
        if(!TextUtils.isEmpty(msg)) {
            UtilActivity.makeShortToast(getApplicationContext(), msg);
        }
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }

    private void removerReceivers()
    {
        getLocalBroadcast().unregisterReceiver(receiverSincronizacao);
    }

    private LocalBroadcastManager getLocalBroadcast() {
        return LocalBroadcastManager.getInstance(getApplicationContext());
    }
}
