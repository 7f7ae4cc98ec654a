/*
 * Drives the bank-details screen against the test backend. A submit with the IFSC field blank is
 * refused by a toast and stores nothing, and a complete submit reports success and stores each
 * field under its preference key.
 */
package com.games.sara777;

import static org.junit.Assert.assertEquals;

import com.games.sara777.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bank details are saved through userProfile.php and stored on the device. */
public class BankTest extends AppTest {

    @Test
    public void emptyFieldIsRefusedAndSavedDetailsAreStored() throws Exception {
        signedIn();
        MMAPPSBank bank = open(MMAPPSBank.class);
        type(bank, R.id.accountname, "Test User");
        type(bank, R.id.bankname, "State Bank");
        type(bank, R.id.account1, "12345678901");
        click(bank, R.id.submit);
        assertEquals("Fill IFSC Code", ShadowToast.getTextOfLatestToast());
        // An empty BANKNAME shows that the refused submit wrote nothing to preferences.
        assertEquals("", ShareprefManager.getValue("BANKNAME", context()));

        type(bank, R.id.ifsc, "SBIN0001234");
        // Clears the refusal toast so that the next check can only see a toast raised by the
        // second submit.
        ShadowToast.reset();
        click(bank, R.id.submit);
        assertEquals("Updated Successfully", awaitToast());
        // The keys don't follow the field names: the account name typed above lands in BANKNAME
        // and the bank name lands in BRANCH.
        assertEquals("Test User", ShareprefManager.getValue("BANKNAME", context()));
        assertEquals("12345678901", ShareprefManager.getValue("ACCOUNT", context()));
        assertEquals("SBIN0001234", ShareprefManager.getValue("IFSC", context()));
        assertEquals("State Bank", ShareprefManager.getValue("BRANCH", context()));
    }
}
