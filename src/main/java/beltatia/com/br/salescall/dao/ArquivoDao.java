/*
 * Room DAO for Arquivo rows, keyed by uuid. It offers a lookup by uuid and a delete of the files
 * tied to one local negotiation through the negociacao_valor_arquivo table.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import java.util.UUID;

import beltatia.com.br.salescall.modelo.Arquivo;

@Dao
public abstract class ArquivoDao implements BaseDao<Arquivo> {

    /**
     * Delegates straight to the generated obterPorId query.
     */
    public Arquivo obterPorIdComArquivo(UUID id) {
        return obterPorId(id);
    }

    /**
     * Returns null when no row has this uuid.
     */
    @Query("SELECT * FROM ARQUIVO  WHERE uuid = :uuid")
    public abstract Arquivo obterPorId(UUID uuid);

    //Apaga os arquivos vinculados à negociação
    @Query("DELETE FROM ARQUIVO WHERE uuid IN (SELECT uuid FROM ARQUIVO ar INNER JOIN negociacao_valor_arquivo va ON va._arquivo = ar.uuid and va._negociacao_local =:idLocal)")
    public abstract void deletarPorNegociacao(Long idLocal);
}
