package beltatia.com.br.salescall.modelo.enums;

/**
 * Four tabulation kinds: AGENDAMENTO, SEM_ACORDO, NEGOCIACAO and DESCONHECIDO.
 */
public enum ETabulacaoTipo {
    AGENDAMENTO,
    SEM_ACORDO,
    NEGOCIACAO,
    DESCONHECIDO
}
