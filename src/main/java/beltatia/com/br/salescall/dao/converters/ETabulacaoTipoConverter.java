package beltatia.com.br.salescall.dao.converters;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.modelo.enums.ETabulacaoTipo;

/**
 * Room converter storing ETabulacaoTipo as its constant name. Null or empty text reads as null.
 */
public class ETabulacaoTipoConverter {

    @TypeConverter
    public static ETabulacaoTipo toETabulacaoTipo(String valor) {
        if (UtilString.isEmpty(valor)) {
            return null;
        }
        return ETabulacaoTipo.valueOf(valor);
    }

    @TypeConverter
    public static String toString(ETabulacaoTipo tipo) {
        if (tipo == null) {
            return null;
        }
        return tipo.toString();
    }

}
