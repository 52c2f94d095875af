/*
 * Holds the state for a manager's paged listing of negotiation treatments and for downloading one
 * negotiation into the local database. Two repository LiveData streams are observed forever from
 * construction until onCleared: listing pages are appended to negociacoesCarregadas and announced
 * as status-only events on retornoListagem, while a downloaded Negociacao is inserted in the
 * background and the Long returned by the insert is announced on retornoDownload. Callers fill the
 * shared Filtros from getFiltros before calling buscar. A single work request sends treatments in
 * the background and is cancelled when the model is cleared.
 */
package beltatia.com.br.salescall.activity;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Observer;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.util.UtilActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.activity.adapter.SingleLiveData;
import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.dao.repository.GestorNegociacaoTratamentoRepository;
import beltatia.com.br.salescall.dao.repository.NegociacaoRepository;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.dto.PaginadorMobile;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento;
import beltatia.com.br.salescall.util.Constantes;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.EnvioNegociacaoWorker;

public class GestorNegociacaoTratamentoListagemViewModel extends AndroidViewModel {

    /**
     * Lives for the whole model and carries the paginator state between buscar calls.
     */
    private final GestorNegociacaoTratamentoRepository.Filtros filtros = new GestorNegociacaoTratamentoRepository.Filtros();
    /**
     * Accumulates pages across buscar(false) calls, and only buscar(true) clears it; the getter
     * returns this same list, so the UI sees appends directly.
     */
    private final List<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO> negociacoesCarregadas = new ArrayList<>();
    /**
     * Events carry only a status or message; the rows themselves stay in negociacoesCarregadas.
     */
    private SingleLiveData<Retorno> retornoListagem = new SingleLiveData<>();
    private SingleLiveData<Retorno<Long>> retornoDownload = new SingleLiveData<>();

    /**
     * Built once per model, so every sincronizarTratamentos call passes the same request and
     * onCleared can cancel it by its id.
     */
    private final OneTimeWorkRequest envioTratamentoWorker = UtilWorker.createOneTimeRequest(EnvioNegociacaoWorker.class);

    private final Observer<Retorno<PaginadorMobile<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO>>> negociacaoListagemObserver = new Observer<Retorno<PaginadorMobile<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO>>>() {
        @Override
        public void onChanged(@Nullable Retorno<PaginadorMobile<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO>> retorno) {
            switch (retorno.getStatus()) {
                case SUCCESS:
                    // Rows are appended before the success event is sent, so an observer of
                    // retornoListagem reads an already updated list.
                    negociacoesCarregadas.addAll(retorno.getData().getValores());
                    GestorNegociacaoTratamentoListagemViewModel.this.retornoListagem.sendAction(Retorno.success());
                    break;
                case ERROR:
                    GestorNegociacaoTratamentoListagemViewModel.this.retornoListagem.sendAction(Retorno.error(retorno.getMessage()));
                    break;
                case LOADING:
                    GestorNegociacaoTratamentoListagemViewModel.this.retornoListagem.sendAction(Retorno.loading());
                    break;
            }
        }
    };

    private final Observer<Retorno<Negociacao>> negociacaoDownloadObserver = new Observer<Retorno<Negociacao>>() {

        @Override
        public void onChanged(@Nullable Retorno<Negociacao> retorno) {
            // SUCCESS sends no event here; the event follows the database insert. Any status other
            // than SUCCESS or ERROR is reported as loading.
            switch (retorno.getStatus()) {
                case SUCCESS:
                    inserirNegociacaoDownload(retorno.getData());
                    break;
                case ERROR:
                    GestorNegociacaoTratamentoListagemViewModel.this.retornoDownload.sendAction(Retorno.<Long> error(retorno.getMessage()));
                    break;
                default:
                    GestorNegociacaoTratamentoListagemViewModel.this.retornoDownload.sendAction(Retorno.<Long> loading());
            }
        }
    };

    private final AppDB database;

    private GestorNegociacaoTratamentoRepository negociacaoListagemRepository;
    private NegociacaoRepository negociacaoDownloadRepository;

