/*
 * Joins the WorkManager state of one sending worker with a database LiveData of the list.
 * serviceMediator collects two work-status sources: the request's own id, which emits success with
 * a message once finished, and the worker's tag, which emits loading or success. getStatusServico
 * switchMaps each status into retornoData. A loading status detaches the database and emits
 * loading; any other status attaches the database again and wraps each list in success with that
 * status's message. Clearing the view model cancels the request.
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
import beltatia.com.br.salescall.modelo.dto.TabulacaoListagemDTO;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;
import beltatia.com.br.salescall.util.UtilWorker;
import beltatia.com.br.salescall.worker.EnvioTabulacaoWorker;

public class SemAcordoListagemViewModel extends AndroidViewModel {


    private LiveData<List<TabulacaoListagemDTO>> databaseSource;
    /**
     * The same retornoData instance is returned for every switchMap value, so observers keep one
     * stream while its source changes.
     */
    private final MediatorLiveData<Retorno<List<TabulacaoListagemDTO>>> retornoData = new MediatorLiveData<>();
    private final MediatorLiveData<Retorno<WorkStatus>> serviceMediator = new MediatorLiveData<>();

    /**
     * One request is built per view model. Its id is watched in inicializar, and sincronizar
     * enqueues that same request as unique work.
     */
    private final OneTimeWorkRequest envioSemAcordoWorker = UtilWorker.createOneTimeRequest(EnvioTabulacaoWorker.class);

    public SemAcordoListagemViewModel(@NonNull Application application) {
        super(application);
        inicializar();
    }

    public void sincronizar()
    {
        UtilWorker.beginUniqueWork(EnvioTabulacaoWorker.class, envioSemAcordoWorker).enqueue();
    }

    private void inicializar()
    {
        serviceMediator.addSource(UtilWorker.getStatusById(envioSemAcordoWorker.getId()), new Observer<WorkStatus>() {
            @Override
            public void onChanged(@Nullable WorkStatus status) {
                // Only finished states are forwarded, and they carry the worker's text from
                // getSimpleMessage as the message.
                if(status != null && status.getState().isFinished()) {
                    serviceMediator.setValue(Retorno.success(status, UtilWorker.getSimpleMessage(status)));
                }
            }
        });

        serviceMediator.addSource(UtilWorker.getStatusByTag(EnvioTabulacaoWorker.class.getName()), new Observer<List<WorkStatus>>() {
            @Override
            public void onChanged(@Nullable List<WorkStatus> statusList) {
                // Both sources write to serviceMediator, so the latest callback wins. A success
                // from this tag source carries no message and can replace one that did.
                if(UtilWorker.isRunning(statusList))
                {
                    serviceMediator.setValue(Retorno.<WorkStatus>loading());
                }
                else
                {
                    serviceMediator.setValue(Retorno.<WorkStatus>success());
                }
            }
        });
        // The initial success makes the first switchMap call attach the database source right
        // away.
        serviceMediator.setValue(Retorno.<WorkStatus>success());

        // The DAO query receives every ESincronizacao value.
        databaseSource = AppDB.get(getApplication()).tabulacaoDao().obterSemAcordoListagem(ESincronizacao.values());
    }

    public LiveData<Retorno<List<TabulacaoListagemDTO>>> getStatusServico()
    {
        // Each call builds a new switchMap, so callers should subscribe once and keep the result.
        return Transformations.switchMap(serviceMediator, new Function<Retorno<WorkStatus>, LiveData<Retorno<List<TabulacaoListagemDTO>>>>() {
            @Override
            public LiveData<Retorno<List<TabulacaoListagemDTO>>> apply(final Retorno<WorkStatus> statusRetorno) {
                if (statusRetorno.isLoading()) {
                    // Detaching during loading stops database updates from overwriting the loading
                    // value until the work ends.
                    retornoData.removeSource(databaseSource);
                    retornoData.setValue(Retorno.<List<TabulacaoListagemDTO>>loading());
                } else {
                    refreshSource(statusRetorno.getMessage());
                }
                return retornoData;
            }
        });
    }

    private void refreshSource(final String message)
    {
        // The database source is detached before it is attached again. Re-adding the same
        // source to a MediatorLiveData with a new observer throws IllegalArgumentException. Each
        // attach captures the latest message.
        retornoData.removeSource(databaseSource);
        retornoData.addSource(databaseSource, new Observer<List<TabulacaoListagemDTO>>() {
            @Override
            public void onChanged(@Nullable List<TabulacaoListagemDTO> semAcordoListagemDTOS) {
                retornoData.setValue(Retorno.success(semAcordoListagemDTOS, message));
            }
        });
    }



    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the pending or running request when the owning screen goes away for good.
        UtilWorker.cancelWorkById(envioSemAcordoWorker.getId());
    }


}
