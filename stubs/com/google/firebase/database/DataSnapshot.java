// Stand-in for the Firebase Realtime Database's DataSnapshot: an immutable copy of the data at a location.
package com.google.firebase.database;

import androidx.annotation.Nullable;

public class DataSnapshot {
    private final String mKey;
    private final Object mValue;

    DataSnapshot(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    /** Maps as HashMap, list-like maps as ArrayList, numbers as Long or Double; null when there is no data. */
    @Nullable
    public Object getValue() {
        return ValueMapper.toPlain(mValue);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getValue(Class<T> valueType) {
        return (T) ValueMapper.convert(ValueMapper.toPlain(mValue), valueType);
    }

    public DataSnapshot child(String path) {
        String child = FirebaseDatabase.join("", path);
        return new DataSnapshot(child.substring(child.lastIndexOf('/') + 1), ValueMapper.get(mValue, child));
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + mKey + ", value = " + mValue + " }";
    }
}
