/*
 * Runs the sign-in screen. On creation it skips straight to the next screen when preferences
 * already mark the user as logged in; otherwise it either submits credentials passed as intent
 * extras or plays an entrance animation and waits for input. A manual submit first asks the server
 * whether the app version needs updating and only then logs in; each request is an anonymous
 * MobileEnvioServico whose processarRetorno decides the next step. A successful login for a
 * different user id than the stored one wipes alarms, database and preferences before the new
 * session is saved, and the user is then sent to password change, package sync or home.
 */
package beltatia.com.br.salescall.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.task.DBTask;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.AppPreferences.DefautKey;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilString;

import java.util.Calendar;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.enums.EStatusSincronizacaoPacote;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioLogin;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioVersaoAplicacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoLogin;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoVersaoAplicacao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;
import beltatia.com.br.salescall.util.AppPreferencesKey;
import beltatia.com.br.salescall.util.UtilAlarmManager;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.AlarmeAgendamentoDoDiaWorker;

public class LoginActivity extends AppCompatActivity {

    /**
     * Read in validarPrimeiroLogin together with SENHA_EXTRAS; only when both are non-empty is the
     * login submitted automatically, and that path calls logar directly, skipping the version
     * check.
     */
    public static final String LOGIN_EXTRAS = "LoginActivity.login";

    public static final String SENHA_EXTRAS = "LoginActivity.senha";

    private LinearLayout camposLogin;

    private FrameLayout logoFL;

    private EditText loginET;

    private EditText senhaET;

    private TextView txtViewCopyright;

    private RelativeLayout preLoaderLoginRL;

    /**
     * Each animation-end callback checks this flag; it turns false once the logo starts its final
     * slide, so any later callback does nothing.
     */
    private Boolean showAnimations = true;

    /**
     * Written only by validarCampoLogin (true while the loader is shown) and read by onStart, so
     * coming back to the screen mid-request keeps the loader instead of reshowing the form.
     */
    private boolean requisicaoEmAndamento = false;

