/*
 * Room type converter that stores BigDecimal columns as text and parses them back, passing null
 * through unchanged in both directions.
 */
package br.com.nx.mobile.library.dao.converter;

import android.arch.persistence.room.TypeConverter;

import java.math.BigDecimal;

public class BigDecimalConverter {

    @TypeConverter
    public static BigDecimal toBigDecimal(String valor) {
        if (valor == null) {
            return null;
        }
        return new BigDecimal(valor);
    }

    @TypeConverter
    public static String toString(BigDecimal decimal) {
        if (decimal == null) {
            return null;
        }
        // toPlainString avoids exponent notation, so a value built from "1E+3" is stored as
        // "1000".
        return decimal.toPlainString();
    }

}
