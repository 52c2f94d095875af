/*
 * Room entity for table negociacao that Gson also maps, identified both by a locally generated
 * localId and by the id carried in JSON. Transient fields such as localId, sincronizacao,
 * tratamento and the foreign-key ids carry @ColumnInfo but are left out of Gson's default output.
 * The @Ignore fields hold nested objects and value lists that travel only through Gson. Value-list
 * getters create empty lists on first access, and negociacaoValoresArquivos reflects
 * negociacaoValoresArquivosListas only after converterArquivoListaParaEnvio runs. Equality needs
 * both localId and id to match.
 */
package beltatia.com.br.salescall.modelo;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.util.UtilCollection;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

@Entity(tableName = "negociacao")
@Getter
@Setter
@NoArgsConstructor
public class Negociacao {

    /**
     * Builds an instance whose only set identity is the given localId; sincronizacao and
     * tratamento still get their defaults.
     */
    public Negociacao(final long localId) {
        this.localId = localId;
    }

    /**
     * Room generates this on insert, and transient keeps it out of JSON under Gson's default
     * settings; id below is the value carried in JSON.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id", index = true)
    private transient Long localId;

    @SerializedName("id")
    @ColumnInfo(name = "id")
    private Long id;

    @SerializedName("nome")
    @ColumnInfo(name = "nome")
    private String nome;

    @SerializedName("data_cadastro")
    @ColumnInfo(name = "data_cadastro")
    private Calendar dataCadastro;

    @SerializedName("observacao")
    @ColumnInfo(name = "observacao")
    private String observacao;

    /**
     * Starts as NAO_ENVIADO for every new instance and is not serialized by Gson.
     */
    @ColumnInfo(name = "sincronizacao")
    private transient ESincronizacao sincronizacao = ESincronizacao.NAO_ENVIADO;

    @ColumnInfo(name = "tratamento")
    private transient EBoolean tratamento = EBoolean.FALSE;

    @SerializedName("negociacao_formulario")
    @Ignore
    private NegociacaoFormulario negociacaoFormulario;

    @SerializedName("negociacao_formulario_id")
    @ColumnInfo(name = "_negociacao_formulario", index = true)
    @ForeignKey(entity = NegociacaoFormulario.class, parentColumns = "id", childColumns = "_negociacao_formulario")
    private Integer negociacaoFormularioId;

    @SerializedName("usuario_atribuido")
    @Ignore
    private Usuario usuarioAtribuido;

    @ColumnInfo(name = "_usuario_atribuido")
    @ForeignKey(entity = Usuario.class, parentColumns = "id", childColumns = "_usuario_atribuido")
    private transient Integer usuarioAtribuidoId;
    @SerializedName("negociacao_valores_datas")
    @Ignore
    private List<NegociacaoValorData> negociacaoValoresDatas;

    @SerializedName("negociacao_valores_itens")
    @Ignore
    private List<NegociacaoValorItem> negociacaoValoresItens;

    /**
     * Source for getNegociacaoValoresItens when that list has not been built yet; being transient,
     * it is never filled from JSON.
     */
    @Ignore
    private transient List<NegociacaoValorLista> negociacaoValoresLitas;

    @SerializedName("negociacao_valores_numericos")
    @Ignore
    private List<NegociacaoValorBigDecimal> negociacaoValoresNumericos;

    @SerializedName("negociacao_valores_textos")
    @Ignore
    private List<NegociacaoValorTexto> negociacaoValoresTextos;

    @SerializedName("negociacao_interacoes")
    @Ignore
    private List<NegociacaoInteracao> negociacaoInteracoes;

    @SerializedName("negociacao_valores_arquivos")
    @Ignore
    private List<NegociacaoValorArquivo> negociacaoValoresArquivos;

    @Ignore
    private transient List<NegociacaoValorArquivoLista> negociacaoValoresArquivosListas;

    @Ignore
    private transient NegociacaoInteracao ultimaInteracao;

    @ColumnInfo(name = "_tratamento_ocorrencia")
    @ForeignKey(entity = Ocorrencia.class, parentColumns = "id", childColumns = "_tratamento_ocorrencia")
    private transient Integer tratamentoOcorrenciaId;
    @ColumnInfo(name = "tratamento_observacao")
    private transient String tratamentoObservacao;

    @ColumnInfo(name = "_tabulacao")
    @ForeignKey(entity = Tabulacao.class, parentColumns = "id", childColumns = "_tabulacao")
    private transient Long tabulacaoId;

    @Ignore
    private Tabulacao tabulacao;

    private transient boolean camposHabilitados;

    /**
     * Copies only id and localId into a fresh instance, which is enough for equals to match the
     * original; the argument must not be null.
     */
    public static Negociacao criarComId(final Negociacao negociacao) {
        final Negociacao nova = new Negociacao();
        nova.id = negociacao.getId();
        nova.localId = negociacao.getLocalId();
        return nova;
    }

    /**
     * @return the negociacaoValoresDatas
     */
    public List<NegociacaoValorData> getNegociacaoValoresDatas() {
        if (negociacaoValoresDatas == null) {
            negociacaoValoresDatas = new ArrayList<>();
        }
        return negociacaoValoresDatas;
    }

