/*
 * Shows a manager's paged list of negotiation treatments, filtered through a delegate, and lets a
 * row be downloaded and opened in the negotiation screen. Two LiveData streams from the view model
 * drive the UI: one for listing results and one for the download of a single negotiation. Each
 * onStart rebuilds the adapter and endless-scroll listener and runs a fresh search. Scrolling asks
 * for further pages while the paginator has more. Tapping a row stores it in negociacaoSelecionada
 * before the download starts, and the download observer reads it to decide whether the treatment
 * opens editable.
 */
package beltatia.com.br.salescall.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.ui.adapter.SimpleRecyclerAdapter;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.EndlessRecyclerViewScrollListener;
import beltatia.com.br.salescall.activity.adapter.simplerecyclerview.GestorNegociacaoTratamentoFactory;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO;

public class GestorNegociacaoTratamentoListagemActivity extends ProgressActivity
    implements SimpleRecyclerAdapter.OnItemClickListener<GestorNegociacaoTratamentoDTO> {

    private GestorNegociacaoTratamentoListagemViewModel negociacaoViewModel;
    private GestorNegociacaoTratamentoListagemFiltroDelegate filtroDelegate;

    private TextView infoListagem;
    private RecyclerView recyclerView;
    private TextView listaVaziaTV;
    private Button botaoBuscar;

    private SimpleRecyclerAdapter<GestorNegociacaoTratamentoDTO> recyclerAdapter;
    /**
     * Set on row click and read when the download succeeds. It must be set before any download
     * result arrives, which onItemClick guarantees by assigning it before requesting the download.
     */
    private GestorNegociacaoTratamentoDTO negociacaoSelecionada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestor_negociacao_tratamento_listagem);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        negociacaoViewModel = ViewModelProviders.of(this).get(GestorNegociacaoTratamentoListagemViewModel.class);
        filtroDelegate      = new GestorNegociacaoTratamentoListagemFiltroDelegate(this);

        infoListagem        = findViewById(R.id.value_info_listagem);
        recyclerView        = findViewById(R.id.recycler_view);
        listaVaziaTV        = findViewById(R.id.lista_vazia);
        botaoBuscar         = findViewById(R.id.botao_buscar);

        registrarListagemObserver();
        registrarDownloadObserver();
        configurarBotaoBuscar();
    }

    /**
     * Runs on every return to the foreground, so the list is rebuilt and re-queried from the first
     * page each time rather than only once in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        configurarRecyclerView();
        filtroDelegate.inicializar();
        negociacaoViewModel.buscar(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gestor_tratamento_listagem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_gestor_tratamento_filtro:
                filtroDelegate.abrirFiltros();
                break;
            // Sync results come back through the listing observer, which refreshes the rows and
            // the pagination label.
            case R.id.menu_gestor_tratamento_sincronizar:
                negociacaoViewModel.sincronizarTratamentos();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(GestorNegociacaoTratamentoDTO data) {
        this.negociacaoSelecionada = data;
        this.negociacaoViewModel.baixarNegociacao(data.getNegociacaoId());
    }

    /**
     * The View parameter matches the signature Android requires for onClick handlers declared in a
     * layout.
     */
    public void proximoMes(View v){
        filtroDelegate.proximoMes();
    }

    public void anteriorMes(View v){
        filtroDelegate.anteriorMes();
    }

    private void registrarListagemObserver(){
        negociacaoViewModel.getRetornoListagem().observe(this, new Observer<Retorno>() {
            @Override
            public void onChanged(@Nullable Retorno retorno) {
                // Any status other than ERROR or SUCCESS, such as loading, only switches the label
                // to the loading text.
                switch (retorno.getStatus()){
                    case ERROR:
                        gerarErro(retorno);
                        break;
                    case SUCCESS:
                        sucessoListagem();
                        break;
                    default:
                        atualizarLabelInformacao(true);
                        break;
                }
            }
        });
    }

    /**
     * Rows are taken from the view model's accumulated list, not from the Retorno, so every page
     * appended by the endless scroll is shown together.
     */
    private void sucessoListagem(){
        if(negociacaoViewModel.getNegociacoesCarregadas().isEmpty()){
            recyclerView.setVisibility(View.GONE);
            listaVaziaTV.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            listaVaziaTV.setVisibility(View.GONE);
            recyclerAdapter.update(negociacaoViewModel.getNegociacoesCarregadas());
        }
        atualizarLabelInformacao(false);
    }

    private void registrarDownloadObserver(){
        negociacaoViewModel.getRetornoDownload().observe(this, new Observer<Retorno<Long>>() {
            @Override
            public void onChanged(@Nullable Retorno<Long> retorno) {
                switch (retorno.getStatus()){
                    case ERROR:
                        gerarErro(retorno);
                        break;
                    case SUCCESS:
                        sucessoDownload(retorno.getData());
                        break;
                    default:
                        atualizarLabelInformacao(true);
                        mostrarProgerssDialog();
                        break;
                }
            }
        });
    }

    private void sucessoDownload(Long id) {
        atualizarLabelInformacao(false);
        // Only an explicit EBoolean.TRUE opens the editable treatment; FALSE or null pass false
        // and open it read-only.
        if(EBoolean.TRUE == negociacaoSelecionada.getPodeTratar()){
            NegociacaoCadastroActivity.visualizarTratamento(this, id);
        } else {
            NegociacaoCadastroActivity.visualizarTratamento(this, id, false);
        }
        esconderProgressDialog();
    }

    /**
     * Shared by both observers, so an error in listing or in download also hides a progress dialog
     * left open by a download.
     */
    private void gerarErro(Retorno retorno){
        atualizarLabelInformacao(false);
        Toast.makeText(this, retorno.getMessage(), Toast.LENGTH_SHORT).show();
        esconderProgressDialog();
    }

    private void atualizarLabelInformacao(boolean carregando){
        if(carregando){
            infoListagem.setText(R.string.msg_carregando);
        } else {
            // Fills the pagination template with the paginator's offset and total; for example
            // offset 20 and total 57 are formatted into the message as 20 and 57.
            infoListagem.setText(this.getString(R.string.msg_paginacao,
                    negociacaoViewModel.getFiltros().getPaginadorMobile().getOffset(),
                    negociacaoViewModel.getFiltros().getPaginadorMobile().getTotalRegistros()));
        }
    }

    private void configurarRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerAdapter = new SimpleRecyclerAdapter<>(this, new GestorNegociacaoTratamentoFactory());
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Clearing first keeps repeated onStart calls from stacking several load-more listeners,
        // which would each request the next page.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, RecyclerView view) {
                // The hasNext check stops requests once the last page is reached; buscar(false)
                // appends rather than restarting from the first page.
                if(negociacaoViewModel.getFiltros().getPaginadorMobile().hasNext()){
                    negociacaoViewModel.buscar(false);
                }
            }
        });
    }

    private void configurarBotaoBuscar() {
        botaoBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the panel's selections into the view model's filters before the fresh
                // search, so the query uses the new values; the panel is closed afterwards.
                filtroDelegate.configurarFiltro(negociacaoViewModel.getFiltros());
                negociacaoViewModel.buscar(true);
                filtroDelegate.fecharFiltros();
            }
        });
    }


}
