/*
 * Notification id bases, with a randomized variant of each base.
 */
package beltatia.com.br.salescall.modelo.enums;

import java.util.Random;

public enum ENotificacaoCodigo {

    ATUALIZACAO(1),
    CONEXAO(2),
    MAILINGS(3),
    VENDAS_TRATAMENTO(100),
    VIABILIDADE_SINCRONIZADA(200),
    AGENDAMENTO(300),
    SINCRONIZACAO_PACOTE(400),
    SINCRONIZACAO_PACOTE_FALHA(401),
    ;

    private Integer codigo;

    ENotificacaoCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public Integer getCodigoAleatorio() {
        // nextInt(99) adds 0 to 98, so VENDAS_TRATAMENTO (100) yields 100 to 198; a new Random is
        // created on each call.
        return ( getCodigo() + new Random().nextInt(99) );
    }

}
