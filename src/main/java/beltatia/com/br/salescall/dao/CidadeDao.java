/*
 * Reads Cidade rows from the cidade table through Room queries and inherits the writes from
 * BaseDao. obterCompletoPorId also loads the city's Estado through a second DAO.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.content.Context;

import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.List;

import beltatia.com.br.salescall.modelo.Cidade;

@Dao
abstract public class CidadeDao implements BaseDao<Cidade> {

    @Query("SELECT * FROM cidade")
    abstract public List<Cidade> obterTodos();

    @Query("SELECT * FROM cidade WHERE _estado = :estadoUf AND situacao = :situacao")
    abstract public List<Cidade> obterPorSituacaoEEstado(String estadoUf, ESituacao situacao);

    @Query("SELECT c.id FROM cidade c")
    abstract public List<Integer> obterIdsExistentes();

    @Query("SELECT * FROM cidade WHERE id = :id")
    abstract public Cidade obterPorId(Integer id);

    /**
     * Runs two separate queries, so the city and its state are not read as one snapshot. An
     * unknown id makes obterPorId return null, and the following call then throws
     * NullPointerException.
     */
    public Cidade obterCompletoPorId(Context context, Integer id) {
        Cidade retorno = obterPorId(id);

        retorno.setEstado(AppDB.get(context).estadoDao().obterPorUf(retorno.getEstadoUf()));

        return retorno;
    }
}
