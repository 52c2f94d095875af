package beltatia.com.br.salescall.modelo.enums;

/**
 * Kinds of motivo de tabulação the app lists. The descrição is the text stored in
 * motivo_tabulacao_tipo.descricao, which the queries compare with.
 */
public enum EMotivoTabulacaoTipo {

    AGENDAMENTO("AGENDAMENTO"),
    SEM_ACORDO("SEM ACORDO");

    private final String descricao;

    EMotivoTabulacaoTipo(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }
}
