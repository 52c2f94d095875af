/*
 * Saves a Negociacao together with a NegociacaoInteracao built from it. The resource code comes
 * from the static getRecurso because it has to be known before the super call runs.
 */
package beltatia.com.br.salescall.modelo.envio;

import android.content.Context;

import br.com.nx.mobile.library.model.enums.EBoolean;

import com.google.gson.annotations.SerializedName;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoInteracao;
import beltatia.com.br.salescall.modelo.enums.EMobileRecursoCodigo;

@SuppressWarnings("serial")
public class MobileEnvioNegociacao extends MobileEnvio {
    @SerializedName("negociacao")
    private Negociacao negociacao;

    @SerializedName("interacao")
    private NegociacaoInteracao interacao;

    public void setInteracao(NegociacaoInteracao interacao) {
        this.interacao = interacao;
    }

    /**
     * Replacing the negotiation here neither rebuilds interacao nor re-chooses the resource code
     * fixed in the constructor.
     */
    public void setNegociacao(Negociacao negociacao) {
        this.negociacao = negociacao;
    }

    public MobileEnvioNegociacao(Context context, Negociacao negociacao) {
        super(context, getRecurso(negociacao));

        this.negociacao = negociacao;
        this.interacao = new NegociacaoInteracao(negociacao);
    }

    /**
     * Returns SALVAR_NEGOCIACAO_TRATAMENTO when EBoolean.getBoolean reports the tratamento flag as
     * true, and SALVAR_NEGOCIACAO otherwise. negociacao must be non-null because getTratamento is
     * called on it.
     */
    private static EMobileRecursoCodigo getRecurso(Negociacao negociacao) {
        if (EBoolean.getBoolean(negociacao.getTratamento())) {
            return EMobileRecursoCodigo.SALVAR_NEGOCIACAO_TRATAMENTO;
        } else {
            return EMobileRecursoCodigo.SALVAR_NEGOCIACAO;
        }
    }
}
