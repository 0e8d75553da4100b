// Stand-in for the Firebase Realtime Database's Query: a location, optionally filtered with
// orderByChild/orderByValue + equalTo.
package com.google.firebase.database;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase db;
    final String path;
    private final String mOrderByChild;
    private final boolean mOrderByValue;
    private final boolean mFiltered;
    private final Object mEqualTo;

    Query(FirebaseDatabase db, String path, String orderByChild, boolean orderByValue, boolean filtered, Object equalTo) {
        this.db = db;
        this.path = path;
        mOrderByChild = orderByChild;
        mOrderByValue = orderByValue;
        mFiltered = filtered;
        mEqualTo = equalTo;
    }

    /** Everything is held locally already, so there is nothing to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Firebase throws when an orderBy call is made on a query that is already ordered, whereas
     * this stub starts a fresh query on the path, dropping any earlier ordering and filter.
     */
    public Query orderByChild(String childPath) {
        return new Query(db, path, childPath, false, false, null);
    }

    public Query orderByValue() {
        return new Query(db, path, null, true, false, null);
    }

    /**
     * Firebase rejects a second equalTo on a query, whereas in this stub the last equalTo value
     * replaces the earlier one.
     */
    public Query equalTo(String value) {
        return new Query(db, path, mOrderByChild, mOrderByValue, true, value);
    }

    public Query equalTo(boolean value) {
        return new Query(db, path, mOrderByChild, mOrderByValue, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(this, listener);
    }

    String spec() {
        return path + "|" + mOrderByChild + "|" + mOrderByValue + "|" + mFiltered + "|" + mEqualTo;
    }

    /** A copy of the node at this location, keeping only the children that match the filter. */
    Object select(Object node) {
        if (!mFiltered) return ValueMapper.copy(node);
        if (!(node instanceof Map)) return null;
        Map<String, Object> matches = new TreeMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            Object key = mOrderByValue ? child.getValue() : ValueMapper.get(child.getValue(), mOrderByChild);
            if (Objects.equals(key, mEqualTo)) matches.put((String) child.getKey(), ValueMapper.copy(child.getValue()));
        }
        return matches.isEmpty() ? null : matches;
    }
}
