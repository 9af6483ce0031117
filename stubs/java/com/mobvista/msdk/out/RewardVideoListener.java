// Stand-in for the Mobvista SDK: only the members this SDK calls.
package com.mobvista.msdk.out;

/** Receives the end of a rewarded video. */
public interface RewardVideoListener {
	void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount);
}
