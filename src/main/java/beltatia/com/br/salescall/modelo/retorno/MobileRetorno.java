/*
 * Common base for every reply that Gson parses from the server. It holds a reply code, an optional
 * message and a free-form map of extras. A missing code is read as NONE, so isSucesso can compare
 * codes without first checking for null.
 */
package beltatia.com.br.salescall.modelo.retorno;

import br.com.nx.mobile.library.model.enums.ED2DCodigoResponse;
import br.com.nx.mobile.library.util.UtilString;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public abstract class MobileRetorno {

    @SerializedName("codigo_retorno")
    private ED2DCodigoResponse codigoRetorno;

    @SerializedName("mensagem")
    private String mensagem;

    @SerializedName("extras")
    private Map<String, Object> extras;

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public void setCodigoRetorno(ED2DCodigoResponse codigoRetorno) {
        this.codigoRetorno = codigoRetorno;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * Returns NONE instead of null, so a reply whose JSON lacks codigo_retorno counts as not
     * successful rather than failing on a null.
     */
    public ED2DCodigoResponse getCodigoRetorno() {
        if (codigoRetorno == null) {
            return ED2DCodigoResponse.NONE;
        }
        return codigoRetorno;
    }

    public boolean isSucesso() {
        return ED2DCodigoResponse.OK == getCodigoRetorno();
    }

    public boolean hasMenssagem() {
        return UtilString.isNotEmpty(mensagem);
    }

}
