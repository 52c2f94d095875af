/*
 * Room type converter that stores UUID columns as canonical hyphenated text and parses them back,
 * with null passed through both ways.
 */
package br.com.nx.mobile.library.dao.converter;

import android.arch.persistence.room.TypeConverter;

import java.util.UUID;

public class UUIDConverter {

    @TypeConverter
    public static UUID toUUID(String valor) {
        if (valor == null) {
            return null;
        }
        // Only null is screened, so empty or malformed text makes UUID.fromString throw
        // IllegalArgumentException.
        return UUID.fromString(valor);
    }

    @TypeConverter
    public static String toString(UUID uuid) {
        if (uuid == null) {
            return null;
        }
        return uuid.toString();
    }

}
