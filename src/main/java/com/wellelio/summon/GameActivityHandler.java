/*
 * Empty create, start, stop, destroy and activity-result callbacks; a subclass overrides only
 * those it needs.
 */
package com.wellelio.summon;

import android.content.Intent;
import android.os.Bundle;

public class GameActivityHandler {
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
