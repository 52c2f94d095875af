/*
 * Settings screen that shows device, app and database versions, the last package update date and a
 * live server connection check, and offers two actions: starting a package synchronization and
 * wiping all local data. The lifecycle drives the flow: onStart fills the labels, registers two
 * local broadcast receivers and restores the overlay if a synchronization is still running, and
 * onStop unregisters them. onResume and every network-change broadcast rerun the connection check.
 * Synchronization runs in SincronizacaoPacoteService, which reports progress back through the
 * synchronization broadcast. The reset runs in a background DBTask and then relaunches the app.
 */
package beltatia.com.br.salescall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.application.App;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.enums.EStatusSincronizacaoPacote;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioConexao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoConexao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;
import beltatia.com.br.salescall.servico.service.SincronizacaoPacoteService;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.BuildConfig;

public class ConfiguracoesActivity extends ProgressActivity {
    private ImageView iconeAtualizacaoIV;
    private TextView dataAtualizacaoTV;
    private TextView aplicativoTextoTV;
    private TextView bancoTextoTV;
    private TextView modeloTextoTV;
    private TextView versaoTextoTV;
    private TextView conexaoTV;
    private ProgressBar conexaoPB;

    /**
     * Holds the most recent connection-check request so it can be cancelled when a new check
     * starts or when the activity is destroyed.
     */
    private MobileEnvioServico mobileEnvioConexaoServico;
    /**
     * Both receivers are recreated in each onStart and unregistered in onStop, so these fields
     * point to the instances that are currently registered.
     */
    private BroadcastReceiver receiverSincronizacao;
    private BroadcastReceiver receiverConexao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracoes);

        instanciarComponentes();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs in onStart rather than onCreate so the labels and the last-update date refresh
        // whenever the screen becomes visible again.
        popularComponentes();
        iniciarReceivers();
        // Shows the overlay again if the stored status says a synchronization is still running
        // while this screen was away.
        verificarStatusSincronizacaoPacote();
    }

    @Override
    protected void onStop() {
        // Unregistering here pairs with the registration in onStart. The next onStart creates new
        // receiver objects, so skipping this step would leave the old ones registered.
        removerReceivers();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mobileEnvioConexaoServico != null) {
            mobileEnvioConexaoServico.cancel();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The connection check runs on every resume, so returning to the screen always shows a
        // fresh result.
        verificarConexao();
    }

    private void instanciarComponentes() {
        dataAtualizacaoTV = findViewById(R.id.dataAtualizacaoTV);
        iconeAtualizacaoIV = findViewById(R.id.iconeAtualizacaoIV);
        aplicativoTextoTV = findViewById(R.id.aplicativoTextoTV);
        bancoTextoTV = findViewById(R.id.bancoTextoTV);
        modeloTextoTV = findViewById(R.id.modeloTextoTV);
        versaoTextoTV = findViewById(R.id.versaoTextoTV);
        conexaoTV = findViewById(R.id.conexaoTV);
        conexaoPB = findViewById(R.id.conexaoPB);
    }

    private void popularComponentes() {
        // The manufacturer is upper-cased and joined to the model with a space; for example, "abc"
        // and "X1" give "ABC X1".
        modeloTextoTV.setText(Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL);

        try {
            versaoTextoTV.setText(Build.VERSION.RELEASE);
        } catch (Exception e) {
            Log.e("ERRO", e.getMessage(), e);
        }

        aplicativoTextoTV.setText(getVersion());
        bancoTextoTV.setText(String.valueOf(BuildConfig.VERSAO_BANCO));
        atualizarUltimaAtualizacao();
    }

    private String getVersion() {
        // Combines a fixed version label with the build's VERSION_CODE; with a code of 45 the
        // label reads "1.12 Build 45".
        return "1.12" + " Build " + String.valueOf(BuildConfig.VERSION_CODE);
    }

    private void iniciarReceivers() {
        receiverSincronizacao = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra defaults to 0. Step 1 updates the overlay text, step 2 closes
                // the overlay with a success toast and a refreshed date, and any other value, 0
                // included, only hides the overlay.
                int tipoEtapa = intent.getIntExtra("SincronizacaoPacoteService.sincetapaextras", 0);
                if (tipoEtapa == 1) {
                    atualizarMensagemProgressDialog(intent.getStringExtra("SincronizacaoPacoteService.sincmsgextras"));
                } else if (tipoEtapa == 2) {
                    concluirSincronizacaoSucesso(intent.getStringExtra("SincronizacaoPacoteService.sincmsgextras"));
                } else {
                    esconderProgressDialog();
                }
            }
        };
        getLocalBroadcast().registerReceiver(receiverSincronizacao, new IntentFilter("SincronizacaoPacoteService.sincbroadcast"));

        receiverConexao = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                verificarConexao();
            }
        };
        // Network changes arrive as the "ALTERACAO_REDE" local broadcast and simply retrigger the
        // connection check.
        getLocalBroadcast().registerReceiver(receiverConexao, new IntentFilter("ALTERACAO_REDE"));

    }

    private void removerReceivers() {
        getLocalBroadcast().unregisterReceiver(receiverSincronizacao);
        getLocalBroadcast().unregisterReceiver(receiverConexao);
    }


    private LocalBroadcastManager getLocalBroadcast() {
        // LocalBroadcastManager.getInstance returns a single manager per application context, so
        // register and unregister act on the same instance.
        return LocalBroadcastManager.getInstance(getApplicationContext());
    }

    private void concluirSincronizacaoSucesso(String mensagem) {
        esconderProgressDialog();
        UtilActivity.makeLongToast(getApplicationContext(), mensagem);
        // Rereads the preferences so any date stored during the synchronization is shown.
        atualizarUltimaAtualizacao();
    }

    private void atualizarUltimaAtualizacao() {
        // The update icon marks a pending package: it is visible only while the pending-date
        // preference holds a non-empty value.
        if (UtilString.isNotEmpty(AppPreferences.get(getApplicationContext()).getString(AppPreferences.DefautKey.DATA_ATT_PACOTE_PENDENTE))) {
            iconeAtualizacaoIV.setVisibility(View.VISIBLE);
        } else {
            iconeAtualizacaoIV.setVisibility(View.INVISIBLE);
        }

        String dataUltimaAtualizacao = AppPreferences.get(getApplicationContext()).getString(AppPreferences.DefautKey.DATA_ULTIMA_ATUALIZACAO);
        // When no date is stored, the TextView keeps the text it already had, either from the
        // layout or from an earlier call.
        if (UtilString.isNotEmpty(dataUltimaAtualizacao)) {
            dataAtualizacaoTV.setText(dataUltimaAtualizacao);
        }
    }

    private void verificarConexao() {
        try {
            // When offline, the method returns before building any request: the label switches to
            // the error colour and message, and the progress bar is left as it is.
            if (!UtilActivity.isOnline(getApplicationContext())) {
                conexaoTV.setTextColor(getResources().getColor(R.color.cor_erro));
                conexaoTV.setText(getString(R.string.erro_requisicao_sem_internet));
            } else {
                conexaoPB.setVisibility(View.VISIBLE);
                conexaoTV.setTextColor(getResources().getColor(R.color.cor_info));
                conexaoTV.setText("Verificando...");

                // Cancels the earlier request before replacing it, so the field holds only the
                // newest request when resumes and network broadcasts trigger repeated checks.
                if (mobileEnvioConexaoServico != null) {
                    mobileEnvioConexaoServico.cancel();
                }
                mobileEnvioConexaoServico = new MobileEnvioServico<MobileRetornoConexao>(getApplicationContext()) {
                    @Override
                    protected MobileEnvio criarEnvio(Context contexto) {
                        return new MobileEnvioConexao(contexto);
                    }

                    @Override
                    protected void processarRetorno(MobileRetornoConexao retorno) {
                        // The spinner is hidden on both outcomes; a failure also shows the
                        // server's message as a toast and marks the label "ERRO".
                        conexaoPB.setVisibility(View.INVISIBLE);
                        if (retorno.isSucesso()) {
                            conexaoTV.setTextColor(getResources().getColor(R.color.cor_ok));
                            conexaoTV.setText("OK");
                        } else {
                            UtilActivity.makeShortToast(getApplicationContext(), retorno.getMensagem());
                            conexaoTV.setTextColor(getResources().getColor(R.color.cor_erro));
                            conexaoTV.setText("ERRO");
                        }
                    }
                };
                mobileEnvioConexaoServico.executar();
            }
        } catch (Exception e) {
            // Any exception during the check is only logged, so the label keeps the last text it
            // was given, possibly "Verificando...".
            Log.e("ERRO", e.getMessage(), e);
        }
    }

    public void verificarAtualizacoes(View view) {
        // Connectivity is checked before the confirmation dialog, so the dialog is never shown
        // while offline.
        if (UtilActivity.isOnline(getApplicationContext())) {
            exibirAlertaSincronizacaoPacote();
        } else {
            UtilActivity.makeShortToast(getApplicationContext(), R.string.erro_requisicao_sem_internet);
        }
    }

    private void exibirAlertaSincronizacaoPacote() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_atencao);
        builder.setMessage(R.string.msg_confirmacao_sinc_pacote_configuracoes)
                .setPositiveButton(R.string.label_verificar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the positive button starts the synchronization; cancelling just
                        // dismisses the dialog.
                        iniciarVerificarSincronizacaoPacote();
                    }
                })
                .setNegativeButton(R.string.label_cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void iniciarVerificarSincronizacaoPacote() {
        // The overlay is stored in the inherited progressDialog field so that
        // esconderProgressDialog can close it when the service broadcasts its result.
        progressDialog = UtilActivity.mostrarOverlay(this, getString(R.string.msg_verificando_atualizacoes));

        Intent intent = new Intent(this, SincronizacaoPacoteService.class);
        // The origin extra tells the service where the request came from; this screen sends 2.
        intent.putExtra("SincronizacaoPacoteService.origemsincronizacaoextras", 2);
        startService(intent);
    }

    public void confirmarRedefinir(View v) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int choice) {
                // One listener serves both buttons by switching on which one was pressed.
                switch (choice) {
                    case DialogInterface.BUTTON_POSITIVE:
                        redefinir();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_atencao);
        builder.setMessage(R.string.msg_confirmacao_redefinir)
                .setPositiveButton(R.string.label_excluir, listener)
                .setNegativeButton(R.string.label_cancelar, listener)
                .show();
    }

    private void redefinir() {
        progressDialog = UtilActivity.mostrarOverlay(this, getString(R.string.msg_redefinindo));

        // The wipe runs inside a DBTask: doInBackground does the work and returns a Retorno, and
        // onPostExecute handles the UI with that result.
        new DBTask<Void, Void>() {

            @Override
            protected Retorno<Void> doInBackground(Void... params) {
                Retorno.Builder<Void> retorno = new Retorno.Builder<>();
                try {
                    // The steps run in order: scheduled alarms, all database tables, preferences,
                    // then the logoff state. An exception at any step skips the remaining ones and
                    // turns the result into an error carrying the reset error message.
                    UtilAlarmManager.cancelarTodosDeAgendamento(getApplicationContext());
                    AppDB.get(getApplicationContext()).clearAllTables();
                    AppPreferences.get(getApplicationContext()).clear();
                    ((App)getApplication()).resetarLogoff();
                    retorno.success();
                } catch (Exception e) {
                    Log.e("ERRO", getString(R.string.erro_redefinir), e);
                    retorno.error(getString(R.string.erro_redefinir));
                }

                return retorno.build();
            }

            @Override
            protected void onPostExecute(Retorno<Void> result) {
                esconderProgressDialog();

                // On success the app is relaunched; the toast that follows shows whatever message
                // the result carries, on success or on failure.
                if(result.isSuccess()) {
                    redirecionarAposRedefinir();
                }

                if (result.hasMessage()) {
                    UtilActivity.makeShortToast(getApplicationContext(), result.getMessage());
                }
            }

        }.execute();
    }

    private void redirecionarAposRedefinir() {
        // Relaunches the app through its own launcher intent with CLEAR_TOP and finishes this
        // screen, so the user starts again from the entry activity with the wiped data.
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    private void verificarStatusSincronizacaoPacote() {
        // Without a stored status, the default AGUARDANDO applies. Only RODANDO shows the overlay;
        // every other status hides it.
        EStatusSincronizacaoPacote status = AppPreferences.get(getApplicationContext()).getEnum(AppPreferences.DefautKey.STATUS_SINC_PACOTE, EStatusSincronizacaoPacote.AGUARDANDO);

        switch (status) {
            case RODANDO:
                mostrarProgerssDialog(getString(R.string.label_sincronizando_pacote_inicial));
                break;
            default:
                esconderProgressDialog();
                break;
        }
    }
}
