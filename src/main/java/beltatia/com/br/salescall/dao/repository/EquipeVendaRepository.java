/*
 * Exposes the active sales teams from the local database as a Retorno stream that starts at
 * loading and moves to success on each query result.
 */
package beltatia.com.br.salescall.dao.repository;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import br.com.nx.mobile.library.model.dto.Retorno;
import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.List;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.dao.EquipeVendaDao;
import beltatia.com.br.salescall.modelo.EquipeVenda;

public class EquipeVendaRepository {

    private final EquipeVendaDao dao;

    public EquipeVendaRepository(Application application) {
        dao = AppDB.get(application).equipeVendaDao();
    }

    /**
     * Each call builds its own mediator and its own ESituacao.ATIVO query, so callers share no
     * state. Loading is set before the source is added, so it is what observers see until the
     * first result arrives. The query is observed only while the returned mediator has active
     * observers.
     */
    public LiveData<Retorno<List<EquipeVenda>>> obterEquipesAtivas() {
        final MediatorLiveData<Retorno<List<EquipeVenda>>> equipes = new MediatorLiveData<>();
        equipes.setValue(Retorno.<List<EquipeVenda>>loading());
        equipes.addSource(dao.obterTodosPorSituacao(ESituacao.ATIVO), new Observer<List<EquipeVenda>>() {
            @Override
            public void onChanged(@Nullable List<EquipeVenda> equipeVendas) {
                equipes.setValue(Retorno.success(equipeVendas));
            }
        });
        return equipes;
    }
}
