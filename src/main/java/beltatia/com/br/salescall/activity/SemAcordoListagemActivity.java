/*
 * Shows the stored records as a list, taken from SemAcordoListagemViewModel. Swipe-to-refresh and
 * the sync menu item both start a sync through the view model. The floating button opens the
 * create screen, and tapping an item opens that record by its local id. A single observer turns
 * each status into spinner state, list-or-empty visibility and an optional toast. onCreate must
 * look up the views, then configure them, then register the view model, because the observer
 * writes to the adapter and views set up in the first two steps.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.TabulacaoViewholderFactory;
import beltatia.com.br.salescall.modelo.dto.TabulacaoListagemDTO;

/**
 * The activity is its own item click listener. Passing `this` to the adapter sends each tap to
 * onItemClick.
 */
public class SemAcordoListagemActivity extends ProgressActivity implements SimpleRecyclerAdapter.OnItemClickListener<TabulacaoListagemDTO> {

    private TextView listaVaziaTV;
    private FloatingActionButton novaTabulacaoFAB;
    private RecyclerView listagemRV;
    private SwipeRefreshLayout swipeRefresh;

    private SemAcordoListagemViewModel viewModel;
    private SimpleRecyclerAdapter<TabulacaoListagemDTO> semAcordoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sem_acordo_listagem);
        inflarComponentes();
        iniciarComponentes();
        // Registered last so that the adapter and swipe layout the observer uses are already
        // assigned.
        registrarViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sem_acordo_listagem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sync item is handled here, and every item is still passed on to super, whose
        // result is returned.
        if(item.getItemId() == R.id.menu_sincronizar)
        {
            sincronizar();
        }
        return super.onOptionsItemSelected(item);
    }

    private void inflarComponentes() {
        listaVaziaTV = (TextView) findViewById(R.id.listaVaziaTV);
        novaTabulacaoFAB = (FloatingActionButton) findViewById(R.id.novaTabulacaoFAB);
        listagemRV = (RecyclerView) findViewById(R.id.listagemRV);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.semAcordoListagemSR);
    }

    private void iniciarComponentes() {
        novaTabulacaoFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SemAcordoCadastroActivity.novo(getApplicationContext()));
            }
        });


        // `this` is passed as the click listener, so taps come back to onItemClick.
        semAcordoAdapter = new SimpleRecyclerAdapter<>(this, new TabulacaoViewholderFactory());
        listagemRV.setAdapter(semAcordoAdapter);
        listagemRV.setLayoutManager(new LinearLayoutManager(this));
        // Links the floating button to the list's scrolling, so it can hide while the user
        // scrolls.
        UtilActivity.addHideFabOnScrollView(listagemRV, novaTabulacaoFAB);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sincronizar();
            }
        });
    }

    private void sincronizar() {
        viewModel.sincronizar();
    }

    private void registrarViewModel() {
        viewModel = ViewModelProviders.of(this).get(SemAcordoListagemViewModel.class);
        viewModel.getStatusServico().observe(this, new Observer<Retorno<List<TabulacaoListagemDTO>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<TabulacaoListagemDTO>> listRetorno) {
                switch(listRetorno.getStatus())
                {
                    // LOADING only turns the spinner on, so the list keeps whatever it showed
                    // before.
                    case LOADING: {
                        swipeRefresh.setRefreshing(true);
                        break;
                    }
                    // Success, error and any other status all stop the spinner and redraw from the
                    // data carried, so an error with no data shows the empty-state text.
                    case SUCCESS:
                    case ERROR:
                    default: {
                        swipeRefresh.setRefreshing(false);
                        // The adapter is updated only when the list has items. On null or empty
                        // data the old items stay in the adapter but are hidden behind the
                        // empty-state text.
                        if (UtilCollection.isNotEmpty(listRetorno.getData())) {
                            semAcordoAdapter.update(listRetorno.getData());
                            listagemRV.setVisibility(View.VISIBLE);
                            listaVaziaTV.setVisibility(View.GONE);
                        } else {
                            listagemRV.setVisibility(View.GONE);
                            listaVaziaTV.setVisibility(View.VISIBLE);
                        }
                        // The toast shows the worker's message, which the view model attaches to
                        // the returned data.
                        if(listRetorno.hasMessage())
                        {
                            UtilActivity.makeShortToast(getApplicationContext(), listRetorno.getMessage());
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(TabulacaoListagemDTO item) {
        // Only the local id is passed, so the next screen must load the record itself.
        startActivity(SemAcordoCadastroActivity.editarVisualizar(getApplicationContext(), item.getLocalId()));
    }
}
