// Stands in for Realm Java's io.realm.RealmResults (not the Realm library itself): the stored objects
// a query matches, in stored order. It is live, as in Realm: after any write (committed, or made
// inside the running transaction) the query runs again on next access. Iterators walk the matches as
// they were when the iterator was made. It cannot be changed, and it is unusable once its Realm
// instance is closed.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Realm realm;
    private final Class<E> clazz;
    private final RealmStore.Predicate predicate;
    private List<E> matches = Collections.emptyList();
    private long matchedVersion = -1;

    RealmResults(Realm realm, Class<E> clazz, RealmStore.Predicate predicate) {
        this.realm = realm;
        this.clazz = clazz;
        this.predicate = predicate;
    }

    private List<E> current() {
        realm.checkIfValid();
        synchronized (realm.store) {
            long version = realm.store.version();
            if (version != matchedVersion) {
                matches = realm.store.query(clazz, predicate);
                matchedVersion = version;
            }
            return matches;
        }
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(current())).iterator();
    }

    @Override
    public E last() {
        List<E> current = current();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }
}
