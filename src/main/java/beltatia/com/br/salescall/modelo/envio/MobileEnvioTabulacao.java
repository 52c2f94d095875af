/*
 * Saves one Tabulacao, sent under the tabulacao key with resource SALVAR_TABULACAO. The setter can
 * swap the record after construction without changing the resource code.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioTabulacao extends MobileEnvio {
    @SerializedName("tabulacao")
    private Tabulacao tabulacao;

    public void setTabulacao(Tabulacao tabulacao) {
        this.tabulacao = tabulacao;
    }

    public MobileEnvioTabulacao(Context context, Tabulacao tabulacao) {
        super(context, EMobileRecursoCodigo.SALVAR_TABULACAO);
        this.tabulacao = tabulacao;
    }

}
