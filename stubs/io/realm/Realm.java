// Stands in for Realm Java's io.realm.Realm (not the Realm library itself), whose native library does
// not load on a desktop JVM. An instance is a reference-counted handle, one per thread and
// configuration, on a RealmStore: the stored objects, kept in the configuration's file in the app's
// files directory and read back by the next process.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.Collection;

public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    final Thread thread;
    /** Open references to this instance on its thread; 0 means closed. */
    int referenceCount;

    Realm(RealmStore store, Thread thread) {
        this.store = store;
        this.thread = thread;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Called once when the process starts: remembers the app context, sets a default configuration
     * and forgets the stores of any earlier start, so they are read again from their files.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context appContext = context.getApplicationContext();
        applicationContext = appContext != null ? appContext : context;
        RealmStore.forgetAll();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * The calling thread's instance for the default configuration, opening the store (and running its
     * migration) the first time. Each call must be matched by a close().
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return RealmStore.open(configuration).acquire();
    }

    /**
     * How many times the calling thread has opened the configuration's instance without closing it.
     */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        RealmStore store = RealmStore.find(configuration);
        return store == null ? 0 : store.localInstanceCount();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        if (!store.isInTransaction()) {
            throw new IllegalStateException("Changes cannot be committed: the Realm is not in a write transaction");
        }
        store.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        if (!store.isInTransaction()) {
            throw new IllegalStateException("The Realm is not in a write transaction");
        }
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return !isClosed() && store.isInTransaction();
    }

    /**
     * Runs the transaction and commits it; if it throws, the changes are cancelled and the exception
     * is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Stores the object, replacing the stored one with the same primary key, inside a transaction.
     * The object itself stays unmanaged.
     */
    public void insertOrUpdate(RealmObject object) {
        checkIfValid();
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkIfValid();
        checkInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        for (RealmObject object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            store.insertOrUpdate(object);
        }
    }

    /** An unmanaged copy of a stored object, still readable after this instance is closed. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return (E) store.unmanagedCopy(realmObject);
    }

    /**
     * Releases one reference; the instance closes when the last one is released, cancelling a write
     * transaction it still has open. Closing a closed instance does nothing.
     */
    public void close() {
        store.release(this);
    }

    public boolean isClosed() {
        synchronized (store) {
            return referenceCount <= 0;
        }
    }

    void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!store.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
