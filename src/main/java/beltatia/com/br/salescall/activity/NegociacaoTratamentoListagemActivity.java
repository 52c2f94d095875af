/*
 * Lists negotiations awaiting treatment from a ViewModel's LiveData of Retorno results. The sync
 * menu item and the swipe-to-refresh gesture both call the ViewModel's sincronizar. Each status
 * emission toggles the refresh spinner and then shows either the list or an empty-list text, plus
 * any message as a toast. Tapping a row opens NegociacaoCadastroActivity to view that
 * negotiation's treatment by its local id.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.NegociacaoTratamentoFactory;
import beltatia.com.br.salescall.modelo.dto.NegociacaoListagemDTO;

public class NegociacaoTratamentoListagemActivity extends ProgressActivity implements SimpleRecyclerAdapter.OnItemClickListener<NegociacaoListagemDTO> {

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private TextView listaVaziaTV;

    private SimpleRecyclerAdapter<NegociacaoListagemDTO> recyclerAdapter;
    private NegociacaoTratamentoListagemViewModel negociacaoTratamentoViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negociacao_tratamento_listagem);
        bindView();
        // The views must be bound first, because the observer touches the adapter and views as
        // soon as the LiveData emits.
        registrarViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_negociacoes_tratamento, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The sync item is handled here but still passed to the superclass, whose result is
        // returned.
        if (item.getItemId() == R.id.menu_negociacoes_sincronizar)
            sincronizar();

        return super.onOptionsItemSelected(item);
    }

    private void bindView() {
        swipeRefresh = findViewById(R.id.tratamentoListagemSR);
        recyclerView = findViewById(R.id.negociacao_RV);
        listaVaziaTV = findViewById(R.id.listaVazia);

        recyclerAdapter = new SimpleRecyclerAdapter<>(this, new NegociacaoTratamentoFactory());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh shares the menu's sync path; the spinner is stopped by the observer, not
        // here.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sincronizar();
            }
        });
    }

    private void registrarViewModel() {
        // ViewModelProviders scopes the ViewModel to this activity, so it survives configuration
        // changes, and observe(this) ties updates to the lifecycle.
        negociacaoTratamentoViewModel = ViewModelProviders.of(this).get(NegociacaoTratamentoListagemViewModel.class);
        negociacaoTratamentoViewModel.getStatusServico().observe(this, new Observer<Retorno<List<NegociacaoListagemDTO>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<NegociacaoListagemDTO>> listRetorno) {
                // Only LOADING keeps the spinner running; every other status is treated as
                // finished.
                switch (listRetorno.getStatus()) {
                    case LOADING:
                        swipeRefresh.setRefreshing(true);
                        break;
                    default:
                        swipeRefresh.setRefreshing(false);
                        // Null or empty data shows the empty text; the adapter keeps its previous
                        // rows but is hidden.
                        if (UtilCollection.isNotEmpty(listRetorno.getData())) {
                            recyclerAdapter.update(listRetorno.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            listaVaziaTV.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            listaVaziaTV.setVisibility(View.VISIBLE);
                        }
                        // Messages are shown whether the data was empty or not.
                        if (listRetorno.hasMessage())
                            UtilActivity.makeShortToast(getApplicationContext(), listRetorno.getMessage());
                        break;
                }
            }
        });
    }

    private void sincronizar() {
        negociacaoTratamentoViewModel.sincronizar();
    }

    @Override
    public void onItemClick(NegociacaoListagemDTO objeto) {
        // Only the local id is passed, so the opened screen loads the negotiation itself.
        NegociacaoCadastroActivity.visualizarTratamento(this, objeto.getIdLocal());
    }
}
