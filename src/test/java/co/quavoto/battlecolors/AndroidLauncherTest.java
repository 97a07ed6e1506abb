/*
 * Launches AndroidLauncher under Robolectric and checks what it hands the game: the part of the
 * device's Google account name before the at sign, and its own leaderboard object. With no account
 * on the device, the launcher is expected to ask for GET_ACCOUNTS, leave the static name as it
 * was, and set the new name on the same game once the permission result comes in.
 */
package co.quavoto.battlecolors;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void launchHandsTheGameTheAccountNameAndTheLeaderboard() {
        // The controller is built but not created, so the shadow AccountManager holds the account
        // before onCreate runs.
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
        shadowOf(AccountManager.get(controller.get())).addAccount(new Account("ana.perez@gmail.com", "com.google"));

        // Runs create, start and resume in order; by then the name is expected to be set.
        AndroidLauncher launcher = controller.create().start().resume().get();

        // The account's domain, from the at sign on, is expected to be dropped from the static
        // field.
        assertEquals("ana.perez", AndroidLauncher.nameAccount);
        Minesweeper game = (Minesweeper) launcher.getApplicationListener();
        assertEquals("ana.perez", game.nameAccount);
        // assertSame asks for the very object the launcher keeps, not an equal one.
        assertSame(launcher.androidLeaderboard, game.leaderboard);
    }

    @Test
    public void withoutAnAccountThePermissionIsAskedAndTheNameIsKeptUntilItIsGranted() {
        // Seeds the static field so the test can see that a launch with no account leaves it
        // untouched.
        AndroidLauncher.nameAccount = "earlier";

        // Only create runs, and the shadow AccountManager has no account.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();

        assertArrayEquals(new String[]{Manifest.permission.GET_ACCOUNTS},
                shadowOf(launcher).getLastRequestedPermission().requestedPermissions);
        assertEquals("earlier", AndroidLauncher.nameAccount);
        Minesweeper game = (Minesweeper) launcher.getApplicationListener();
        assertEquals("earlier", game.nameAccount);

        // The account is added first and the permission granted after it, so the result callback
        // finds both.
        shadowOf(AccountManager.get(launcher)).addAccount(new Account("ana.perez@gmail.com", "com.google"));
        shadowOf(launcher).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // The result callback is called directly, with the launcher's own request code and a
        // granted result.
        launcher.onRequestPermissionsResult(launcher.PERMISSIONS_REQUEST_GET_ACCOUNTS, new String[]{Manifest.permission.GET_ACCOUNTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The game built at launch now holds the new name, with no second launch.
        assertEquals("ana.perez", game.nameAccount);
    }
}
