// Stand-in for the AdWhirl ad SDK's targeting (com.adwhirl.AdWhirlTargeting), which can't be had here:
// no ad is asked for, so what it is given is taken and not used.
package com.adwhirl;

public class AdWhirlTargeting {
	public enum Gender {
		MALE
	}

	public static void setAge(int age) {
	}

	public static void setGender(Gender gender) {
	}

	public static void setKeywords(String keywords) {
	}

	public static void setPostalCode(String postalCode) {
	}

	public static void setTestMode(boolean testMode) {
	}
}
