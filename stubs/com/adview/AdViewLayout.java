// Stand-in for the AdView ad SDK's AdViewLayout, which is not rebuilt here: an empty view with the
// constructor that kantuActivity calls. It fetches and shows no ads.
package com.adview;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {

	public AdViewLayout(Activity context, String keyAdView)
	{
		super(context);
	}
}
