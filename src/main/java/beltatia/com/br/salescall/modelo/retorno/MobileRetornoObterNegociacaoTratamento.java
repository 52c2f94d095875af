/*
 * Reply that carries negotiations under treatment together with notification messages. Each list
 * is parsed from its own JSON key and stays null when that key is absent.
 */
package beltatia.com.br.salescall.modelo.retorno;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import beltatia.com.br.salescall.modelo.MensagemNotificacao;
import beltatia.com.br.salescall.modelo.Negociacao;

public class MobileRetornoObterNegociacaoTratamento extends MobileRetorno {

    @SerializedName("negociacoes")
    private List<Negociacao> negociacaoList;

    @SerializedName("mensagens_notificacao")
    private List<MensagemNotificacao> mensagensNotificacao;


    public List<Negociacao> getNegociacaoList() {
        return negociacaoList;
    }

    public List<MensagemNotificacao> getMensagensNotificacao() {
        return mensagensNotificacao;
    }
}
