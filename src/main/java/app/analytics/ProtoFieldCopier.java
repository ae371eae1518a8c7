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
     * @param object             源对象map
     * @param recentProvinceBean 目标对象
     * @return 目标对象
     */
    public static Object copyFromMap(Map object, Object recentProvinceBean) {
        try {
            Set set = object.keySet();

            for (Object str : set) {
                if (object.get(str) != null) {
                    recentProvinceBean = copyFields(object.get(str), recentProvinceBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recentProvinceBean;
    }


    /**
     * 复制属性
     *
     * @param object      源对象
     * @param objectEmpty 目标对象
     * @return 目标对象，源对象为null时返回null
     */
    public static Object copyFields(Object object, Object objectEmpty) {

        if (object == null) {
            return null;
        }

        // Only fields declared on the source's own class are read. They are matched against fields
        // declared on the target's own class, with inherited fields excluded.
        Field[] fields = object.getClass().getDeclaredFields();
        Class sourceClass = objectEmpty.getClass();
        // 遍历属性
        for (Field field : fields) {
            Log.d(LOG_TAG, "field type:" + field.getName());
            field.setAccessible(true);
            // 针对源类里的每一个属性执行复制
            copyField(sourceClass, field, objectEmpty, object);
        }
        return objectEmpty;
    }

    /**
     * 复制属性
     *
     * @param sourceClass 类
     * @param field       属性
     * @param target      目标对象
     * @param object      源对象
     */
    private static void copyField(Class<?> sourceClass, Field field, Object target, Object object) {
        // A source field maps to the target field whose name equals it without underscores, e.g.
        // user_id to userid. A missing field or incompatible type is logged and skipped, so a copy
        // can be partial.
        try {
            // 目标属性名为去掉下划线后的源属性名
            Field targetField = sourceClass.getDeclaredField(removeUnderscores(field.getName()));
            targetField.setAccessible(true);
            targetField.set(target, field.get(object));
        } catch (Exception e) {
            Log.i(LOG_TAG, removeUnderscores(field.getName()) + "---exception");
            e.printStackTrace();
        }
    }

    private static String removeUnderscores(String name) {
        return name.replace("_", "");
    }

}
