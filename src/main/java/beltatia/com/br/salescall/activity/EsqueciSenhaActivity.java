/*
 * Password-recovery screen that sends the typed login and e-mail to the server and, on success,
 * moves to RecuperarSenhaActivity. Both the button handler and the keyboard's Done action go
 * through enviarEmail. It validates the fields, checks connectivity, swaps the form for a loader
 * and runs a MobileEnvioServico request, whose callback either moves on or restores the form.
 * Leaving through back or the up arrow opens LoginActivity, and onDestroy cancels the pending
 * request.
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
import beltatia.com.br.salescall.modelo.envio.MobileEnvioEsqueciMinhaSenha;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoEsqueciMinhaSenha;
import beltatia.com.br.salescall.servico.request.MobileEnvioServico;

public class EsqueciSenhaActivity extends AppCompatActivity {

    private EditText emailET;
    private EditText loginET;
    private RelativeLayout preLoaderLoginRL;
    private TextView copyrightTV;
    private LinearLayout camposLogin;
    private LinearLayout textoLL;
    /**
     * Kept so that onDestroy can cancel the request started by enviarEmail.
     */
    private MobileEnvioServico mobileEnvioServico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_esqueci_senha);
        carregarCamposEntrada();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        switch (id) {
            // The up arrow is routed through onBackPressed so it also returns to LoginActivity;
            // the event still reaches super afterwards.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void carregarCamposEntrada(){
        textoLL = (LinearLayout)findViewById(R.id.textoLL);
        preLoaderLoginRL = (RelativeLayout)findViewById(R.id.preLoaderLoginRL);
        camposLogin = (LinearLayout)findViewById(R.id.camposLoginLL);

        copyrightTV = (TextView)findViewById(R.id.copyrightTV);
        copyrightTV.setText(UtilActivity.getCopyright("1.12"));

        loginET = (EditText)findViewById(R.id.loginET);
        emailET = (EditText)findViewById(R.id.emailET);
        emailET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean emailIme = false;

                // Only the Done action sends. Returning true consumes it, while any other action
                // returns false and keeps its default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    enviarEmail();
                    emailIme = true;
                }
                return emailIme;
            }
        });
    }

    public void logarAplicacao(View view){
        enviarEmail();
    }

    public void enviarEmail () {
        UtilActivity.ocultarTeclado(this);
        // Validation runs before the connectivity check, so empty fields show their errors even
        // when offline.
        if (!validarCampoObrigatorio()) {
            return;
        } else if (UtilActivity.isNotOnline(getApplicationContext())) {
            UtilActivity.makeLongToast(this, "Verifique se sua conexão de dados está ativa e tente novamente.");
            // Makes sure the form is visible and the loader hidden before returning.
            validarCampoLogin(true, false);
            return;
        } else {
            // Hides the form and shows the loader while the request runs; the failure callback
            // switches them back.
            validarCampoLogin(false, true);
            mobileEnvioServico = new MobileEnvioServico<MobileRetornoEsqueciMinhaSenha>(this) {
                @Override
                protected MobileEnvio criarEnvio(Context contexto) {
                    // The field values are read when the request is built, after validation has
                    // passed.
                    return new MobileEnvioEsqueciMinhaSenha(contexto, emailET.getText().toString(), loginET.getText().toString());
                }

                @Override
                protected void processarRetorno(MobileRetornoEsqueciMinhaSenha retorno) {
                    if (retorno.isSucesso()) {
                        UtilActivity.makeLongToast(EsqueciSenhaActivity.this, "Código enviado para o e-mail informado.");
                        startActivity(new Intent(EsqueciSenhaActivity.this, RecuperarSenhaActivity.class));
                        finish();
                    } else {
                        UtilActivity.makeLongToast(EsqueciSenhaActivity.this, retorno.getMensagem());
                        validarCampoLogin(true, false);
                    }
                }
            };
            mobileEnvioServico.executar();
        }
    }

    private boolean validarCampoObrigatorio() {
        boolean valido = true;

        // Both fields are checked without an early return so both errors can appear at once; only
        // the login field takes focus.
        if (UtilActivity.isEmpty(loginET)) {
            loginET.setError("Informe o Login!");
            loginET.requestFocus();
            valido = false;
        }
        if(UtilActivity.isEmpty(emailET)){
            emailET.setError("Informe o E-mail!");
            valido = false;
        }
        return valido;
    }

    /**
     * The form and its text block share one visibility flag, and the loader has its own, so
     * callers pass opposite values.
     */
    private void validarCampoLogin(boolean camposLoginVisible, boolean preLoaderLoginVisible){
        if(camposLoginVisible){
            camposLogin.setVisibility(View.VISIBLE);
            textoLL.setVisibility(View.VISIBLE);
        } else {
            camposLogin.setVisibility(View.GONE);
            textoLL.setVisibility(View.GONE);
        }

        if(preLoaderLoginVisible){
            preLoaderLoginRL.setVisibility(View.VISIBLE);
        } else {
            preLoaderLoginRL.setVisibility(View.GONE);
        }
    }

    public void recupearSenha(View view){
        Intent intent = new Intent(EsqueciSenhaActivity.this, RecuperarSenhaActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, LoginActivity is opened explicitly and this screen is
        // finished.
        super.onBackPressed();
        Intent intent = new Intent(EsqueciSenhaActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mobileEnvioServico != null) mobileEnvioServico.cancel();
        super.onDestroy();
    }

}
