/*
 * Converts Java object arrays to lists of JSON values and back. When writing, each element goes
 * through JsonSerializer.toJsonValue; when reading, each goes through JsonMapper.fromObject with
 * the array's component class.
 */
package app.json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayConverter implements Deserializer, Serializer {

  public ArrayConverter() {
  }

  @Override
  public final Object serialize(final Object obj) {
    final Object[] array = (Object[]) obj;
    final List<Object> result = new ArrayList<Object>();

    for (final Object elem : array) {
      result.add(JsonSerializer.toJsonValue(elem));
    }
    return result;
  }

  @Override
  public final Object deserialize(final Object value, final Type type) {
    if (value.getClass().equals(org.json.alipay.a.class)) {
      final org.json.alipay.a jSONArray = (org.json.alipay.a) value;
      // Only a plain Class has a component type here, so a generic array type such as T[] is
      // rejected outright.
      if (type instanceof GenericArrayType) {
        throw new IllegalArgumentException("Does not support generic array!");
      } else {
        final Class<?> componentClz = ((Class<?>) type).getComponentType();
        final int size = jSONArray.a();
        // Array.newInstance builds an array of the real component class, so a String[] target
        // yields a String[] rather than an Object[].
        final Object array = Array.newInstance(componentClz, size);
        for (int i = 0; i < size; i++) {
          final Object elem = jSONArray.a(i);
          Array.set(array, i, JsonMapper.fromObject(elem, componentClz));
        }
        return array;
      }
    } else {
      // Any value whose class is not exactly a gives null, and JsonMapper then tries the next
      // converter.
      return null;
    }
  }

  @Override
  public final boolean accepts(final Class<?> clz) {
    if (clz.isArray()) {
      return true;
    }
    return false;
  }
}
