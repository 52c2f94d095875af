/*
 * Reply with a list of TabulacaoConsolidado objects from the consolidados key. The list is null
 * when that key is missing.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;

public class MobileRetornoTabulacaoConsolidado extends MobileRetorno {

    @SerializedName("consolidados")
    private List<TabulacaoConsolidado> consolidados;

    public List<TabulacaoConsolidado> getConsolidados() {
        return consolidados;
    }
}
