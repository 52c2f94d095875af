package br.com.nx.mobile.library.model.enums;

/**
 * State of a record. Stored and sent by constant name (see ESituacaoConverter). AMBOS is only a
 * query filter meaning "either state".
 */
public enum ESituacao {
    ATIVO,
    INATIVO,
    AMBOS;

    public boolean isAtivo() {
        return ATIVO == this;
    }
}
