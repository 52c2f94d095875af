/*
 * Describes one field of a negotiation form. Its label, hint, order, status, flags, size limits
 * and data type are Room columns, while its options, allowed file types and parent links come from
 * JSON or are set at runtime. When the campo sets no size limits, the data type's defaults apply,
 * and a missing data type yields the DESCONHECIDO value type. setupBloco keeps the bloco object
 * and its id in step, and NegociacaoFormulario reads that id to group values by bloco.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.model.enums.ESituacao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import beltatia.com.br.salescall.modelo.enums.ENegociacaoFormularioTipoDadoCampo;
import beltatia.com.br.salescall.modelo.enums.ETipoNegociacaoValor;
import beltatia.com.br.salescall.util.annotations.BasicEntity;

@BasicEntity(tableName = "negociacao_formulario_campo")
@Entity(tableName = "negociacao_formulario_campo")
@Getter
@Setter
@NoArgsConstructor
public class NegociacaoFormularioCampo implements Comparator<NegociacaoFormularioCampo> {
    @SerializedName("id")
    @PrimaryKey
    private Integer id;

    @SerializedName("descricao")
    @ColumnInfo(name = "descricao")
    private String descricao;

    @SerializedName("dica")
    @ColumnInfo(name = "dica")
    private String dica;

    @SerializedName("sequencia")
    @ColumnInfo(name = "sequencia")
    private Integer sequencia;

    @SerializedName("situacao")
    @ColumnInfo(name = "situacao")
    private ESituacao situacao = ESituacao.ATIVO;

    /**
     * These flags default to FALSE, so JSON that omits them gives an optional, single-choice campo
     * without electronic signature.
     */
    @SerializedName("obrigatorio")
    @ColumnInfo(name = "obrigatorio")
    private EBoolean obrigatorio = EBoolean.FALSE;

    @SerializedName("multipla_escolha")
    @ColumnInfo(name = "multipla_escolha")
    private EBoolean multiplaEscolha = EBoolean.FALSE;

    @SerializedName("habilitar_assinatura_eletronica")
    @ColumnInfo(name = "habilitar_assinatura_eletronica")
    private EBoolean habilitarAssinaturaEletronica = EBoolean.FALSE;

    @SerializedName("tamanho_minimo")
    @ColumnInfo(name = "tamanho_minimo")
    private Integer tamanhoMinimo;

    @SerializedName("tamanho_maximo")
    @ColumnInfo(name = "tamanho_maximo")
    private Integer tamanhoMaximo;

    @SerializedName("tipo_dado")
    @ColumnInfo(name = "tipo_dado")
    private ENegociacaoFormularioTipoDadoCampo tipoDado;

    @SerializedName("negociacao_formulario_bloco")
    @Ignore
    private NegociacaoFormularioBloco negociacaoFormularioBloco;

    /**
     * Links a nested campo to its parent through the _campo_pai column. The parent object itself
     * is held in the transient campoPai.
     */
    @SerializedName("negociacao_formulario_campo_pai_id")
    @ColumnInfo(name = "_campo_pai", index = true)
    @ForeignKey(entity = NegociacaoFormularioCampo.class, childColumns = "id", parentColumns = "_campo_pai")
    private Integer campoPaiId;

    /**
     * NegociacaoFormulario reads this id to choose the bloco a value belongs to, and a null here
     * makes that method skip the value.
     */
    @SerializedName("negociacao_formulario_bloco_id")
    @ColumnInfo(name = "_negociacao_formulario_bloco", index = true)
    @ForeignKey(entity = NegociacaoFormularioBloco.class, childColumns = "id", parentColumns = "_negociacao_formulario_bloco")
    private Integer negociacaoFormularioBlocoId;

    @SerializedName("negociacao_formulario_campo_itens")
    @Ignore
    private List<NegociacaoFormularioCampoItem> negociacaoFormularioCampoItens;

    @SerializedName("negociacao_formulario_campo_arquivos_tipos")
    @Ignore
    private List<NegociacaoFormularioCampoArquivoTipo> negociacaoFormularioCampoArquivosTipos;

    /**
     * This field and the next two hold runtime state only, and Gson skips transient fields by
     * default.
     */
    private transient List<Ocorrencia> ocorrenciaList;

    private transient NegociacaoFormularioCampo campoPai;

    private transient NegociacaoInteracao interacao;

    /**
     * Room ignores these constructors and uses the no-argument one. They build partial campos, for
     * example one with just a description and a data type.
     */
    @Ignore
    public NegociacaoFormularioCampo(final Integer id) {
        this.id = id;
    }


    @Ignore
    public NegociacaoFormularioCampo(final String descricao, final ENegociacaoFormularioTipoDadoCampo tipoDado) {
        this.descricao = descricao;
        this.tipoDado = tipoDado;
    }

    @Ignore
    public NegociacaoFormularioCampo(final ENegociacaoFormularioTipoDadoCampo tipoDado) {
        this.tipoDado = tipoDado;
    }

    public List<NegociacaoFormularioCampoItem> getNegociacaoFormularioCampoItens() {
        if (negociacaoFormularioCampoItens == null) {
            negociacaoFormularioCampoItens = new ArrayList<>();
        }
        return negociacaoFormularioCampoItens;
    }

    public List<NegociacaoFormularioCampoArquivoTipo> getNegociacaoFormularioCampoArquivosTipos() {
        if (negociacaoFormularioCampoArquivosTipos == null) {
            negociacaoFormularioCampoArquivosTipos = new ArrayList<>();
        }
        return negociacaoFormularioCampoArquivosTipos;
    }

    /**
     * With no minimum of its own, the campo uses the data type's minimum, so tipoDado must then be
     * non-null or the call throws. The maximum below follows the same rule.
     */
    public Integer getTamanhoMinimo() {
        return tamanhoMinimo == null ? tipoDado.getTamanhoMinimo() : tamanhoMinimo;
    }

    public Integer getTamanhoMaximo() {
        return tamanhoMaximo == null ? tipoDado.getTamanhoMaximo() : tamanhoMaximo;
    }

    /**
     * Passing null clears both the object and the id. Passing a bloco copies its id, which may
     * itself be null.
     */
    public void setupBloco(final NegociacaoFormularioBloco bloco) {
        negociacaoFormularioBloco = bloco;

        if (negociacaoFormularioBloco != null) {
            negociacaoFormularioBlocoId = negociacaoFormularioBloco.getId();
        } else {
            negociacaoFormularioBlocoId = null;
        }
    }

    /**
     * Compares only the two arguments and never this instance. Both sequencias must be non-null,
     * because unboxing null throws.
     */
    @Override
    public int compare(final NegociacaoFormularioCampo o, final NegociacaoFormularioCampo e) {
        return Integer.compare(o.getSequencia(), e.getSequencia());
    }

    /**
     * Any NullPointerException, such as one from a null tipoDado, yields DESCONHECIDO instead of
     * failing the call.
     */
    public ETipoNegociacaoValor getTipoValor() {
        try {
            return tipoDado.getTipoValor();
        } catch (NullPointerException ignored) {
        }
        return ETipoNegociacaoValor.DESCONHECIDO;
    }

    /**
     * Campos are equal by id only, so two campos that both have null ids are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final NegociacaoFormularioCampo that = (NegociacaoFormularioCampo) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Prints only id and descricao, which keeps the output short when a related object prints this
     * campo.
     */
    @Override
    public String toString() {
        return "NegociacaoFormularioCampo{id=" + id + ", descricao='" + descricao + "'}";
    }

    /**
     * For id 5 and descricao Nome this gives CAMPO[5]: Nome.
     */
    public String toLog() {
        return new StringBuilder("CAMPO").append("[").append(id).append("]")
                .append(": ").append(descricao).toString();
    }
}
