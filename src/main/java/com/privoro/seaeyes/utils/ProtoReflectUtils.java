/*
 * Copies field values by reflection from message objects into a target whose declared fields have
 * the same names without underscores. copyFieldsFromMap applies copyFields to each map value in
 * turn, so later values overwrite fields set by earlier ones. copyFields walks only the source's
 * own declared fields, and copyField copies each one on its own.
 */
package com.privoro.seaeyes.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

public class ProtoReflectUtils {

  public static final String LOG_TAG = "ProtoReflexUtil";

  public static String stripUnderscores(String fieldName) {
    // For example, name_ becomes name and user_id becomes userid.
    return fieldName.replace("_", "");
  }

  public static Object copyFieldsFromMap(Map protoMsg, Object androidObject) {
    try {
      for (Object key : protoMsg.keySet()) {
        // A null value makes copyFields return null, and from then on the accumulated result stays
        // null.
        androidObject = copyFields(protoMsg.get(key), androidObject);
      }
    } catch (Exception e) {e.printStackTrace();}
    return androidObject;
  }

  public static Object copyFields(Object protoMsg, Object androidObject) {
    // A null source yields null, not the unchanged target.
    if (protoMsg == null) {
      return null;
    }
    Field[] fields = protoMsg.getClass()
        .getDeclaredFields();
    Class<?> androidClazz = androidObject.getClass();
    for (Field f : fields) {
      Log.d(LOG_TAG, "field type:" + f.getName());
      f.setAccessible(true);
      copyField(androidClazz, f, androidObject, protoMsg);
    }
    return androidObject;
  }

  public static void copyField(Class<?> androidClazz, Field f, Object androidObject,Object protoMsg) {
    try {
      // Only fields declared directly on the target class are found. A missing name or
      // incompatible type throws, is logged and skipped, so the other fields still copy.
      Field androidField = androidClazz.getDeclaredField(stripUnderscores(f.getName()));
      androidField.setAccessible(true);
      androidField.set(androidObject, f.get(protoMsg));
    } catch (Exception e) {
      Log.i(LOG_TAG, stripUnderscores(f.getName())+"---exception");
      e.printStackTrace();
    }
  }

}
