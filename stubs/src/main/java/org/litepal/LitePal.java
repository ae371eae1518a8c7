// Stand-in for LitePal (org.litepal), which no registry serves: a small object store on Android's own
// SQLiteDatabase. Each LitePalSupport subclass is a table named after the class, with an integer id and one
// column per simple field (lower-case field name). assets/litepal.xml names the database, its version and the
// mapped classes, as LitePal's does. Only the members that the app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final List<String> mappings = new ArrayList<>();
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        String name = "litepal";
        int version = 1;
        mappings.clear();
        created.clear();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName())) name = value;
                else if ("version".equals(parser.getName())) version = Integer.parseInt(value);
                else if ("mapping".equals(parser.getName())) mappings.add(parser.getAttributeValue(null, "class"));
            }
        } catch (Exception ignored) {
            // without litepal.xml the defaults stand and tables are made when a class is first used
        }
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        for (String mapping : mappings) {
            try {
                table(Class.forName(mapping));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class " + mapping, e);
            }
        }
    }

    public static SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        return helper.getWritableDatabase();
    }

    // table, fields, idField and column are LitePalSupport's helpers too

    /** The table of a model class, created on first use with one column per stored field. */
    public static String table(Class<?> type) {
        String name = type.getSimpleName().toLowerCase(Locale.ROOT);
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(name).append(" (id integer primary key autoincrement");
            for (Field field : fields(type)) {
                sql.append(", ").append(column(field)).append(' ').append(sqlType(field.getType()));
            }
            getDatabase().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** The fields that are stored: non-static fields of simple types, the id field aside. */
    public static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && c != org.litepal.crud.LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null) continue;
                if (column(field).equals("id")) continue;
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    public static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && column(field).equals("id")
                        && (field.getType() == int.class || field.getType() == long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    public static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == byte[].class) return "blob";
        // Any other type, java.util.Date included, gives null, so such fields get no column and
        // are skipped without notice; LitePal stores Date fields as well.
        return null;
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static Cursor findBySQL(String... sql) {
        for (String mapping : mappings) {
            try {
                table(Class.forName(mapping));
            } catch (ClassNotFoundException ignored) {
            }
        }
        return getDatabase().rawQuery(sql[0], Arrays.copyOfRange(sql, 1, sql.length));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return getDatabase().update(table(modelClass), values, whereClause(conditions), args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), whereClause(conditions), args(conditions));
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
