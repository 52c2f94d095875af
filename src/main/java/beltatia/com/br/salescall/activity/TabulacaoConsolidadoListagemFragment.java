/*
 * Lists the consolidated tabulation rows in a RecyclerView with swipe-to-refresh, observing the
 * repository's LiveData directly rather than through the ViewModel. onViewCreated obtains and
 * initializes the repository, wires the adapter, starts observing and then installs the refresh
 * listener. A swipe calls fetchFromWeb, and the outcome returns through onChanged. That method
 * first refreshes the last-update label from preferences and then drives the spinner and the list
 * according to the status.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.AppPreferences;
import br.com.nx.mobile.library.util.UtilActivity;

import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.TabulacaoConsolidadoFactory;
import beltatia.com.br.salescall.dao.repository.ConsolidadoRepository;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;
import beltatia.com.br.salescall.util.AppPreferencesKey;

public class TabulacaoConsolidadoListagemFragment extends Fragment implements Observer<Retorno<List<TabulacaoConsolidado>>> {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView dataUltimaAtualizacao;

    private ConsolidadoRepository consolidadoRepository;
    private SimpleRecyclerAdapter<TabulacaoConsolidado> recyclerAdapter;


    public TabulacaoConsolidadoListagemFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabulacao_consolidado_listagem, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.layout_swip_refresh);
        dataUltimaAtualizacao = view.findViewById(R.id.value_data_ultima_atualizacao);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The repository is fetched through getInstance and initialized before anything observes
        // its LiveData.
        this.consolidadoRepository = ConsolidadoRepository.getInstance(getActivity());
        this.consolidadoRepository.inicializar();
        recyclerAdapter = new SimpleRecyclerAdapter<>(new TabulacaoConsolidadoFactory());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        UtilActivity.addDividerItemDecorator(getContext(), recyclerView);
        recyclerView.setAdapter(recyclerAdapter);
        // The fragment itself is the observer, and the fragment's lifecycle is the owner, so
        // delivery stops once the fragment is destroyed.
        consolidadoRepository.getConsolidado().observe(this, this);
        registrarRefreshLayout();
    }

    private void registrarRefreshLayout () {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Called with no date range, unlike TabulacaoConsolidadoViewModel.fetch, which
               // passes a start and an end date.
               consolidadoRepository.fetchFromWeb();
            }
        });
    }

    @Override
    public void onChanged(@Nullable Retorno<List<TabulacaoConsolidado>> o) {
        // Read again on every emission and shown as "-" when no date is stored, so the label picks
        // up a date saved during a fetch.
        String data = AppPreferences.get(getContext()).getDateString(AppPreferencesKey.DATA_ATUALIZACAO_CONSOLIDADO, "-");
        dataUltimaAtualizacao.setText(getString(R.string.label_data_ultima_atualizacao_, data));
        // LOADING shows the spinner. ERROR hides it and shows a toast only if a message exists,
        // leaving the list unchanged. SUCCESS hides it and replaces the adapter's rows.
        switch (o.getStatus()) {
            case LOADING:
                refreshLayout.setRefreshing(true);
                break;
            case ERROR:
                refreshLayout.setRefreshing(false);

                if(o.hasMessage()) {
                    Toast.makeText(getActivity(), o.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;
            case SUCCESS:
                refreshLayout.setRefreshing(false);
                recyclerAdapter.update(o.getData());
                break;
        }
    }

}
