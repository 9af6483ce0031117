/*
 * Plays a user of ExampleActivity. It waits for loading, prints the banner's text, then presses
 * four buttons in turn, printing the dialog or view each one shows. Finally it takes the exit
 * dialog. It starts its own stub server on port 18080 and stops it at the end.
 */
package com.braberex.plugin.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b.k.Threads;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.AdServer;

/**
 * Runs the example host against stubs.AdServer, presses its buttons as a user would and prints
 * what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	private static void settle(long millis) throws Exception {
		// The real sleep covers network and image loads; the three drain rounds then run whatever
		// those queued.
		Thread.sleep(millis);
		for (int i = 0; i < 3; i++) {
			Threads.background.submit(() -> { }).get();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			// A TextView ends the walk there. Other views add "[image] " for a drawn image and
			// recurse into their visible children.
			return ((TextView) view).getText() + " ";
		}
		StringBuilder s = new StringBuilder(view instanceof ImageView && ((ImageView) view).getDrawable() != null ? "[image] " : "");
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View child = ((ViewGroup) view).getChildAt(i);
			s.append(child.getVisibility() == View.VISIBLE ? texts(child) : "");
		}
		return s.toString();
	}

	private static void press(ExampleActivity activity, String button) throws Exception {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			// Matches every Button in the first content child by its exact text, and every match
			// is clicked.
			if (layout.getChildAt(i) instanceof Button && button.equals(((Button) layout.getChildAt(i)).getText())) {
				layout.getChildAt(i).performClick();
			}
		}
		settle(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println(button + ": " + (dialog == null || !dialog.isShowing() ? texts(layout.getChildAt(0))
				: texts(dialog.getWindow().getDecorView())));
		// Dismissed so that the next press does not report a stale dialog.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Test
	public void run() throws Exception {
		HttpServer server = AdServer.start(18080, "stubs/server");
		try {
			ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
			// Six seconds for the config, ads and images to load before anything is read; child 1
			// of the content frame is taken as the banner.
			settle(6000);
			ViewGroup content = activity.findViewById(android.R.id.content);
			System.out.println("Banner: " + texts(content.getChildAt(1)));
			for (String button : new String[] {"Interstitial", "Video", "Offers", "More apps"}) {
				press(activity, button);
			}
			activity.onBackPressed();
			AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("Back: " + texts(exit.getWindow().getDecorView()));
			exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			settle(0);
			System.out.println("Exit: activity finishing " + activity.isFinishing());
		} finally {
			server.stop(0);
		}
	}
}
