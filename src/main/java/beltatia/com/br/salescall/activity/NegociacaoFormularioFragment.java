/*
 * Shows one block of a negotiation form as a vertical list of fields. After attach, the host
 * activity supplies the block by the UUID in the arguments and a validation strategy, and these,
 * with the listener and a FormularioViewFactory, build a FormularioRecyclerAdapter over the
 * block's value list. On detach the adapter's detachAll runs before the references are cleared.
 * Setup failures are only logged, tagged with the block's description.
 */
package beltatia.com.br.salescall.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.FormularioRecyclerAdapter;
import beltatia.com.br.salescall.activity.adapter.formulario.FormularioViewFactory;
import beltatia.com.br.salescall.activity.adapter.formulario.IValorStrategy;
import beltatia.com.br.salescall.activity.adapter.formulario.MenuOpcoesListener;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.util.Constantes;

public class NegociacaoFormularioFragment extends Fragment {

    /**
     * Argument key for the block's UUID string, read both in onViewCreated and again in getName.
     */
    private static final String BUNDLE_BLOCO_UUID = "BUNDLE_BLOCO_UUID";

    /**
     * Implemented by the hosting activity; it resolves blocks by UUID and supplies the strategy
     * passed to the adapter.
     */
    public interface FormularioListener extends MenuOpcoesListener {

        NegociacaoFormularioBloco obterBlocoPorUUID(UUID blocoFormularioUUID);

        IValorStrategy getValidacaoStrategy();

    }

    private FormularioListener formularioListener;

    private RecyclerView recyclerView;

    private FormularioRecyclerAdapter formularioAdapter;

    private NegociacaoFormularioBloco formularioBloco;

    public static NegociacaoFormularioFragment newInstance(UUID blocoFormularioUUID) {
        final NegociacaoFormularioFragment fragment = new NegociacaoFormularioFragment();

        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_BLOCO_UUID, blocoFormularioUUID.toString());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_formulario, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A missing or malformed argument, or a block the listener cannot resolve, throws here
            // and skips the adapter setup.
            final UUID blocoFormularioUUID = UUID.fromString(getArguments().getString(BUNDLE_BLOCO_UUID));
            this.formularioBloco = formularioListener.obterBlocoPorUUID(blocoFormularioUUID);

            this.formularioAdapter = new FormularioRecyclerAdapter(
                    this.formularioBloco.getNegociavelValorList(),
                    this.formularioListener,
                    new FormularioViewFactory(),
                    this.formularioListener.getValidacaoStrategy()
            );

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(this.formularioAdapter);
            recyclerView.setHasFixedSize(true);
        } catch (Exception e) {
            // Failures are logged and the list is left without an adapter.
            Log.e(Constantes.LOG_ERRO(getClass()), "ERRO " + getName(), e);
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Null check covers a detach that happens after setup failed before the adapter was built.
     */
    private void dettach() {
        if (formularioAdapter != null) {
            this.formularioAdapter.detachAll();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a ClassCastException when the host activity does not implement
        // FormularioListener.
        final Activity activity = (Activity) context;
        try {
            formularioListener = (FormularioListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " deve implemnetar FormularioListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // detachAll must run before the listener and block are dropped.
        dettach();
        formularioListener = null;
        formularioBloco = null;
    }

    private String getName() {
        try {
            // Resolves the block again only to name it in the error log; a leading space separates
            // it from "ERRO".
            return " " + formularioListener.obterBlocoPorUUID(UUID.fromString(getArguments().getString(BUNDLE_BLOCO_UUID))).getDescricao();
        } catch (NullPointerException e) {
            return " NULL";
        }
    }

}
