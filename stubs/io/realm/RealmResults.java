package io.realm;

import java.util.AbstractList;

/**
 * Stand-in for Realm's io.realm.RealmResults: a live query result, run anew on each read, so it
 * sees what every transaction changed.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.find().get(index);
    }

    @Override
    public int size() {
        return query.find().size();
    }
}
