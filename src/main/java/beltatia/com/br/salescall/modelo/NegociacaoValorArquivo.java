/*
 * Links one file to one form field of one locally stored negotiation. It is a Room row keyed by
 * the three ids together, with the file type kept as an extra column. Gson also maps the nested
 * negociacao, campo, arquivo and type objects, which Room ignores. Each setup method stores one of
 * those objects and copies its id into the matching column. criarValorArquivo turns a row back
 * into a ValorArquivo.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@NoArgsConstructor
@Entity(
        tableName = "negociacao_valor_arquivo",
        primaryKeys = {"_negociacao_local", "_negociacao_formulario_campo", "_arquivo"}
)
public class NegociacaoValorArquivo {

    @Getter
    @NonNull
    @ColumnInfo(name = "_negociacao_local", index = true)
    private transient Long negociacaoLocalId;

    @Getter
    @NonNull
    @SerializedName(value = "negociacao_formulario_campo_id")
    @ColumnInfo(name = "_negociacao_formulario_campo", index = true)
    private Integer negociacaoFormularioCampoId;

    @Getter
    @NonNull
    @SerializedName(value = "arquivo_id")
    @ColumnInfo(name = "_arquivo", index = true)
    private UUID arquivoId;

    @Getter
    @NonNull
    @SerializedName(value = "negociacao_formulario_campo_arquivo_tipo_id")
    @ColumnInfo(name = "_negociacao_formulario_campo_arquivo_tipo_id", index = true)
    private Integer negociacaoFormularioCampoArquivoTipoId;

    @Getter
    @SerializedName(value = "negociacao")
    @Ignore
    private Negociacao negociacao;

    @Getter
    @SerializedName(value = "negociacao_formulario_campo")
    @Ignore
    private NegociacaoFormularioCampo campo;

    @Getter
    @SerializedName(value = "arquivo")
    @Ignore
    private Arquivo arquivo;

    @Getter
    @SerializedName(value = "negociacao_formulario_campo_arquivo_tipo")
    @Ignore
    private NegociacaoFormularioCampoArquivoTipo negociacaoFormularioCampoArquivoTipo;

    // Fills the keys through the setup methods. valorArquivo must not be null, because
    // setupValorArquivo reads from it directly. A null negociacao or campo only leaves its id
    // unset.
    public NegociacaoValorArquivo(Negociacao negociacao, NegociacaoFormularioCampo campo, ValorArquivo valorArquivo) {
        setupNegociacao(negociacao);
        setupCampo(campo);
        setupValorArquivo(valorArquivo);
    }

    public void setupNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
        // The local id is copied only when getLocalId is not null; otherwise the key column keeps
        // whatever it held.
        if (negociacao != null && negociacao.getLocalId()!= null) {
            this.negociacaoLocalId = negociacao.getLocalId();
        }
    }

    public void setupCampo(NegociacaoFormularioCampo campo) {
        this.campo = campo;
        if (campo != null) {
            this.negociacaoFormularioCampoId = campo.getId();
        }
    }

    public void setupValorArquivo(ValorArquivo valorArquivo) {
        setupArquivo(valorArquivo.getArquivo());
        setupArquivoTipo(valorArquivo.getArquivoTipo());
    }

    // A null file keeps any earlier arquivoId, and setupArquivoTipo behaves the same way. A key
    // can therefore name a file or type that the object field no longer holds.
    public void setupArquivo(Arquivo arquivo) {
        this.arquivo = arquivo;
        if (this.arquivo != null) {
            this.arquivoId = this.arquivo.getUuid();
        }
    }

    public void setupArquivoTipo(NegociacaoFormularioCampoArquivoTipo negociacaoFormularioCampoArquivoTipo) {
        this.negociacaoFormularioCampoArquivoTipo = negociacaoFormularioCampoArquivoTipo;
        if (this.negociacaoFormularioCampoArquivoTipo != null) {
            this.negociacaoFormularioCampoArquivoTipoId = this.negociacaoFormularioCampoArquivoTipo.getId();
        }
    }

    // Rebuilds the form-side value: the UUID comes from the key column, and the type and file come
    // from the object fields. Those object fields stay null on a row that Room loaded unless they
    // are set afterwards.
    public ValorArquivo criarValorArquivo() {
        ValorArquivo valorArquivo = new ValorArquivo();
        valorArquivo.setArquivoTipo(this.negociacaoFormularioCampoArquivoTipo);
        valorArquivo.setUuid(this.arquivoId);
        valorArquivo.setArquivo(this.arquivo);
        return valorArquivo;
    }

    // Equality follows the composite primary key, so the file type plays no part. Two rows for the
    // same file in the same field of the same negotiation are equal even when their types differ.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NegociacaoValorArquivo that = (NegociacaoValorArquivo) o;
        return Objects.equals(negociacaoLocalId, that.negociacaoLocalId) &&
                Objects.equals(negociacaoFormularioCampoId, that.negociacaoFormularioCampoId) &&
                Objects.equals(arquivoId, that.arquivoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(negociacaoLocalId, negociacaoFormularioCampoId, arquivoId);
    }
}
