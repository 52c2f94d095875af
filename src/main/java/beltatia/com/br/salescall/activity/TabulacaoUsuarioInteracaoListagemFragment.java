/*
 * Shows, in a vertical list, the interaction tabulations of one occurrence, taken from the report
 * that an activity-scoped view model publishes. getInstance stores only the occurrence id in the
 * arguments. onCreate rebuilds an Ocorrencia from that id and fetches the shared view model, and
 * onViewCreated wires the adapter and observes the report. Each successful report replaces the
 * whole list with the set keyed by this occurrence.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.TabulacaoUsuarioInteracaoViewFactory;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.dto.TabulacaoUsuarioInteracaoDTO;

public class TabulacaoUsuarioInteracaoListagemFragment extends Fragment {

    private static final String BUNDLE_OCORRENCIA_ID = "BUNDLE_OCORRENCIA_ID";
    private TabulacaoUsuarioInteracaoViewModel viewModel;
    private Ocorrencia ocorrencia;
    private RecyclerView recyclerView;
    private SimpleRecyclerAdapter<TabulacaoUsuarioInteracaoDTO> recyclerAdapter;

    /**
     * The id is stored as a primitive int, so the caller's Ocorrencia must already have an id, and
     * only that id survives recreation of the fragment.
     */
    public static TabulacaoUsuarioInteracaoListagemFragment getInstance(Ocorrencia ocorrencia) {
        TabulacaoUsuarioInteracaoListagemFragment fragment = new TabulacaoUsuarioInteracaoListagemFragment();
        fragment.setArguments(UtilActivity.createBundle(BUNDLE_OCORRENCIA_ID, ocorrencia.getId().intValue()));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity makes every fragment of that activity share one view model and
        // therefore one report.
        viewModel = ViewModelProviders.of(getActivity()).get(TabulacaoUsuarioInteracaoViewModel.class);
        // The map lookup in the observer finds an entry only if Ocorrencia equality matches this
        // instance, which carries just the id.
        ocorrencia = new Ocorrencia(Integer.valueOf(getArguments().getInt(BUNDLE_OCORRENCIA_ID)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewBase = inflater.inflate(R.layout.fragment_tabulacao_usuario_interacao_listagem, container, false);
        recyclerView = (RecyclerView) viewBase.findViewById(R.id.recycler_view);
        return viewBase;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerAdapter = new SimpleRecyclerAdapter<>(new TabulacaoUsuarioInteracaoViewFactory());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The fragment, not its view, is the lifecycle owner, so a view rebuilt while the fragment
        // lives would otherwise add a second observer and update the adapter twice.
        viewModel.getRelatorio().removeObservers(this);
        viewModel.getRelatorio().observe(this, new Observer<Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>>() {
            @Override
            public void onChanged(@Nullable Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>> retorno) {
                if (retorno.isSuccess()) {
                    // The set is copied into a new list, so the displayed order is whatever order
                    // the set iterates in.
                    recyclerAdapter.update(new ArrayList<>(retorno.getData().get(ocorrencia)));
                }
            }
        });
    }
}
