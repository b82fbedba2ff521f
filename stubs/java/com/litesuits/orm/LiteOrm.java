/*
 * Stand-in for LiteOrm (not served by any registry): a small working store on Android's SQLite.
 * Each class gets a table of its fields; its key is the field annotated with
 * com.litesuits.orm.db.annotation.PrimaryKey, described by the model PrimaryKey.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.PrimaryKey;
import com.litesuits.orm.db.model.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiteOrm implements DataBase {

    private final SQLiteDatabase db;

    private LiteOrm(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public static LiteOrm newInstance(Context context, String name) {
        return new LiteOrm(context, name);
    }

    private static List<Property> properties(Class<?> type) {
        List<Property> list = new ArrayList<Property>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            com.litesuits.orm.db.annotation.PrimaryKey key =
                    field.getAnnotation(com.litesuits.orm.db.annotation.PrimaryKey.class);
            list.add(key == null ? new Property(field.getName(), field)
                    : new PrimaryKey(field.getName(), field, key.value()));
        }
        return list;
    }

    private static PrimaryKey primaryKey(List<Property> properties) {
        for (Property property : properties) {
            if (property instanceof PrimaryKey) {
                return (PrimaryKey) property;
            }
        }
        throw new IllegalArgumentException("no primary key");
    }

    private List<Property> table(Class<?> type) {
        List<Property> properties = properties(type);
        PrimaryKey key = primaryKey(properties);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName()).append(" (");
        for (int i = 0; i < properties.size(); i++) {
            Property p = properties.get(i);
            sql.append(i == 0 ? "" : ", ").append(p.column).append(' ').append(isInteger(p.field) ? "INTEGER" : "TEXT");
            if (p == key) {
                sql.append(key.isAssignedBySystem() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        db.execSQL(sql.append(')').toString());
        return properties;
    }

    /**
     * In this stub only int, long, boolean, Integer and Long fields get INTEGER columns and every
     * other field becomes TEXT, whereas LiteOrm also maps float and double fields to REAL columns.
     */
    private static boolean isInteger(Field field) {
        Class<?> t = field.getType();
        return t == int.class || t == long.class || t == boolean.class || t == Integer.class || t == Long.class;
    }

    private static ContentValues values(Object object, List<Property> properties) {
        ContentValues values = new ContentValues();
        try {
            for (Property p : properties) {
                Object value = p.field.get(object);
                if (value == null) {
                    values.putNull(p.column);
                } else if (value instanceof Boolean) {
                    values.put(p.column, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(p.column, ((Number) value).longValue());
                } else {
                    values.put(p.column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    @Override
    public int save(Collection<?> collection) {
        int count = 0;
        for (Object object : collection) {
            List<Property> properties = table(object.getClass());
            // The row id returned by the insert is not written back into the object here, unlike
            // LiteOrm, which sets a system-assigned key on the saved object.
            if (db.insertWithOnConflict(object.getClass().getSimpleName(), null, values(object, properties),
                    SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Collection<?> collection, ConflictAlgorithm algorithm) {
        int count = 0;
        for (Object object : collection) {
            List<Property> properties = table(object.getClass());
            PrimaryKey key = primaryKey(properties);
            ContentValues values = values(object, properties);
            count += db.updateWithOnConflict(object.getClass().getSimpleName(), values, key.column + " = ?",
                    new String[] { values.getAsString(key.column) }, algorithm.algorithm);
        }
        return count;
    }

    @Override
    public <T> ArrayList<T> queryAll(Class<T> type) {
        List<Property> properties = table(type);
        ArrayList<T> list = new ArrayList<T>();
        Cursor cursor = db.query(type.getSimpleName(), null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T object = type.getDeclaredConstructor().newInstance();
                for (Property p : properties) {
                    int index = cursor.getColumnIndex(p.column);
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> t = p.field.getType();
                    if (t == int.class || t == Integer.class) {
                        p.field.set(object, cursor.getInt(index));
                    } else if (t == long.class || t == Long.class) {
                        p.field.set(object, cursor.getLong(index));
                    } else if (t == boolean.class) {
                        p.field.set(object, cursor.getInt(index) != 0);
                    } else {
                        p.field.set(object, cursor.getString(index));
                    }
                }
                list.add(object);
            }
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException
                | java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
