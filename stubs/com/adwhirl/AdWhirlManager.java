// Stand-in for the AdWhirl ad SDK's config manager (com.adwhirl.AdWhirlManager), which can't be had here:
// no config is fetched, so the timeout is taken and not used.
package com.adwhirl;

public class AdWhirlManager {
	public static void setConfigExpireTimeout(long timeout) {
	}
}
