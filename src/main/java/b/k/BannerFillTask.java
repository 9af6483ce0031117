/*
 * Main-thread step of the banner: picks a self ad whose icon is on disk and replaces the banner's
 * content with it.
 */
package b.k;

import com.braberex.plugin.ads.canvas.view.AdView;
import com.braberex.plugin.data.SelfAdData;

import java.util.List;
import java.util.Random;

/**
 * On the main thread: shows a self ad whose icon is held in the banner view.
 */
public class BannerFillTask implements Runnable {
	private final AdView view;

	public BannerFillTask(AdView view) {
		this.view = view;
	}

	@Override
	public void run() {
		List<SelfAdData> held = OfferManager.icons();
		// With no icon on disk, the banner keeps what it already shows.
		if (held.isEmpty()) {
			return;
		}
		// A uniform pick that ignores the ads' weights.
		SelfAdData ad = held.get(new Random().nextInt(held.size()));
		view.removeAllViews();
		view.addView(AdView.setBanner(view, new SelfAdView(view.getContext(), ad, ad.getRandomOutPortraitImage())));
	}
}
