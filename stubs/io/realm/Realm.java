package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.Realm, whose native library does not load on a desktop JVM: one
 * in-memory database for the process, emptied by init, with objects kept by their id in the
 * order they came.
 */
public class Realm {
    private static final Realm instance = new Realm();
    private static final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<>();
    static final List<Runnable> changeListeners = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        tables.clear();
        changeListeners.clear();
    }

    public static Realm getDefaultInstance() {
        return instance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Runs the transaction, then tells the auto-updating adapters.
     */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        for (Runnable listener : new ArrayList<>(changeListeners)) listener.run();
    }

    /**
     * Stores each object of the JSON array under its id: a new one is created, a stored one gets
     * the fields that the JSON names.
     */
    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject values = array.getJSONObject(i);
                RealmObject object = table(clazz).get(values.getLong("id"));
                if (object == null) object = clazz.getDeclaredConstructor().newInstance();
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    field(object, key).set(object, values.isNull(key) ? null : values.get(key));
                }
                table(clazz).put(get(object, "id"), object);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Could not store " + clazz.getSimpleName() + " from JSON", e);
        }
    }

    static Map<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    static Object get(Object object, String fieldName) {
        try {
            return field(object, fieldName).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Field field(Object object, String fieldName) throws NoSuchFieldException {
        Field field = object.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }
}
