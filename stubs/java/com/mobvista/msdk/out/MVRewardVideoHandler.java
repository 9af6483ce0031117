// Stand-in for the Mobvista SDK: only the members this SDK calls.
package com.mobvista.msdk.out;

import android.app.Activity;

/** Rewarded video that is ready after loading a non-empty unit id. */
public class MVRewardVideoHandler {
	private final String unit;
	private RewardVideoListener listener;
	private boolean ready;

	public MVRewardVideoHandler(Activity activity, String unitId) {
		unit = unitId;
	}

	public void setRewardVideoListener(RewardVideoListener l) {
		listener = l;
	}

	public void load() {
		ready = unit != null && !unit.isEmpty();
	}

	public boolean isReady() {
		return ready;
	}

	public void show(String rewardId) {
		if (!ready) return;
		ready = false;
		// Reports a finished view with amount 1 at once, without playing any video.
		if (listener != null) listener.onAdClose(true, rewardId, 1f);
	}
}
