/*
 * A single static check of connectivity through the system ConnectivityManager.
 */
package com.ralvivio.apptitudeBook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	/** True when the active network is connected. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo() returns null when there is no default network, and that counts as
		// unavailable.
		return info != null && info.isConnected();
	}
}
