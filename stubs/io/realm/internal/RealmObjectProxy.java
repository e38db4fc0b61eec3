// Stands in for Realm Java's io.realm.internal.RealmObjectProxy (not the Realm library itself): the
// interface of the managed accessor classes (io.realm.*RealmProxy) that the store creates for
// stored objects. Model constructors call realm$injectObjectContext() when they run as such an
// accessor; it does nothing here (the accessor takes its store in its own constructor). A plain
// model object never implements this interface.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
