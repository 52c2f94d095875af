package beltatia.com.br.salescall.modelo.enums;

/**
 * Run states of a package sync: running, done, failed or waiting.
 */
public enum EStatusSincronizacaoPacote {
    RODANDO,
    CONCLUIDO,
    FALHA,
    AGUARDANDO,
}
