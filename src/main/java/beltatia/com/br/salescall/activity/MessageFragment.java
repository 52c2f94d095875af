/*
 * Shows a main message and an optional sub-message, hiding each view whose text is empty, and can
 * wipe the host's options menu. Values travel in the arguments Bundle built by createInstance, are
 * read back in onCreate, and are applied in onViewCreated once onCreateView has bound the two text
 * views.
 */
package beltatia.com.br.salescall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.R;

public class MessageFragment extends Fragment {

    private static final String BUNDLE_MESSAGE = "BUNDLE_MESSAGE";

    private static final String  BUNDLE_SUB_MESSAGE= "BUNDLE_SUB_MESSAGE";

    private static final String BUNDLE_BLOQUEAR_MENU = "BUNDLE_BLOQUEAR_MENU";

    private boolean bloquearMenu;

    private String mensagemTexto;

    private String subMensagemTexto;

    private TextView mensagem;

    private TextView sumMensagem;

    /**
     * Passes an empty sub-message, so that view is hidden, and blocks the menu by default.
     */
    public static MessageFragment createInstance(String mensagem) {
        return createInstance(mensagem, "");
    }

    public static MessageFragment createInstance(String mensagem,
                                                  String submensagem) {
        return createInstance(mensagem, submensagem, true);
    }

    public static MessageFragment createInstance(String mensagem,
                                                  String submensagem, boolean bloquearMenu) {
        // Passing values as fragment arguments, not constructor fields, lets them survive when the
        // system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MESSAGE, mensagem);
        bundle.putString(BUNDLE_SUB_MESSAGE, submensagem);
        bundle.putBoolean(BUNDLE_BLOQUEAR_MENU, bloquearMenu);

        MessageFragment mensagemFragment = new MessageFragment();
        mensagemFragment.setArguments(bundle);

        return mensagemFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, so the menu could not be
        // cleared.
        setHasOptionsMenu(true);

        // With no arguments, e.g. when built with the bare constructor, bloquearMenu stays false
        // and both texts stay null, so both views end up hidden.
        if (getArguments() != null) {
            bloquearMenu = getArguments().getBoolean(BUNDLE_BLOQUEAR_MENU);
            mensagemTexto = getArguments().getString(BUNDLE_MESSAGE);
            subMensagemTexto = getArguments().getString(BUNDLE_SUB_MESSAGE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (bloquearMenu) {
            // Removes every item already in the menu passed in, including those added by the host
            // activity.
            menu.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_message, container, false);

        mensagem = (TextView) view.findViewById(R.id.value_mensagem);
        sumMensagem = (TextView) view.findViewById(R.id.value_sub_mensagem);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than in onCreate because the text views exist only after onCreateView.
        setMessage();
        setSubMessage();
    }

    private void setMessage(){
        if (UtilString.isNotEmpty(mensagemTexto)) {
            mensagem.setText(mensagemTexto);
            mensagem.setVisibility(View.VISIBLE);
        } else {
            mensagem.setVisibility(View.GONE);
        }
    }

    private void setSubMessage(){
        if (UtilString.isNotEmpty(subMensagemTexto)) {
            sumMensagem.setText(subMensagemTexto);
            sumMensagem.setVisibility(View.VISIBLE);
        } else {
            sumMensagem.setVisibility(View.GONE);
        }
    }
}
