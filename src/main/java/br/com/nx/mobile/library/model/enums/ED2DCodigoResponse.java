/*
 * Response status constants, each paired with a digit string, from "0" for NONE up to "4" for
 * WARN.
 */
package br.com.nx.mobile.library.model.enums;

public enum ED2DCodigoResponse {

    NONE("0"),
    OK("1"),
    ERROR("2"),
    INFO("3"),
    WARN("4");

    private final String codigo;

    ED2DCodigoResponse(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigo() {
        return codigo;
    }

}
