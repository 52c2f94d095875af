/*
 * Thin read-only wrapper over EquipeUsuarioDao that turns a team or a filter object into the ids
 * the DAO queries take, and returns the DAO's LiveData unchanged.
 */
package beltatia.com.br.salescall.dao.repository;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import java.util.List;

import beltatia.com.br.salescall.dao.AppDB;
import beltatia.com.br.salescall.dao.EquipeUsuarioDao;
import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.EquipeUsuarioDTO;
import beltatia.com.br.salescall.modelo.dto.FiltroGestorUsuarioListagemDTO;

public class EquipeUsuarioRepository {

    private final EquipeUsuarioDao dao;

    public EquipeUsuarioRepository(Application application) {
        dao = AppDB.get(application).equipeUsuarioDao();
    }

    /**
     * equipeVenda must be non-null, because only its id is read.
     */
    public LiveData<List<Usuario>> obterUsuariosPorEquipeVenda(EquipeVenda equipeVenda) {
        return dao.obterUsuariosPorEquipeVendaId(equipeVenda.getId());
    }

    /**
     * Both ids are passed from the filter exactly as they are, including null values.
     */
    public LiveData<List<EquipeUsuarioDTO>> obterEquipesFiltroEquipeEUsuario(FiltroGestorUsuarioListagemDTO filtro) {
        return dao.obterEquipesFiltroEquipeEUsuario(filtro.getEquipeVendaId(), filtro.getUsuarioId());
    }
}
