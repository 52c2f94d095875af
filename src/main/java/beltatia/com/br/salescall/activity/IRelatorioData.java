/*
 * Supplies a report's start and end dates as Calendar values.
 */
package beltatia.com.br.salescall.activity;

import java.util.Calendar;

public interface IRelatorioData {

    Calendar getDataInicio();

    Calendar getDataFim();
}
