package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.List;

import beltatia.com.br.salescall.modelo.Ocorrencia;
import beltatia.com.br.salescall.modelo.OcorrenciaDestino;

/**
 * Links between an ocorrência and the ocorrências that may follow it.
 */
@Dao
public abstract class OcorrenciaDestinoDao implements BaseDao<OcorrenciaDestino> {

    @Query("SELECT * FROM ocorrencia_destino")
    public abstract List<OcorrenciaDestino> obterTodos();

    /**
     * Only ATIVO destinations of the given ocorrência; an empty list when it has none.
     */
    @Query("SELECT o.* FROM OCORRENCIA_DESTINO od INNER JOIN OCORRENCIA o ON o.id = od._ocorrencia_destino WHERE od._ocorrencia =:ocorrenciaId and o.situacao = 'ATIVO' ")
    public abstract List<Ocorrencia> obterOcorrenciaDestino(Integer ocorrenciaId);
}
