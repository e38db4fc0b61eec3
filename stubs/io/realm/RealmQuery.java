// Stands in for Realm Java's io.realm.RealmQuery (not the Realm library itself): equality conditions
// on integer fields joined by and() / or(), AND binding tighter than OR as in Realm, so
// a.or().b.and().c means a, or (b and c). Conditions written one after another are joined by AND.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmStore.Table table;
    /** OR of groups, each group the AND of its conditions. */
    private final List<List<Condition>> groups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.store.table(clazz);
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        realm.checkIfValid();
        Field field = table.integerField(fieldName);
        currentGroup().add(new Condition(field, value == null ? null : value.longValue()));
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        if (currentGroup().isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    /**
     * Conditions are joined by AND anyway; this only marks it.
     */
    public RealmQuery<E> and() {
        realm.checkIfValid();
        return this;
    }

    /**
     * All matching stored objects in stored (insertion) order, as a live result that follows later
     * writes.
     */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, predicate());
    }

    /**
     * The first matching stored object, or null.
     */
    public E findFirst() {
        realm.checkIfValid();
        List<E> found = realm.store.query(clazz, predicate());
        return found.isEmpty() ? null : found.get(0);
    }

    private List<Condition> currentGroup() {
        return groups.get(groups.size() - 1);
    }

    private RealmStore.Predicate predicate() {
        if (groups.size() > 1 && currentGroup().isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
        final List<List<Condition>> copy = new ArrayList<>();
        for (List<Condition> group : groups) {
            copy.add(Collections.unmodifiableList(new ArrayList<>(group)));
        }
        return object -> {
            for (List<Condition> group : copy) {
                boolean all = true;
                for (Condition condition : group) {
                    if (!condition.matches(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        };
    }

    private static final class Condition {
        private final Field field;
        private final Long value;

        Condition(Field field, Long value) {
            this.field = field;
            this.value = value;
        }

        boolean matches(Object object) {
            Object stored;
            try {
                stored = field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (stored == null || value == null) {
                return stored == null && value == null;
            }
            return ((Number) stored).longValue() == value;
        }
    }
}
