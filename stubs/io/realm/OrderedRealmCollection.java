package io.realm;

import java.util.List;

/**
 * Stand-in for Realm's io.realm.OrderedRealmCollection: an ordered list of stored objects.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
