/*
 * Maps an enum constant to its name and back, so Color.RED becomes the string RED and RED becomes
 * Color.RED.
 */
package app.json.codec;

import java.lang.reflect.Type;

public final class EnumConverter implements Deserializer, Serializer {

  public EnumConverter() {
  }

  @Override
  public final Object serialize(final Object obj) {
    return ((Enum<?>) obj).name();
  }

  @Override
  public final Object deserialize(final Object value, final Type type) {
    final Class<?> clz = (Class<?>) type;
    // Enum.valueOf throws IllegalArgumentException when no constant has exactly that name.
    return Enum.valueOf((Class) clz, value.toString());
  }

  @Override
  public final boolean accepts(final Class<?> clz) {
    if (Enum.class.isAssignableFrom(clz)) {
      return true;
    }
    return false;
  }
}