    /**
     * Holds the most recent request only; each new version check or login replaces it, and
     * onDestroy cancels whichever one is stored.
     */
    private MobileEnvioServico mobileEnvioServico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Runs after setContentView because every branch looks up views from the inflated layout.
        validarPrimeiroLogin();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Every time the activity becomes visible with no request running, the form is shown and
        // the loader hidden.
        if (!requisicaoEmAndamento) validarCampoLogin(true, false);
    }

    @Override
    protected void onDestroy() {

        // Null when no request was ever started, e.g. the already-logged-in path, which never
        // sends one.
        if (mobileEnvioServico != null) mobileEnvioServico.cancel();

        super.onDestroy();
    }

    private void validarPrimeiroLogin() {
        try {
            // Views are bound first because both logar and carregarAnimacao use them.
            carregarCamposEntrada();

            if (AppPreferences.get(getApplicationContext()).isLogado()) {
                // True marks a returning session: redirecionarProxima then chooses home or sync
                // from the stored sync status instead of always going to sync.
                redirecionarProxima(true);
            } else {
                String login = getIntent().getStringExtra(LoginActivity.LOGIN_EXTRAS);
                String senha = getIntent().getStringExtra(LoginActivity.SENHA_EXTRAS);

                if (UtilString.isNotEmpty(login) && UtilString.isNotEmpty(senha)) {
                    loginET.setText(login);
                    senhaET.setText(senha);

                    logar();

                } else {
                    inserirMock();

                    if (showAnimations) {
                        carregarAnimacao();
                    }
                }
            }

        } catch (Exception e) {
            // Any failure here is only logged; the activity stays on whatever state it reached.
            Log.e("ERRO", "Erro ao carregar dados em LoginActivity: ", e);
        }

    }

    public void carregarCamposEntrada() {
        loginET = (EditText) findViewById(R.id.loginET);
        senhaET = (EditText) findViewById(R.id.senhaET);

        senhaET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action submits; returning false for other actions leaves them to
                // the system's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    verificarVersaoAplicacao();
                    handled = true;
                }
                return handled;
            }
        });

        preLoaderLoginRL = (RelativeLayout) findViewById(R.id.preLoaderLoginRL);

        camposLogin = (LinearLayout) findViewById(R.id.camposLoginLL);

        txtViewCopyright = (TextView) findViewById(R.id.txtViewCopyright);
        // The same literal is sent as the app version in verificarVersaoAplicacao.
        String copyright = UtilActivity.getCopyright("1.12");
        txtViewCopyright.setText(copyright);
    }

    private void carregarAnimacao() {

        // The form and logo start hidden and each gets a zero-duration animation whose only job is
        // to fire an end callback that starts the visible steps: the form fades in after 900 ms
        // over 450 ms, while the logo is pushed down, fades in over 750 ms and slides back over
        // 450 ms.
        camposLogin.setVisibility(LinearLayout.GONE);
        camposLogin.animate().setDuration(0);

        camposLogin.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showAnimations) {
                    camposLogin.setVisibility(LinearLayout.VISIBLE);
                    camposLogin.animate().setStartDelay(900);
                    camposLogin.animate().setDuration(450);
                    camposLogin.animate().alpha(1.0f);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        logoFL = (FrameLayout) findViewById(R.id.logoFL);

        logoFL.setVisibility(FrameLayout.GONE);
        logoFL.animate().setDuration(0);

        // translationY is in pixels, so the logo jumps 250 px below its layout position before it
        // fades in.
        logoFL.animate().translationY(250).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (showAnimations) {
                    logoFL.animate().setDuration(0);
                    // Setting a new listener replaces the outer one on this view's animator, so
                    // the next end event runs this callback, not the previous one.
                    logoFL.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (showAnimations) {
                                logoFL.setVisibility(FrameLayout.VISIBLE);
                                logoFL.animate().setDuration(750);
                                logoFL.animate().alpha(1.0f).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (showAnimations) {
                                            logoFL.animate().setDuration(450);
                                            // Returns the logo to its layout position (offset 0);
                                            // clearing showAnimations right after makes later end
                                            // callbacks skip their work.
                                            logoFL.animate().translationY(0);

                                            showAnimations = false;
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    /**
     * The (View) parameter fits an XML onClick handler; it just starts the same path as the
     * keyboard Done action.
     */
    public void logarAplicacao(View view) {
        verificarVersaoAplicacao();
    }

    /**
     * Validates the fields, hides the keyboard and shows the loader, then sends the version check;
     * logar later validates again and replaces mobileEnvioServico with the login request.
     */
    private void verificarVersaoAplicacao() {
        if (validarCampoObrigatorio()) {
            UtilActivity.ocultarTeclado(this);
            validarCampoLogin(false, true);

            mobileEnvioServico = new MobileEnvioServico<MobileRetornoVersaoAplicacao>(this) {
                @Override
                protected MobileEnvio criarEnvio(Context contexto) {
                    return new MobileEnvioVersaoAplicacao(contexto, "1.12");
                }

                @Override
                protected void processarRetorno(MobileRetornoVersaoAplicacao mobileRetorno) {
                    if (mobileRetorno.isSucesso()) {
                        // A null update flag counts as no update, so login proceeds.
                        if (mobileRetorno.getAtualizacaoAplicacao() != null && mobileRetorno.getAtualizacaoAplicacao()) {
                            exibirNotificacaoVersaoAplicacao(mobileRetorno);

                            // The form comes back behind the dialog so the user can retry after
                            // dismissing it.
                            validarCampoLogin(true, false);
                        } else {
                            logar();
                        }

                    } else {
                        UtilActivity.makeLongToast(getApplicationContext(), mobileRetorno.getMensagem());
                        validarCampoLogin(true, false);
                    }
                }
            };

            mobileEnvioServico.executar();
        }
    }

    /**
     * Builds a non-cancelable dialog. The positive button opens the update URL when one is given,
     * otherwise it only closes. The log-in button is added only when the mandatory flag is
     * non-null and false, so with a null or true flag the user can only update or close.
     */
    private void exibirNotificacaoVersaoAplicacao(final MobileRetornoVersaoAplicacao mobileRetorno) {
        final AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setTitle(R.string.titulo_dialog_atualizacao_aplicacao);
        bld.setMessage(R.string.msg_dialog_atualizacao_aplicacao);

        bld.setCancelable(false);

        if (UtilString.isNotEmpty(mobileRetorno.getUrlAtualizacaoAplicacao())) {
            bld.setPositiveButton(R.string.label_atualizar, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {

                    try {
                        // If no installed app can open the URL, startActivity throws
                        // ActivityNotFoundException, which lands in the catch and shows an alert
                        // instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mobileRetorno.getUrlAtualizacaoAplicacao())));
                    } catch (Exception e) {
                        UtilActivity.makeAlertDialog(LoginActivity.this, R.string.label_atencao, R.string.msg_verificar_download_play_store, R.string.botao_cancelar);
                        Log.e("ERRO", e.getMessage(), e);
                    }

                    dialog.dismiss();

                }
            });
        } else {
            bld.setPositiveButton(R.string.label_cancelar, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
        }

        if (mobileRetorno.getAtualizacaoAplicacaoObrigatoria() != null && !mobileRetorno.getAtualizacaoAplicacaoObrigatoria()) {
            bld.setNegativeButton(R.string.label_logar, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    logar();
                    dialog.dismiss();
                }
            });
        }

        bld.show();
    }


    private void logar() {
        if (validarCampoObrigatorio()) {
            UtilActivity.ocultarTeclado(this);

            validarCampoLogin(false, true);

            mobileEnvioServico = new MobileEnvioServico<MobileRetornoLogin>(this) {
                @Override
                protected MobileEnvio criarEnvio(Context contexto) {
                    // Reads the current text of both fields rather than values captured earlier.
                    return new MobileEnvioLogin(contexto, loginET.getText().toString(), senhaET.getText().toString());
                }

                @Override
                protected void processarRetorno(MobileRetornoLogin mobileRetorno) {
                    if (mobileRetorno.isSucesso()) {

                        // Example: stored id 7 and returned id 9 trigger the reset; stored 0
                        // (nothing saved yet) or a matching id 9 go straight to
                        // validarRetornoLogin.
                        if (AppPreferences.get(getApplication()).getInt(DefautKey.ID_USUARIO) > 0
                                && AppPreferences.get(getApplication()).getInt(DefautKey.ID_USUARIO) !=
                                mobileRetorno.getIdUsuario().intValue()) {
                            resetarDadosUsuario(mobileRetorno);
                        } else {
                            validarRetornoLogin(mobileRetorno);
                        }

                    } else {
                        UtilActivity.makeShortToast(getApplicationContext(), mobileRetorno.getMensagem());
                        validarCampoLogin(true, false);
                    }
                }
            };

            mobileEnvioServico.executar();
        }
    }

    /**
     * Cancels scheduling alarms, empties every table and clears all preferences on a background
     * thread; only after all three succeed does it continue with the same login response, so the
     * new user's values are written into emptied preferences.
     */
    private void resetarDadosUsuario(final MobileRetornoLogin mobileRetornoLogin) {
        new DBTask<MobileRetornoLogin, MobileRetornoLogin>() {

            @Override
            protected Retorno<MobileRetornoLogin> doInBackground(MobileRetornoLogin... params) {

                try {

                    // Cancela todos os alarmes de agendamento
                    UtilAlarmManager.cancelarTodosDeAgendamento(getApplicationContext());

                    // Exclui todos os dados do banco de dados
                    AppDB.get(getApplicationContext()).clearAllTables();

                    // Reseta todas as preferências
                    AppPreferences.get(getApplicationContext()).clear();


                    return Retorno.success(params[0]);

                } catch (Exception e) {
                    Log.e("ERRO", getString(R.string.erro_redefinir_login), e);

                    // The toast and restored form in onPostExecute are the only report of the
                    // failure to the user.
                    return Retorno.error(getString(R.string.erro_redefinir_login));
                }

            }

            @Override
            protected void onPostExecute(Retorno<MobileRetornoLogin> retorno) {

                if (retorno.isSuccess()) {
                    validarRetornoLogin(retorno.getData());
                } else {
                    UtilActivity.makeShortToast(getApplicationContext(), retorno.getMessage());
                    validarCampoLogin(true, false);
                }
            }
        }.execute(mobileRetornoLogin);
    }

    /**
     * Login, user id and authorized-agent id are stored for every successful response, so the next
     * login can compare ids even if the user is still sent to change the password.
     */
    private void validarRetornoLogin(MobileRetornoLogin mobileRetorno) {
        AppPreferences
                .get(getApplicationContext())
                .put(DefautKey.LOGIN, loginET.getText().toString());

        AppPreferences
                .get(getApplicationContext())
                .put(DefautKey.ID_USUARIO, mobileRetorno.getIdUsuario());

        AppPreferences
                .get(getApplicationContext())
                .put(DefautKey.ID_AGENTE_AUTORIZADO, mobileRetorno.getIdAgenteAutorizado());

        // A null flag fails this check too, so anything other than EBoolean.FALSE sends the user
        // to password change without setting LOGADO, and the next launch shows this screen again.
        if (EBoolean.FALSE.equals(mobileRetorno.getAlterarSenha())) {
            AppPreferences.get(getApplicationContext()).edit();
            AppPreferences
                    .get(getApplicationContext())
                    .put(DefautKey.NOME_USUARIO, mobileRetorno.getNomeUsuario());

            AppPreferences
                    .get(getApplicationContext())
                    .put(DefautKey.ID_NIVEL_GRUPO, mobileRetorno.getIdNivelGrupo());

            AppPreferences
                    .get(getApplicationContext())
                    .put(AppPreferencesKey.ID_USUARIO_VENDEDOR_ASSOCIADO, mobileRetorno.getIdUsuarioVendedorAssociado());

            // AGUARDANDO makes a later launch with logPrevio true route to sync until some other
            // code stores CONCLUIDO.
            AppPreferences
                    .get(getApplicationContext())
                    .put(DefautKey.STATUS_SINC_PACOTE, EStatusSincronizacaoPacote.AGUARDANDO);

            AppPreferences
                    .get(getApplicationContext())
                    .put(DefautKey.LOGADO, true);

            AppPreferences
                    .get(getApplicationContext())
                    .put(DefautKey.ATIVAR_VIBRAR_NOTIFICACAO, true);

            AppPreferences
                    .get(getApplicationContext())
                    .put(DefautKey.ATIVAR_SOM_NOTIFICACAO, true);

            AppPreferences.get(getApplicationContext()).commit();

            // False means a fresh login, which always goes to package sync.
            redirecionarProxima(false);
        } else {
            startActivity(new Intent(getApplicationContext(), AlterarSenhaActivity.class));
            finish();
        }
    }

    /**
     * Stores a logoff time of 23:59:59 today in the device time zone (a login at 10:15 stores
     * 23:59:59 the same day). Only a returning session whose sync status is CONCLUIDO reaches
     * home; any other status, null included, and every fresh login go to sync.
     */
    private void redirecionarProxima(boolean logPrevio) {
        Calendar calendarLogOff = Calendar.getInstance();
        calendarLogOff.set(Calendar.HOUR_OF_DAY, 23);
        calendarLogOff.set(Calendar.MINUTE, 59);
        calendarLogOff.set(Calendar.SECOND, 59);

        /* Armazena data LogOff em preferencias */
        AppPreferences
                .get(this)
                .put(DefautKey.DATA_HORA_LOGOFF, calendarLogOff);

        Intent intent = null;

        if (logPrevio) {
            EStatusSincronizacaoPacote eStatus = AppPreferences
                    .get(getApplicationContext())
                    .getEnum(DefautKey.STATUS_SINC_PACOTE, EStatusSincronizacaoPacote.class);

            if (EStatusSincronizacaoPacote.CONCLUIDO.equals(eStatus)) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                // Background workers are started only when the stored flag says they are not
                // already running.
                if (!AppPreferences.get(getApplicationContext()).getBoolean(AppPreferencesKey.WORKERS_RODANDO))
                    UtilWorker.iniciarWorkersBackground(getApplicationContext());

                /* Executa imediatamente o worker de alarmes de agendamento do dia */
                UtilWorker.executeUniqueWork(AlarmeAgendamentoDoDiaWorker.class);
            } else {
                intent = new Intent(getApplicationContext(), SincronizacaoPacoteActivity.class);
            }

        } else {
            intent = new Intent(getApplicationContext(), SincronizacaoPacoteActivity.class);
        }

        startActivity(intent);
        // Finishing keeps the login screen out of the back stack.
        finish();
    }

    /**
     * Both fields are checked even when the first fails, so both can show an error at once; focus
     * moves only to the login field.
     */
    private boolean validarCampoObrigatorio() {
        boolean camposValidos = true;

        if (UtilActivity.isEmpty(loginET)) {
            loginET.setError("Informe o Login!");
            loginET.requestFocus();
            camposValidos = false;
        }

        if (UtilActivity.isEmpty(senhaET)) {
            senhaET.setError("Informe Senha!");
            camposValidos = false;
        }

        return camposValidos;
    }

    /**
     * Used with two pairs: (false, true) shows the loader and marks a request as running, (true,
     * false) restores the form and clears the mark.
     */
    private void validarCampoLogin(boolean visibilidadeCampos, boolean visibilidadePreLoader) {
        requisicaoEmAndamento = visibilidadePreLoader;

        if (visibilidadeCampos) {
            camposLogin.setVisibility(View.VISIBLE);
        } else {
            camposLogin.setVisibility(View.GONE);
        }

        if (visibilidadePreLoader) {
            preLoaderLoginRL.setVisibility(View.VISIBLE);
        } else {
            preLoaderLoginRL.setVisibility(View.GONE);
        }
    }

    private void inserirMock() {
    }

    public void esqueciSenha(View view) {
        startActivity(new Intent(this, EsqueciSenhaActivity.class));
        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {

        // Instead of the default back behavior it opens the home screen, finishes and calls
        // System.exit(0), which ends the whole process.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        System.exit(0);
    }
}
