// Stand-in for LitePal (org.litepal), which no registry serves: the base class of the stored models. save()
// inserts the row (or updates it once saved), updateAll() writes the fields that hold a value, plus those
// named by setToDefault(), into every row that the conditions match. Only the members that the app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    private long baseObjId;
    private final List<String> fieldsToSetToDefault = new ArrayList<>();

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        Class<?> type = getClass();
        String table = LitePal.table(type);
        ContentValues values = new ContentValues();
        // Only simple-typed fields are written here. A java.util.Date field, which LitePal would
        // store, is left out and reads back as null.
        for (Field field : LitePal.fields(type)) {
            put(values, field, get(field));
        }
        if (isSaved()) {
            return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = LitePal.getDatabase().insert(table, null, values);
        if (id <= 0) return false;
        baseObjId = id;
        Field idField = LitePal.idField(type);
        if (idField != null) {
            try {
                if (idField.getType() == int.class) idField.setInt(this, (int) id);
                else idField.setLong(this, id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName.toLowerCase());
    }

    public int updateAll(String... conditions) {
        ContentValues values = new ContentValues();
        for (Field field : LitePal.fields(getClass())) {
            Object value = get(field);
            if (fieldsToSetToDefault.contains(LitePal.column(field))) {
                put(values, field, defaultValue(field.getType()));
            } else if (value != null && !value.equals(defaultValue(field.getType()))) {
                put(values, field, value);
            }
        }
        if (values.size() == 0) return 0;
        return LitePal.updateAll(getClass(), values, conditions);
    }

    /** Makes a model from the current row of a cursor over its table. */
    public static <T> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : LitePal.fields(type)) {
                int index = cursor.getColumnIndex(LitePal.column(field));
                if (index < 0 || cursor.isNull(index)) continue;
                Class<?> t = field.getType();
                if (t == String.class) field.set(model, cursor.getString(index));
                else if (t == int.class || t == Integer.class) field.set(model, cursor.getInt(index));
                else if (t == long.class || t == Long.class) field.set(model, cursor.getLong(index));
                else if (t == short.class || t == Short.class) field.set(model, cursor.getShort(index));
                else if (t == byte.class || t == Byte.class) field.set(model, (byte) cursor.getInt(index));
                else if (t == boolean.class || t == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                else if (t == float.class || t == Float.class) field.set(model, cursor.getFloat(index));
                else if (t == double.class || t == Double.class) field.set(model, cursor.getDouble(index));
                else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(index);
                    if (!s.isEmpty()) field.set(model, s.charAt(0));
                } else if (t == byte[].class) field.set(model, cursor.getBlob(index));
            }
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            ((LitePalSupport) model).baseObjId = id;
            Field idField = LitePal.idField(type);
            if (idField != null) {
                if (idField.getType() == int.class) idField.setInt(model, (int) id);
                else idField.setLong(model, id);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type.getName() + " from its table", e);
        }
    }

    private Object get(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        return null;
    }

    private static void put(ContentValues values, Field field, Object value) {
        String column = LitePal.column(field);
        if (value == null) values.putNull(column);
        else if (value instanceof String) values.put(column, (String) value);
        else if (value instanceof Integer) values.put(column, (Integer) value);
        else if (value instanceof Long) values.put(column, (Long) value);
        else if (value instanceof Short) values.put(column, (Short) value);
        else if (value instanceof Byte) values.put(column, (Byte) value);
        else if (value instanceof Boolean) values.put(column, (Boolean) value);
        else if (value instanceof Float) values.put(column, (Float) value);
        else if (value instanceof Double) values.put(column, (Double) value);
        else if (value instanceof Character) values.put(column, value.toString());
        else if (value instanceof byte[]) values.put(column, (byte[]) value);
    }
}
