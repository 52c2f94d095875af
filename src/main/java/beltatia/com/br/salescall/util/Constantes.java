/*
 * Gathers shared constants: paging and query limits, notification, bundle and log-tag strings,
 * worker timing settings, request codes, adapter numbers and chart color resources. The only
 * behavior is in the LOG_* helpers. Their Class overloads pass the class name to the String
 * overloads, which put the matching tag and a space in front of it.
 */
package beltatia.com.br.salescall.util;

import java.util.concurrent.TimeUnit;

import beltatia.com.br.salescall.R;

public final class Constantes {

    public static final int LIMIT_PAGINACAO = 15;
    public static final int PERIODO_DIAS_MAXIMO_CONSULTA = 30;

    public static final String NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_SALESCALL";

    public static final String ORIGEM_NOTIFICACAO = "NOTIFICACAO";
    /**
     * The value is "AGENDAMENTO", not the constant's own name, so compare against the constant
     * rather than a literal.
     */
    public static final String ORIGEM_TABULACAO = "AGENDAMENTO";

    public static final String BUNDLE_DATA_INICIAL = "BUNDLE_DATA_INICIAL";
    public static final String BUNDLE_DATA_FINAL = "BUNDLE_DATA_FINAL";
    public static final String BUNDLE_ID_AGENDAMENTO = "BUNDLE_ID_AGENDAMENTO";
    public static final String BUNDLE_ORIGEM = "BUNDLE_ORIGEM";

    public static final String CAMPO_NOME_FORMULARIO = "NOME";

    public static final String LOG_ERRO = "ERRO";
    public static final String LOG_INFO = "INFO";
    public static final String LOG_DEBUG = "DEBUG";
    public static final String LOG_WARN = "WARN";
    public static final String LOG_JSON = "JSON";

    /**
     * Uses the fully qualified class name. For example, LOG_ERRO(Constantes.class) gives "ERRO
     * beltatia.com.br.salescall.util.Constantes".
     */
    public final static String LOG_ERRO(final Class classe) {
        return LOG_ERRO(classe.getName());
    }

    public final static String LOG_INFO(final Class classe) {
        return LOG_INFO(classe.getName());
    }

    public final static String LOG_WARN(final Class classe) {
        return LOG_WARN(classe.getName());
    }

    public final static String LOG_DEBUG(final Class classe) {
        return LOG_DEBUG(classe.getName());
    }

    /**
     * Joins tag and name with one space, e.g. LOG_ERRO("Foo") gives "ERRO Foo". A null name gives
     * "ERRO null" through string concatenation.
     */
    public final static String LOG_ERRO(final String nomeclasse) {
        return LOG_ERRO + " " + nomeclasse;
    }

    public final static String LOG_INFO(final String nomeclasse) {
        return LOG_INFO + " " + nomeclasse;
    }

    public final static String LOG_WARN(final String nomeclasse) {
        return LOG_WARN + " " + nomeclasse;
    }

    public final static String LOG_DEBUG(final String nomeclasse) {
        return LOG_DEBUG + " " + nomeclasse;
    }

    /**
     * Private so the class serves only as a holder of static members.
     */
    private Constantes() {
    }

    public final static class Worker {

        public static final String DATA_UUID = "DATA_UUID";

        /**
         * Read with WORK_KEEP_RESULT_TIME_UNIT, this gives a keep-result duration of zero seconds.
         */
        public static final long WORK_KEEP_RESULT_DURATION = 0l;
        public static final TimeUnit WORK_KEEP_RESULT_TIME_UNIT = TimeUnit.SECONDS;
        public static final TimeUnit WORK_INTERVAL_TIME_UNIT = TimeUnit.MINUTES;
    }

    public final static class REQUEST_CODES {

        public static final int CAMERA = 100;
        public static final int GALERIA = 200;
        public static final int POSICIONAMENTO = 300;
        public static final int ASSINATURA = 400;
    }

    /**
     * The values are all different, so equality on one of them identifies a single entry. EMPTY is
     * the only zero.
     */
    public final static class FRAGMENT_ADAPTER {
        public static final int EMPTY = 0;
        public final static int TABULACAO_ITERACAO = 22222;
        public final static int NEGOCIACAO_CADASTRO = 100;
        public final static int MESSAGE = 99999;
        public final static int RELATORIO_INDICADORES = 30000;
        public final static int RELATORIO_CONSOLIDADO = 40000;
        public static final int LOADING = 88888;
    }

    /**
     * Holds eight R.color resource ids, not ARGB values, so each must be resolved through
     * Resources before use as a color. Index 8 and above fall outside the array.
     */
    public static final Integer[] CORES_GRAFICO = new Integer[]{
            R.color.grafico_verde_1, R.color.grafico_amarelo_1, R.color.grafico_rosa_2, R.color.grafico_verde_2,
            R.color.grafico_azul_1, R.color.grafico_rosa_1, R.color.grafico_azul_2, R.color.grafico_amarelo_2
    };
}
