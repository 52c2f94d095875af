package beltatia.com.br.salescall.dao.converters;

import android.arch.persistence.room.TypeConverter;

import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.modelo.enums.ESincronizacao;

/**
 * Room converter storing ESincronizacao as its constant name. Null or empty text reads as null.
 */
public class ESincronizacaoConverter {

    @TypeConverter
    public static ESincronizacao toESincronizacao(String valor) {
        if (UtilString.isEmpty(valor)) {
            return null;
        }
        return ESincronizacao.valueOf(valor);
    }

    @TypeConverter
    public static String toString(ESincronizacao sincronizacao) {
        if (sincronizacao == null) {
            return null;
        }
        return sincronizacao.toString();
    }

}
