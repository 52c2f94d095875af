/*
 * Connection-check payload: it adds no fields, so only the identity data that the base constructor
 * reads from preferences and the device is sent.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioConexao extends MobileEnvio {
    public MobileEnvioConexao(Context context) {
        super(context, EMobileRecursoCodigo.VERIFICAR_CONEXAO);
    }
}
