/*
 * Combines the locally stored negotiation list with the state of a background send job into one
 * observable result for the view. serviceMediator merges two work-status feeds. One follows the
 * request held by this ViewModel and reports success with a message once it finishes. The other
 * follows all work tagged with the worker's class name and reports loading or plain success.
 * getStatusServico switches on that merged state: it emits loading while work runs and otherwise
 * reattaches the database list with the latest message.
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

public class NegociacaoListagemViewModel extends AndroidViewModel {

    /**
     * Assigned in inicializar after the sources are registered. That is enough because
     * MediatorLiveData only observes its sources once it has an active observer, which first
     * happens through getStatusServico.
     */
    private LiveData<List<NegociacaoListagemDTO>> databaseSource;
    private final MediatorLiveData<Retorno<List<NegociacaoListagemDTO>>> retornoData = new MediatorLiveData<>();
    private final MediatorLiveData<Retorno<WorkStatus>> serviceMediator = new MediatorLiveData<>();

    /**
     * Created once per ViewModel, so its id is fixed. The id observer, sincronizar and onCleared
     * all refer to this same request.
     */
    private final OneTimeWorkRequest envioNegociacaoWorker = UtilWorker.createOneTimeRequest(EnvioNegociacaoWorker.class);

    public NegociacaoListagemViewModel(@NonNull Application application) {
        super(application);
        inicializar();
    }

    //inicia status e dados do banco para a view
    private void inicializar() {

        //Observa o status da requisicao atual
        serviceMediator.addSource(UtilWorker.getStatusById(envioNegociacaoWorker.getId())
                , new Observer<WorkStatus>() {
                    @Override
                    public void onChanged(@Nullable WorkStatus workStatus) {
                        // Only finished states are forwarded, carrying the message UtilWorker
                        // derives from the status; enqueued or running updates from this feed are
                        // ignored.
                        if (workStatus != null && workStatus.getState().isFinished()) {
                            serviceMediator.setValue(Retorno.success(workStatus, UtilWorker.getSimpleMessage(workStatus)));
                        }
                    }
                });

        //Observa o status das requisicoes
        serviceMediator.addSource(UtilWorker.getStatusByTag(EnvioNegociacaoWorker.class.getName())
                , new Observer<List<WorkStatus>>() {
                    @Override
                    public void onChanged(@Nullable List<WorkStatus> workStatusList) {
                        // Both feeds write to the same mediator, so whichever fires last decides
                        // the value seen by getStatusServico.
                        if (UtilWorker.isRunning(workStatusList)) {
                            serviceMediator.setValue(Retorno.loading());
                        } else {
                            serviceMediator.setValue(Retorno.success());
                        }
                    }
                });

        // Starts in a non-loading state so the first switchMap pass attaches the database list
        // right away.
        serviceMediator.setValue(Retorno.success());
        databaseSource = AppDB.get(getApplication())
                .negociacaoDao()
                .obterListagemNegociacao();
    }

    //solicita o servico de envio das negociacoes como trabalho unico
    public void sincronizar() {
        UtilWorker.beginUniqueWork(EnvioNegociacaoWorker.class, envioNegociacaoWorker).enqueue();
    }

    //Abstrai os status do servico em conjunto com os dados
    public LiveData<Retorno<List<NegociacaoListagemDTO>>> getStatusServico() {
        return Transformations.switchMap(serviceMediator, new Function<Retorno<WorkStatus>, LiveData<Retorno<List<NegociacaoListagemDTO>>>>() {
            @Override
            public LiveData<Retorno<List<NegociacaoListagemDTO>>> apply(Retorno<WorkStatus> workstatusRetorno) {
                if (workstatusRetorno.isLoading()) {
                    // Detaching the list keeps database updates from replacing the loading value
                    // until the work ends.
                    retornoData.removeSource(databaseSource);
                    retornoData.setValue(Retorno.loading());
                } else {
                    refreshSource(workstatusRetorno.getMessage());
                }
                // The same retornoData is returned every time, so switchMap keeps its existing
                // subscription instead of swapping sources.
                return retornoData;
            }
        });
    }

    private void refreshSource(final String message) {
        // MediatorLiveData rejects adding the same source again with a different observer, so the
        // source is detached first. Each attach captures the latest message.
        retornoData.removeSource(databaseSource);
        // Attaching to an active mediator redelivers the source's current list, so the new message
        // is published even when the data has not changed.
        retornoData.addSource(databaseSource, new Observer<List<NegociacaoListagemDTO>>() {
            @Override
            public void onChanged(@Nullable List<NegociacaoListagemDTO> negociacaoListagemDTOS) {
                //passar evento avisando que a lista foi atualziada
                retornoData.setValue(Retorno.success(negociacaoListagemDTOS, message));
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels only this ViewModel's request, by id; other work with the same tag is not
        // touched here.
        UtilWorker.cancelWorkById(envioNegociacaoWorker.getId());
    }
}
