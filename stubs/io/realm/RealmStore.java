// Part of the stand-in for Realm Java (not the Realm library itself): the object store behind
// io.realm.Realm. It keeps the stored objects of one configuration in memory, one table per model
// class in insertion order, upserted by the @PrimaryKey field, and writes them all as JSON to the
// configuration's file at every commit; the next process reads the file back (running the
// configuration's migration when the file's schema version is older). A write transaction is held
// by one thread at a time; cancelling it restores what the store held when it began. Stored objects
// are instances of the model's accessor subclass (io.realm.<model name with '_'>RealmProxy) when one
// exists, whose setters refuse to write outside the transaction, else of the model class itself.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final String TAG = RealmStore.class.getSimpleName();

    static final String KEY_SCHEMA_VERSION = "schemaVersion";
    static final String KEY_CLASSES = "classes";
    static final String KEY_FIELDS = "fields";
    static final String KEY_ROWS = "rows";

    /** Open stores by file path. */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** The store creating an accessor object on this thread, taken by the accessor's constructor. */
    private static final ThreadLocal<RealmStore> CONSTRUCTING = new ThreadLocal<>();

    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    interface Predicate {
        boolean matches(Object object);
    }

    private final RealmConfiguration configuration;
    private final File file;
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final Map<Thread, Realm> instances = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Runnable> commitListeners = new CopyOnWriteArrayList<>();
    private Map<Table, TableState> transactionStart;
    private long version;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = new File(configuration.getPath());
    }

    // ---- stores and instances

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration);
                store.load();
                STORES.put(configuration.getPath(), store);
            }
            return store;
        }
    }

    static RealmStore find(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.get(configuration.getPath());
        }
    }

    /** A new process: every store is read again from its file when next opened. */
    static void forgetAll() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    static RealmStore constructingStore() {
        return CONSTRUCTING.get();
    }

    synchronized Realm acquire() {
        Thread thread = Thread.currentThread();
        Realm realm = instances.get(thread);
        if (realm == null) {
            realm = new Realm(this, thread);
            instances.put(thread, realm);
        }
        realm.referenceCount++;
        return realm;
    }

    /**
     * Realm throws IllegalStateException when an instance is closed on a thread other than its
     * own. This method does not look at the calling thread: another thread's instance is simply
     * counted down and dropped, and only the transaction check below compares threads.
     */
    void release(Realm realm) {
        boolean cancel;
        synchronized (this) {
            if (realm.referenceCount <= 0) {
                return;
            }
            realm.referenceCount--;
            if (realm.referenceCount > 0) {
                return;
            }
            if (instances.get(realm.thread) == realm) {
                instances.remove(realm.thread);
            }
            cancel = writeLock.isHeldByCurrentThread() && realm.thread == Thread.currentThread();
        }
        if (cancel) {
            Log.w(TAG, "Realm closed inside a write transaction: the transaction is cancelled");
            cancelTransaction();
        }
    }

    synchronized int localInstanceCount() {
        Realm realm = instances.get(Thread.currentThread());
        return realm == null ? 0 : realm.referenceCount;
    }

    // ---- transactions

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void beginTransaction() {
        // Realm throws IllegalStateException when beginTransaction is called on a thread already
        // in a write transaction. Here the reentrant lock is simply taken again, so it then needs
        // one more unlock. The start snapshot is also replaced, so a later cancel goes back only
        // to this inner begin.
        writeLock.lock();
        synchronized (this) {
            transactionStart = snapshot();
        }
    }

    void commitTransaction() {
        try {
            synchronized (this) {
                linkStoredObjects();
                save(configuration.getSchemaVersion());
                transactionStart = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        notifyCommit();
    }

    void cancelTransaction() {
        try {
            synchronized (this) {
                restore(transactionStart);
                transactionStart = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** Called before a stored object or a managed list is changed. */
    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Runs a stored object's setter: freely while the object is being built (store null), else only
     * inside a write transaction, after which live results query again.
     */
    static void write(RealmStore store, Runnable setter) {
        if (store != null) {
            store.checkWrite();
        }
        setter.run();
        if (store != null) {
            store.changed();
        }
    }

    /** Called after a stored object or a managed list was changed: live results query again. */
    synchronized void changed() {
        version++;
    }

    synchronized long version() {
        return version;
    }

    void addCommitListener(Runnable listener) {
        commitListeners.add(listener);
    }

    void removeCommitListener(Runnable listener) {
        commitListeners.remove(listener);
    }

    /** Commit listeners run on the main thread: at once after a commit made there, else posted. */
    private void notifyCommit() {
        for (Runnable listener : commitListeners) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == null || Looper.myLooper() == mainLooper) {
                listener.run();
            } else {
                new Handler(mainLooper).post(listener);
            }
        }
    }

    static RealmStore storeOf(OrderedRealmCollection<?> collection) {
        if (collection instanceof RealmResults) {
            return ((RealmResults<?>) collection).realm.store;
        }
        if (collection instanceof RealmList) {
            return ((RealmList<?>) collection).store;
        }
        return null;
    }

    // ---- tables, queries and writes

    synchronized Table table(Class<?> clazz) {
        Class<?> modelClass = modelClassOf(clazz);
        Table table = tables.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            tables.put(modelClass, table);
        }
        return table;
    }

    /**
     * Realm confines its objects and results to the thread whose Realm made them and throws
     * IllegalStateException elsewhere. This store gives every thread the same row objects, and
     * query checks neither thread nor transaction. So values set inside another thread's
     * transaction are seen here before that transaction commits, which Realm's isolation never
     * shows.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> query(Class<E> clazz, Predicate predicate) {
        List<E> found = new ArrayList<>();
        for (RealmObject row : table(clazz).rows) {
            if (predicate.matches(row)) {
                found.add((E) row);
            }
        }
        return found;
    }

    /**
     * Stores a copy of the object, or copies its fields onto the stored object with the same primary
     * key; linked objects are stored the same way. Returns the stored object. A stored object is
     * returned as it is.
     */
    synchronized RealmObject insertOrUpdate(RealmObject object) {
        checkWrite();
        RealmObject stored = store(object, new IdentityHashMap<>());
        version++;
        return stored;
    }

    private RealmObject store(RealmObject object, Map<Object, RealmObject> copies) {
        Table table = table(object.getClass());
        if (table.members.contains(object)) {
            return object;
        }
        RealmObject copy = copies.get(object);
        if (copy != null) {
            return copy;
        }
        Object key = table.primaryKey(object);
        RealmObject target = key == null ? null : table.byKey.get(key);
        // Realm treats a null primary key as one more key value, so a second object with a null
        // key updates the stored one. Here a null key, like a class without a @PrimaryKey field,
        // always adds a new row and is never entered in byKey.
        if (target == null) {
            target = table.newInstance(this);
            table.add(target, key);
        }
        copies.put(object, target);
        for (Field field : table.fields) {
            table.set(field, target, storedValue(table.get(field, object), copies));
        }
        return target;
    }

    private Object storedValue(Object value, Map<Object, RealmObject> copies) {
        if (value instanceof RealmObject) {
            return store((RealmObject) value, copies);
        }
        if (value instanceof RealmList) {
            return managedList((RealmList<?>) value, copies);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** An unmanaged copy of a stored object; linked objects and lists are copied the same way. */
    synchronized RealmObject unmanagedCopy(RealmObject object) {
        return unmanagedCopy(object, new IdentityHashMap<>());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private RealmObject unmanagedCopy(RealmObject object, Map<Object, RealmObject> copies) {
        RealmObject copy = copies.get(object);
        if (copy != null) {
            return copy;
        }
        Table table = table(object.getClass());
        try {
            Constructor<?> constructor = table.modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create a " + table.modelClass.getName(), e);
        }
        copies.put(object, copy);
        for (Field field : table.fields) {
            Object value = table.get(field, object);
            if (value instanceof RealmObject) {
                value = unmanagedCopy((RealmObject) value, copies);
            } else if (value instanceof RealmList) {
                List elements = new ArrayList<>();
                for (Object element : ((RealmList<?>) value).contents()) {
                    elements.add(element instanceof RealmObject ? unmanagedCopy((RealmObject) element, copies) : element);
                }
                RealmList list = new RealmList<>();
                list.restore(elements);
                value = list;
            }
            table.set(field, copy, value);
        }
        return copy;
    }

    /** A managed list holding the stored form of the given list's elements (for accessor setters). */
    synchronized RealmList<?> managedList(RealmList<?> list) {
        checkWrite();
        return list == null ? null : managedList(list, new IdentityHashMap<>());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private RealmList<?> managedList(RealmList<?> list, Map<Object, RealmObject> copies) {
        List elements = new ArrayList<>();
        for (Object element : list.contents()) {
            elements.add(storedValue(element, copies));
        }
        RealmList managed = new RealmList<>();
        managed.restore(elements);
        managed.store = this;
        return managed;
    }

    /**
     * Before a commit: links that a model without an accessor subclass was given through its plain
     * setters (unmanaged objects and lists) are replaced by their stored form.
     */
    private void linkStoredObjects() {
        Map<Object, RealmObject> copies = new IdentityHashMap<>();
        for (Table table : new ArrayList<>(tables.values())) {
            if (table.linkFields.isEmpty()) {
                continue;
            }
            for (RealmObject row : new ArrayList<>(table.rows)) {
                for (Field field : table.linkFields) {
                    Object value = table.get(field, row);
                    if (value instanceof RealmObject && !table(value.getClass()).members.contains(value)) {
                        table.set(field, row, store((RealmObject) value, copies));
                    } else if (value instanceof RealmList && !isStoredList((RealmList<?>) value)) {
                        table.set(field, row, managedList((RealmList<?>) value, copies));
                    }
                }
            }
        }
    }

    private boolean isStoredList(RealmList<?> list) {
        if (list.store != this) {
            return false;
        }
        for (Object element : list.contents()) {
            if (element instanceof RealmObject && !table(element.getClass()).members.contains(element)) {
                return false;
            }
        }
        return true;
    }

    // ---- snapshots for cancelTransaction

    private static final class TableState {
        final List<RealmObject> rows;
        final Map<Object, RealmObject> byKey;
        final List<Object[]> values = new ArrayList<>();
        final Map<RealmList<?>, List<?>> lists = new IdentityHashMap<>();

        TableState(Table table) {
            rows = new ArrayList<>(table.rows);
            byKey = new HashMap<>(table.byKey);
        }
    }

    private Map<Table, TableState> snapshot() {
        Map<Table, TableState> states = new IdentityHashMap<>();
        for (Table table : tables.values()) {
            TableState state = new TableState(table);
            for (RealmObject row : table.rows) {
                Object[] values = new Object[table.fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = table.get(table.fields.get(i), row);
                    if (values[i] instanceof RealmList) {
                        state.lists.put((RealmList<?>) values[i], ((RealmList<?>) values[i]).contents());
                    }
                }
                state.values.add(values);
            }
            states.put(table, state);
        }
        return states;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void restore(Map<Table, TableState> states) {
        if (states == null) {
            return;
        }
        for (Table table : tables.values()) {
            TableState state = states.get(table);
            table.clear();
            if (state == null) {
                continue;
            }
            for (int r = 0; r < state.rows.size(); r++) {
                RealmObject row = state.rows.get(r);
                table.rows.add(row);
                table.members.add(row);
                Object[] values = state.values.get(r);
                for (int i = 0; i < values.length; i++) {
                    table.set(table.fields.get(i), row, values[i]);
                }
            }
            table.byKey.putAll(state.byKey);
            for (Map.Entry<RealmList<?>, List<?>> list : state.lists.entrySet()) {
                ((RealmList) list.getKey()).restore(list.getValue());
            }
        }
    }

    // ---- the file

    /**
     * Reads the file if there is one, running the migration when its schema version is older than
     * the configuration's; a missing file is created empty.
     */
    private void load() {
        long schemaVersion = configuration.getSchemaVersion();
        if (!file.exists()) {
            save(schemaVersion);
            return;
        }
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + file, e);
        }
        long storedVersion = root.get(KEY_SCHEMA_VERSION).getAsLong();
        JsonObject classes = root.getAsJsonObject(KEY_CLASSES);
        if (storedVersion > schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + schemaVersion
                    + " is less than last set version " + storedVersion + ".");
        }
        // Realm throws RealmMigrationNeededException when the stored schema differs from the model
        // classes and no migration is set. Nothing here compares schemas: without a migration the
        // load goes on. Stored fields a model lacks are never read and vanish at the next save,
        // and new model fields keep whatever their constructor set.
        if (storedVersion < schemaVersion && configuration.getMigration() != null) {
            configuration.getMigration().migrate(new DynamicRealm(new RealmSchema(classes)), storedVersion, schemaVersion);
        }

        // Every object first, then the fields, so that links can point at any stored object.
        Map<Table, JsonArray> rowsByTable = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : classes.entrySet()) {
            Class<?> modelClass;
            try {
                modelClass = Class.forName(entry.getKey(), true, RealmStore.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "Stored class no longer exists, skipped: " + entry.getKey());
                continue;
            }
            Table table = table(modelClass);
            JsonArray rows = entry.getValue().getAsJsonObject().getAsJsonArray(KEY_ROWS);
            for (int i = 0; i < rows.size(); i++) {
                table.rows.add(table.newInstance(this));
            }
            table.members.addAll(table.rows);
            rowsByTable.put(table, rows);
        }
        for (Map.Entry<Table, JsonArray> entry : rowsByTable.entrySet()) {
            Table table = entry.getKey();
            JsonArray rows = entry.getValue();
            for (int i = 0; i < rows.size(); i++) {
                RealmObject row = table.rows.get(i);
                JsonObject json = rows.get(i).getAsJsonObject();
                for (Field field : table.fields) {
                    JsonElement value = json.get(field.getName());
                    if (value != null) {
                        table.set(field, row, decode(field, value));
                    }
                }
                Object key = table.primaryKey(row);
                if (key != null) {
                    table.byKey.put(key, row);
                }
            }
        }
        version++;
        if (storedVersion != schemaVersion) {
            save(schemaVersion);
        }
    }

    /** Writes every table to the file (through a temporary file, so a failed write keeps the old one). */
    private void save(long schemaVersion) {
        Map<Object, Integer> indexes = new IdentityHashMap<>();
        for (Table table : tables.values()) {
            for (int i = 0; i < table.rows.size(); i++) {
                indexes.put(table.rows.get(i), i);
            }
        }
        JsonObject classes = new JsonObject();
        for (Table table : tables.values()) {
            JsonArray fields = new JsonArray();
            for (Field field : table.fields) {
                fields.add(field.getName());
            }
            JsonArray rows = new JsonArray();
            for (RealmObject row : table.rows) {
                JsonObject json = new JsonObject();
                for (Field field : table.fields) {
                    json.add(field.getName(), encode(field, table.get(field, row), indexes));
                }
                rows.add(json);
            }
            JsonObject stored = new JsonObject();
            stored.add(KEY_FIELDS, fields);
            stored.add(KEY_ROWS, rows);
            classes.add(table.modelClass.getName(), stored);
        }
        JsonObject root = new JsonObject();
        root.addProperty(KEY_SCHEMA_VERSION, schemaVersion);
        root.add(KEY_CLASSES, classes);

        File directory = file.getParentFile();
        if (directory != null && !directory.exists() && !directory.mkdirs()) {
            throw new UncheckedIOException(new IOException("Could not create " + directory));
        }
        File temporary = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temporary), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + temporary, e);
        }
        if (!temporary.renameTo(file)) {
            throw new UncheckedIOException(new IOException("Could not replace " + file));
        }
    }

    private JsonElement encode(Field field, Object value, Map<Object, Integer> indexes) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof RealmObject) {
            return linkIndex(value, indexes);
        }
        if (value instanceof RealmList) {
            JsonArray array = new JsonArray();
            for (Object element : ((RealmList<?>) value).contents()) {
                if (element instanceof RealmObject) {
                    array.add(linkIndex(element, indexes));
                } else {
                    array.add(element == null ? JsonNull.INSTANCE : GSON.toJsonTree(element));
                }
            }
            return array;
        }
        if (value instanceof Date) {
            return new JsonPrimitive(((Date) value).getTime());
        }
        return GSON.toJsonTree(value, field.getGenericType());
    }

    private static JsonElement linkIndex(Object object, Map<Object, Integer> indexes) {
        Integer index = indexes.get(object);
        return index == null ? JsonNull.INSTANCE : new JsonPrimitive(index);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object decode(Field field, JsonElement value) {
        Class<?> type = field.getType();
        if (value.isJsonNull()) {
            return type.isPrimitive() ? Table.SKIP : null;
        }
        if (RealmObject.class.isAssignableFrom(type)) {
            return linkedRow(type, value);
        }
        if (type == RealmList.class) {
            Type elementType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            RealmList list = new RealmList<>();
            List elements = new ArrayList<>();
            for (JsonElement element : value.getAsJsonArray()) {
                if (elementType instanceof Class && RealmObject.class.isAssignableFrom((Class<?>) elementType)) {
                    RealmObject linked = linkedRow((Class<?>) elementType, element);
                    if (linked != null) {
                        elements.add(linked);
                    }
                } else {
                    elements.add(element.isJsonNull() ? null : GSON.fromJson(element, elementType));
                }
            }
            list.restore(elements);
            list.store = this;
            return list;
        }
        if (type == Date.class) {
            return new Date(value.getAsLong());
        }
        return GSON.fromJson(value, field.getGenericType());
    }

    private RealmObject linkedRow(Class<?> type, JsonElement index) {
        if (index.isJsonNull()) {
            return null;
        }
        List<RealmObject> rows = table(type).rows;
        int i = index.getAsInt();
        return i < rows.size() ? rows.get(i) : null;
    }

    static Class<?> modelClassOf(Class<?> clazz) {
        Class<?> modelClass = clazz;
        while (RealmObjectProxy.class.isAssignableFrom(modelClass)) {
            modelClass = modelClass.getSuperclass();
        }
        if (!RealmObject.class.isAssignableFrom(modelClass) || modelClass == RealmObject.class) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm");
        }
        return modelClass;
    }

    /** The stored objects of one model class and how to read and write their fields. */
    static final class Table {
        static final Object SKIP = new Object();

        final Class<?> modelClass;
        final List<Field> fields = new ArrayList<>();
        final List<Field> linkFields = new ArrayList<>();
        final Field primaryKeyField;
        final List<RealmObject> rows = new ArrayList<>();
        final Map<Object, RealmObject> byKey = new HashMap<>();
        final Set<RealmObject> members = Collections.newSetFromMap(new IdentityHashMap<>());
        private final Constructor<?> constructor;

        Table(Class<?> modelClass) {
            this.modelClass = modelClass;
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = modelClass; c != RealmObject.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            Field key = null;
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Realm leaves out fields marked @Ignore as well as static and transient ones.
                    // This check looks at no annotation, so an @Ignore field is stored, written to
                    // the file and restored on cancel like any other field.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (RealmObject.class.isAssignableFrom(field.getType()) || field.getType() == RealmList.class) {
                        if (field.getType() == RealmList.class && !(field.getGenericType() instanceof ParameterizedType)) {
                            throw new IllegalArgumentException("RealmList field " + field.getName() + " of "
                                    + modelClass.getSimpleName() + " must name its element type");
                        }
                        linkFields.add(field);
                    }
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            primaryKeyField = key;

            Class<?> instanceClass = modelClass;
            String accessorName = "io.realm." + modelClass.getName().replace('.', '_') + "RealmProxy";
            try {
                Class<?> accessor = Class.forName(accessorName, true, modelClass.getClassLoader());
                if (modelClass.isAssignableFrom(accessor)) {
                    instanceClass = accessor;
                }
            } catch (ClassNotFoundException e) {
                Log.d(TAG, "No accessor class for " + modelClass.getName() + ": plain objects are stored");
            }
            try {
                // Realm requires each model class to declare a public constructor without
                // arguments. Here a no-argument constructor of any access is made accessible and
                // used, so a private one is accepted.
                constructor = instanceClass.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(modelClass.getName() + " needs a constructor without arguments", e);
            }
        }

        RealmObject newInstance(RealmStore store) {
            CONSTRUCTING.set(store);
            try {
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create a " + modelClass.getName(), e);
            } finally {
                CONSTRUCTING.remove();
            }
        }

        void add(RealmObject row, Object key) {
            rows.add(row);
            members.add(row);
            if (key != null) {
                byKey.put(key, row);
            }
        }

        void clear() {
            rows.clear();
            members.clear();
            byKey.clear();
        }

        Object primaryKey(Object object) {
            if (primaryKeyField == null) {
                return null;
            }
            Object key = get(primaryKeyField, object);
            return key instanceof Number ? (Object) ((Number) key).longValue() : key;
        }

        Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field field, Object object, Object value) {
            if (value == SKIP) {
                return;
            }
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The named field, for an equalTo on an integer value. */
        Field integerField(String name) {
            for (Field field : fields) {
                if (field.getName().equals(name)) {
                    Class<?> type = field.getType();
                    if (type == int.class || type == long.class || type == short.class || type == byte.class
                            || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
                        return field;
                    }
                    throw new IllegalArgumentException("Field '" + name + "': type mismatch. Was "
                            + type.getSimpleName() + ", expected an integer type.");
                }
            }
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + modelClass.getSimpleName() + "'.");
        }
    }
}
