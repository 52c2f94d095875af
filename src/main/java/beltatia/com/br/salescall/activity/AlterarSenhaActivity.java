/*
 * Validates the two password fields locally, checks connectivity, then sends the new password
 * through an anonymous MobileEnvioServico that builds the request and handles the reply.
 * validarCampoLogin switches the screen between the form and the preloader around that request. It
 * shows the preloader while sending and brings the form back when offline or on failure. The
 * service is kept in a field so onDestroy can cancel a pending request. The keyboard Done action
 * and salvar both lead to alterarSenha.
 */
package beltatia.com.br.salescall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioAlterarSenha;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoAlterarSenha;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

/**
 * Forced password change, opened by LoginActivity when the login answers alterar_senha TRUE. The
 * user id the request carries was stored by that login. On success it opens LoginActivity with
 * the stored login and the new password, which logs in again.
 */
public class AlterarSenhaActivity extends AppCompatActivity {

    private EditText novaSenhaET;
    private EditText confirmaSenhaET;

    private RelativeLayout preLoaderLoginRL;
    private LinearLayout textoLL;
    private LinearLayout camposLogin;

    private MobileEnvioServico mobileEnvioServico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_alterar_senha);
        setContentView(R.layout.activity_alterar_senha);

        carregarCamposEntrada();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed, so it reopens LoginActivity just as the back
        // key does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after setContentView; the views are looked up in the inflated layout and kept in
     * fields for validation and visibility changes.
     */
    public void carregarCamposEntrada() {

        textoLL = (LinearLayout) findViewById(R.id.textoLL);
        preLoaderLoginRL = (RelativeLayout) findViewById(R.id.preLoaderLoginRL);
        camposLogin = (LinearLayout) findViewById(R.id.camposLoginLL);

        novaSenhaET = (EditText) findViewById(R.id.novaSenhaET);
        confirmaSenhaET = (EditText) findViewById(R.id.confirmaSenhaET);

        // Only Done on the confirmation field submits; other actions return false and keep their
        // default handling.
        confirmaSenhaET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    alterarSenha();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * The View parameter matches the signature Android requires for a layout onClick handler; it
     * is not used.
     */
    public void salvar(View view) {
        alterarSenha();
    }

    public void alterarSenha() {

        // The keyboard is hidden before validation, so it closes even when a field error is shown.
        UtilActivity.ocultarTeclado(this);

        if (!validarCampoObrigatorio())
            return;

        // When offline nothing is sent, and the form is shown again with the preloader hidden.
        if (UtilActivity.isNotOnline(getApplicationContext())) {
            UtilActivity.makeLongToast(this, R.string.msg_alterar_senha_sem_conexao);
            validarCampoLogin(true, false);
            return;
        }

        // The form is hidden and the preloader shown before the request; only the failure branch
        // restores the form, because success leaves the screen.
        validarCampoLogin(false, true);

        // criarEnvio reads the EditText when the service builds the request, so it sends the text
        // present at that moment.
        mobileEnvioServico = new MobileEnvioServico<MobileRetornoAlterarSenha>(this) {
            @Override
            protected MobileEnvio criarEnvio(Context context) {
                // Only the new password is sent. The confirmation is checked locally.
                return new MobileEnvioAlterarSenha(context, novaSenhaET.getText().toString());
            }

            @Override
            protected void processarRetorno(MobileRetornoAlterarSenha mobileRetorno) {
                // On failure the server's message is shown and the form comes back so the user can
                // try again.
                if (mobileRetorno.isSucesso()) {
                    UtilActivity.makeLongToast(AlterarSenhaActivity.this, R.string.msg_alterar_senha_sucesso);

                    // LoginActivity logs in at once when both extras are filled.
                    Intent intent = new Intent(AlterarSenhaActivity.this, LoginActivity.class);
                    // The login comes from the preferences saved by the previous login; the
                    // password is the one just accepted by the server.
                    intent.putExtra(LoginActivity.LOGIN_EXTRAS, AppPreferences.get(getApplicationContext()).getLogin());
                    intent.putExtra(LoginActivity.SENHA_EXTRAS, novaSenhaET.getText().toString());
                    startActivity(intent);
                    // Finishing here keeps back from LoginActivity from returning to this screen.
                    finish();
                } else {
                    UtilActivity.makeLongToast(AlterarSenhaActivity.this, mobileRetorno.getMensagem());
                    validarCampoLogin(true, false);
                }
            }
        };
        mobileEnvioServico.executar();
    }

    /**
     * For example, with both fields empty each gets an error, focus goes to the new password and
     * the result is false; with "abc" and "abc " only the mismatch error is set on the
     * confirmation field.
     */
    private boolean validarCampoObrigatorio() {

        boolean campoValido = true;

        // Every empty field gets its own error, but only the first one takes focus.
        if (UtilActivity.isEmpty(novaSenhaET)) {
            novaSenhaET.setError(getString(R.string.msg_alterar_senha_informe_nova));
            novaSenhaET.requestFocus();
            campoValido = false;
        }
        if (UtilActivity.isEmpty(confirmaSenhaET)) {
            confirmaSenhaET.setError(getString(R.string.msg_alterar_senha_informe_confirmacao));
            campoValido = false;
        }

        // Equality is checked only when both fields are filled; case and spaces count.
        if (campoValido) {
            if (!novaSenhaET.getText().toString().equals(confirmaSenhaET.getText().toString())) {
                confirmaSenhaET.setError(getString(R.string.msg_alterar_senha_nao_conferem));
                campoValido = false;
            }
        }
        return campoValido;
    }

    /**
     * The first flag toggles the form and text blocks, the second the preloader.
     */
    private void validarCampoLogin(boolean camposVisiveis, boolean preLoaderLoginVisivel) {
        if (camposVisiveis) {
            camposLogin.setVisibility(View.VISIBLE);
            textoLL.setVisibility(View.VISIBLE);
        } else {
            camposLogin.setVisibility(View.GONE);
            textoLL.setVisibility(View.GONE);
        }

        if (preLoaderLoginVisivel)
            preLoaderLoginRL.setVisibility(View.VISIBLE);
        else
            preLoaderLoginRL.setVisibility(View.GONE);
    }

    /**
     * LoginActivity finished itself when it opened this screen, so back reopens it; the user is
     * still not logged in.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when no request was ever sent, as when validation failed or the device was offline.
        if (mobileEnvioServico != null)
            mobileEnvioServico.cancel();

        super.onDestroy();
    }
}
