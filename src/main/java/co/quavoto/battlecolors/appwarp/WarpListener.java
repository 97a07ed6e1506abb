/*
 * Callback contract for a multiplayer session: the game's start and end, updates as plain text or
 * as a key-value map, waiting, and errors.
 */
package co.quavoto.battlecolors.appwarp;

import java.util.HashMap;

public interface WarpListener {

    public void onGameStarted(String sender);
    public void onGameFinished(int code, boolean isRemote);
    public void onGameUpdateReceived(String update);
    public void onGameUpdateLockReceived(HashMap<String, Object> update);
    public void onWaitingStarted(String message);
    public void onError(String message);

}
