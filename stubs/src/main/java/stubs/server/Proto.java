/*
 * Fills a protobuf-lite builder of the app's messages from a JSON row of the stand-in's Store: each
 * member "name" goes through the builder's setName / addAllName (repeated) / setName(message)
 * method, so a reply carries every field that both the row and the message hold. Members that the
 * message lacks are left out. Lite messages carry no descriptors, hence the reflection.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.MessageLite;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Proto {

    public static <B extends MessageLite.Builder> B fill(B builder, JsonObject row) {
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (field.getValue().isJsonNull()) {
                continue;
            }
            String name = Character.toUpperCase(field.getKey().charAt(0)) + field.getKey().substring(1);
            try {
                if (field.getValue().isJsonArray()) {
                    Method add = single(builder, "add" + name);
                    if (add != null) {
                        List<Object> values = new ArrayList<>();
                        for (JsonElement element : field.getValue().getAsJsonArray()) {
                            values.add(convert(add.getParameterTypes()[0], element));
                        }
                        builder.getClass().getMethod("addAll" + name, Iterable.class).invoke(builder, values);
                    }
                } else {
                    Method set = single(builder, "set" + name);
                    if (set != null) {
                        set.invoke(builder, convert(set.getParameterTypes()[0], field.getValue()));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(field.getKey(), e);
            }
        }
        return builder;
    }

    /** The one-argument method of that name that doesn't take a nested Builder. */
    private static Method single(Object builder, String name) {
        for (Method method : builder.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1
                    && !MessageLite.Builder.class.isAssignableFrom(method.getParameterTypes()[0])) {
                return method;
            }
        }
        return null;
    }

    private static Object convert(Class<?> type, JsonElement value) throws ReflectiveOperationException {
        if (type == String.class) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } else if (type == int.class) {
            return value.getAsInt();
        } else if (type == long.class) {
            return value.getAsLong();
        } else if (type == boolean.class) {
            return value.getAsBoolean();
        } else if (type == double.class) {
            return value.getAsDouble();
        } else if (type == float.class) {
            return value.getAsFloat();
        } else if (MessageLite.class.isAssignableFrom(type)) {
            MessageLite.Builder nested = (MessageLite.Builder) type.getMethod("newBuilder").invoke(null);
            return fill(nested, value.getAsJsonObject()).build();
        }
        throw new IllegalArgumentException("field type " + type);
    }
}
