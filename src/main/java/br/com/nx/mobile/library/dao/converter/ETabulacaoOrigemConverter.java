/*
 * Room type converter that stores ETabulacaoOrigem by constant name, such as ANDROID rather than
 * its description "Android", and keeps null as null both ways.
 */
package br.com.nx.mobile.library.dao.converter;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.model.enums.ETabulacaoOrigem;
import br.com.nx.mobile.library.util.UtilString;

public class ETabulacaoOrigemConverter {

    @TypeConverter
    public static ETabulacaoOrigem toEnum(String valor) {
        // Unlike the EBoolean and ESituacao converters, empty text here maps to null rather than
        // to a default constant.
        if (UtilString.isEmpty(valor)) {
            return null;
        }
        return ETabulacaoOrigem.valueOf(valor);
    }

    @TypeConverter
    public static String toString(ETabulacaoOrigem origem) {
        if (origem == null) {
            return null;
        }
        return origem.toString();
    }

}
