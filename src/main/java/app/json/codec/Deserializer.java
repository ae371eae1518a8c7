/*
 * Converts a parsed value to a requested type, for classes it accepts.
 */
package app.json.codec;

import java.lang.reflect.Type;

public interface Deserializer {

  public Object deserialize(final Object value, final Type type);

  public boolean accepts(final Class<?> clz);

}
