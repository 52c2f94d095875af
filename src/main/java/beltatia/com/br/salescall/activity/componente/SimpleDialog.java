/*
 * Shows a confirmation dialog and reports OK or Cancel to an optional listener. createDialog
 * stores title and message in the fragment arguments under "titulo" and "mensagem", and
 * onCreateDialog reads them back from those same keys.
 */
package beltatia.com.br.salescall.activity.componente;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

import beltatia.com.br.salescall.R;

/**
 * Confirmation dialog with OK and Cancel. Title and message are kept in the arguments; the listener
 * is a plain field set only by createDialog and is absent when the dialog is recreated.
 */
public class SimpleDialog extends AppCompatDialogFragment {

    private OnClickListener onClickListener;

    public static void createDialog(FragmentManager fragmentManager, String titulo, String msg, OnClickListener listener) {
        SimpleDialog simpleDialog = new SimpleDialog();
        simpleDialog.onClickListener = listener;
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("mensagem", msg);
        simpleDialog.setArguments(args);
        // Uses the class name as the fragment tag, so every SimpleDialog shown on the same manager
        // shares one tag.
        simpleDialog.show(fragmentManager, SimpleDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getArguments().getString("titulo"));
        builder.setMessage(getArguments().getString("mensagem"))
                .setPositiveButton(R.string.botao_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The null check covers a dialog recreated without createDialog; in that
                        // case the button only dismisses.
                        if (onClickListener != null) {
                            onClickListener.onClickOK();
                        }
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.botao_cancelar, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (onClickListener != null) {
                            onClickListener.onClickCancel();
                        }
                        dismiss();
                    }
                });

        return builder.create();
    }

    /**
     * No-op implementation of both callbacks, so a caller can subclass it and override just the
     * button it cares about.
     */
    public static class SimpleOnClickListener implements OnClickListener {

        public void onClickOK() {
        }

        public void onClickCancel() {
        }
    }

    /**
     * Callbacks run before dismiss(), while the dialog is still attached.
     */
    public interface OnClickListener {
        public void onClickOK();

        public void onClickCancel();

    }
}
