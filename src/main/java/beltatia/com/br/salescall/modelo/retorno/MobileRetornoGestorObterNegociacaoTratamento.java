/*
 * Reply for the manager's view of negotiations under treatment. The rows arrive paged inside a
 * PaginadorMobile, and Gson fills each row, a GestorNegociacaoTratamentoDTO, from its JSON keys.
 * The DTO also carries Room column names so the same object can map to a table. It also has a
 * sending status that exists only on the device and that Gson skips. Rows compare and hash by
 * negotiation id alone, so sets and list lookups treat two rows with the same id as one even when
 * their other fields differ.
 */
package beltatia.com.br.salescall.modelo.retorno;

import android.arch.persistence.room.ColumnInfo;

import br.com.nx.mobile.library.model.enums.EBoolean;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Objects;

import beltatia.com.br.salescall.modelo.dto.PaginadorMobile;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

public class MobileRetornoGestorObterNegociacaoTratamento extends MobileRetorno {

    /**
     * Holds the page of rows. It stays null when the JSON has no paginador key.
     */
    @SerializedName("paginador")
    private PaginadorMobile<GestorNegociacaoTratamentoDTO> paginador;

    public PaginadorMobile<GestorNegociacaoTratamentoDTO> getPaginador() {
        return paginador;
    }

    /**
     * One negotiation row. It holds ids and display names for the negotiation, user, form,
     * occurrence and team, plus two dates and two EBoolean flags.
     */
    public static class GestorNegociacaoTratamentoDTO {

        /**
         * Because the field is transient, Gson neither writes nor reads it. It therefore keeps its
         * ONLINE default after parsing and changes only through setStatusEnvio.
         */
        @ColumnInfo(name = "status_envio")
        private transient ESincronizacao statusEnvio = ESincronizacao.ONLINE;

        /**
         * negociacaoId is a Long while the other ids are Integer. It is also the only field that
         * equals and hashCode use.
         */
        @SerializedName("negociacao_id")
        @ColumnInfo(name = "negociacao_id")
        private Long negociacaoId;

        @SerializedName("negociacao_nome")
        @ColumnInfo(name = "negociacao_nome")
        private String negociacaoNome;

        @SerializedName("usuario_id")
        @ColumnInfo(name = "usuario_id")
        private Integer usuarioId;

        @SerializedName("usuario_nome")
        @ColumnInfo(name = "usuario_nome")
        private String usuarioNome;

        @SerializedName("formulario_id")
        @ColumnInfo(name = "formulario_id")
        private Integer formularioId;

        @SerializedName("formulario_nome")
        @ColumnInfo(name = "formulario_nome")
        private String formularioNome;

        /**
         * Gson parses this field with whatever adapter its instance has for Calendar. Without a
         * custom adapter, Gson expects an object with year, month, dayOfMonth, hourOfDay, minute
         * and second fields.
         */
        @SerializedName("data_cadastro")
        @ColumnInfo(name = "data_cadastro")
        private Calendar dataCadastro;

        @SerializedName("data_interacao")
        @ColumnInfo(name = "data_interacao")
        private Calendar dataInteracao;

        @SerializedName("ocorrencia_id")
        @ColumnInfo(name = "ocorrencia_id")
        private Integer ocorrenciaId;

        @SerializedName("ocorrencia_descricao")
        @ColumnInfo(name = "ocorrencia_descricao")
        private String ocorrenciaDescricao;

        @SerializedName("equipe_id")
        @ColumnInfo(name = "equipe_id")
        private Integer equipeId;

        @SerializedName("equipe_descricao")
        @ColumnInfo(name = "equipe_descricao")
        private String equipeDescricao;

        /**
         * Unlike the fields above, these two flags have no ColumnInfo. They stay null when the
         * JSON leaves them out.
         */
        @SerializedName("tratamento_local")
        private EBoolean tratamentoLocal;

        @SerializedName("pode_tratar")
        private EBoolean podeTratar;

        public void setDataCadastro(Calendar dataCadastro) {
            this.dataCadastro = dataCadastro;
        }

        public void setDataInteracao(Calendar dataInteracao) {
            this.dataInteracao = dataInteracao;
        }

        public void setEquipeDescricao(String equipeDescricao) {
            this.equipeDescricao = equipeDescricao;
        }

        public void setEquipeId(Integer equipeId) {
            this.equipeId = equipeId;
        }

        public void setFormularioId(Integer formularioId) {
            this.formularioId = formularioId;
        }

        public void setFormularioNome(String formularioNome) {
            this.formularioNome = formularioNome;
        }

        public void setNegociacaoId(Long negociacaoId) {
            this.negociacaoId = negociacaoId;
        }

        public void setNegociacaoNome(String negociacaoNome) {
            this.negociacaoNome = negociacaoNome;
        }

        public void setOcorrenciaDescricao(String ocorrenciaDescricao) {
            this.ocorrenciaDescricao = ocorrenciaDescricao;
        }

        public void setOcorrenciaId(Integer ocorrenciaId) {
            this.ocorrenciaId = ocorrenciaId;
        }

        public void setPodeTratar(EBoolean podeTratar) {
            this.podeTratar = podeTratar;
        }

        public void setStatusEnvio(ESincronizacao statusEnvio) {
            this.statusEnvio = statusEnvio;
        }

        public void setTratamentoLocal(EBoolean tratamentoLocal) {
            this.tratamentoLocal = tratamentoLocal;
        }

        public void setUsuarioId(Integer usuarioId) {
            this.usuarioId = usuarioId;
        }

        public void setUsuarioNome(String usuarioNome) {
            this.usuarioNome = usuarioNome;
        }

        public Long getNegociacaoId() {
            return negociacaoId;
        }

        public String getNegociacaoNome() {
            return negociacaoNome;
        }

        public Integer getUsuarioId() {
            return usuarioId;
        }

        public String getUsuarioNome() {
            return usuarioNome;
        }

        public Integer getFormularioId() {
            return formularioId;
        }

        public String getFormularioNome() {
            return formularioNome;
        }

        public Calendar getDataCadastro() {
            return dataCadastro;
        }

        public Calendar getDataInteracao() {
            return dataInteracao;
        }

        public Integer getOcorrenciaId() {
            return ocorrenciaId;
        }

        public String getOcorrenciaDescricao() {
            return ocorrenciaDescricao;
        }

        public Integer getEquipeId() {
            return equipeId;
        }

        public String getEquipeDescricao() {
            return equipeDescricao;
        }

        public EBoolean getTratamentoLocal() {
            return tratamentoLocal;
        }

        public EBoolean getPodeTratar() {
            return podeTratar;
        }

        public ESincronizacao getStatusEnvio() {
            return statusEnvio;
        }

        /**
         * Equality uses negociacaoId only. Two rows with the same id are equal whatever their
         * names, dates or flags. Two rows whose ids are both null are also equal, because
         * Objects.equals treats two nulls as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GestorNegociacaoTratamentoDTO)) return false;
            GestorNegociacaoTratamentoDTO that = (GestorNegociacaoTratamentoDTO) o;
            return Objects.equals(negociacaoId, that.negociacaoId);
        }

        /**
         * Hashes the same single field that equals uses, so equal rows always share a hash. For a
         * null id, Objects.hash returns 31.
         */
        @Override
        public int hashCode() {
            return Objects.hash(negociacaoId);
        }
    }

}
