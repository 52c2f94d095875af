/*
 * An AndroidViewModel that exposes the consolidated repository's LiveData to activity-scoped
 * fragments and forwards date-range fetches to it. When the ViewModel is cleared, it calls
 * destroyInstance on the repository.
 */
package beltatia.com.br.salescall.activity;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.Calendar;
import java.util.List;

import beltatia.com.br.salescall.dao.repository.ConsolidadoRepository;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;

public class TabulacaoConsolidadoViewModel extends AndroidViewModel {

    private final ConsolidadoRepository repository;

    public TabulacaoConsolidadoViewModel(@NonNull Application application) {
        super(application);
        // Passes the application, not an activity, to getInstance.
        this.repository = ConsolidadoRepository.getInstance(application);
    }

    public void fetch(Calendar dataInicio, Calendar dataFim) {
        this.repository.fetchFromWeb(dataInicio, dataFim);
    }

    public LiveData<Retorno<List<TabulacaoConsolidado>>> getConsolidado() {
        return this.repository.getConsolidado();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs only when the owning activity is finished for good, not on rotation. The listing
        // fragment obtains the repository through the same getInstance.
        ConsolidadoRepository.destroyInstance();
    }
}
