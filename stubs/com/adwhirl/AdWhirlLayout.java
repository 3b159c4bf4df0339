// Stand-in for the AdWhirl ad SDK's banner view (com.adwhirl.AdWhirlLayout), which can't be had here:
// an empty view that a layout can hold. It fetches and shows no ad, so it calls no AdWhirlInterface.
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
	}
}
