/*
 * Passes values through unchanged in both directions for classes TypeUtils.isSimpleType accepts;
 * it sits first in both converter lists, ahead of the catch-all bean converter.
 */
package app.json.codec;

import app.json.util.TypeUtils;
import java.lang.reflect.Type;

public final class IdentityConverter implements Deserializer, Serializer {

  public IdentityConverter() {
  }

  @Override
  public final Object serialize(final Object obj) {
    return obj;
  }

  @Override
  public final Object deserialize(final Object value, final Type type) {
    return value;
  }

  @Override
  public final boolean accepts(final Class<?> clz) {
    if (TypeUtils.isSimpleType(clz)) {
      return true;
    }
    return false;
  }
}
