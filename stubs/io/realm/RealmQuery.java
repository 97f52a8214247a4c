package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Realm's io.realm.RealmQuery: conditions on the models' field names.
 */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        // Repeating a field replaces its earlier condition in this stub, unlike Realm, which ANDs
        // both conditions.
        conditions.put(fieldName, value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    List<E> find() {
        List<E> found = new ArrayList<>();
        for (RealmObject object : Realm.table(clazz).values()) {
            boolean matches = true;
            for (Map.Entry<String, Object> condition : conditions.entrySet())
                matches &= Objects.equals(Realm.get(object, condition.getKey()), condition.getValue());
            if (matches) found.add(clazz.cast(object));
        }
        return found;
    }
}
