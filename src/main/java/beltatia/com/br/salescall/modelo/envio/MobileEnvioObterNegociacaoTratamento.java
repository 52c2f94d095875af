/*
 * Asks for negotiation treatments by negotiation id, sent as ids_negociacoes with resource
 * OBTER_NEGOCIACAO_TRATAMENTO. The list has no setter and is kept as passed.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioObterNegociacaoTratamento extends MobileEnvio {

    @SerializedName("ids_negociacoes")
    private List<Long> idsNegociacoes;

    public MobileEnvioObterNegociacaoTratamento(Context context, List<Long> idsNegociacoes) {
        super(context, EMobileRecursoCodigo.OBTER_NEGOCIACAO_TRATAMENTO);
        this.idsNegociacoes = idsNegociacoes;
    }
}
