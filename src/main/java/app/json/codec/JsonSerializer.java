/*
 * Converts objects into JSON-ready values by trying serializers in order, then renders the result
 * as text, with simple values, lists and maps each taking their own path. Collections and arrays
 * come back as lists and beans as maps. Each element or field is converted through the same
 * toJsonValue call.
 */
package app.json.codec;

import app.json.util.TypeUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JsonSerializer {
  public static List<Serializer> serializers;

  static {
    serializers = new ArrayList<Serializer>();
    serializers.add(new IdentityConverter());
    serializers.add(new EnumConverter());
    serializers.add(new DateConverter());
    serializers.add(new MapConverter());
    serializers.add(new CollectionConverter());
    serializers.add(new ArrayConverter());
    serializers.add(new BeanConverter());
  }

  public static final String toJsonString(final Object obj) {
    if (obj == null) {
      return null;
    }
    // first convert to a json value
    final Object node = JsonSerializer.toJsonValue(obj);
    if (TypeUtils.isSimpleType(node.getClass())) {
      // Simple values are passed to b.c as their string form.
      return org.json.alipay.b.c(node.toString());
    } else if (Collection.class.isAssignableFrom(node.getClass())) {
      // The cast to List holds for the lists that the collection and array serializers build.
      final List<?> list = (List<?>) node;
      final org.json.alipay.a jSONArray = new org.json.alipay.a(list);
      return jSONArray.toString();
    } else if (Map.class.isAssignableFrom(node.getClass())) {
      final Map<?, ?> map = (Map<?, ?>) node;
      final org.json.alipay.b jSONObject = new org.json.alipay.b(map);
      return jSONObject.toString();
    } else {
      throw new IllegalArgumentException("Unsupported Class : " + node.getClass());
    }
  }

  public static final Object toJsonValue(final Object obj) {
    if (obj == null) {
      return null;
    }

    Object node = null;
    for (final Serializer serializer : serializers) {
      // Matching uses the runtime class, and the loop stops at the first non-null result, so list
      // order decides which serializer handles a class that several accept.
      if (serializer.accepts(obj.getClass())) {
        node = serializer.serialize(obj);
        if (node != null) {
          break;
        }
      }
    }

    if (node != null) {
      return node;
    } else {
      throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }
  }
}
