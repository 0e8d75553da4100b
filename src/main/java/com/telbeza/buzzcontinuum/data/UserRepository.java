/*
 * Singleton repository that holds the signed-in user's own record, a cache of other users read
 * from the Firebase Realtime Database, and a sorted circle list, publishing each through LiveData.
 * initialize() resets state and attaches a persistent listener to the current user's node.
 * Snapshots from that node are parsed on a single-thread executor, their public key is imported,
 * and the result is posted to mSelf. getUser answers lookups with one-shot listeners, stores
 * results in a concurrent map and a list, and delivers successes on the main looper after a short
 * delay. The write methods push profile, caller and registration data, and some of them toggle a
 * shared loading flag.
 */
package com.telbeza.buzzcontinuum.data;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.auth.FirebaseAuthHelper;
import com.telbeza.buzzcontinuum.callbacks.BuzzCallback;
import com.telbeza.buzzcontinuum.models.User;
import com.telbeza.buzzcontinuum.models.UserPhone;
import com.telbeza.buzzcontinuum.utils.BaseCallback;
import com.telbeza.buzzcontinuum.utils.BooleanSingleEvent;
import com.telbeza.buzzcontinuum.utils.EncryptionHelper;
import com.telbeza.buzzcontinuum.utils.LogHelper;
import com.telbeza.buzzcontinuum.utils.MainThreadExecutor;
import com.telbeza.buzzcontinuum.utils.ProfileManager;
import com.telbeza.buzzcontinuum.utils.SingleThreadExecutor;
import com.telbeza.buzzcontinuum.utils.StringHelper;
import com.telbeza.buzzcontinuum.utils.UserAddedToCircleEvent;
import com.telbeza.buzzcontinuum.utils.ValidationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserRepository {

    /**
     * Shared loading flag. Registration writes set it true while a write is pending and false when
     * its completion listener runs. A cancelled self listener also clears it.
     */
    private final BooleanSingleEvent mLoadingStatus = new BooleanSingleEvent();
    private final String TAG = "UserRepository";
    /**
     * Latest valid record seen for each user id. getUser fills it and falls back to it when a
     * later fetch fails or returns nothing usable.
     */
    private final ConcurrentHashMap<String, User> mUserHashMap = new ConcurrentHashMap<>();
    private final UserAddedToCircleEvent mUserAddedToCircle = new UserAddedToCircleEvent();
    /**
     * Seeded with an empty list in the constructor.
     */
    private final MutableLiveData<List<UserPhone>> mAllUserPhonesLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<UserPhone>> mFilteredNativeContacts = new MutableLiveData<>();
    private final SingleThreadExecutor mSingleThreadExecutor;
    private final MainThreadExecutor mMainThreadExecutor;
    /**
     * Users fetched by getUser, published through mUsersLiveData. Entries are removed and then
     * re-added, so a refreshed user moves to the end instead of appearing twice. reset() replaces
     * this list.
     */
    private ArrayList<User> mUserList = new ArrayList<User>();
    /**
     * These holders are not final because reset() swaps in fresh instances. Observers attached to
     * the old instances stop receiving updates, so callers must fetch the holders again after a
     * reset.
     */
    private MediatorLiveData<ArrayList<User>> mUsersLiveData = new MediatorLiveData<>();
    private MediatorLiveData<ArrayList<User>> mCircles = new MediatorLiveData<>();
    private ArrayList<User> mCircleUserList = new ArrayList<User>();
    private MediatorLiveData<User> mSelf = new MediatorLiveData<>();
    /**
     * Non-null only between initSelf and reset. reset uses it to tell whether a listener must be
     * detached.
     */
    private Query mSelfQuery = null;
    /**
     * Persistent listener on the current user's node. It stays attached until reset, so every
     * remote change to the user's own record reaches mSelf.
     */
    private final ValueEventListener mSelfEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(final DataSnapshot dataSnapshot) {
            // Parsing and key import run on the single-thread executor, so they stay off the main
            // thread and snapshots are handled in arrival order. postValue hands the result back
            // to the main thread.
            mSingleThreadExecutor.execute(() -> {
                User user = null;
                try {
                    user = dataSnapshot.getValue(User.class);
                } catch (Exception e) {
                    LogHelper.error(TAG, "dataSnapshot = " + dataSnapshot);
                    LogHelper.error(TAG, e.getMessage(), e);
                }
                // A snapshot that fails to parse or holds no data leaves mSelf at its previous
                // value.
                if (user == null) return;
                // A failed key import is only logged. The user is still published, without a
                // freshly imported key object.
                try {
                    user.setPublicKeyObject(EncryptionHelper.importPublicKey(user.getPublicKey()));
                } catch (Exception e) {
                    LogHelper.error(TAG, "initSelf() :: " + e.getMessage());
                }
                mSelf.postValue(user);
            });
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Only clears the loading flag; mSelf keeps its last value.
            mLoadingStatus.postValue(false);
        }
    };

    /**
     * Private, so INSTANCE is the only instance. postValue below works from whichever thread first
     * loads the class.
     */
    private UserRepository() {
        mSingleThreadExecutor = new SingleThreadExecutor();
        mMainThreadExecutor = new MainThreadExecutor();

        // initialize user phones live data list
        mAllUserPhonesLiveData.postValue(new ArrayList<>());
        // initialize filtered contacts
        mFilteredNativeContacts.postValue(new ArrayList<>());
    }

    private static final UserRepository INSTANCE = new UserRepository();

    public void reset() {

        // The listener must be removed from the same query it was added to. Clearing the field
        // makes a second reset skip this block. The circle list and the user map are not cleared
        // here.
        if (mSelfQuery != null) {
            mSelfQuery.keepSynced(false);
            mSelfQuery.removeEventListener(mSelfEventListener);
            mSelfQuery = null;
        }

        mUserList = new ArrayList<>();
        mUsersLiveData = new MediatorLiveData<>();
        mSelf = new MediatorLiveData<>();
        mCircles = new MediatorLiveData<>();
    }

    public BooleanSingleEvent getLoadingStatus() {
        return mLoadingStatus;
    }

    public MediatorLiveData<ArrayList<User>> getUsersLiveData() {
        return mUsersLiveData;
    }

    public UserAddedToCircleEvent getUserAddedToCircle() {
        return mUserAddedToCircle;
    }

    public LiveData<ArrayList<User>> getCircles() {
        return mCircles;
    }

    public static UserRepository getInstance() {
        return INSTANCE;
    }

    /**
     * reset must come first, so a previous session's listener is detached before initSelf attaches
     * one for the current id. new Handler() binds to the calling thread's Looper, so this must run
     * on a thread that has one.
     */
    public void initialize() {
        reset();
        mCircleUpdateDelayHandler = new Handler();
        initSelf();
    }

    /**
     * Marks the current user's record as email-verified. It uses setValue on the loading flag, so
     * it must run on the main thread. The flag is cleared when the write completes, whether or not
     * it failed.
     */
    private void setVerified() {
        LogHelper.debug(TAG, "PROCESSING setVerified :: ");
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("emailVerified", true);
        mLoadingStatus.setValue(true);
        FirebaseDatabaseHelper.getUserDatabaseReferenceOf(FirebaseAuthHelper.getUserId()).updateChildren(updateMap, (databaseError, databaseReference) -> {
            mLoadingStatus.setValue(false);
        });
    }

    /**
     * Stores login preferences after sign-in. The database is flagged as verified only when
     * Firebase reports the email verified. The password is saved only when it is non-empty.
     */
    public void authSuccess(boolean rememberUserName, String password) {
        ProfileManager.setFirstTime(true);
        ProfileManager.rememberUserEmailId(rememberUserName);

        FirebaseUser firebaseUser = FirebaseAuthHelper.getUser();

        if (firebaseUser != null && firebaseUser.isEmailVerified()) {
            UserRepository.getInstance().setVerified();
        }
        if (firebaseUser != null) ProfileManager.saveUserEmailId(firebaseUser.getEmail());
        ProfileManager.logLoginTime();
        if (!StringHelper.isEmptyOrNull(password)) {
            ProfileManager.savePassword(password);
        }
    }

    private void sortUsers(ArrayList<User> users) {
        // Sorts in place by short name, ignoring case. Every user must have a non-null short name.
        Collections.sort(users, (u1, u2) -> u1.getShortName().compareToIgnoreCase(u2.getShortName()));
    }

    /**
     * Adds the user only if the list holds no equal entry, then re-sorts and publishes. The user
     * list and the added-to-circle event are posted even when the user was already present.
     * setValue ties this to the main thread.
     */
    private void sortCircleAndUpdate(User user) {

        if (!mCircleUserList.contains(user)) {
            mCircleUserList.add(user);
            sortUsers(mCircleUserList);
            mCircles.setValue(mCircleUserList);
        }

        mUsersLiveData.postValue(mUserList);
        mUserAddedToCircle.postValue(user);
    }

    /**
     * Does nothing when no circle member has the given id.
     */
    private void removeFromCircleAndUpdate(String userId) {
        User user = getCircleUserById(userId);
        if (user != null) {
            mCircleUserList.remove(user);
            mCircles.setValue(mCircleUserList);
        }
    }

    /**
     * Linear scan that returns the first member whose id matches, or null when none does.
     */
    private User getCircleUserById(String userId) {
        for (User user : mCircleUserList) {
            if (StringHelper.equals(userId, user.getId())) return user;
        }
        return null;
    }

    //region SELF

    private void initSelf() {
        String key = FirebaseAuthHelper.getUserId();
        // With no signed-in user, no listener is attached and mSelf stays empty.
        if (key == null) return;
        mSelfQuery = FirebaseDatabaseHelper.getUserDatabaseReferenceOf(key);
        // keepSynced makes the client keep a local copy of this node up to date even without
        // active reads.
        mSelfQuery.keepSynced(true);
        mSelfQuery.addValueEventListener(mSelfEventListener);
    }

    public MutableLiveData<User> getSelf() {
        return mSelf;
    }
    //endregion

    //region OTHER USER


    public void getUser(final String id, final BuzzCallback<User> callback) {

        // Failures here are reported synchronously on the caller's thread. Successes always arrive
        // on the main looper 10 ms later.
        if (StringHelper.isEmptyOrNull(id)) {
            callback.onFailure("User Id is invalid!!!");
            return;
        }

        final String selfId = ProfileManager.getUserId();

        // For the user's own id, any cached copy is removed from the map and list so the record
        // comes from mSelf instead. If mSelf has no valid value yet, the code falls through to a
        // normal database fetch.
        if (StringHelper.equals(selfId, id)) {
            if (mUserHashMap != null && mUserHashMap.containsKey(selfId)) {
                User backUser = mUserHashMap.remove(selfId);
                if (ValidationHelper.isValid(backUser)) {
                    mUserList.remove(backUser);
                }

            }

            User self = getSelf().getValue();
            if (ValidationHelper.isValid(self)) {
                mUserList.remove(self);

                // mSelf's user was removed from mUserList just before, so the posted list leaves
                // the current user out.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    mUsersLiveData.postValue(mUserList);
                    callback.onSuccess(self, self.getId());
                }, 10);

                return;
            }
        }

        final DatabaseReference reference = FirebaseDatabaseHelper.getUserDatabaseReferenceOf(id);
        // The listener removes itself on its first callback, so it acts as a single read of the
        // node's current value.
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                reference.removeEventListener(this);
                User user = null;

                try {
                    user = dataSnapshot.getValue(User.class);
                } catch (Exception e) {
                    LogHelper.error(TAG, "dataSnapshot = " + dataSnapshot);
                    LogHelper.error(TAG, e.getMessage(), e);
                }
                // A missing or unparseable record falls back to a valid cached copy. Failure is
                // reported only when no such copy exists.
                if (!ValidationHelper.isValid(user)) {
                    boolean called = false;
                    if (mUserHashMap != null && mUserHashMap.containsKey(id)) {
                        final User oldUser = mUserHashMap.get(id);
                        if (ValidationHelper.isValid(oldUser)) {
                            called = true;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                mUserList.remove(oldUser);
                                mUserList.add(oldUser);
                                mUsersLiveData.postValue(mUserList);
                                callback.onSuccess(oldUser, oldUser.getId());
                            }, 10);
                        }
                    }
                    if (!called) callback.onFailure("User not found!!!");
                    return;
                }

                try {
                    user.setPublicKeyObject(EncryptionHelper.importPublicKey(user.getPublicKey()));
                } catch (Exception e) {
                    LogHelper.error(TAG, "setPublicKey :: " + e.getMessage());
                }

                // The stale cached instance is removed from the list before the map entry is
                // replaced, since the new object may not equal the old one.
                if (mUserHashMap != null && mUserHashMap.containsKey(user.getId())) {
                    final User oldUser = mUserHashMap.get(user.getId());
                    if (ValidationHelper.isValid(oldUser)) {
                        mUserList.remove(oldUser);
                    }
                }
                mUserHashMap.put(user.getId(), user);
                final User currentUser = user;
                // Remove-then-add leaves exactly one copy of currentUser, at the end of the list.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    mUserList.remove(currentUser);
                    mUserList.add(currentUser);
                    mUsersLiveData.postValue(mUserList);
                    callback.onSuccess(currentUser, currentUser.getId());
                }, 10);


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                reference.removeEventListener(this);
                boolean called = false;
                // Cancellation uses the same cached fallback as a missing record. The failure
                // message comes from the error details.
                if (mUserHashMap != null && mUserHashMap.containsKey(id)) {
                    final User oldUser = mUserHashMap.get(id);
                    if (ValidationHelper.isValid(oldUser)) {
                        called = true;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            mUserList.remove(oldUser);
                            mUserList.add(oldUser);
                            mUsersLiveData.postValue(mUserList);
                            callback.onSuccess(oldUser, oldUser.getId());
                        }, 10);
                    }

                }
                if (!called) callback.onFailure(databaseError.getDetails());
            }
        });
    }

    /**
     * initialize() replaces this with a Handler on the calling thread's Looper.
     */
    private Handler mCircleUpdateDelayHandler = new Handler();

    /**
     * An empty or null key republishes the full circle list. Otherwise members are kept when their
     * lower-cased full name contains the lower-cased key; for example, key "AN" matches "Jane
     * Doe". The filtered list replaces the full one in mCircles until this is called again with an
     * empty key.
     */
    public void filterCircles(String key) {
        if (StringHelper.isEmptyOrNull(key)) {
            mCircles.postValue(mCircleUserList);
        } else {
            ArrayList<User> searchUsers = new ArrayList<>();
            for (User cu : mCircleUserList) {
                if (cu.getFullName().toLowerCase().contains(key.toLowerCase()))
                    searchUsers.add(cu);
            }

            mCircles.postValue(searchUsers);
        }
    }

    /**
     * Uses the same match as filterCircles but returns the result through the callback. An empty
     * key is reported as a failure with an empty message, not as the full list.
     */
    public void filterCirclesWithCallback(String key, BuzzCallback<ArrayList<User>> callback) {
        if (StringHelper.isEmptyOrNull(key)) {
            callback.onFailure("");
        } else {
            ArrayList<User> searchUsers = new ArrayList<>();
            for (User cu : mCircleUserList) {
                if (cu.getFullName().toLowerCase().contains(key.toLowerCase()))
                    searchUsers.add(cu);
            }

            callback.onSuccess(searchUsers, "");
        }
    }

    /**
     * Merges the map into the current user's node. The callback is optional, and on success it
     * receives the node key.
     */
    public void updateUserProfile(Map<String, Object> map, BuzzCallback<Void> callback) {
        FirebaseDatabaseHelper.getUserDatabaseReferenceOf(FirebaseAuthHelper.getUserId()).updateChildren(map, (databaseError, databaseReference) -> {
            if (databaseError == null) {
                if (callback != null) callback.onSuccess(null, databaseReference.getKey());
            } else {
                if (callback != null) callback.onFailure(databaseError.getMessage());
            }
        });
    }


    /**
     * Updates the mainKey child of the current user's node, or that child's key child when key is
     * non-null. On success the callback receives the key of whichever node was written.
     */
    public void updateUserProfile(String mainKey, String key, Map<String, Object> map, BuzzCallback<Void> callback) {

        if (key == null)
            FirebaseDatabaseHelper.getUserDatabaseReferenceOf(FirebaseAuthHelper.getUserId()).child(mainKey).updateChildren(map, (databaseError, databaseReference) -> {
                if (databaseError == null) {
                    if (callback != null) callback.onSuccess(null, databaseReference.getKey());
                } else {
                    if (callback != null) callback.onFailure(databaseError.getMessage());
                }
            });
        else
            FirebaseDatabaseHelper.getUserDatabaseReferenceOf(FirebaseAuthHelper.getUserId()).child(mainKey).child(key).updateChildren(map, (databaseError, databaseReference) -> {
                if (databaseError == null) {
                    if (callback != null) callback.onSuccess(null, databaseReference.getKey());
                } else {
                    if (callback != null) callback.onFailure(databaseError.getMessage());
                }
            });
    }


    public void updateUserCallerIdAndCallerName(String callerId, String callerName) {
        // Does nothing when logged out. Each field is written only when non-null, as two separate
        // writes whose results are not observed.
        if (!FirebaseAuthHelper.isLoggedIn()) return;
        final DatabaseReference reference = FirebaseDatabaseHelper.getUserTelintaUserDatabaseReference(FirebaseAuthHelper.getUserId());
        if (callerId != null) {
            reference.child("callerId").setValue(callerId);
        }
        if (callerName != null) {
            reference.child("callerName").setValue(callerName);
        }
    }

    /**
     * Fetches every member id through getUser and calls back once when successes plus failures
     * equal the member count. For example, with 3 members where 2 succeed and 1 fails, the third
     * reply makes 1 + 2 == 3, and the 2 found users are delivered. Failed members are simply left
     * out. An empty map returns an empty list at once.
     */
    public void getUsersByGroupMembers(HashMap<String, String> users, final BuzzCallback<ArrayList<User>> callback) {
        final ArrayList<User> finalGroupUsers = new ArrayList<>();
        int count = users.size();
        if (count == 0 && callback != null) callback.onSuccess(finalGroupUsers, null);
        // A one-element array, so the anonymous callbacks can change the counter.
        final int[] errorCount = {0};
        for (String userId : users.keySet()) {
            UserRepository.getInstance().getUser(userId, new BuzzCallback<User>() {
                @Override
                public void onSuccess(User data, String objectId) {
                    finalGroupUsers.add(data);

                    // The counts only add up on the last reply, so the sorted list is sent once.
                    if (count == errorCount[0] + finalGroupUsers.size()) {
                        if (callback != null) sortAndSendSuccess();
                    }
                }

                private void sortAndSendSuccess() {
                    // Sorts by full name, ignoring case, on the worker thread, then delivers the
                    // list on the main thread.
                    mSingleThreadExecutor.execute(() -> {
                        Collections.sort(finalGroupUsers, (o1, o2) -> o1.getFullName().compareToIgnoreCase(o2.getFullName()));
                        mMainThreadExecutor.execute(() -> callback.onSuccess(finalGroupUsers, null));
                    });
                }

                @Override
                public void onFailure(String message) {
                    errorCount[0]++;

                    if (count == errorCount[0] + finalGroupUsers.size()) {
                        if (callback != null) sortAndSendSuccess();
                    }
                }
            });
        }
    }

    /**
     * Returns at once when mSelf holds a user with a non-empty fire id. Otherwise it waits for
     * mSelf's next value through a one-shot observer, which removes itself. observeForever passes
     * on any value already held, so a held user without a fire id is returned immediately. It must
     * be called on the main thread.
     */
    public void getSelfCallback(final BuzzCallback<User> callback) {

        if (mSelf == null || mSelf.getValue() == null || StringHelper.isEmptyOrNull(mSelf.getValue().getUserFireId())) {
            Observer<User> observer = new Observer<User>() {
                @Override
                public void onChanged(User user) {
                    getSelf().removeObserver(this);
                    if (user == null) {
                        callback.onFailure("User is not initialized!");
                        return;
                    }
                    callback.onSuccess(user, "");
                }
            };
            getSelf().observeForever(observer);
        } else {
            callback.onSuccess(mSelf.getValue(), "");
        }
    }

    public void writeNewUserToDatabase(final User user, BaseCallback<Void> callback) {

        // Writes the whole user object under its id. The loading flag is posted true after the
        // write starts and set false in the completion listener.
        DatabaseReference userRef = FirebaseDatabaseHelper.getUsersDatabaseReference().child(user.getId());
        userRef.setValue(user, (error, ref) -> {
            mLoadingStatus.setValue(false);
            if (error == null) {
                LogHelper.debug(TAG, "SUCCESS writeNewUserToDatabase :: " + user.getFullName() + " with " + user.getId());
                if (callback != null)
                    callback.onSuccess(null, BuzzContinuum.getInstance().getString(R.string.success_registration));
            } else {
                if (callback != null) callback.onFailure(error.getMessage());
                LogHelper.error(TAG, "FAILURE writeNewUserToDatabase :: " + error.getMessage());
            }
        });
        mLoadingStatus.postValue(true);
    }

    /**
     * Records an invite redemption holding the fixed os value 3, the user's email and full name,
     * and a server timestamp. The loading flag is handled the same way as in
     * writeNewUserToDatabase.
     */
    public void setInviteFulfilled(final User user, BaseCallback<Void> callback) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("os", 3);
        map.put("email", user.getEmail());
        map.put("fullName", user.getFullName());
        map.put("redeemedOn", FirebaseDatabaseHelper.getServerTimeStamp());

        // The redemption path is the fixed prefix followed by the user's fire id.
        String key = "BUZZCONTINUUM/users/" + user.getUserFireId();
        DatabaseReference userRef = FirebaseDatabaseHelper.getRedemptionsDatabaseReference(key);
        userRef.setValue(map, (error, ref) -> {
            mLoadingStatus.setValue(false);
            if (error == null) {
                LogHelper.debug(TAG, "SUCCESS inviteFulfilled :: " + map + " with " + user.getId());
                if (callback != null)
                    callback.onSuccess(null, BuzzContinuum.getInstance().getString(R.string.success_registration));
            } else {
                if (callback != null) callback.onFailure(error.getMessage());
                LogHelper.error(TAG, "FAILURE inviteFulfilled :: " + error.getMessage());
            }
        });
        mLoadingStatus.postValue(true);
    }

}
