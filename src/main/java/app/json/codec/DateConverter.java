/*
 * Writes a Date as its epoch milliseconds and reads a Long back into a Date.
 */
package app.json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateConverter implements Deserializer, Serializer {

  public DateConverter() {
  }

  @Override
  public final Object serialize(final Object obj) {
    return ((Date) obj).getTime();
  }

  @Override
  public final Object deserialize(final Object value, final Type type) {
    // The requested type is ignored, so the result is always a java.util.Date.
    return new Date((Long) value);
  }

  @Override
  public final boolean accepts(final Class<?> clz) {
    if (Date.class.isAssignableFrom(clz)) {
      return true;
    }
    return false;
  }
}
