/*
 * Maps the negotiation-form field data type to and from a TEXT column for Room, with the same null
 * handling in both directions.
 */
package beltatia.com.br.salescall.dao.converters;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.modelo.enums.ENegociacaoFormularioTipoDadoCampo;

/**
 * Room converter storing ENegociacaoFormularioTipoDadoCampo as its constant name. Null or empty text reads as null.
 */
public class ETipoDadoCampoConverter {

    @TypeConverter
    public static ENegociacaoFormularioTipoDadoCampo toETipoDado(String valor) {
        // Both null and empty text read back as null, so a column holding "" does not reach
        // valueOf.
        if (UtilString.isEmpty(valor)) {
            return null;
        }
        // valueOf matches the exact constant name; any other text throws IllegalArgumentException
        // while the row is read.
        return ENegociacaoFormularioTipoDadoCampo.valueOf(valor);
    }

    @TypeConverter
    public static String toString(ENegociacaoFormularioTipoDadoCampo tipoDado) {
        if (tipoDado == null) {
            return null;
        }
        // The text written is toString(), so a stored value reads back only while toString still
        // returns the constant name that valueOf expects.
        return tipoDado.toString();
    }

}
