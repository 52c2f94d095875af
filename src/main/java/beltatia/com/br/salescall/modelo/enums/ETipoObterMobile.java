package beltatia.com.br.salescall.modelo.enums;

/**
 * Two retrieval modes: a complete negotiation or a complete form.
 */
public enum ETipoObterMobile {
    NEGOCIACAO_COMPLETA,
    FORMULARIO_COMPLETO;
}
