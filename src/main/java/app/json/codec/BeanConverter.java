/*
 * Turns an object into a sorted map of its non-null instance field values, and fills a new
 * instance from a value of class b field by field. Both directions walk the class hierarchy from
 * the runtime class up to, but not including, Object. Field values recurse through
 * JsonSerializer.toJsonValue and JsonMapper.fromObject, so nested beans become nested maps.
 */
package app.json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class BeanConverter implements Deserializer, Serializer {

  public BeanConverter() {
  }

  @Override
  public final Object serialize(final Object obj) {
    try {
      // TreeMap keys come out in alphabetical field order; the subclass is visited first, so a
      // same-named superclass field is put later and replaces its value.
      final Map<String, Object> map = new TreeMap<String, Object>();
      Class<?> superClass = obj.getClass();
      while (true) {
        final Field[] fields = superClass.getDeclaredFields();
        if (superClass.equals(Object.class)) {
          break;
        }
        if ((fields != null) && (fields.length > 0)) {
          for (final Field field : fields) {
            // skip the synthetic reference to an enclosing instance
            final Object value = (field == null || obj == null || "this$0".equals(field.getName())
                || Modifier.isStatic(field.getModifiers())) ? null
                : this.fieldValue(field, obj);
            if (null != value) {
              map.put(field.getName(), value);
            }
          }
        }
        superClass = superClass.getSuperclass();
      }
      return map;
    } catch (Throwable t) {
      // The throw here only satisfies the compiler; rethrow itself already throws the original
      // Throwable.
      throw rethrow(t);
    }
  }

  private Object fieldValue(final Field field, final Object obj) throws IllegalAccessException {
    final boolean accessible = field.isAccessible();
    // Opening access lets private and protected fields be read.
    field.setAccessible(true);
    Object value = null;
    value = field.get(obj);
    if (null != value) {
      field.setAccessible(accessible);
      return JsonSerializer.toJsonValue(value);
    } else {
      return null;
    }
  }

  @Override
  public final Object deserialize(final Object value, final Type type) {
    try {
      if (value.getClass().equals(org.json.alipay.b.class)) {
        org.json.alipay.b jSONObject = (org.json.alipay.b) value;
        Class<?> superClass = (Class<?>) type;
        // newInstance needs a no-argument constructor it can reach; otherwise the exception is
        // rethrown unchanged.
        final Object obj = superClass.newInstance();
        while (!superClass.equals(Object.class)) {
          final Field[] fields = superClass.getDeclaredFields();
          if ((fields != null) && (fields.length > 0)) {
            for (final Field field : fields) {
              final String fieldName = field.getName();
              final Type fieldType = field.getGenericType();
              // Only fields for which b(fieldName) is true are assigned; the others keep whatever
              // the constructor set.
              if (jSONObject.b(fieldName)) {
                field.setAccessible(true);
                field.set(obj, JsonMapper.fromObject(jSONObject.a(fieldName), fieldType));
              }
            }
          }
          superClass = superClass.getSuperclass();
        }
        return obj;
      } else {
        return null;
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final boolean accepts(final Class<?> clz) {
    // Accepts every class, so it must stay last in both converter lists.
    return true;
  }

  // rethrows checked exceptions unchanged without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
