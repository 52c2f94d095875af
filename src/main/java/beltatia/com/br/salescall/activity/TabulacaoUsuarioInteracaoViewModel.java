/*
 * Holds the interaction-tabulation report and the selected tab for the screens of one activity.
 * atualizar asks the repository to fetch a date range, and the result reaches observers through
 * the repository's LiveData returned by getRelatorio. alterarAba publishes a tab index that is
 * delivered once.
 */
package beltatia.com.br.salescall.activity;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import beltatia.com.br.salescall.activity.adapter.SingleLiveData;
import beltatia.com.br.salescall.dao.repository.TabulacaoUsuarioInteracaoRepository;
import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.dto.TabulacaoUsuarioInteracaoDTO;

public class TabulacaoUsuarioInteracaoViewModel extends AndroidViewModel {

    private final TabulacaoUsuarioInteracaoRepository repository;
    private final SingleLiveData<Integer> abaLiveData = new SingleLiveData<>();

    public TabulacaoUsuarioInteracaoViewModel(@NonNull Application application) {
        super(application);
        repository = TabulacaoUsuarioInteracaoRepository.getInstance(application);
    }

    public SingleLiveData<Integer> getAbaLiveData() {
        return abaLiveData;
    }

    @Override
    protected void onCleared() {
        // The repository comes from a shared getInstance, so this hands that instance back when
        // the activity's view model goes away.
        repository.destroyIntance();
    }

    public void atualizar(Calendar inicio, Calendar fim) {
        repository.fetchFromWeb(inicio, fim);
    }

    public LiveData<Retorno<Map<Ocorrencia, Set<TabulacaoUsuarioInteracaoDTO>>>> getRelatorio() {
        return repository.getRelatorio();
    }

    /**
     * sendAction is used rather than setValue, so the single observer receives each tab change
     * once and not again when it subscribes anew.
     */
    public void alterarAba(Integer aba) {
        abaLiveData.sendAction(aba);
    }
}
