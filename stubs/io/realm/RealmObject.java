// Stands in for Realm Java's io.realm.RealmObject (not the Realm library itself): the superclass of
// the app's stored models. The store (RealmStore) reads and writes their fields.
package io.realm;

public abstract class RealmObject {
}
