/*
 * Defines the app's own preference keys as enum constants implementing AppPreferences.Key, so each
 * can be passed wherever that library takes a key, alongside its DefautKey values.
 */
package beltatia.com.br.salescall.util;

import br.com.nx.mobile.library.util.AppPreferences;

public enum AppPreferencesKey implements AppPreferences.Key {

    //Key para SharedPreferences
    WORKERS_RODANDO,
    ENVIO_TABULACAO_WORKER_ULTIMA_EXECUCAO,
    ENVIO_NEGOCIACAO_WORKER_ULTIMA_EXECUCAO,
    OBTER_AGENDAMENTO_WORKER_ULTIMA_EXECUCAO,
    OBTER_TRATAMENTO_WORKER_ULTIMA_EXECUCAO,
    VERIFICAR_ATT_BOOK_WORKER_ULTIMA_EXECUCAO,
    DATA_ATUALIZACAO_CONSOLIDADO,
    ID_USUARIO_VENDEDOR_ASSOCIADO;

    AppPreferencesKey() {
    }
}
