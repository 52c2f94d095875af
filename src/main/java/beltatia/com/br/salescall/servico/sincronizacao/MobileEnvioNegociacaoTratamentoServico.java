/*
 * Sends one negotiation to the server through the synchronous base request. enviar stores the
 * negotiation in a field and then runs the inherited executar. criarEnvio wraps that stored
 * negotiation in a MobileEnvioNegociacao, so enviar should be used to set the negotiation for each
 * send.
 */
package beltatia.com.br.salescall.servico.sincronizacao;

import android.content.Context;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.envio.MobileEnvio;
import beltatia.com.br.salescall.modelo.envio.MobileEnvioNegociacao;
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoNegociacao;
import beltatia.com.br.salescall.servico.request.MobileEnvioServicoSincrono;

public class MobileEnvioNegociacaoTratamentoServico extends MobileEnvioServicoSincrono<MobileRetornoNegociacao> {

    private Negociacao negociacao;

    public MobileEnvioNegociacaoTratamentoServico(Context context) {
        super(context);
    }

    public MobileRetornoNegociacao enviar(Negociacao negociacao) {
        this.negociacao = negociacao;
        return this.executar();
    }

    @Override
    protected MobileEnvio criarEnvio(Context context) {
        return new MobileEnvioNegociacao(context, this.negociacao);
    }

}
