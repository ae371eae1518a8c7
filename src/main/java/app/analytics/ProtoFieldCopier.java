/*
 * Copies field values by reflection from source objects onto a target, matching each source field
 * to a target field of the same name with every underscore removed. copyFromMap feeds each
 * non-null map value to copyFields, which hands each declared field to copyField; a field with no
 * match or a failed set is logged and skipped.
 */
package app.analytics;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class ProtoFieldCopier {

    private static final String LOG_TAG = "ProtoReflexUtil";

    /**
     * 将map中每个值的属性依次复制到目标对象
     *
     * @param map    源对象map
     * @param target 目标对象
     * @return 目标对象
     */
    public static Object copyFromMap(Map map, Object target) {
        try {
            // Values are copied in the map's iteration order, so when two sources carry the same
            // field name the later one wins.
            Set set = map.keySet();

            for (Object key : set) {
                if (map.get(key) != null) {
                    target = copyFields(map.get(key), target);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }


    /**
     * 复制属性
     *
     * @param source 源对象
     * @param target 目标对象
     * @return 目标对象，源对象为null时返回null
     */
    public static Object copyFields(Object source, Object target) {

        if (source == null) {
            return null;
        }

        // Only fields declared by the source's own class are read, not inherited ones; e.g. a
        // source field user_id_ is looked up as userid on the target.
        Field[] fields = source.getClass().getDeclaredFields();
        Class targetClass = target.getClass();
        // 遍历属性
        for (Field field : fields) {
            Log.d(LOG_TAG, "field type:" + field.getName());
            field.setAccessible(true);
            // 针对源类里的每一个属性执行复制
            copyField(targetClass, field, target, source);
        }
        return target;
    }

    /**
     * 复制属性
     *
     * @param targetClass 类
     * @param field       属性
     * @param target      目标对象
     * @param source      源对象
     */
    private static void copyField(Class<?> targetClass, Field field, Object target, Object source) {
        try {
            // 目标属性名为去掉下划线后的源属性名
            Field targetField = targetClass.getDeclaredField(removeUnderscores(field.getName()));
            targetField.setAccessible(true);
            targetField.set(target, field.get(source));
        } catch (Exception e) {
            Log.i(LOG_TAG, removeUnderscores(field.getName()) + "---exception");
            e.printStackTrace();
        }
    }

    private static String removeUnderscores(String name) {
        return name.replace("_", "");
    }

}
