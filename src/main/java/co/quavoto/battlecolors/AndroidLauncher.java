package co.quavoto.battlecolors;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Launches the game, handing it the device's Google account name and the Android leaderboard
 * bridge.
 */
public class AndroidLauncher extends AndroidApplication {

	private static final String TAG = "AndroidLauncher";

	int PERMISSIONS_REQUEST_GET_ACCOUNTS = 0;

	public static String nameAccount;

	private AccountManager accountManager;
		AndroidLeaderboard androidLeaderboard;
		
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		accountManager = AccountManager.get(this);
		androidLeaderboard = new AndroidLeaderboard(getContext());

		// Must run before initialize so that nameAccount is already set when the game is
		// constructed. If no account is found, nameAccount keeps its earlier static value, null on
		// a first launch, until onRequestPermissionsResult looks again.
		getAccount(accountManager);
		initialize(new Minesweeper(nameAccount,androidLeaderboard), config);
	}
	
	/**
	 * obtiene la primera cuenta google del dispositivo y guarda en nameAccount
	 * la parte anterior a la arroba.
	 * @param accountManager
	 * @return la cuenta, o null si no hay ninguna
	 */
	public Account getAccount(AccountManager accountManager) {
		Log.i(TAG,"********  getAccount inicio ");
	    if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
	        // requestPermissions returns at once; the lookup below runs in this same call, and
	        // onRequestPermissionsResult runs it again once the user grants the permission.
	        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, PERMISSIONS_REQUEST_GET_ACCOUNTS);
	        
	    }
	    Account[] accounts = accountManager.getAccountsByType("com.google");
		Account account = null;
	    if (accounts.length > 0) {
	      account = accounts[0];
	      nameAccount = account.name;
	      nameAccount = nameAccount.split("@")[0];
			Log.i(TAG,"********  name account  " + nameAccount);
	    }
	  		return account;
	  	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == PERMISSIONS_REQUEST_GET_ACCOUNTS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			getAccount(accountManager);
			((Minesweeper) getApplicationListener()).nameAccount = nameAccount;
		}
	}

}
