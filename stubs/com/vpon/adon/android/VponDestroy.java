// Stand-in for the Vpon ad SDK's clean-up (com.vpon.adon.android.VponDestroy), which can't be had here:
// no ad network runs, so releasing one for a context only logs it.
package com.vpon.adon.android;

import android.content.Context;
import android.util.Log;

public class VponDestroy {
	public static void remove(Context context) {
		Log.i("Vpon", "remove " + context);
	}
}
