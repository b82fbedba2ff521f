/*
 * Calls AccountApi's register, login and uploadPhones against the test server and checks what
 * lands in the application, the preference store and the contact table. Each call reports to a
 * Result, and run blocks until that Result holds an outcome.
 */
package com.ralmedor.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralmedor.app.LTWApplication;
import com.ralmedor.app.ServerTestCase;
import com.ralmedor.app.model.ContactInfo;
import com.ralmedor.app.util.PreferenceStore;
import com.ralmedor.server.ContactsProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class AccountApiTest extends ServerTestCase {

    /**
     * Serves as both listener types at once; each callback stores its outcome in value: the
     * response string, the marker "uploaded" or the Integer error code.
     */
    static class Result implements LoginListener, PhoneUploadListener {
        final AtomicReference<Object> value = new AtomicReference<Object>();

        @Override
        public void onSuccess(String response) {
            value.set(response);
        }

        @Override
        public void onUploaded() {
            value.set("uploaded");
        }

        @Override
        public void onError(int code) {
            value.set(code);
        }
    }

    /**
     * Starts the call with a fresh Result, then polls through await until value is non-null and
     * returns whatever the callback stored.
     */
    private Object run(java.util.function.Consumer<Result> call) throws Exception {
        Result result = new Result();
        call.accept(result);
        await(() -> result.value.get() != null);
        return result.value.get();
    }

    @Test
    public void registerThenLoginKeepsTheUserAndAWrongPasswordGives2201() throws Exception {
        LTWApplication app = LTWApplication.getInstance();
        run(r -> AccountApi.register(app, "13800000002", "secret1", "", "dev", r));
        // Clearing what registration left lets the next assertion show that a failed login sets no
        // user.
        LTWApplication.getInstance().setUserInfo(null);

        // The literal 2201 is boxed to an Integer so that it can equal the code stored by onError.
        assertEquals(2201, run(r -> AccountApi.login(app, "13800000002", "wrong11", "dev", "", r)));
        assertNull(app.getUserInfo());

        run(r -> AccountApi.login(app, "13800000002", "secret1", "dev", "", r));
        assertEquals("13800000002", app.getUserInfo().getPhone());
        assertEquals("13800000002", PreferenceStore.getUsername(app));
        assertEquals("secret1", PreferenceStore.getPassword(app));
    }

    @Test
    public void uploadPhonesMarksTheContactsThatHaveAccounts() throws Exception {
        account("13800000003", "secret1", "Friend");
        // This number has a country code, spaces and dashes, yet it is looked up below as
        // 13800000003, so the stored phones are expected in plain digit form.
        ContactsProvider.contacts.put("+86 138-0000-0003", "老王");
        ContactsProvider.contacts.put("13900000000", "Stranger");
        LTWApplication app = LTWApplication.getInstance();
        run(r -> AccountApi.register(app, "13800000004", "secret1", "", "dev", r));

        assertEquals("uploaded", run(r -> AccountApi.uploadPhones(app, false, r)));
        Map<String, String> userIds = new HashMap<String, String>();
        for (ContactInfo contact : LTWApplication.getDatabase().queryAll(ContactInfo.class)) {
            userIds.put(contact.getPhone(), contact.getUserId());
        }
        // A size of two means both contacts were stored, and the stranger's entry is present with
        // a null user id.
        assertEquals(2, userIds.size());
        assertEquals("1", userIds.get("13800000003"));
        assertNull(userIds.get("13900000000"));
    }
}
