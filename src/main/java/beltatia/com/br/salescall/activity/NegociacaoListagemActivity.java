/*
 * Lists negotiations and lets the user sync them, start a new one or open an existing one. The
 * list rows come from SimpleRecyclerAdapter with NegociacaoListagemFactory, and their data from
 * the status LiveData of NegociacaoListagemViewModel. The sync menu item and pull-to-refresh both
 * call the view model's sincronizar, and the observer shows the refresh spinner while loading. Any
 * other status updates the list or the empty label and toasts its message. The floating button
 * opens a bottom sheet to choose a form, and a row click opens the negotiation for viewing or
 * editing according to its sync status.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.NegociacaoListagemFactory;
import beltatia.com.br.salescall.activity.componente.SelectFormularioBottomSheetFragment;
import beltatia.com.br.salescall.modelo.dto.NegociacaoListagemDTO;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

public class NegociacaoListagemActivity extends AppCompatActivity implements SimpleRecyclerAdapter.OnItemClickListener<NegociacaoListagemDTO> {

    private FloatingActionButton fActionButton;

    private SwipeRefreshLayout swipeRefresh;

    private TextView listaVaziaTV;
    private RecyclerView recyclerView;

    private NegociacaoListagemViewModel negociacaoListagemViewModel;

    private SimpleRecyclerAdapter<NegociacaoListagemDTO> recyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negociacao_listagem);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // bindView must run first: the observer registered next and the button setup both use the
        // views and adapter it assigns.
        bindView();
        registrarViewModel();
        registrarActionButton();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_negociacao_listagem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_negociacoes_sincronizar:
                sincronizar();
                break;
        }
        // The handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void bindView() {
        swipeRefresh = findViewById(R.id.negociacaoListagemSR);
        listaVaziaTV = findViewById(R.id.listaVazia);
        recyclerView = findViewById(R.id.negociacao_RV);
        fActionButton = findViewById(R.id.nova_negociacao_fab);

        recyclerAdapter = new SimpleRecyclerAdapter<>(this, new NegociacaoListagemFactory());

        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The floating button is hidden while the list scrolls.
        UtilActivity.addHideFabOnScrollView(recyclerView, fActionButton);

        // Pull-to-refresh starts the same sync as the menu item; the spinner is then driven by the
        // observer's statuses.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sincronizar();
            }
        });
    }

    private void registrarViewModel() {
        // The view model is scoped to this activity and observed with it as lifecycle owner, so
        // updates arrive only while it is active.
        negociacaoListagemViewModel = ViewModelProviders.of(this).get(NegociacaoListagemViewModel.class);
        negociacaoListagemViewModel.getStatusServico().observe(this, new Observer<Retorno<List<NegociacaoListagemDTO>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<NegociacaoListagemDTO>> retorno) {
                switch (retorno.getStatus()) {
                    // Only LOADING keeps the spinner on; every other status stops it and applies
                    // the data and message.
                    case LOADING:
                        swipeRefresh.setRefreshing(true);
                        break;
                    default:
                        swipeRefresh.setRefreshing(false);

                        // With null or empty data the list is hidden and the empty label shown,
                        // without clearing the adapter's previous items.
                        if (UtilCollection.isNotEmpty(retorno.getData())) {
                            recyclerAdapter.update(retorno.getData());
                            recyclerView.setVisibility(View.VISIBLE);
                            listaVaziaTV.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            listaVaziaTV.setVisibility(View.VISIBLE);
                        }

                        if (retorno.hasMessage()) {
                            // The message is shown with the application context.
                            UtilActivity.makeShortToast(getApplicationContext(), retorno.getMessage());
                        }

                        break;
                }
            }

        });
    }

    private void registrarActionButton() {
        fActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the form picker as a bottom sheet under a fixed tag.
                SelectFormularioBottomSheetFragment.exibirOpcoesFormulario().show(getSupportFragmentManager(), "SelectFormularioBottomSheetFragment");
            }
        });
    }

    private void sincronizar() {
        negociacaoListagemViewModel.sincronizar();
    }

    @Override
    public void onItemClick(NegociacaoListagemDTO negociacao) {
        // A sent negotiation opens read-only after a toast, one being sent only gets a toast, and
        // every other status opens for editing.
        if (ESincronizacao.ENVIADO == negociacao.getSincronizacao()) {
            UtilActivity.makeShortToast(this, R.string.msg_editar_negociacao_enviada);
            NegociacaoCadastroActivity.visualizar(this, negociacao.getIdLocal());
        } else if (ESincronizacao.ENVIANDO == negociacao.getSincronizacao()) {
            UtilActivity.makeShortToast(this, R.string.msg_editar_negociacao_enviando);
        } else {
            NegociacaoCadastroActivity.editar(this, negociacao.getIdLocal());
        }
    }

}