    /**
     * @return the negociacaoValoresItens
     */
    public List<NegociacaoValorItem> getNegociacaoValoresItens() {
        // Built only the first time the field is null: each NegociacaoValorLista expands into one
        // NegociacaoValorItem per entry of getValor, so lists with 2 and 3 entries yield 5 items.
        // Once built, later changes to negociacaoValoresLitas are not reflected here.
        if (negociacaoValoresItens == null) {
            negociacaoValoresItens = new ArrayList<>();
            if (negociacaoValoresLitas != null) {
                for (final NegociacaoValorLista item : negociacaoValoresLitas) {
                    for (final NegociacaoFormularioCampoItem campoItem : item.getValor()) {
                        final NegociacaoValorItem valorItem = new NegociacaoValorItem(item.getNegociacao(), item.getCampo(), campoItem);
                        negociacaoValoresItens.add(valorItem);
                    }
                }
            }
        }
        return negociacaoValoresItens;
    }

    /**
     * @return the negociacaoValoresLitas
     */
    public List<NegociacaoValorLista> getNegociacaoValoresLitas() {
        if (negociacaoValoresLitas == null) {
            negociacaoValoresLitas = new ArrayList<>();
        }
        return negociacaoValoresLitas;
    }

    /**
     * @return the negociacaoValoresNumericos
     */
    public List<NegociacaoValorBigDecimal> getNegociacaoValoresNumericos() {
        if (negociacaoValoresNumericos == null) {
            negociacaoValoresNumericos = new ArrayList<>();
        }
        return negociacaoValoresNumericos;
    }

    /**
     * @return the negociacaoValoresTextos
     */
    public List<NegociacaoValorTexto> getNegociacaoValoresTextos() {
        if (negociacaoValoresTextos == null) {
            negociacaoValoresTextos = new ArrayList<>();
        }
        return negociacaoValoresTextos;
    }

    /**
     * @return the negociacaoInteracoes
     */
    public List<NegociacaoInteracao> getNegociacaoInteracoes() {
        if (negociacaoInteracoes == null) {
            negociacaoInteracoes = new ArrayList<>();
        }
        return negociacaoInteracoes;
    }

    /**
     * @return the negociacaoValoresArquivosListas
     */
    public List<NegociacaoValorArquivoLista> getNegociacaoValoresArquivosListas() {
        if (negociacaoValoresArquivosListas == null) {
            negociacaoValoresArquivosListas = new ArrayList<>();
        }
        return negociacaoValoresArquivosListas;
    }

    /**
     * Rebuilds negociacaoValoresArquivos from negociacaoValoresArquivosListas.
     */
    public void converterArquivoListaParaEnvio() {
        // Clearing first keeps repeated calls from duplicating entries; each list contributes
        // whatever its converterParaNegociacaoValorArquivo returns.
        getNegociacaoValoresArquivos().clear();
        for (NegociacaoValorArquivoLista lista : getNegociacaoValoresArquivosListas()) {
            getNegociacaoValoresArquivos().addAll(lista.converterParaNegociacaoValorArquivo());
        }
    }

    /**
     * @return the negociacaoValoresArquivos
     */
    public List<NegociacaoValorArquivo> getNegociacaoValoresArquivos() {
        if (negociacaoValoresArquivos == null) {
            negociacaoValoresArquivos = new ArrayList<>();
        }
        return negociacaoValoresArquivos;
    }

    public Integer getNegociacaoFormularioId() {
        // Uses the stored column value first and falls back to the nested formulario's id only
        // when the column is null.
        return negociacaoFormularioId == null && negociacaoFormulario != null ? negociacaoFormulario.getId() : negociacaoFormularioId;
    }

    /**
     * Sets the object and its id together so the two never disagree, clearing the id when null is
     * passed.
     */
    public void setupFormulario(final NegociacaoFormulario negociacaoFormulario) {
        this.negociacaoFormulario = negociacaoFormulario;
        if (negociacaoFormulario != null) {
            negociacaoFormularioId = negociacaoFormulario.getId();
        } else {
            negociacaoFormularioId = null;
        }
    }

    public Integer getUsuarioAtribuidoId() {
        // Unlike getNegociacaoFormularioId, the nested usuario takes priority here: with
        // usuarioAtribuido id 7 and a column value of 4, the result is 7.
        return usuarioAtribuido != null ? usuarioAtribuido.getId() : usuarioAtribuidoId;
    }

    public boolean hasInteracoes() {
        // Reads the field directly, so the check does not create an empty list the way the getter
        // would.
        return UtilCollection.isNotEmpty(negociacaoInteracoes);
    }

    /**
     * Goes through the getters, so a null itens list is first built from negociacaoValoresLitas
     * and then emptied; the Litas, interaction and file lists are left untouched.
     */
    public void limparValores() {
        getNegociacaoValoresDatas().clear();
        getNegociacaoValoresTextos().clear();
        getNegociacaoValoresNumericos().clear();
        getNegociacaoValoresItens().clear();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Negociacao that = (Negociacao) o;
        // Both ids must match, so a copy whose id is still null differs from one that has received
        // an id, even when localId is equal.
        return Objects.equals(localId, that.localId) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, localId);
    }

    /**
     * Yields e.g. NEGOCIACAO[5/null] for localId 5 before an id exists.
     */
    public String toLog() {
        return "NEGOCIACAO[" + localId + "/" + id + "]";
    }
}
