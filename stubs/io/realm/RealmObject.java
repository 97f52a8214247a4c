package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmObject (Realm's native library does not load on a desktop
 * JVM): the base of the stored models.
 */
public abstract class RealmObject {
}
