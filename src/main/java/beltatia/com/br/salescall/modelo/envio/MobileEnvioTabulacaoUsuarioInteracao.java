/*
 * Asks for OBTER_TABULACAO_USUARIO_INTERACAO data over the range given to the constructor, sent as
 * data_inicio and data_fim. With no setters, the range is fixed once the object is built.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioTabulacaoUsuarioInteracao extends MobileEnvio {
    @SerializedName("data_inicio")
    private Calendar dataInicio;

    @SerializedName("data_fim")
    private Calendar dataFim;

    public MobileEnvioTabulacaoUsuarioInteracao(Context context, Calendar dataInicio, Calendar dataFim) {
        super(context, EMobileRecursoCodigo.OBTER_TABULACAO_USUARIO_INTERACAO);
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
    }
}
