/*
 * Stores a user node with an exported public key, then checks UserRepository.getUser: the first
 * call yields a User with the name and imported key, and after the node is deleted a blank id and
 * an unknown id fail with messages while the deleted id still yields the very same User object.
 * Callbacks collect successes and failure messages in one list in arrival order.
 */
package com.telbeza.buzzcontinuum.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.firebase.database.DatabaseReference;
import com.telbeza.buzzcontinuum.callbacks.BuzzCallback;
import com.telbeza.buzzcontinuum.models.User;
import com.telbeza.buzzcontinuum.utils.EncryptionHelper;
import java.security.KeyPair;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    @Test
    public void getUserImportsThePublicKeyAndFallsBackToItsCache() throws Exception {
        // The nanosecond suffix gives each run its own user node.
        String id = "ur" + System.nanoTime();
        KeyPair pair = EncryptionHelper.generateKeyPair();
        Map<String, Object> node = new HashMap<>();
        node.put("id", id);
        node.put("email", id + "@example.org");
        node.put("fullname", "Ann Lee");
        node.put("publicKey", EncryptionHelper.exportPublicKey(pair.getPublic()));
        DatabaseReference ref = FirebaseDatabaseHelper.getUserDatabaseReferenceOf(id);
        ref.setValue(node);

        List<Object> results = new ArrayList<>();
        BuzzCallback<User> callback = new BuzzCallback<User>() {
            @Override
            public void onSuccess(User user, String objectId) {
                results.add(user);
            }

            @Override
            public void onFailure(String message) {
                results.add(message);
            }
        };
        UserRepository.getInstance().getUser(id, callback);
        // Advances the main looper clock by 50 ms so the database answer is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        User user = (User) results.get(0);
        assertEquals("Ann Lee", user.getFullName());
        assertEquals(pair.getPublic(), user.getPublicKeyObject());

        ref.setValue(null);
        UserRepository.getInstance().getUser(id, callback);
        UserRepository.getInstance().getUser(" ", callback);
        UserRepository.getInstance().getUser(id + "x", callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // One result per call; the blank id's failure comes first and the deleted id's cached
        // answer last.
        assertEquals(4, results.size());
        assertEquals("User Id is invalid!!!", results.get(1));
        assertEquals("User not found!!!", results.get(2));
        assertSame(user, results.get(3));
    }
}
