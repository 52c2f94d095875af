/*
 * Supplies a dialog with the active sales teams and with the users of a chosen team, loading both
 * through repositories. Calling buscarUsuariosEquipe pushes the team into a LiveData, which a
 * switchMap turns into a fresh repository query. getUsuariosEquipe then wraps that query's results
 * in Retorno values for the observer.
 */
package beltatia.com.br.salescall.activity;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import br.com.nx.mobile.library.model.dto.Retorno;

import java.util.List;

import beltatia.com.br.salescall.dao.repository.EquipeUsuarioRepository;
import beltatia.com.br.salescall.dao.repository.EquipeVendaRepository;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;

public class GestorAtribuicaoNegociacaoDialogViewModel extends AndroidViewModel {
    private final EquipeVendaRepository equipeVendaRepository;
    private final EquipeUsuarioRepository equipeUsuarioRepository;

    private final MutableLiveData<EquipeVenda> consultaUsuariosEquipe = new MutableLiveData<>();
    /**
     * Built once in the constructor. Each new team value replaces the underlying query source, so
     * observers see only the users of the latest team.
     */
    private LiveData<List<Usuario>> retornoConsultaUsuariosEquipe;


    public GestorAtribuicaoNegociacaoDialogViewModel(@NonNull Application application) {
        super(application);

        equipeVendaRepository = new EquipeVendaRepository(application);
        equipeUsuarioRepository = new EquipeUsuarioRepository(application);

        inicializarConsulta();
    }

    private void inicializarConsulta() {
        retornoConsultaUsuariosEquipe = Transformations.switchMap(consultaUsuariosEquipe, new Function<EquipeVenda, LiveData<List<Usuario>>>() {
            @Override
            public LiveData<List<Usuario>> apply(EquipeVenda equipeVenda) {
                return equipeUsuarioRepository.obterUsuariosPorEquipeVenda(equipeVenda);
            }
        });
    }

    public LiveData<Retorno<List<EquipeVenda>>> getEquipes() {
        return equipeVendaRepository.obterEquipesAtivas();
    }

    public LiveData<Retorno<List<Usuario>>> getUsuariosEquipe() {
        // Each call creates a new mediator that starts in the loading state and then wraps every
        // emitted list, null included, as a success.
        final MediatorLiveData<Retorno<List<Usuario>>> usuariosEquipe = new MediatorLiveData<>();
        usuariosEquipe.setValue(Retorno.<List<Usuario>>loading());
        usuariosEquipe.addSource(retornoConsultaUsuariosEquipe, new Observer<List<Usuario>>() {
            @Override
            public void onChanged(@Nullable List<Usuario> usuarios) {
                usuariosEquipe.setValue(Retorno.success(usuarios));
            }
        });
        return usuariosEquipe;
    }

    public void buscarUsuariosEquipe(EquipeVenda equipeVenda) {
        // LiveData.setValue must be called on the main thread; the new value triggers the
        // switchMap query for this team.
        consultaUsuariosEquipe.setValue(equipeVenda);
    }
}
