/*
 * Carries four sets of integer ids: tabulation reason types, tabulation reasons, occurrences and
 * cities. Each setter stores the caller's set reference as given, and each getter returns that
 * same reference, so later changes to the set show here.
 */
package beltatia.com.br.salescall.modelo.dto;

import java.util.Set;

public class EnvioComplementoPacoteDTO {

    /**
     * Every field stays null until its setter is called. Because these are sets, a repeated id is
     * kept only once.
     */
    private Set<Integer> motivoTabulacaoTipoIds;

    private Set<Integer> motivoTabulacaoIds;

    private Set<Integer> ocorrenciaIds;

    private Set<Integer> cidadeIds;

    public Set<Integer> getMotivoTabulacaoTipoIds() {
        return motivoTabulacaoTipoIds;
    }

    public void setMotivoTabulacaoTipoIds(Set<Integer> motivoTabulacaoTipoIds) {
        this.motivoTabulacaoTipoIds = motivoTabulacaoTipoIds;
    }

    public Set<Integer> getMotivoTabulacaoIds() {
        return motivoTabulacaoIds;
    }

    public void setMotivoTabulacaoIds(Set<Integer> motivoTabulacaoIds) {
        this.motivoTabulacaoIds = motivoTabulacaoIds;
    }

    public Set<Integer> getOcorrenciaIds() {
        return ocorrenciaIds;
    }

    public void setOcorrenciaIds(Set<Integer> ocorrenciaIds) {
        this.ocorrenciaIds = ocorrenciaIds;
    }

    public Set<Integer> getCidadeIds() {
        return cidadeIds;
    }

    public void setCidadeIds(Set<Integer> cidadeIds) {
        this.cidadeIds = cidadeIds;
    }
}
