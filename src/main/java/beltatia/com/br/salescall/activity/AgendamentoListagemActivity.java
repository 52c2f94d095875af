/*
 * Lists scheduling entries supplied by a view model and opens the registration screen to create
 * one or to view and edit one. onCreate binds the views, wires the adapter and listeners, and only
 * then subscribes to the view model's status, because the observer writes to the adapter and the
 * swipe layout. Both the toolbar sync item and pull-to-refresh call the same sync, and each status
 * it emits drives the refresh spinner, the choice between list and empty message, and an optional
 * toast.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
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

public class AgendamentoListagemActivity extends ProgressActivity
        implements SimpleRecyclerAdapter.OnItemClickListener<TabulacaoListagemDTO> {

    private AgendamentoListagemViewModel viewModel;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView agendamentoRV;
    private SimpleRecyclerAdapter<TabulacaoListagemDTO> agendamentoAdapter;
    private FloatingActionButton novoAgendamentoFAB;
    private TextView listaVaziaTV;

    /**
     * Factory for the Intent that opens this screen; callers pass their own Context and start it
     * themselves.
     */
    public static Intent lista(Context context) {
        return new Intent(context, AgendamentoListagemActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agendamento_listagem);
        inflarComponentes();
        iniciarComponentes();
        registrarViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_agendamento_listagem, menu);
        return true;
    }

    /**
     * The sync item is handled here, but the call still falls through to super, so the item is not
     * reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_agendamento_sincronizar) {
             sincronizar();
        }
        return super.onOptionsItemSelected(item);
    }

    private void inflarComponentes() {
        listaVaziaTV = findViewById(R.id.agendamentoListagemListaVaziaTV);
        novoAgendamentoFAB = findViewById(R.id.agendamentoListagemFAB);
        agendamentoRV = findViewById(R.id.agendamentoListagemRV);
        swipeRefresh = findViewById(R.id.agendamentoListagemSR);
    }

    /**
     * Listeners set here call into the view model, which is assigned later in onCreate; they can
     * only fire after onCreate returns, so viewModel is set by then.
     */
    private void iniciarComponentes() {
        this.novoAgendamentoFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                novoAgendamento();
            }
        });
        agendamentoAdapter = new SimpleRecyclerAdapter<>(this, new TabulacaoViewholderFactory());
        agendamentoRV.setAdapter(agendamentoAdapter);
        agendamentoRV.setLayoutManager(new LinearLayoutManager(this));
        // Couples the FAB to the list's scrolling through the library helper so the button does
        // not cover rows.
        UtilActivity.addHideFabOnScrollView(this.agendamentoRV, this.novoAgendamentoFAB);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sincronizar();
            }
        });
    }

    /**
     * The view model is scoped to this activity, so it survives rotation and the new instance
     * re-subscribes to the same status LiveData.
     */
    private void registrarViewModel() {
        viewModel = ViewModelProviders.of(this).get(AgendamentoListagemViewModel.class);
        viewModel.getStatusServico().observe(this, new Observer<Retorno<List<TabulacaoListagemDTO>>>() {
            @Override
            public void onChanged(@Nullable Retorno<List<TabulacaoListagemDTO>> retorno) {
                // Any status other than LOADING counts as finished, so a failed sync also stops
                // the spinner and falls through to the data and message checks.
                switch (retorno.getStatus()) {
                    case LOADING:
                        swipeRefresh.setRefreshing(true);
                        break;
                    default:
                        swipeRefresh.setRefreshing(false);
                        // With null or empty data the adapter keeps whatever it last showed; only
                        // the visibility switches to the empty-list message.
                        if (UtilCollection.isNotEmpty(retorno.getData())) {
                            agendamentoAdapter.update(retorno.getData());
                            agendamentoRV.setVisibility(View.VISIBLE);
                            listaVaziaTV.setVisibility(View.GONE);
                        } else {
                            agendamentoRV.setVisibility(View.GONE);
                            listaVaziaTV.setVisibility(View.VISIBLE);
                        }
                        // A message is toasted even when data arrived, so a sync can show both
                        // rows and a notice.
                        if (retorno.hasMessage()) {
                            UtilActivity.makeShortToast(getApplicationContext(), retorno.getMessage());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Passes only the row's local id; the registration screen loads the entry itself from that id.
     */
    @Override
    public void onItemClick(TabulacaoListagemDTO tabulacaoListagemDTO) {
        startActivity(AgendamentoCadastroActivity.editarVisualizar(getApplicationContext(), tabulacaoListagemDTO.getLocalId()));
    }

    private void sincronizar(){
        viewModel.sincronizar();
    }

    /**
     * The application context is passed to build the Intent, while startActivity is called on this
     * activity.
     */
    private void novoAgendamento(){
        startActivity(AgendamentoCadastroActivity.novo(getApplicationContext()));
    }
}
