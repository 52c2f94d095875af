/*
 * Room DAO for users that attaches a negotiation's assigned user and lists the users belonging to
 * a given set of sales teams.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import beltatia.com.br.salescall.modelo.EquipeVenda;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.Usuario;

@Dao
public abstract class UsuarioDao implements BaseDao<Usuario> {

    /**
     * Does nothing when the negotiation or its assigned user id is null. Otherwise it sets the
     * result of obterPorId, which is null if no user has that id.
     */
    public void fetchUsuarioAtribuido(Negociacao negociacao) {
        if (negociacao == null || negociacao.getUsuarioAtribuidoId() == null)
            return;

        negociacao.setUsuarioAtribuido(obterPorId(negociacao.getUsuarioAtribuidoId()));
    }

    public List<Usuario> obterPorEquipeVenda(List<EquipeVenda> equipeVendas) {
        // Converts the teams to an id array and calls the varargs query, where Room expands the
        // ids into the IN list.
        return obterPorEquipeVenda(EquipeVenda.converterParaArrayID(equipeVendas));
    }

    //Selects
    @Query("SELECT * FROM Usuario")
    public abstract List<Usuario> obterTodos();

    @Query("SELECT * FROM usuario WHERE id = :id")
    public abstract Usuario obterPorId(Integer id);

    /**
     * There is no DISTINCT, so a user in two of the listed teams appears once per team. Results
     * are ordered by team situation, then team description, then user name.
     */
    @Query("SELECT u.* FROM USUARIO u " +
            "INNER JOIN EQUIPE_USUARIO eu ON eu._usuario = u.id " +
            "INNER JOIN EQUIPE_VENDA eq ON eq.id = eu._equipe_venda AND eq.id IN (:equipesId) " +
            "ORDER BY eq.situacao, eq.descricao, u.nome")
    public abstract List<Usuario> obterPorEquipeVenda(Integer... equipesId);
}
