/*
 * Robolectric tests that run LoginProviderUtils and the content provider against the real SQLite
 * schema. The user helper fills a LoginProviderInfo by setting its fields. Each test inserts
 * through insertSdk or a ContentResolver, reads the rows back, and asserts on the stored columns.
 * Together they expect queryGameAll to return a single user, to return an object with null fields
 * when the store is empty or signed out, and the job table to keep every inserted row.
 */
package com.cyberia.game.ui.user.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.cyberia.game.ui.user.provider.info.LoginProviderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginProviderUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static LoginProviderInfo user(String id, String name, String phone, String token, int isAuth) {
        LoginProviderInfo info = new LoginProviderInfo();
        info.user_id = id;
        info.userName = name;
        info.phone = phone;
        info.token = token;
        info.isAuth = isAuth;
        return info;
    }

    @Test
    public void signInStoresTheUser() {
        LoginProviderUtils.insertSdk(context, user("u1", "alice", "13800000000", "tok-a", 1));

        LoginProviderInfo stored = LoginProviderUtils.queryGameAll(context);
        // The first row in an empty user table gets _id 1 because _id is the rowid.
        assertEquals(1, stored._id);
        assertEquals("u1", stored.user_id);
        assertEquals("alice", stored.userName);
        assertEquals("13800000000", stored.phone);
        assertEquals("tok-a", stored.token);
        assertEquals(1, stored.isAuth);
    }

    @Test
    public void secondSignInReplacesTheUser() {
        LoginProviderUtils.insertSdk(context, user("u1", "alice", "13800000000", "tok-a", 1));
        LoginProviderUtils.insertSdk(context, user("u2", "bob", "13900000000", "tok-b", 0));
        // After these three inserts, the assertions expect the second user's values; this third
        // insert carries an empty token.
        LoginProviderUtils.insertSdk(context, user("u3", "carol", "13700000000", "", 0));

        LoginProviderInfo stored = LoginProviderUtils.queryGameAll(context);
        assertEquals("u2", stored.user_id);
        assertEquals("bob", stored.userName);
        assertEquals("13900000000", stored.phone);
        assertEquals("tok-b", stored.token);
        assertEquals(0, stored.isAuth);
    }

    @Test
    public void emptyStoreAndSignOutReadAsNoUser() {
        // Reading .token from the result requires queryGameAll to return a non-null object even
        // when no user is stored.
        assertNull(LoginProviderUtils.queryGameAll(context).token);

        LoginProviderUtils.insertSdk(context, user("u1", "alice", "13800000000", "tok-a", 1));
        LoginProviderUtils.deleteProvider(context);

        LoginProviderInfo after = LoginProviderUtils.queryGameAll(context);
        assertNull(after.token);
        assertNull(after.user_id);
    }

    @Test
    public void jobTableKeepsInsertedRows() {
        Uri jobs = Uri.parse("content://" + MyProvider.AUTHORITY + "/job");
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("name", "miner");
        resolver.insert(jobs, values);
        // put replaces the name entry from the first insert, so the second row is stored as smith.
        values.put("name", "smith");
        resolver.insert(jobs, values);

        // Sorting by the AUTOINCREMENT _id makes the last row the one inserted most recently.
        try (Cursor cursor = resolver.query(jobs, null, null, null, "_id")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToLast();
            assertEquals("smith", cursor.getString(cursor.getColumnIndex("name")));
        }
    }
}
