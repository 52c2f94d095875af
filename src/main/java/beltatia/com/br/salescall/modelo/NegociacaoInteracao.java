/*
 * Records one interaction on a negotiation: when it happened, a free-text note and the occurrence
 * it refers to. Room stores it, linked to its negotiation by the local id column and to its
 * occurrence by the occurrence id column. As JSON it carries nested negociacao and ocorrencia
 * objects, which Room ignores. The setup methods set an object reference and its id column
 * together, and instances sort by interaction date.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import br.com.nx.mobile.library.util.UtilString;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Entity(tableName = "negociacao_interacao")
public class NegociacaoInteracao implements Comparable<NegociacaoInteracao> {

    @Getter
    @NonNull
    @ColumnInfo(name = "id", index = true)
    @PrimaryKey
    @SerializedName("id")
    @Setter(value = AccessLevel.PUBLIC)
    private Integer id;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    @SerializedName("negociacao")
    @Ignore
    private Negociacao negociacao;

    @Getter
    @ColumnInfo(name = "_negociacao_local", index = true)
    @ForeignKey(entity = Negociacao.class, parentColumns = "local_id", childColumns = "_negociacao_local")
    @Setter(value = AccessLevel.PUBLIC)
    private transient long negociacaoLocalId;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    @SerializedName("ocorrencia")
    @Ignore
    private Ocorrencia ocorrencia;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    @SerializedName("data_interacao")
    @ColumnInfo(name = "data_interacao")
    private Calendar dataInteracao;

    @Getter
    @Setter(value = AccessLevel.PUBLIC)
    @SerializedName("observacao")
    @ColumnInfo(name = "observacao")
    private String observacao;

    @ColumnInfo(name = "_ocorrencia", index = true)
    @ForeignKey(entity = Ocorrencia.class, parentColumns = "id", childColumns = "_ocorrencia")
    @Setter(value = AccessLevel.PUBLIC)
    private transient Integer ocorrenciaId;

    public NegociacaoInteracao() {
    }

    /**
     * Builds an interaction from the negotiation's treatment fields. Only the id is copied into a
     * fresh Negociacao, the occurrence is created from the treatment occurrence id, and the
     * treatment note becomes observacao. The argument must not be null, and the local id column
     * stays at 0.
     */
    public NegociacaoInteracao(Negociacao negociacao) {
        this.negociacao = new Negociacao();
        this.negociacao.setId(negociacao.getId());

        this.ocorrencia = new Ocorrencia(negociacao.getTratamentoOcorrenciaId());
        this.observacao = negociacao.getTratamentoObservacao();
    }

    public Integer getOcorrenciaId() {
        // Falls back to the id of the associated Ocorrencia when the column is not set
        if (ocorrenciaId == null && this.ocorrencia != null) {
            return this.ocorrencia.getId();
        }

        return ocorrenciaId;
    }

    public void setupNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
        // A negotiation without a local id, or a null one, leaves the previous column value in
        // place instead of resetting it.
        if (negociacao != null && negociacao.getLocalId() != null) {
            this.negociacaoLocalId = negociacao.getLocalId();
        }
    }

    public void setupOcorrencia(Ocorrencia ocorrencia) {
        this.ocorrencia = ocorrencia;
        // Unlike setupNegociacao, a null occurrence also clears the id column, so getOcorrenciaId
        // then returns null.
        if (ocorrencia != null) {
            this.ocorrenciaId = ocorrencia.getId();
        } else {
            this.ocorrenciaId = null;
        }
    }

    public boolean hasObservacao() {
        return UtilString.isNotEmpty(this.observacao);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NegociacaoInteracao that = (NegociacaoInteracao) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Orders by dataInteracao with missing dates first: a null date against a set one gives -1,
     * and two null dates give 0. A null argument throws inside the try and also yields -1. Because
     * equals uses id, two interactions with different ids but the same date compare as 0.
     */
    @Override
    public int compareTo(@NonNull NegociacaoInteracao o) {
        try {
            if (dataInteracao == null) {
                return o.getDataInteracao() == null ? 0 : -1;
            }
            if (o.getDataInteracao() == null) {
                return 1;
            }
            return dataInteracao.compareTo(o.getDataInteracao());
        } catch (NullPointerException ignore) {
            return -1;
        }
    }
}
