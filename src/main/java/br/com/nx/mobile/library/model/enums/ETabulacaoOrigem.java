/*
 * Origin enum with a single constant, ANDROID, whose display description is "Android".
 */
package br.com.nx.mobile.library.model.enums;

public enum ETabulacaoOrigem {
    ANDROID("Android"),
    ;

    private String descricao;

    ETabulacaoOrigem(String descricao) {
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }
}
