package beltatia.com.br.salescall.activity.adapter.livedata;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;

import br.com.nx.mobile.library.model.dto.Retorno;

/**
 * Guarda um {@link MediatorLiveData} de {@link Retorno} e o expõe como {@link LiveData}.
 */
public class RetornoLiveData<T> {
    private final MediatorLiveData<Retorno<T>> result = new MediatorLiveData<>();

    /**
     * Typed as LiveData so callers can observe but cannot post values.
     */
    public final LiveData<Retorno<T>> getAsLiveData() {
        return result;
    }
}
