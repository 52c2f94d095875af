/*
 * Asks for scheduled tabulations by id, sent as ids_tabulacoes with resource
 * OBTER_TABULACAO_AGENDAMENTO. The list has no setter and is kept as passed.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioObterTabulacaoAgendamento extends MobileEnvio {

    @SerializedName("ids_tabulacoes")
    private List<Long> idsTabulacoes;

    public MobileEnvioObterTabulacaoAgendamento(Context context, List<Long> idsTabulacoes) {
        super(context, EMobileRecursoCodigo.OBTER_TABULACAO_AGENDAMENTO);
        this.idsTabulacoes = idsTabulacoes;
    }

}
