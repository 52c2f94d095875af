/*
 * Room type converter for Calendar columns that hands both directions to UtilData's database
 * helpers, so reads and writes use the same text format.
 */
package br.com.nx.mobile.library.dao.converter;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.util.UtilData;

import java.util.Calendar;

public class CalendarConverter {

    @TypeConverter
    public static Calendar toCalendar(String valor) {
        return UtilData.toCalendarDatabase(valor);
    }

    @TypeConverter
    public static String toString(Calendar calendar) {
        return UtilData.toStringDatabase(calendar);
    }

}
