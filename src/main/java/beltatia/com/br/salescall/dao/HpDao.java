/*
 * Room DAO for rows of the hp table. inserirPopularId upserts an Hp: it finds the entity's local
 * id, either already set on it or taken from the stored row with the same server id, then updates
 * or inserts through BaseDao's atualizar and inserir. The read methods load an Hp by local id and
 * attach its Cidade, either as a stub holding only the id or fully loaded through AppDB's Cidade
 * DAO.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import java.util.List;

import beltatia.com.br.salescall.modelo.Cidade;
import beltatia.com.br.salescall.modelo.Hp;

@Dao
public abstract class HpDao implements BaseDao<Hp> {

    /**
     * Both steps run in one transaction. With a local id the row is updated in place; without one,
     * inserir's returned key becomes the entity's local id, so the caller always gets the entity
     * back with localId set.
     */
    @Transaction
    public Hp inserirPopularId(Hp entidade) {
        Long idLocal = obterIdLocalHp(entidade);
        if (idLocal != null) {
            entidade.setLocalId(idLocal);
            atualizar(entidade);
        } else {
            entidade.setLocalId(inserir(entidade));
        }
        return entidade;
    }

    /**
     * A null result means no stored row is known for this entity, which sends inserirPopularId
     * down the insert path.
     */
    private Long obterIdLocalHp(Hp entidade) {
        if (entidade.getLocalId() != null) {
            return entidade.getLocalId();
        }
        if (entidade.getId() != null) {
            Hp hp = obterPorId(entidade.getId());
            if (hp != null && hp.getLocalId() != null) {
                return hp.getLocalId();
            }
        }
        return null;
    }

    @Query("SELECT hp.* FROM HP hp INNER JOIN TABULACAO tab ON tab._hp_local = hp.local_id WHERE tab.local_id = :idLocal")
    public abstract Hp obterHpPorTabulacao(Long idLocal);

    /**
     * Attaches a Cidade built only from the stored cidade id, without reading the city from the
     * database.
     */
    public Hp obterParaEnvioPorLocalId(Long localId) {
        Hp entidade = obterPorLocalId(localId);
        entidade.setCidade(Cidade.criarComId(entidade.getCidadeId()));
        return entidade;
    }

    /**
     * When cidadeId is null the city is left unset; otherwise it is fully loaded through AppDB's
     * Cidade DAO.
     */
    public Hp obterCompletoPorLocalId(Context context, Long localId) {
        Hp entidade = obterPorLocalId(localId);

        if (entidade.getCidadeId() != null) {
            Cidade cidade = AppDB.get(context).cidadeDao().obterCompletoPorId(context, entidade.getCidadeId());
            entidade.setCidade(cidade);
        }

        return entidade;
    }

    @Query("SELECT * FROM hp WHERE id = :id")
    public abstract Hp obterPorId(Long id);

    @Query("SELECT * FROM hp WHERE local_id = :localId")
    public abstract Hp obterPorLocalId(Long localId);

    @Query("SELECT * FROM hp")
    public abstract List<Hp> obterTodos();

    /**
     * Returns the number of rows changed, 0 when no row has that local id.
     */
    @Query("UPDATE hp SET id = :id WHERE local_id =:idLocal")
    public abstract int atualizarId(Long idLocal, Long id);

}
