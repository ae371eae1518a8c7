/*
 * Serializes any Iterable to a list of JSON values. It also reads values of class a into a new
 * collection chosen to fit the requested type, converting each element to the first type argument
 * of that type.
 */
package app.json.codec;

import app.json.util.TypeUtils;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionConverter implements Deserializer, Serializer {

  /**
   * Takes the first concrete class the requested type can hold, so branch order decides the
   * result. Set gives HashSet, and Collection itself also gives HashSet because Collection is
   * assignable from HashSet, while List skips the set branches and gets ArrayList.
   */
  public static Collection<Object> newCollection(final Class<?> rawClass, final Type type) {
    Collection<Object> result;
    // Checked before the set branches because AbstractCollection is assignable from HashSet and
    // would otherwise get one.
    if (rawClass == AbstractCollection.class) {
      result = new ArrayList<Object>();
    } else if (rawClass.isAssignableFrom(HashSet.class)) {
      result = new HashSet<Object>();
    } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
      result = new LinkedHashSet<Object>();
    } else if (rawClass.isAssignableFrom(TreeSet.class)) {
      result = new TreeSet<Object>();
    } else if (rawClass.isAssignableFrom(ArrayList.class)) {
      result = new ArrayList<Object>();
    } else if (rawClass.isAssignableFrom(EnumSet.class)) {
      Class<?> componentType = Object.class;
      if (type instanceof ParameterizedType) {
        // The enum class comes from the first type argument, so EnumSet<Color> yields an empty set
        // of Color.
        componentType = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
      }
      result = EnumSet.noneOf((Class) componentType);
    } else {
      // Any other type must be a concrete class with a reachable no-argument constructor; an
      // interface or abstract class ends in IllegalArgumentException.
      try {
        result = (Collection<Object>) rawClass.newInstance();
      } catch (final Exception e) {
        throw new IllegalArgumentException("create instane error, class " + rawClass.getName());
      }
    }

    return result;
  }

  public CollectionConverter() {
  }

  @Override
  public final Object serialize(final Object obj) {
    final Iterable<?> collection = (Iterable<?>) obj;
    final List<Object> result = new ArrayList<Object>();

    for (final Object elem : collection) {
      result.add(JsonSerializer.toJsonValue(elem));
    }
    return result;
  }

  @Override
  public final Object deserialize(final Object value, final Type type) {
    if (value.getClass().equals(org.json.alipay.a.class)) {
      final Class<?> rawClass = TypeUtils.getRawClass(type);
      final org.json.alipay.a jSONArray = (org.json.alipay.a) value;
      final Collection<Object> collection = CollectionConverter.newCollection(rawClass, type);
      // A raw type such as List.class carries no element type and is rejected; for List<Date>,
      // each element goes through JsonMapper.fromObject with Date.
      if (type instanceof ParameterizedType) {
        final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        for (int i = 0; i < jSONArray.a(); i++) {
          final Object elem = jSONArray.a(i);
          collection.add(JsonMapper.fromObject(elem, elementType));
        }
      } else {
        throw new IllegalArgumentException("Does not support the implement for generics.");
      }
      return collection;
    } else {
      return null;
    }
  }

  @Override
  public final boolean accepts(final Class<?> clz) {
    if (Collection.class.isAssignableFrom(clz)) {
      return true;
    }
    return false;
  }
}
