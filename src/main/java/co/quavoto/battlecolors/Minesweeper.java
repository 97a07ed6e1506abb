package co.quavoto.battlecolors;

import com.badlogic.gdx.ApplicationAdapter;

/**
 * The game, as AndroidLauncher hands it to libGDX: it keeps the device's account name and the
 * leaderboard bridge it is given.
 */
public class Minesweeper extends ApplicationAdapter {

    /**
     * The game holds this field as given, and the launcher rewrites it once GET_ACCOUNTS is
     * granted, so it is not final.
     */
    public String nameAccount;
    public Leaderboard leaderboard;

    public Minesweeper(String nameAccount, Leaderboard leaderboard) {
        this.nameAccount = nameAccount;
        this.leaderboard = leaderboard;
    }
}