    /**
     * Subscribing in the constructor means results that arrive before the UI observes the events
     * are still captured.
     */
    public GestorNegociacaoTratamentoListagemViewModel(@NonNull Application application) {
        super(application);
        this.database = AppDB.get(getApplication());
        this.negociacaoListagemRepository = GestorNegociacaoTratamentoRepository.getInstance(application);
        this.negociacaoDownloadRepository = NegociacaoRepository.getInstance(application);
        inicializar();
    }

    public GestorNegociacaoTratamentoRepository.Filtros getFiltros() {
        return filtros;
    }

    public List<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO> getNegociacoesCarregadas() {
        return negociacoesCarregadas;
    }

    public SingleLiveData<Retorno> getRetornoListagem() {
        return retornoListagem;
    }

    public SingleLiveData<Retorno<Long>> getRetornoDownload() {
        return retornoDownload;
    }

    /**
     * With reiniciar the paginator is reset and the loaded rows are dropped before fetching;
     * without it the current paginator state is used and the new rows are appended. Results arrive
     * through negociacaoListagemObserver, not as a return value.
     */
    public void buscar(boolean reiniciar) {
        if (reiniciar) {
            this.filtros.getPaginadorMobile().reset();
            this.negociacoesCarregadas.clear();
        }
        this.negociacaoListagemRepository.fetchFromWeb(filtros);
    }

    /**
     * The result arrives through negociacaoDownloadObserver, which triggers the insert.
     */
    public void baixarNegociacao(Long negociacaoCodigoWeb) {
        this.negociacaoDownloadRepository.fetch(negociacaoCodigoWeb);
    }

    private void inicializar() {
        // observeForever is not tied to a lifecycle, which is why onCleared must remove both
        // observers.
        this.negociacaoListagemRepository.getNegociacoes().observeForever(negociacaoListagemObserver);
        this.negociacaoDownloadRepository.getNegociacaoData().observeForever(negociacaoDownloadObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Observers are removed before the repository instances are destroyed, and then the
        // pending send work is cancelled.
        this.negociacaoListagemRepository.getNegociacoes().removeObserver(negociacaoListagemObserver);
        this.negociacaoDownloadRepository.getNegociacaoData().removeObserver(negociacaoDownloadObserver);
        this.negociacaoListagemRepository.destroyInstance();
        NegociacaoRepository.destroyInstance();

        UtilWorker.cancelWorkById(this.envioTratamentoWorker.getId());
    }

    /**
     * Shows a toast and then enqueues the shared request as unique work.
     */
    public void sincronizarTratamentos() {
        UtilActivity.makeShortToast(getApplication(), getApplication().getString(R.string.msg_sincronizar_segundo_plano_coringa, "Tratamentos"));
        UtilWorker.beginUniqueWork(EnvioNegociacaoWorker.class, envioTratamentoWorker).enqueue();
    }

    /**
     * Inserts the negotiation as a one-element list and reports the first Long returned; on any
     * exception the event carries a fixed string-resource message instead of the exception text.
     */
    private void inserirNegociacaoDownload(Negociacao negociacao) {
        new AsyncTask<Void, Void, Retorno<Long>>() {

            @Override
            protected Retorno<Long> doInBackground(Void... params) {
                try {
                    return Retorno.success(database.negociacaoDao().inserirTratamentoCompleto(getApplication(), Arrays.asList(negociacao)).get(0));
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error(getApplication().getString(R.string.erro_obter_negociacoes_servidor));
                }
            }

            @Override
            protected void onPostExecute(Retorno<Long> retorno) {
                if (retorno.isSuccess()) {
                    GestorNegociacaoTratamentoListagemViewModel.this.retornoDownload.sendAction(Retorno.success(retorno.getData()));
                } else {
                    // The error event sent here carries the message built in the background step.
                    GestorNegociacaoTratamentoListagemViewModel.this.retornoDownload.sendAction(Retorno.<Long> error(retorno.getMessage()));
                }
            }
        }.execute();
    }

    private void  inicializarNegociacaoeMobile() {
        new AsyncTask<Void, Void, Retorno<List<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO>>>() {

            @Override
            protected Retorno<List<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO>> doInBackground(Void... params) {
                try {
                    return Retorno.success();
                } catch (Exception e) {
                    Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                    return Retorno.error();
                }
            }

            @Override
            protected void onPostExecute(Retorno<List<MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO>> retorno) {
                retorno.isSuccess();
            }
        }.execute();
    }
}
