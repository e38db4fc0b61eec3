// Stands in for Realm Java's io.realm.OrderedRealmCollection (not the Realm library itself): the
// List-like view that RealmResults and RealmList share and RealmRecyclerViewAdapter shows.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    /**
     * The last element; throws IndexOutOfBoundsException when the collection is empty.
     */
    E last();

    /**
     * False once the Realm instance the collection was read through is closed.
     */
    boolean isValid();

    /**
     * True when the collection belongs to the store (query results, or the list of a stored object).
     */
    boolean isManaged();
}
