/*
 * Reply to the app-version check: whether an update exists, whether it is mandatory, and the
 * address to fetch it from. The two flags are boxed Boolean, so they stay null when the server
 * leaves them out.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

public class MobileRetornoVersaoAplicacao extends MobileRetorno {

    @SerializedName("atualizacao_aplicacao")
    private Boolean atualizacaoAplicacao;

    @SerializedName("atualizacao_aplicacao_obrigatoria")
    private Boolean atualizacaoAplicacaoObrigatoria;

    @SerializedName("url_atualizacao_aplicacao")
    private String urlAtualizacaoAplicacao;

    /**
     * May return null. Unboxing the result directly in a condition would throw
     * NullPointerException, so compare it with Boolean.TRUE.equals instead.
     */
    public Boolean getAtualizacaoAplicacao() {
        return atualizacaoAplicacao;
    }

    public void setAtualizacaoAplicacao(Boolean atualizacaoAplicacao) {
        this.atualizacaoAplicacao = atualizacaoAplicacao;
    }

    public Boolean getAtualizacaoAplicacaoObrigatoria() {
        return atualizacaoAplicacaoObrigatoria;
    }

    public void setAtualizacaoAplicacaoObrigatoria(Boolean atualizacaoAplicacaoObrigatoria) {
        this.atualizacaoAplicacaoObrigatoria = atualizacaoAplicacaoObrigatoria;
    }

    public String getUrlAtualizacaoAplicacao() {
        return urlAtualizacaoAplicacao;
    }

    public void setUrlAtualizacaoAplicacao(String urlAtualizacaoAplicacao) {
        this.urlAtualizacaoAplicacao = urlAtualizacaoAplicacao;
    }
}
