/*
 * Room result row for negotiations under treatment, with the same eight columns as
 * NegociacaoListagemDTO. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package beltatia.com.br.salescall.modelo.dto;

import android.arch.persistence.room.ColumnInfo;

import java.util.Calendar;

import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

@Data
@Accessors(prefix = "")
public class NegociacaoTratamentoDTO {

    @Setter
    @ColumnInfo(name = "id_local")
    private Long idLocal;

    @Setter
    @ColumnInfo(name = "id_servidor")
    private Long idServidor;

    @Setter
    @ColumnInfo(name = "nome_negociacao")
    private String nome;

    @Setter
    @ColumnInfo(name = "data_cadastro")
    private Calendar dataCadastro;

    @Setter
    @ColumnInfo(name = "nome_formulario")
    private String nomeFormulario;

    /**
     * Room matches fields by column name, so declaring the occurrence fields before sincronizacao
     * changes nothing in how rows are read.
     */
    @Setter
    @ColumnInfo(name = "nome_ocorrencia")
    private String nomeOcorrencia;

    @Setter
    @ColumnInfo(name = "data_ocorrencia")
    private Calendar dataOcorrencia;

    @Setter
    @ColumnInfo(name = "sincronizacao")
    private ESincronizacao sincronizacao;
}
