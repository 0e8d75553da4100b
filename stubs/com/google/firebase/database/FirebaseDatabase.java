// Stand-in for the Firebase Realtime Database (firebase-database): one in-process JSON tree; value listeners
// and completion listeners are called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long sPushCounter = new Random().nextLong() >>> 8;

    /**
     * The tree lives only in this process's memory, so every write is lost when the process ends,
     * whereas Firebase keeps data on its server and can also persist it on disk.
     */
    private Object mRoot;
    private final List<Registration> mRegistrations = new ArrayList<>();
    private boolean mOnline = true;
    private final List<Runnable> mPendingAcks = new ArrayList<>();

    private static class Registration {
        Query query;
        ValueEventListener listener;
        Object last;
        volatile boolean active = true;
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Writes stay local while offline; their completion listeners run once back online. */
    public synchronized void goOffline() {
        mOnline = false;
    }

    public synchronized void goOnline() {
        mOnline = true;
        for (Runnable ack : mPendingAcks) post(ack);
        mPendingAcks.clear();
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration();
        registration.query = query;
        registration.listener = listener;
        registration.last = query.select(ValueMapper.get(mRoot, query.path));
        if (!once) mRegistrations.add(registration);
        deliver(registration, registration.last, once);
    }

    synchronized void unlisten(Query query, ValueEventListener listener) {
        for (int i = mRegistrations.size() - 1; i >= 0; i--) {
            Registration registration = mRegistrations.get(i);
            if (registration.listener == listener && registration.query.spec().equals(query.spec())) {
                registration.active = false;
                mRegistrations.remove(i);
            }
        }
    }

    /** Applies tree values by absolute path, tells listeners whose data changed, then acknowledges. */
    synchronized void write(Map<String, Object> values, DatabaseReference ref, DatabaseReference.CompletionListener done) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            mRoot = put(mRoot, entry.getKey().isEmpty() ? new String[0] : entry.getKey().split("/"), 0, entry.getValue());
        }
        for (Registration registration : mRegistrations) {
            Object value = registration.query.select(ValueMapper.get(mRoot, registration.query.path));
            if (!Objects.equals(value, registration.last)) {
                registration.last = value;
                deliver(registration, value, false);
            }
        }
        if (done != null) {
            Runnable ack = () -> done.onComplete(null, ref);
            // The acknowledgement follows right after the local write, whereas Firebase runs the
            // completion listener only once its server has confirmed the write.
            if (mOnline) post(ack);
            else mPendingAcks.add(ack);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] path, int index, Object value) {
        if (index == path.length) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(path[index]), path, index + 1, value);
        if (child == null) map.remove(path[index]);
        else map.put(path[index], child);
        return map.isEmpty() ? null : map;
    }

    private static void deliver(Registration registration, Object value, boolean once) {
        String path = registration.query.path;
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), value);
        post(() -> {
            if (once || registration.active) registration.listener.onDataChange(snapshot);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Joins a child path onto a path, refusing the characters keys may not hold. */
    static String join(String path, String child) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : child.split("/")) {
            if (segment.isEmpty()) continue;
            if (segment.matches(".*[.#$\\[\\]].*")) throw new IllegalArgumentException("Invalid Firebase Database path: " + child);
            joined.append(joined.length() == 0 ? "" : "/").append(segment);
        }
        return joined.toString();
    }

    /** A 20-character key: 8 characters of time then a counter, so keys sort in creation order. */
    static synchronized String pushId() {
        StringBuilder id = new StringBuilder();
        long time = System.currentTimeMillis();
        long count = ++sPushCounter;
        for (int i = 0; i < 8; i++, time /= 64) id.insert(0, PUSH_CHARS.charAt((int) (time % 64)));
        for (int i = 0; i < 12; i++, count >>>= 6) id.insert(8, PUSH_CHARS.charAt((int) (count & 63)));
        return id.toString();
    }
}
