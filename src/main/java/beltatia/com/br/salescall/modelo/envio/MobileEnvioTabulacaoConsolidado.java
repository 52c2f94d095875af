/*
 * Asks for consolidated tabulation data with resource OBTER_TABULACAO_CONSOLIDADO. The
 * one-argument constructor leaves both dates null, and the three-argument one delegates to it and
 * then sets data_inicio and data_fim.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioTabulacaoConsolidado extends MobileEnvio {
    @SerializedName("data_inicio")
    private Calendar dataInicio;

    @SerializedName("data_fim")
    private Calendar dataFim;

    public MobileEnvioTabulacaoConsolidado(Context context) {
        super(context, EMobileRecursoCodigo.OBTER_TABULACAO_CONSOLIDADO);
    }

    /**
     * Delegating to this(context) keeps the resource code set in one place.
     */
    public MobileEnvioTabulacaoConsolidado(Context context, Calendar dataInicio, Calendar dataFim) {
        this(context);
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
    }
}
