/*
 * Payload for OBTER_NEGOCIACAO_FORMULARIO; it adds no fields, so only the base identity data is
 * sent.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioObterNegociacaoFormulario extends MobileEnvio {

    public MobileEnvioObterNegociacaoFormulario(Context context) {
        super(context, EMobileRecursoCodigo.OBTER_NEGOCIACAO_FORMULARIO);
    }

}
