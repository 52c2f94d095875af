/*
 * Reads sales-team membership from equipe_usuario, joined to equipe_venda and usuario. The results
 * come back as raw rows, as a DTO holding team and user fields, or as users; the list queries are
 * wrapped in LiveData.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import beltatia.com.br.salescall.modelo.EquipeUsuario;
import beltatia.com.br.salescall.modelo.Usuario;
import beltatia.com.br.salescall.modelo.dto.EquipeUsuarioDTO;

@Dao
public abstract class EquipeUsuarioDao implements BaseDao<EquipeUsuario> {

    @Query("SELECT * FROM equipe_usuario")
    public abstract List<EquipeUsuario> obterTodos();

    /**
     * Each condition takes the form column = :param or :param is null, so passing null for either
     * argument drops that filter. Rows are ordered by team id, then by user name, and the ev_ and
     * u_ aliases keep the two id columns apart when rows are mapped.
     */
    @Query("SELECT ev.id as ev_id, " +
            "ev.descricao as ev_descricao, " +
            "u.id as u_id, " +
            "u.cpf as u_cpf, " +
            "u.nome as u_nome, " +
            "u.email as u_email " +
            "FROM equipe_usuario eu " +
            "INNER JOIN equipe_venda ev ON ev.id = eu._equipe_venda " +
            "INNER JOIN usuario u ON u.id = eu._usuario " +
            "WHERE (eu._equipe_venda = :equipeVendaId or :equipeVendaId is null) and " +
            "(eu._usuario = :usuarioId or :usuarioId is null) " +
            "ORDER BY eu._equipe_venda, " +
            "u.nome ASC")
    public abstract LiveData<List<EquipeUsuarioDTO>> obterEquipesFiltroEquipeEUsuario(Integer equipeVendaId, Integer usuarioId);

    /**
     * LIMIT 1 has no ORDER BY, so for a user in several teams the query does not fix which
     * membership comes back.
     */
    @Query("SELECT ev.id as ev_id, " +
            "ev.descricao as ev_descricao, " +
            "u.id as u_id, " +
            "u.cpf as u_cpf, " +
            "u.nome as u_nome, " +
            "u.email as u_email " +
            "FROM equipe_usuario eu " +
            "INNER JOIN equipe_venda ev ON ev.id = eu._equipe_venda " +
            "INNER JOIN usuario u ON u.id = eu._usuario " +
            "WHERE u.id = :usuarioId " +
            "LIMIT 1")
    public abstract EquipeUsuarioDTO obterEquipeUsuarioPorUsuarioId(Integer usuarioId);

    /**
     * The inner joins drop memberships whose team or user row is absent, and a null equipeVendaId
     * matches no rows.
     */
    @Query("SELECT u.* FROM equipe_usuario eu " +
            "INNER JOIN usuario u ON u.id = eu._usuario " +
            "INNER JOIN equipe_venda ev ON ev.id = eu._equipe_venda " +
            "where ev.id = :equipeVendaId")
    public abstract LiveData<List<Usuario>> obterUsuariosPorEquipeVendaId(Integer equipeVendaId);

}
