package beltatia.com.br.salescall.dao.converters;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.modelo.enums.EArquivoExtensaoTipo;

/**
 * Room converter storing EArquivoExtensaoTipo as its constant name. Null or empty text reads as null.
 */
public class EArquivoExtensaoTipoConverter {

    @TypeConverter
    public static EArquivoExtensaoTipo toEArquivoExtensaoTipo(String valor) {
        if (UtilString.isEmpty(valor)) {
            return null;
        }
        return EArquivoExtensaoTipo.valueOf(valor);
    }

    @TypeConverter
    public static String toString(EArquivoExtensaoTipo tipo) {
        if (tipo == null) {
            return null;
        }
        return tipo.toString();
    }

}
