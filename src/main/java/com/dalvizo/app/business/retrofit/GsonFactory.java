/*
 * Builds one shared Gson for the server's JSON, with yyyy-MM-dd as the default date pattern and
 * custom deserializers for Timestamp, Date, int and Integer. The holder class creates the instance
 * the first time getInstance is called, and RetrofitFactory passes it to the Gson converter. Each
 * deserializer accepts the same field as either a JSON string or a number.
 */
package com.dalvizo.app.business.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.dalvizo.app.utils.DateUtils;
import com.dalvizo.app.utils.StringUtils;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Date;

public class GsonFactory {

    private Gson gson;

    private GsonFactory() {
        // Gson looks up adapters by exact type, so int.class and Integer.class are both
        // registered; otherwise primitive int fields would bypass IntegerTypeDeserializer.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd")
                .registerTypeAdapter(Timestamp.class, new TimestampTypeDeserializer())
                .registerTypeAdapter(Date.class, new DateTypeDeserializer())
                .registerTypeAdapter(int.class, new IntegerTypeDeserializer())
                .registerTypeAdapter(Integer.class, new IntegerTypeDeserializer()).create();
    }

    public Gson getGson() {
        return gson;
    }

    public static Gson getInstance() {
        return GsonHelper.INSTANCE.getGson();
    }

    /**
     * JVM class initialization builds INSTANCE once, on first access to getInstance, without
     * explicit locking.
     */
    private static class GsonHelper {
        private static final GsonFactory INSTANCE = new GsonFactory();
    }

    public static class TimestampTypeDeserializer implements JsonDeserializer<Timestamp> {

        @Override
        public Timestamp deserialize(final JsonElement jsonElement, final Type typeOfT,
                final JsonDeserializationContext context) throws JsonParseException {
            // The value is taken as epoch milliseconds, e.g. 1000 becomes a Timestamp one second
            // after the epoch.
            return new Timestamp(jsonElement.getAsLong());
        }

    }


    public static class DateTypeDeserializer implements JsonDeserializer<Date> {


        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // The cast requires a JSON primitive; strings are parsed as dates and anything else is
            // treated as a number.
            if (((JsonPrimitive) json).isString()) {
                String dateStr = json.getAsString();
                // A blank string such as "" or "  " yields a null Date instead of a parse error;
                // other strings go to DateUtils.parseDate.
                if (StringUtils.isBlank(json.getAsString())) {
                    // 空字符串返回Null
                    return null;
                } else {
                    return DateUtils.parseDate(dateStr);
                }
            } else {
                // Numeric values are epoch milliseconds, as in TimestampTypeDeserializer.
                return new Date(json.getAsLong());
            }

        }

    }

    /**
     * 同时支持字符串和数字格式的整数
     */
    public static class IntegerTypeDeserializer implements JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // "42" is converted by StringUtils.toInteger, while a bare 42 goes through getAsInt.
            if (((JsonPrimitive) json).isString()) {
                return StringUtils.toInteger(json.getAsString());
            } else {
                return json.getAsInt();
            }
        }

    }
}
