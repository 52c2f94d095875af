/*
 * Generic fetch payload with resource OBTER, whose tipo field names the kind of record requested.
 * The private constructor forces use of the static factories. Each factory sets tipo and one id
 * list: NEGOCIACAO_COMPLETA fills long_ids, FORMULARIO_COMPLETO fills integer_ids, and the other
 * list stays null.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;
import beltatia.com.br.salescall.modelo.enums.ETipoObterMobile;

@SuppressWarnings("serial")
public class MobileEnvioObter extends MobileEnvio {
    @SerializedName("tipo")
    private ETipoObterMobile tipoObter;

    @SerializedName("long_ids")
    private List<Long> longIds;

    @SerializedName("integer_ids")
    private List<Integer> integerIds;

    private MobileEnvioObter(Context context) {
        super(context, EMobileRecursoCodigo.OBTER);
    }

    public static MobileEnvioObter obterNegociacaoCompleta(Context context, List<Long> longIds) {
        MobileEnvioObter envioObter = new MobileEnvioObter(context);
        envioObter.tipoObter = ETipoObterMobile.NEGOCIACAO_COMPLETA;
        envioObter.longIds = longIds;

        return envioObter;
    }

    /**
     * Wraps the single id with Arrays.asList into a fixed-size one-element list. A null id gives a
     * list holding one null.
     */
    public static MobileEnvioObter obterNegociacaoCompleta(Context context, Long longId) {
        return obterNegociacaoCompleta(context, Arrays.asList(longId));
    }

    public static MobileEnvioObter obterFormularioCompleto(Context context, List<Integer> integerIds) {
        MobileEnvioObter envioObter = new MobileEnvioObter(context);
        envioObter.tipoObter = ETipoObterMobile.FORMULARIO_COMPLETO;
        envioObter.integerIds = integerIds;
        return envioObter;
    }


}
