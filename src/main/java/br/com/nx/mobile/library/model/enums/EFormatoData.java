/*
 * Date and time pattern strings grouped as time-only, Brazilian day-first, database year-first,
 * service and file-name layouts.
 */
package br.com.nx.mobile.library.model.enums;

public enum EFormatoData {

    TEMPO_HORA_MINUTO("HH:mm"),
    TEMPO_HORA_MINUTO_SEGUNDO("HH:mm:ss"),
    BRASILEIRO_DATA("dd/MM/yyyy"),
    BRASILEIRO_DATA_HORA("dd/MM/yyyy HH:mm"),
    BRASILEIRO_DATA_COMPLETA("dd/MM/yyyy HH:mm:ss"),
    /**
     * Same pattern as TEMPO_HORA_MINUTO, and the next constant matches TEMPO_HORA_MINUTO_SEGUNDO,
     * so these constants can't be told apart by pattern.
     */
    BRASILEIRO_HORA_MINUTO("HH:mm"),
    BRASILEIRO_HORA_COMPLETA("HH:mm:ss"),
    DATABASE_DATA("yyyy-MM-dd"),
    DATABASE_DATA_HORA("yyyy-MM-dd HH:mm"),
    DATABASE_DATA_COMPLETA("yyyy-MM-dd HH:mm:ss"),
    /**
     * Day-first with hyphens and seconds, unlike the year-first DATABASE patterns.
     */
    DATABASE_DATA_QUERY("dd-MM-yyyy HH:mm:ss"),
    /**
     * Identical pattern to DATABASE_DATA_COMPLETA.
     */
    SERVICO_DATA_COMPLETA("yyyy-MM-dd HH:mm:ss"),
    NOME_ARQUIVO("yyyMMdd_HHmmss_SSS");

    private final String padrao;

    public String getPadrao() {
        return padrao;
    }

    EFormatoData(String padrao) {
        this.padrao = padrao;
    }
}
