/*
 * Gives Room a result shape for a state: its uf, nome and situacao columns, plus its cities, which
 * Room loads through the relation below; Lombok @Data supplies the accessors.
 */
package beltatia.com.br.salescall.modelo.entidade;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Relation;

import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.List;

import lombok.Data;

@Data
public class EstadoCidade {

    @ColumnInfo(name = "uf")
    private String uf;

    @ColumnInfo(name = "nome")
    private String nome;

    @ColumnInfo(name = "situacao")
    private ESituacao situacao;

    /**
     * Room fills this list with every row whose "_estado" equals this state's uf.
     */
    @Relation(parentColumn = "uf",
            entityColumn = "_estado",
            entity = beltatia.com.br.salescall.modelo.Cidade.class)
    private List<Cidade> cidades;

}
