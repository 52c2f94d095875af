/*
 * Holds one tabulation of a user's interaction, filled by Gson from JSON through the
 * @SerializedName keys (for example "usuario_id" into usuarioId) or through the setters, and read
 * back through the getters. toString lists the fields by calling the getters. compareTo sorts
 * records first by dataCadastro and then, on a tie, by interacaoId through compararInteracao.
 */
package beltatia.com.br.salescall.modelo.dto;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Objects;

public class TabulacaoUsuarioInteracaoDTO implements Comparable<TabulacaoUsuarioInteracaoDTO> {

    @SerializedName("usuario_id")
    private Integer usuarioId;

    @SerializedName("ocorrencia_id")
    private Integer ocorrenciaId;

    /**
     * Secondary sort key: compareTo consults it only when two dataCadastro values are equal, and a
     * null one sorts before any number.
     */
    @SerializedName("interacao_id")
    private Integer interacaoId;

    /**
     * The only field of this class that equals and hashCode read, next to the superclass checks.
     */
    @SerializedName("tabulacao_id")
    private Long tabulacaoId;

    @SerializedName("ocorrencia_descricao")
    private String ocorrenciaDescricao;

    @SerializedName("ocorrencia_cor")
    private String ocorrenciaCor;

    @SerializedName("formulario_id")
    private Integer formularioId;

    @SerializedName("formulario_descricao")
    private String formularioDescricao;

    /**
     * The JSON key "negociacao_nome" lands in this field, so its name differs from the key.
     */
    @SerializedName("negociacao_nome")
    private String nome;

    /**
     * Primary sort key; when it is null on the receiver, compareTo returns -1 at once.
     */
    @SerializedName("data_cadastro")
    private Calendar dataCadastro;

    @SerializedName("data_interacao")
    private Calendar dataInteracao;

    public void setDataCadastro(Calendar dataCadastro) { this.dataCadastro = dataCadastro; }

    public void setDataInteracao(Calendar dataInteracao) { this.dataInteracao = dataInteracao; }

    public void setFormularioDescricao(String formularioDescricao) { this.formularioDescricao = formularioDescricao; }

    public void setFormularioId(Integer formularioId) { this.formularioId = formularioId; }

    public void setInteracaoId(Integer interacaoId) { this.interacaoId = interacaoId; }

    public void setNome(String nome) { this.nome = nome; }

    public void setOcorrenciaCor(String ocorrenciaCor) { this.ocorrenciaCor = ocorrenciaCor; }

    public void setOcorrenciaDescricao(String ocorrenciaDescricao) { this.ocorrenciaDescricao = ocorrenciaDescricao; }

    public void setOcorrenciaId(Integer ocorrenciaId) { this.ocorrenciaId = ocorrenciaId; }

    public void setTabulacaoId(Long tabulacaoId) { this.tabulacaoId = tabulacaoId; }

    public void setUsuarioId(Integer usuarioId) { this.usuarioId = usuarioId; }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order by calling the getters, so the Calendar
        // fields print through Calendar.toString in full.
        return "TabulacaoUsuarioInteracaoDTO(" +
                "usuarioId=" + this.getUsuarioId() + ", " +
                "ocorrenciaId=" + this.getOcorrenciaId() + ", " +
                "interacaoId=" + this.getInteracaoId() + ", " +
                "tabulacaoId=" + this.getTabulacaoId() + ", " +
                "ocorrenciaDescricao=" + this.getOcorrenciaDescricao() + ", " +
                "ocorrenciaCor=" + this.getOcorrenciaCor() + ", " +
                "formularioId=" + this.getFormularioId() + ", " +
                "formularioDescricao=" + this.getFormularioDescricao() + ", " +
                "nome=" + this.getNome() + ", " +
                "dataCadastro=" + this.getDataCadastro() + ", " +
                "dataInteracao=" + this.getDataInteracao() +
                ")";
    }

    public Integer getUsuarioId() {
        return this.usuarioId;
    }

    public Integer getOcorrenciaId() {
        return this.ocorrenciaId;
    }

    public Integer getInteracaoId() {
        return this.interacaoId;
    }

    public Long getTabulacaoId() {
        return this.tabulacaoId;
    }

    public String getOcorrenciaDescricao() {
        return this.ocorrenciaDescricao;
    }

    public String getOcorrenciaCor() {
        return this.ocorrenciaCor;
    }

    public Integer getFormularioId() {
        return this.formularioId;
    }

    public String getFormularioDescricao() {
        return this.formularioDescricao;
    }

    public String getNome() {
        return this.nome;
    }

    public Calendar getDataCadastro() {
        return this.dataCadastro;
    }

    public Calendar getDataInteracao() {
        return this.dataInteracao;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TabulacaoUsuarioInteracaoDTO)) return false;
        if (!super.equals(o)) return false;
        TabulacaoUsuarioInteracaoDTO that = (TabulacaoUsuarioInteracaoDTO) o;
        return Objects.equals(tabulacaoId, that.tabulacaoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), tabulacaoId);
    }

    /**
     * Orders by dataCadastro, then by interaction, so interactions of one negotiation stay apart
     * in a sorted set. A null dataCadastro here returns -1 without looking at the argument, while
     * a null dataCadastro in the argument makes Calendar.compareTo throw NullPointerException.
     */
    @Override
    public int compareTo(@NonNull TabulacaoUsuarioInteracaoDTO o) {
        if (dataCadastro == null)
            return -1;
        // Calendar.compareTo compares the millisecond instants, so only an exact match reaches the
        // tie-break; with equal dates and interacaoId 3 against 7, the result is -1.
        int ordem = dataCadastro.compareTo(o.getDataCadastro());
        return ordem != 0 ? ordem : compararInteracao(interacaoId, o.getInteracaoId());
    }

    /**
     * Orders nulls before numbers and treats two nulls as equal: (null, 5) gives -1, (5, null)
     * gives 1, (null, null) gives 0, and (3, 5) gives -1 through Integer.compare.
     */
    private static int compararInteracao(Integer a, Integer b) {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return Integer.compare(a, b);
    }

}
