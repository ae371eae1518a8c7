package app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * JSON for the screens, on Gson. Beans, lists and maps go to and from JSON text by their field
 * names. A protobuf message, such as ResponseProto.responseMessage, is written with each of its
 * fields under the field's proto name (code_ as "code", the oneof payload data_ as "data"), so a
 * Result bean with code, msg and data reads it back; the runtime's own bookkeeping fields are left
 * out.
 */
public final class JsonUtil {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    String name = field.getName();
                    return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
                }
            })
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getDeclaringClass().getName().startsWith("com.google.protobuf.");
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
