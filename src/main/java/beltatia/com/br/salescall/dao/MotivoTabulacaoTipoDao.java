/*
 * Declares Room reads on motivo_tabulacao_tipo, a single row by id or every stored id, on top of
 * the writes inherited from BaseDao.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import beltatia.com.br.salescall.modelo.MotivoTabulacaoTipo;

/**
 * Dao que manipula a tabela de MotivoTabulacaoTipo
 */
@Dao
public abstract class MotivoTabulacaoTipoDao implements BaseDao<MotivoTabulacaoTipo> {

    /**
     * Room returns null when no row has the id.
     */
    @Query("SELECT * FROM motivo_tabulacao_tipo WHERE id = :id")
    public abstract MotivoTabulacaoTipo obterPorId(Integer id);

    @Query("SELECT mtt.id FROM motivo_tabulacao_tipo mtt")
    public abstract List<Integer> obterIdsExistentes();
}
