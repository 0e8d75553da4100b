package com.telbeza.buzzcontinuum.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.telbeza.buzzcontinuum.callbacks.BuzzCallback;
import com.telbeza.buzzcontinuum.models.User;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private final AtomicReference<User> mUser = new AtomicReference<>();
    private final AtomicReference<String> mFailure = new AtomicReference<>();

    @Test
    public void getUserReadsRecordFallsBackToCachedCopyAndRejectsEmptyId() {
        String id = "u" + System.nanoTime();
        Map<String, Object> record = new HashMap<>();
        record.put("id", id);
        record.put("email", "cy@example.com");
        record.put("fullname", "Cy Dee");
        FirebaseDatabaseHelper.getUserDatabaseReferenceOf(id).setValue(record);
        get(id);
        assertEquals("Cy Dee", mUser.get().getFullName());
        assertEquals("cy@example.com", mUser.get().getEmail());

        FirebaseDatabaseHelper.getUserDatabaseReferenceOf(id).child(FirebaseDatabaseHelper.KEY_FULLNAME).setValue(null);
        get(id);
        assertEquals("Cy Dee", mUser.get().getFullName());
        get("");
        assertNull(mUser.get());
        assertEquals("User Id is invalid!!!", mFailure.get());
    }

    private void get(String id) {
        mUser.set(null);
        UserRepository.getInstance().getUser(id, new BuzzCallback<User>() {
            @Override
            public void onSuccess(User data, String message) {
                mUser.set(data);
            }

            @Override
            public void onFailure(String message) {
                mFailure.set(message);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
