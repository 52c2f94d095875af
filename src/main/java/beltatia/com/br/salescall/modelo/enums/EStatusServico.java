package beltatia.com.br.salescall.modelo.enums;

/**
 * Two-state flag telling whether a service is running or stopped.
 */
public enum EStatusServico {
    EXECUTANDO,
    PARADO,
}
