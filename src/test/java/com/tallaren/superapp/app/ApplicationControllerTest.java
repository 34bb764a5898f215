/*
 * Runs the real ApplicationController as the Robolectric application. It checks what onCreate
 * leaves in place and how ReengAccountBusiness writes an account to the database and reads it
 * back.
 */
package com.tallaren.superapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.ReengAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class ApplicationControllerTest {

    /**
     * The same object returned twice from getContactBusiness shows that it is held, not rebuilt on
     * each call. getAccountBusiness and getReengAccountBusiness return one shared object.
     */
    @Test
    public void onCreateBuildsBusinessLayerAndInjectsFields() {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationController.self());
        assertNotNull(app.getApplicationComponent());
        assertNotNull(app.getLogApi());
        assertSame(app.getListenerUtils(), app.getApplicationComponent().providerListenerUtils());
        assertSame(app.getContactBusiness(), app.getContactBusiness());
        assertNotNull(app.getMessageBusiness());
        assertNotNull(app.getConfigBusiness());
        assertSame(app.getReengAccountBusiness(), app.getAccountBusiness());
    }

    @Test
    public void accountIsLoggedOutOnFirstStartAndLoggedInOnceSaved() {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        ReengAccountBusiness accounts = app.getReengAccountBusiness();
        // On a fresh database there is no valid account or JID, while the region code still
        // answers TL.
        assertFalse(accounts.isValidAccount());
        assertNull(accounts.getJidNumber());
        assertEquals("TL", accounts.getRegionCode());

        // A freshly created account is not valid until a token is set, it is marked active and it
        // is saved with updateReengAccount.
        accounts.createReengAccountBeforeLogin(app, "67077123456", "TL");
        assertFalse(accounts.isValidAccount());
        ReengAccount account = accounts.getCurrentAccount();
        account.setToken("token-1");
        account.setActive(true);
        accounts.updateReengAccount(account);

        // A second business object loading from the database sees the saved account, which shows
        // the login was written to storage.
        ReengAccountBusiness restarted = new ReengAccountBusiness(app);
        restarted.initAccountFromDatabase();
        assertTrue(restarted.isValidAccount());
        assertEquals("67077123456", restarted.getJidNumber());
        assertEquals("token-1", restarted.getToken());

        // After lockAccount, reloading from the database makes the account invalid again.
        accounts.lockAccount(app, false);
        restarted.initAccountFromDatabase();
        assertFalse(restarted.isValidAccount());
    }
}
