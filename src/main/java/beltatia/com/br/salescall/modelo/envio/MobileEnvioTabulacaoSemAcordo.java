/*
 * Saves a Tabulacao through SALVAR_TABULACAO_SEM_ACORDO. It differs from MobileEnvioTabulacao in
 * its resource code and in the JSON key, tabulacao_agente_autorizado, that wraps the record.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.Tabulacao;
import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioTabulacaoSemAcordo extends MobileEnvio {
    @SerializedName("tabulacao_agente_autorizado")
    private Tabulacao tabulacao;

    public void setTabulacao(Tabulacao tabulacao) {
        this.tabulacao = tabulacao;
    }

    public MobileEnvioTabulacaoSemAcordo(Context context, Tabulacao tabulacao) {
        super(context, EMobileRecursoCodigo.SALVAR_TABULACAO_SEM_ACORDO);
        this.tabulacao = tabulacao;
    }

}
