// Stand-in for the Firebase Realtime Database's DatabaseReference: a location in the FirebaseDatabase
// stand-in's tree, with writes.
package com.google.firebase.database;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path, null, false, false, null);
    }

    /** The child may be a path with '/' between its keys. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, FirebaseDatabase.join(path, pathString));
    }

    public DatabaseReference push() {
        return child(FirebaseDatabase.pushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    public void setValue(Object value, CompletionListener listener) {
        db.write(Collections.singletonMap(path, ValueMapper.toTree(value)), this, listener);
    }

    /** Each key may be a path below this location; all values are written together. */
    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(FirebaseDatabase.join(path, entry.getKey()), ValueMapper.toTree(entry.getValue()));
        }
        db.write(values, this, listener);
    }
}
