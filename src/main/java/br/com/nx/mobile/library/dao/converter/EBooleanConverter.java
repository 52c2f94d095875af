/*
 * Room type converter that stores EBoolean by constant name ("TRUE" or "FALSE", not the SIM/NAO
 * label) and uses FALSE for missing values both ways.
 */
package br.com.nx.mobile.library.dao.converter;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.model.enums.EBoolean;
import br.com.nx.mobile.library.util.UtilString;

public class EBooleanConverter {

    @TypeConverter
    public static EBoolean toEBoolean(String valor) {
        // Text that UtilString.isEmpty rejects reads as FALSE; any other name that isn't a
        // constant makes valueOf throw IllegalArgumentException.
        if (UtilString.isEmpty(valor)) {
            return EBoolean.FALSE;
        }
        return EBoolean.valueOf(valor);
    }

    @TypeConverter
    public static String toString(EBoolean eb) {
        // Null is written as FALSE, so the column never holds null.
        if (eb == null) {
            return EBoolean.FALSE.toString();
        }
        return eb.toString();
    }

}
