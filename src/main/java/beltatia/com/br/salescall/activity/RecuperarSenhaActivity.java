/*
 * Lets the user reset a password by entering a PIN code and the new password twice.
 * recuperarSenha, reached from the Done key on the confirmation field or from salvar, hides the
 * keyboard, validates the fields and checks connectivity. It then hides the form behind a loader
 * and sends the request through a MobileEnvioServico subclass. On success it opens LoginActivity
 * with the login and new password as extras; otherwise it restores the form and shows the server
 * message. Back navigation starts EsqueciSenhaActivity, and onDestroy cancels a pending request.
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

import br.com.nx.mobile.library.util.UtilActivity;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioRecuperarSenha;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoRecuperarSenha;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class RecuperarSenhaActivity extends AppCompatActivity {

    private EditText codigoET;
    private EditText novaSenhaET;
    private EditText confirmaSenhaET;

    private RelativeLayout preLoaderLoginRL;
    private LinearLayout textoLL;
    private LinearLayout camposLogin;
    private TextView copyrightTV;

    /**
     * Kept in a field so onDestroy can cancel a request in flight; it stays null until the first
     * send.
     */
    private MobileEnvioServico mobileEnvioServico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the theme to provide an action bar, otherwise this throws NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_recuperar_senha);
        
        carregarCamposEntrada();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, which opens EsqueciSenhaActivity instead of
        // plain back; super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void carregarCamposEntrada() {
        
        textoLL = (LinearLayout)findViewById(R.id.textoLL);
        preLoaderLoginRL = (RelativeLayout)findViewById(R.id.preLoaderLoginRL);
        camposLogin = (LinearLayout)findViewById(R.id.camposLoginLL);

        copyrightTV = (TextView)findViewById(R.id.copyrightTV);
        copyrightTV.setText(UtilActivity.getCopyright("1.12"));

        codigoET = (EditText)findViewById(R.id.codigoET);
        novaSenhaET = (EditText)findViewById(R.id.novaSenhaET);
        confirmaSenhaET = (EditText)findViewById(R.id.confirmaSenhaET);

        confirmaSenhaET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action sends; returning false for other actions leaves them to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    recuperarSenha();
                    handled = true;
                }
                return handled;
            }
        });
    }

    public void salvar(View view) {
        recuperarSenha();
    }

    public void recuperarSenha() {

        UtilActivity.ocultarTeclado(this);

        // Failed validation has already put errors on the fields, so nothing is sent.
        if (!validarCampoObrigatorio())
            return;

        // When offline, the form stays visible and the loader hidden so the user can retry.
        if (UtilActivity.isNotOnline(getApplicationContext())) {

            UtilActivity.makeLongToast(this, "Verifique se sua conexão de dados está ativa e tente novamente.");
            validarCampoLogin(true, false);
            return;
        }

        // Hides the form and shows the loader while the request runs; a failed response reverses
        // this.
        validarCampoLogin(false, true);

        // Each send replaces the field with a new service object, so onDestroy cancels only the
        // latest request.
        mobileEnvioServico = new MobileEnvioServico<MobileRetornoRecuperarSenha>(this) {
            @Override
            protected MobileEnvio criarEnvio(Context context) {

                MobileEnvioRecuperarSenha mobileEnvioRecuperarSenha = new MobileEnvioRecuperarSenha(context);
                // Field text is read when the request is built, not when validation ran.
                mobileEnvioRecuperarSenha.setCodigoEmail(codigoET.getText().toString());
                mobileEnvioRecuperarSenha.setNovaSenha(novaSenhaET.getText().toString());
                return mobileEnvioRecuperarSenha;
            }

            @Override
            protected void processarRetorno(MobileRetornoRecuperarSenha mobileRetorno) {
                if (mobileRetorno.isSucesso()) {
                    UtilActivity.makeLongToast(RecuperarSenhaActivity.this, "Senha alterada com sucesso.");

                    Intent intent = new Intent(RecuperarSenhaActivity.this, LoginActivity.class);
                    // LoginActivity receives the login from the response and the password from the
                    // field, under these two extra keys.
                    intent.putExtra("LoginActivity.login", mobileRetorno.getLogin());
                    intent.putExtra("LoginActivity.senha", novaSenhaET.getText().toString());
                    RecuperarSenhaActivity.this.startActivity(intent);
                    RecuperarSenhaActivity.this.finish();
                }
                else {
                    UtilActivity.makeLongToast(RecuperarSenhaActivity.this, mobileRetorno.getMensagem());
                    validarCampoLogin(true, false);
                }
            }
        };
        mobileEnvioServico.executar();
    }

    private boolean validarCampoObrigatorio() {

        // All three empty checks run, so every empty field gets its error in one pass, but only
        // the code field takes focus. Example: code empty and both passwords "abc" gives an error
        // on the code field only and returns false.
        boolean campoValido = true;

        if (UtilActivity.isEmpty(codigoET)) {
            codigoET.setError("Informe o Código PIN!");
            codigoET.requestFocus();
            campoValido = false;
        }
        if (UtilActivity.isEmpty(novaSenhaET)) {
            novaSenhaET.setError("Informe a nova senha!");
            campoValido = false;
        }
        if (UtilActivity.isEmpty(confirmaSenhaET)) {
            confirmaSenhaET.setError("Informe a confirmação da senha!");
            campoValido = false;
        }

        // Passwords are compared only when all fields are filled. Example: "abc" and "abd" put the
        // mismatch error on the confirmation field.
        if (campoValido) {
            if (!novaSenhaET.getText().toString().equals(confirmaSenhaET.getText().toString())) {
                confirmaSenhaET.setError("As senhas não conferem!");
                campoValido = false;
            }
        }
        return campoValido;
    }

    /**
     * The first flag toggles the form and text block, the second the loader; callers pass (true,
     * false) when idle and (false, true) while sending.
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

    @Override
    public void onBackPressed() {
        // After the default back handling, EsqueciSenhaActivity is started again and this screen
        // is finished.
        super.onBackPressed();

        startActivity(new Intent(this, EsqueciSenhaActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only a request that was actually created is cancelled.
        if (mobileEnvioServico != null)
            mobileEnvioServico.cancel();

        super.onDestroy();
    }
}
