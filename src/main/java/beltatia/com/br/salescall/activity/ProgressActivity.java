/*
 * Base activity that shows the action bar's up arrow, routes it to back handling, and keeps one
 * progress dialog in a field that subclasses show, update and hide.
 */
package beltatia.com.br.salescall.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import br.com.nx.mobile.library.util.UtilActivity;

/**
 * Activity com recursos para mostrar/esconder progress dialog
 */
public class ProgressActivity extends AppCompatActivity {

    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Returning true marks the up navigation as handled.
        onBackPressed();
        return true;
    }

    /**
     * The first call creates the dialog through UtilActivity and stores it; later calls show the
     * stored one again.
     */
    protected void mostrarProgerssDialog() {

        if (progressDialog == null)
            progressDialog = UtilActivity.mostrarOverlay(this);
        else
            UtilActivity.mostrarOverlay(progressDialog);
    }

    /**
     * The message is used only when the dialog is created; an existing dialog is shown again
     * unchanged, so use atualizarMensagemProgressDialog to change its text.
     */
    protected void mostrarProgerssDialog(final String message) {

        if (progressDialog == null)
            progressDialog = UtilActivity.mostrarOverlay(this, message);
        else
            UtilActivity.mostrarOverlay(progressDialog);
    }

    /**
     * The dialog must be showing: the field is null before the first show and after hiding, and
     * calling this then throws NullPointerException.
     */
    protected void atualizarMensagemProgressDialog(final String message) {
        progressDialog.setMessage(message);
    }

    protected void esconderProgressDialog() {

        UtilActivity.esconderOverlay(progressDialog);
        // Clearing the field makes the next show create a new dialog.
        progressDialog = null;
    }
}
