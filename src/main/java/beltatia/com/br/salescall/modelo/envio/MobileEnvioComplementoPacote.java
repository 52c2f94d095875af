/*
 * Payload for COMPLEMENTO_PACOTE, built from an EnvioComplementoPacoteDTO. Its four id sets go out
 * as motivos_tabulacao_tipo, motivos_tabulacao, ocorrencias and cidades. The setters let a caller
 * replace any set after construction without touching the others.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

import beltatia.com.br.salescall.modelo.dto.EnvioComplementoPacoteDTO;
import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

public class MobileEnvioComplementoPacote extends MobileEnvio {
    @SerializedName("motivos_tabulacao_tipo")
    private Set<Integer> motivoTabulacaoTipoIds;

    @SerializedName("motivos_tabulacao")
    private Set<Integer> motivoTabulacaoIds;

    @SerializedName("ocorrencias")
    private Set<Integer> ocorrenciaIds;

    @SerializedName("cidades")
    private Set<Integer> cidadeIds;

    public void setMotivoTabulacaoTipoIds(Set<Integer> motivoTabulacaoTipoIds) {
        this.motivoTabulacaoTipoIds = motivoTabulacaoTipoIds;
    }

    public void setMotivoTabulacaoIds(Set<Integer> motivoTabulacaoIds) {
        this.motivoTabulacaoIds = motivoTabulacaoIds;
    }

    public void setOcorrenciaIds(Set<Integer> ocorrenciaIds) {
        this.ocorrenciaIds = ocorrenciaIds;
    }

    public void setCidadeIds(Set<Integer> cidadeIds) {
        this.cidadeIds = cidadeIds;
    }

    /**
     * Stores the sets that the DTO getters return, so the DTO must be non-null, since each getter
     * is called on it. A null set stays null here.
     */
    public MobileEnvioComplementoPacote(Context context, EnvioComplementoPacoteDTO envioComplementoPacoteDTO) {
        super(context, EMobileRecursoCodigo.COMPLEMENTO_PACOTE);
        motivoTabulacaoTipoIds = envioComplementoPacoteDTO.getMotivoTabulacaoTipoIds();
        motivoTabulacaoIds = envioComplementoPacoteDTO.getMotivoTabulacaoIds();
        ocorrenciaIds = envioComplementoPacoteDTO.getOcorrenciaIds();
        cidadeIds = envioComplementoPacoteDTO.getCidadeIds();
    }
}
