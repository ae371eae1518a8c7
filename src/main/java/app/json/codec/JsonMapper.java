/*
 * Reads parsed values into typed objects by trying converters in a fixed order. A small entry
 * point on top picks the parse form from the outer brackets of a JSON string.
 */
package app.json.codec;

import app.json.util.TypeUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonMapper {

  public static List<Deserializer> converters;
  static {
    converters = new ArrayList<Deserializer>();
    converters.add(new IdentityConverter());
    converters.add(new EnumConverter());
    converters.add(new DateConverter());
    converters.add(new MapConverter());
    converters.add(new SetDeserializer());
    converters.add(new CollectionConverter());
    converters.add(new ArrayConverter());
    converters.add(new BeanConverter());
  }

  public static final <T> T fromObject(final Object obj, final Type clz) {
    // The first converter that accepts the raw class and returns non-null wins; if none does, the
    // result is null.
    for (final Deserializer serializer : converters) {
      final Class<?> rawClz = TypeUtils.getRawClass(clz);
      if (serializer.accepts(rawClz)) {
          final Object value = serializer.deserialize(obj, clz);
          if (value != null) {
              return (T) value;
          }
      }
    }
    return null;
  }

  public static final Object fromJson(final String json, final Type clz) {
    if (json == null || json.length() == 0)
      return null;
    // After trimming, " [1,2] " becomes class a, "{...}" becomes class b, and anything else, such
    // as 42, is passed on as the trimmed string.
    final String tmp = json.trim();
    final Object object;
    if (tmp.startsWith("[") && tmp.endsWith("]")) {
      object = new org.json.alipay.a(tmp);
    } else if (tmp.startsWith("{") && tmp.endsWith("}")) {
      object = new org.json.alipay.b(tmp);
    } else {
      object = tmp;
    }
    return fromObject(object, clz);
  }
}
