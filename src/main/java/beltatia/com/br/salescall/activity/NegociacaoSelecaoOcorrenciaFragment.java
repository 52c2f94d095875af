/*
 * Lets the user pick at most one Ocorrencia for a negotiation treatment value that the host finds
 * by a UUID argument. Tapping the selected row clears it, and tapping another row replaces it.
 * Each change redraws the rows and notifies the value's interface observers. The fragment is also
 * the ISelecionavel given to the row factory, so each row asks isSelecionado to draw its state.
 * The clear button is available only when the negotiation's fields are enabled; OK always just
 * closes the side menu.
 */
package beltatia.com.br.salescall.activity;

import android.content.Context;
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

import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;

import java.util.Objects;
import java.util.UUID;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.formulario.MenuOpcoesListener;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.FormularioOcorrenciaViewFactory;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.ISelecionavel;
import beltatia.com.br.salescall.exception.FormularioException;
import beltatia.com.br.salescall.modelo.NegociacaoValorTratamento;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.util.Constantes;

public class NegociacaoSelecaoOcorrenciaFragment extends Fragment implements SimpleRecyclerAdapter.OnItemClickListener<Ocorrencia>, ISelecionavel<Ocorrencia> {

    private static final String BUNDLE_VALOR_UUID = "BUNDLE_VALOR_UUID";

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private Button botaoOk;
    private Button botaoLimpar;

    private SimpleRecyclerAdapter<Ocorrencia> recyclerAdapter;
    private NegociacaoValorTratamento valorTratamento;

    /**
     * Set in onAttach, which rejects hosts not implementing the interface, and cleared in
     * onDetach.
     */
    private InteractionListener mListener;

    public static NegociacaoSelecaoOcorrenciaFragment newInstance(UUID uuidValorTratamento) {
        final NegociacaoSelecaoOcorrenciaFragment fragment = new NegociacaoSelecaoOcorrenciaFragment();
        // The UUID travels as a string and is parsed back in onViewCreated.
        fragment.setArguments(UtilActivity.createBundle(BUNDLE_VALOR_UUID, uuidValorTratamento.toString()));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_selecao_item, container, false);
        this.toolbar = view.findViewById(R.id.toolbar);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.botaoOk = view.findViewById(R.id.botao_ok);
        this.botaoLimpar = view.findViewById(R.id.botao_limpar);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure, such as a missing argument, a malformed UUID or a FormularioException from
        // the lookup, replaces the menu content with an error message.
        try {
            this.valorTratamento = this.mListener.getNegociacaoValorTratamentoPorUUID(UUID.fromString(getArguments().getString(BUNDLE_VALOR_UUID)));
            toolbar.setTitle(getString(R.string.label_ocorrencia).toUpperCase());
            registrarRecyclerView();
            configurarBotaoLimpar();
            configurarBotaoOK();
        } catch (Exception e) {
            Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
            this.mListener.abrirMenuOpcoes(MessageFragment.createInstance(getString(R.string.erro_carregar_fragment_menu_lateral), getString(R.string.erro_carregar_fragment_menu_lateral_itens)), false);
        }
    }

    @Override
    public void onItemClick(Ocorrencia objeto) {
        // Objects.equals tolerates a null current selection. Tapping the selected item again
        // deselects it; any other item becomes the only selection.
        if (Objects.equals(this.valorTratamento.getOcorrencia(), objeto))
            this.valorTratamento.setOcorrencia(null);
        else
            this.valorTratamento.setOcorrencia(objeto);

        // A full redraw is needed because the previously selected row also changes its look, not
        // just the tapped one.
        recyclerAdapter.notifyDataSetChanged();
        // Lets observers of the treatment value refresh their own views with the new selection.
        this.valorTratamento.notificarAtualizacaoInterface();
    }

    @Override
    public boolean isSelecionado(Ocorrencia objeto) {
        // Called by the row factory for each bound row, so it reflects the current selection at
        // bind time.
        return Objects.equals(this.valorTratamento.getOcorrencia(), objeto);
    }

    private void registrarRecyclerView() {
        // Read-only negotiations get an adapter without a click listener, so the selection cannot
        // change.
        if (this.valorTratamento.getNegociacao().isCamposHabilitados())
            this.recyclerAdapter = new SimpleRecyclerAdapter<>(this, new FormularioOcorrenciaViewFactory(this));
        else
            this.recyclerAdapter = new SimpleRecyclerAdapter<>(new FormularioOcorrenciaViewFactory(this));

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.recyclerAdapter);
        // Rows are the occurrences offered by the field, not only the selected one.
        this.recyclerAdapter.update(this.valorTratamento.getCampo().getOcorrenciaList());
    }

    private void configurarBotaoOK() {
        this.botaoOk.setVisibility(View.VISIBLE);
        this.botaoOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is already written to the value on each tap, so OK only closes the
                // menu.
                mListener.fecharMenuOpcoes();
            }
        });
    }

    private void configurarBotaoLimpar() {
        // Clearing follows the same redraw-and-notify steps as a deselecting tap.
        if (this.valorTratamento.getNegociacao().isCamposHabilitados()) {
            this.botaoLimpar.setEnabled(true);
            this.botaoLimpar.setVisibility(View.VISIBLE);
            this.botaoLimpar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    valorTratamento.setOcorrencia(null);
                    recyclerAdapter.notifyDataSetChanged();
                    valorTratamento.notificarAtualizacaoInterface();
                }
            });
        } else {
            // Hidden, unwired and disabled, so a read-only negotiation cannot be cleared.
            this.botaoLimpar.setVisibility(View.GONE);
            this.botaoLimpar.setOnClickListener(null);
            this.botaoLimpar.setEnabled(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time ensures mListener is non-null when onViewCreated uses it.
        if (!(context instanceof InteractionListener))
            throw new RuntimeException(context.toString() + " must implement InteractionListener");

        this.mListener = (InteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    public interface InteractionListener extends MenuOpcoesListener {
        NegociacaoValorTratamento getNegociacaoValorTratamentoPorUUID(UUID uuid) throws FormularioException;
    }
}
