/*
 * Gives Room a result shape for a form: the NegociacaoFormulario columns sit flat in the row
 * through @Embedded, and Room then loads each NegociacaoFormularioBloco whose
 * "_negociacao_formulario" equals the form's "id".
 */
package beltatia.com.br.salescall.modelo.entidade;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Relation;

import java.util.List;

import lombok.Data;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;

@Data
public class FormularioPOJO {

    @Embedded
    private NegociacaoFormulario formulario;

    @Relation(entity = NegociacaoFormularioBloco.class,
            parentColumn = "id",
            entityColumn = "_negociacao_formulario")
    private List<NegociacaoFormularioBloco> blocos;

}
