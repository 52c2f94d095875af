/*
 * Room result row for a tabulation listing. The class-level @Getter gives read access to every
 * field, and each field carries its own setter.
 */
package beltatia.com.br.salescall.modelo.dto;

import android.arch.persistence.room.ColumnInfo;

import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

@Accessors(prefix = "")
@Getter
public class TabulacaoListagemDTO {

    /**
     * Unlike the negotiation rows, the id columns here are servidor_id and local_id, so queries
     * must use these names.
     */
    @ColumnInfo(name = "servidor_id")
    @Setter
    private Long servidorId;

    @ColumnInfo(name = "local_id")
    @Setter
    private Long localId;

    @ColumnInfo(name = "data_cadastro")
    @Setter
    private Calendar dataCadastro;

    @ColumnInfo(name = "nome_cliente")
    @Setter
    private String nomeCliente;

    @ColumnInfo(name = "data_retorno_agendamento")
    @Setter
    private Calendar dataRetornoAgendamento;

    /**
     * The reason and reason-type descriptions arrive as plain text columns rather than nested
     * objects.
     */
    @ColumnInfo(name = "motivo_tabulacao_descricao")
    @Setter
    private String motivoTabulacaoDescricao;

    @ColumnInfo(name = "motivo_tabulacao_tipo_descricao")
    @Setter
    private String motivoTabulacaoTipoDescricao;

    @ColumnInfo(name = "sincronizacao")
    @Setter
    private ESincronizacao sincronizacao;
}
