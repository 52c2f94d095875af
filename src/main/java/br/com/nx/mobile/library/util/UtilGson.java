/*
 * Lazily builds one shared Gson that writes Calendar and GregorianCalendar values as strings in
 * the service pattern and reads them back through UtilData, with inner-class serialization
 * disabled.
 */
package br.com.nx.mobile.library.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class UtilGson {

    /**
     * Created on the first getInstance call; nothing synchronizes it, so concurrent first calls
     * may each build one and the last assignment is kept.
     */
    private static Gson INSTANCE;

    private UtilGson() { }

    public static Gson getInstance() {
        if (INSTANCE == null) {
            GsonBuilder builder = new GsonBuilder();
                        builder.disableInnerClassSerialization();
                        builder.registerTypeAdapter(Calendar.class, new CalendarTypeAdapter());
                        // Gson matches registered type adapters to the exact declared type, so
                        // GregorianCalendar fields need their own registration.
                        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarTypeAdapter());

            INSTANCE = builder.create();
        }

        return INSTANCE;
    }

    private static final class CalendarTypeAdapter implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {

        @Override
        public Calendar deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (json == null) {
                return null;
            }

            // A blank or unparseable string yields null through toCalendarServico rather than a
            // JsonParseException.
            return UtilData.toCalendarServico(json.getAsString());
        }

        @Override
        public JsonElement serialize(Calendar src, Type typeOfSrc, JsonSerializationContext context) {
            if (src == null) {
                return null;
            }

            return new JsonPrimitive(UtilData.toStringServico(src));
        }
    }
}
