/*
 * Combines the state of a background fetch job with rows read from the app database into a single
 * LiveData for the UI. The constructor builds two one-time work requests once; sincronizar
 * enqueues both, and onCleared cancels both by id. inicializar feeds serviceMediator from the
 * fetch request's status, looked up by id and by tag. getStatusServico switches on each
 * serviceMediator value: loading detaches the database source and emits loading, and any other
 * value reattaches it with the latest message. The same retornoData instance is returned from
 * every call.
 */
package beltatia.com.br.salescall.activity;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkStatus;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.List;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.modelo.dto.NegociacaoListagemDTO;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.EnvioNegociacaoWorker;
import beltatia.com.br.salescall.worker.ObtemTratamentoWorker;

public class NegociacaoTratamentoListagemViewModel extends AndroidViewModel {

    /**
     * Every switchMap application returns this one object, so loading states and database rows
     * reach observers through the same LiveData.
     */
    private final MediatorLiveData<Retorno<List<NegociacaoListagemDTO>>> retornoData = new MediatorLiveData<>();
    /**
     * Holds one Retorno per change of the fetch job; it starts as a plain success, set at the end
     * of inicializar.
     */
    private final MediatorLiveData<Retorno<WorkStatus>> serviceMediator = new MediatorLiveData<>();

    /**
     * Assigned once in inicializar; refreshSource removes it before adding it again, so it is
     * never registered twice on retornoData.
     */
    private LiveData<List<NegociacaoListagemDTO>> databaseSource;

    private final OneTimeWorkRequest obtemTratamentoWorker;
    private final OneTimeWorkRequest envioTratamentoWorker;

    public NegociacaoTratamentoListagemViewModel(@NonNull Application application) {
        super(application);

        // Built before inicializar runs, so the ids observed there and cancelled in onCleared
        // belong to these same two requests.
        obtemTratamentoWorker = UtilWorker.createOneTimeRequest(ObtemTratamentoWorker.class);
        envioTratamentoWorker = UtilWorker.createOneTimeRequest(EnvioNegociacaoWorker.class);
        inicializar();
    }

    public void sincronizar() {

        // Each request is enqueued through its own call, so no order between fetching and sending
        // is set here.
        UtilWorker.beginUniqueWork(ObtemTratamentoWorker.class, obtemTratamentoWorker).enqueue();
        UtilWorker.beginUniqueWork(EnvioNegociacaoWorker.class, envioTratamentoWorker).enqueue();
    }

    private void inicializar() {

        serviceMediator.addSource(UtilWorker.getStatusById(obtemTratamentoWorker.getId()), new Observer<WorkStatus>() {
            @Override
            public void onChanged(@Nullable final WorkStatus workStatus) {

                // Only finished states pass this check; they become a success that carries the
                // status and its message, and that message later reaches the list.
                if (workStatus != null && workStatus.getState().isFinished())
                    serviceMediator.setValue(Retorno.success(workStatus, UtilWorker.getSimpleMessage(workStatus)));
            }
        });

        serviceMediator.addSource(UtilWorker.getStatusByTag(ObtemTratamentoWorker.class.getName()), new Observer<List<WorkStatus>>() {
            @Override
            public void onChanged(@Nullable final List<WorkStatus> workStatusList) {

                // Both sources write to the same mediator, so the latest event wins: a running job
                // with this tag gives loading, anything else a plain success.
                if (UtilWorker.isRunning(workStatusList))
                    serviceMediator.setValue(Retorno.loading());
                else
                    serviceMediator.setValue(Retorno.success());
            }
        });

        // estado inicial
        serviceMediator.setValue(Retorno.success());

        AppDB db = AppDB.get(getApplication());

        databaseSource = db.negociacaoDao().obterListagemTratamento();
    }


    public LiveData<Retorno<List<NegociacaoListagemDTO>>> getStatusServico() {

        // Example: loading detaches the rows and emits loading; a finished status with message "m"
        // then calls refreshSource("m"), so the next rows arrive as success with "m".
        return Transformations.switchMap(serviceMediator, new Function<Retorno<WorkStatus>, LiveData<Retorno<List<NegociacaoListagemDTO>>>>() {
            @Override
            public LiveData<Retorno<List<NegociacaoListagemDTO>>> apply(final Retorno<WorkStatus> retorno) {

                if (retorno.isLoading()) {

                    retornoData.removeSource(databaseSource);
                    retornoData.setValue(Retorno.loading());
                }
                else
                    refreshSource(retorno.getMessage());

                return retornoData;
            }
        });
    }

    /**
     * The source is detached and attached again, so the observer carries the latest message.
     */
    private void refreshSource(final String message) {

        // MediatorLiveData.addSource throws if the same source is already attached with a
        // different observer, so it must be removed first.
        retornoData.removeSource(databaseSource);
        retornoData.addSource(databaseSource, new Observer<List<NegociacaoListagemDTO>>() {
            @Override
            public void onChanged(@Nullable final List<NegociacaoListagemDTO> negociacaoListagemDTOList) {

                retornoData.setValue(Retorno.success(negociacaoListagemDTOList, message));
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Cancelling by id stops only these two requests when the ViewModel is discarded.
        UtilWorker.cancelWorkById(obtemTratamentoWorker.getId());
        UtilWorker.cancelWorkById(envioTratamentoWorker.getId());
    }
}
