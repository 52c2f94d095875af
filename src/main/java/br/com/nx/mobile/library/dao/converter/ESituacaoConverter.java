/*
 * Room type converter for ESituacao columns that writes the value's toString and reads it back
 * with valueOf, using INATIVO for a missing value on both sides.
 */
package br.com.nx.mobile.library.dao.converter;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.model.enums.ESituacao;
import br.com.nx.mobile.library.util.UtilString;

public class ESituacaoConverter {

    @TypeConverter
    public static ESituacao toESituacao(String valor) {
        // Empty text reads as INATIVO instead of null; an unknown name makes valueOf throw
        // IllegalArgumentException.
        if (UtilString.isEmpty(valor)) {
            return ESituacao.INATIVO;
        }
        return ESituacao.valueOf(valor);
    }

    @TypeConverter
    public static String toString(ESituacao situacao) {
        // Null is stored as INATIVO, so a later read yields INATIVO, not null.
        if (situacao == null) {
            return ESituacao.INATIVO.toString();
        }
        return situacao.toString();
    }

}
