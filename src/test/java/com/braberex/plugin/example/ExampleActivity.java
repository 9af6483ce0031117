/*
 * Hosts SDKAgent in a single activity: the SDK is configured and initialized once per process,
 * then each creation registers a reward listener, builds a vertical layout of a status line and
 * four ad buttons, and shows a banner. Lifecycle events are forwarded to SDKAgent, and Back is
 * routed through SDKAgent.showExit.
 */
package com.braberex.plugin.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberex.plugin.AdListener;
import com.braberex.plugin.ExitListener;
import com.braberex.plugin.SDKAgent;
import com.braberex.plugin.data.AdBase;

/**
 * A host's activity: forwards its lifecycle to SDKAgent, shows a banner and has a button an ad.
 */
public class ExampleActivity extends Activity {
	/**
	 * Static, so it survives activity recreation such as rotation; the init block below therefore
	 * runs once per process, not once per instance.
	 */
	private static boolean started;
	TextView status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!started) {
			started = true;
			SDKAgent.setLevel(1);
			SDKAgent.setUntiyZoneId("rewardedVideo");
			SDKAgent.init();
		}
		// Registered again on every creation; the anonymous class holds this activity, so
		// onRewarded writes to this instance's status view.
		SDKAgent.setAdListener(new AdListener() {
			@Override
			public void onRewarded(AdBase ad) {
				status.setText("Rewarded by " + ad.name);
			}
		});
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		status = new TextView(this);
		layout.addView(status);
		button(layout, "Interstitial", v -> SDKAgent.showInterstitial("main"));
		button(layout, "Video", v -> SDKAgent.showVideo());
		button(layout, "Offers", v -> SDKAgent.showOffer(this));
		button(layout, "More apps", v -> SDKAgent.showMore(this));
		setContentView(layout);
		SDKAgent.onCreate(this);
		SDKAgent.showBanner(this);
	}

	private static void button(LinearLayout layout, String text, View.OnClickListener l) {
		Button b = new Button(layout.getContext());
		b.setText(text);
		b.setOnClickListener(l);
		layout.addView(b);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		// The SDK is paused before the framework's onPause, the reverse of the order used in
		// onResume.
		SDKAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		SDKAgent.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so Back alone does not finish the activity: only
		// onExit reaches SDKAgent.exit, and onNo leaves the activity open.
		SDKAgent.showExit(this, new ExitListener() {
			@Override
			public void onExit() {
				SDKAgent.exit(ExampleActivity.this);
			}

			@Override
			public void onNo() {
			}
		});
	}
}
