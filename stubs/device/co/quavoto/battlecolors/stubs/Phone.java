package co.quavoto.battlecolors.stubs;

import android.accounts.Account;
import android.accounts.AccountManager;

import co.quavoto.battlecolors.AndroidLauncher;
import co.quavoto.battlecolors.Minesweeper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone: the start of the game here. Runs AndroidLauncher in Robolectric as a
 * phone does, with the Google account given in the system property "account" on the device and the
 * stand-in game server (GameServer) answering the game's web API, then prints what the launcher
 * handed to libGDX. Not a test: the test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        GameServer server = GameServer.start();
        ActivityController<AndroidLauncher> phone = Robolectric.buildActivity(AndroidLauncher.class);
        shadowOf(AccountManager.get(phone.get())).addAccount(new Account(System.getProperty("account"), "com.google"));
        AndroidLauncher launcher = phone.create().start().resume().get();

        Minesweeper game = (Minesweeper) launcher.getApplicationListener();
        System.out.println("game handed to libGDX: " + game.getClass().getName());
        System.out.println("account of the game: " + game.nameAccount);
        System.out.println("leaderboard of the game: " + game.leaderboard.getClass().getName());
        phone.pause().stop().destroy();
        server.stop();
    }
}
