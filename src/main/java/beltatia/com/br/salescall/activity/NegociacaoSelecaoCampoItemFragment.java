/*
 * Lists the selectable items of one list-type form field and records the user's choices in a
 * shared NegociacaoValorLista. The fragment receives only a UUID in its arguments and asks the
 * host, which must implement InteractionListener, to resolve it. Items load from the database on a
 * background task. Taps toggle entries in the value's collection, and a single-choice field keeps
 * at most one entry. When the negotiation's fields are disabled, the list is read-only and the
 * clear button is hidden. OK asks the host to close the panel, and any setup failure shows an
 * error message panel instead.
 */
package beltatia.com.br.salescall.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;

import java.util.List;
import java.util.UUID;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.MenuOpcoesListener;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.FormularioCampoItemViewFactory;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.ISelecionavel;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.exception.FormularioException;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoItem;
import beltatia.com.br.salescall.modelo.NegociacaoValorLista;
import beltatia.com.br.salescall.util.Constantes;

public class NegociacaoSelecaoCampoItemFragment extends Fragment implements SimpleRecyclerAdapter.OnItemClickListener<NegociacaoFormularioCampoItem>, ISelecionavel<NegociacaoFormularioCampoItem> {
    /**
     * Argument key; the UUID is stored as a string and parsed back in onViewCreated.
     */
    private static final String BUNDLE_VALOR_UUID = "BUNDLE_VALOR_UUID";

    private RecyclerView recyclerView;
    private SimpleRecyclerAdapter<NegociacaoFormularioCampoItem> recyclerAdapter;
    private NegociacaoValorLista valorLista;

    private Button botaoLimpar;
    private Button botaoOk;
    private Toolbar toolbar;
    private InteractionListener mListener;

    public static NegociacaoSelecaoCampoItemFragment newInstance(UUID valorUUID) {
        NegociacaoSelecaoCampoItemFragment fragment = new NegociacaoSelecaoCampoItemFragment();
        // valorUUID must be non-null, since toString is called on it here.
        fragment.setArguments(UtilActivity.createBundle(BUNDLE_VALOR_UUID, valorUUID.toString()));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_selecao_item, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recycler_view);
        botaoOk = view.findViewById(R.id.botao_ok);
        botaoLimpar = view.findViewById(R.id.botao_limpar);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Setup depends on this lookup. A missing argument, a malformed UUID, a
            // FormularioException or any later setup error all lead to the catch below.
            valorLista = mListener.getValorListaPorUUID(UUID.fromString(getArguments().getString(BUNDLE_VALOR_UUID)));
            toolbar.setTitle(valorLista.getCampo().getDescricao());
            registrarRecyclerView();
            configurarBotaoLimpar();
            configurarBotaoOK();

        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            // The error panel replaces the selection list through the same host method used for
            // option menus.
            mListener.abrirMenuOpcoes(MessageFragment.createInstance(getString(R.string.erro_carregar_fragment_menu_lateral)
                    , getString(R.string.erro_carregar_fragment_menu_lateral_itens)), false);
        }
    }

    @Override
    public void onItemClick(NegociacaoFormularioCampoItem item) {
        //alterna a selecao; sem multipla escolha mantem apenas um item
        if (valorLista.getValor().contains(item)) {
            // Clicking a selected item deselects it, which can leave the field with no value.
            valorLista.getValor().remove(item);
        } else {
            // Anything other than EBoolean.TRUE, including null, counts as single choice. For
            // example, with A selected, tapping B clears A and then adds B.
            if (EBoolean.TRUE != valorLista.getCampo().getMultiplaEscolha()) {
                valorLista.getValor().clear();
            }
            valorLista.getValor().add(item);
        }
        recyclerAdapter.notifyDataSetChanged();
        // After each change, both the list rows and valorLista's own notifier are updated.
        valorLista.notificarAtualizacaoInterface();
    }

    @Override
    public boolean isSelecionado(NegociacaoFormularioCampoItem item) {
        // Membership uses the item's equals, so loaded items must compare equal to those already
        // stored in the value.
        return valorLista.getValor().contains(item);
    }

    private void registrarRecyclerView() {
        // The adapter gets this fragment as click listener only when fields are enabled; otherwise
        // taps never reach onItemClick.
        if (valorLista.getNegociacao().isCamposHabilitados()) {
            recyclerAdapter = new SimpleRecyclerAdapter<>(this, new FormularioCampoItemViewFactory(this));
        } else {
            recyclerAdapter = new SimpleRecyclerAdapter<>(new FormularioCampoItemViewFactory(this));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recyclerAdapter);
        // Loading starts only after the adapter exists, because onPostExecute writes into
        // recyclerAdapter.
        obterRegistros();
    }

    private void configurarBotaoOK() {
        botaoOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.fecharMenuOpcoes();
            }
        });
    }

    private void configurarBotaoLimpar() {
        if (valorLista.getNegociacao().isCamposHabilitados()) {
            botaoLimpar.setEnabled(true);
            botaoLimpar.setVisibility(View.VISIBLE);
            botaoLimpar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    valorLista.getValor().clear();
                    recyclerAdapter.notifyDataSetChanged();
                    valorLista.notificarAtualizacaoInterface();
                }
            });
        } else {
            botaoLimpar.setVisibility(View.GONE);
            botaoLimpar.setOnClickListener(null);
            botaoLimpar.setEnabled(false);
        }
    }

    private void obterRegistros() {
        // The query runs in doInBackground and the adapter update in onPostExecute on the main
        // thread.
        new AsyncTask<Void, Void, Retorno<List<NegociacaoFormularioCampoItem>>>() {
            @Override
            protected Retorno<List<NegociacaoFormularioCampoItem>> doInBackground(Void... voids) {
                try {
                    return Retorno.success(
                            AppDB.get(getContext())
                                    .negociacaoFormularioCampoItemDao()
                                    .obterParaListagemSelecao(valorLista)
                    );
                } catch (Exception e) {
                    // Any query error becomes an error result, and the list is simply left empty.
                    return Retorno.error();
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<NegociacaoFormularioCampoItem>> listRetorno) {
                if (listRetorno.isSuccess()) {
                    // Only a successful result replaces the adapter contents.
                    recyclerAdapter.update(listRetorno.getData());
                }
            }

        }.execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement InteractionListener fails at once.
        if (context instanceof InteractionListener) {
            mListener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both references are dropped so the fragment holds neither the host nor the shared value
        // after detaching.
        mListener = null;
        valorLista = null;
    }

    /**
     * Inherits abrirMenuOpcoes and fecharMenuOpcoes from MenuOpcoesListener, which this fragment
     * calls for the error panel and the OK button.
     */
    public interface InteractionListener extends MenuOpcoesListener {
        /**
         * May throw FormularioException; onViewCreated catches it and shows the error panel.
         */
        NegociacaoValorLista getValorListaPorUUID(UUID valorUUID) throws FormularioException;
    }
}
