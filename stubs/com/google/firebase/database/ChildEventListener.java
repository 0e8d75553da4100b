// Stand-in for the Firebase Realtime Database's ChildEventListener: the app only declares a field of this
// type and never registers one, so it has no members here.
package com.google.firebase.database;

public interface ChildEventListener {
}
