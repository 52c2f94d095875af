/*
 * Maps a city row's columns to fields through @ColumnInfo, while Lombok @Data supplies accessors,
 * equals, hashCode and toString, and @NoArgsConstructor gives an empty constructor alongside the
 * name-only one.
 */
package beltatia.com.br.salescall.modelo.entidade;

import android.arch.persistence.room.ColumnInfo;

import br.com.nx.mobile.library.model.enums.ESituacao;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Cidade {

    @ColumnInfo(name = "id")
    private Integer id;

    @ColumnInfo(name = "nome")
    private String nome;

    @ColumnInfo(name = "codigo")
    private String codigo;

    @ColumnInfo(name = "sigla")
    private String sigla;

    @ColumnInfo(name = "situacao")
    private ESituacao situacao;

    /**
     * The "_estado" column stores the state's uf and is the column EstadoCidade's relation
     * matches.
     */
    @ColumnInfo(name = "_estado")
    private String estadoUf;

    /**
     * Sets only nome and leaves every other field null.
     */
    public Cidade(String nome) {
        this.nome = nome;
    }
}
