// Stands in for Realm Java's io.realm.RealmList (not the Realm library itself): a List used for
// to-many links. A new list is unmanaged and free to change. The list of a stored object is managed:
// it holds stored objects (unmanaged ones added to it are stored, replacing by primary key), and
// changing it outside a write transaction throws IllegalStateException, as in Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final ArrayList<E> items = new ArrayList<>();
    /** The store that owns this list, or null while it is unmanaged. */
    RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        E stored = beforeWrite(element);
        E previous = items.set(index, stored);
        afterWrite();
        return previous;
    }

    @Override
    public void add(int index, E element) {
        E stored = beforeWrite(element);
        items.add(index, stored);
        modCount++;
        afterWrite();
    }

    @Override
    public E remove(int index) {
        beforeWrite(null);
        E removed = items.remove(index);
        modCount++;
        afterWrite();
        return removed;
    }

    @Override
    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    /** The elements, for the store's snapshots. */
    List<E> contents() {
        return new ArrayList<>(items);
    }

    /** Puts back elements taken by contents(), bypassing the write checks (rollback and loading). */
    void restore(List<E> elements) {
        items.clear();
        items.addAll(elements);
        modCount++;
    }

    @SuppressWarnings("unchecked")
    private E beforeWrite(E element) {
        if (store == null) {
            return element;
        }
        store.checkWrite();
        return element instanceof RealmObject ? (E) store.insertOrUpdate((RealmObject) element) : element;
    }

    private void afterWrite() {
        if (store != null) {
            store.changed();
        }
    }
}
