/*
 * Background step of the banner: picks a banner slot for any page, gives it to the view, then
 * posts BannerFillTask to the main thread.
 */
package b.k;

import com.braberex.plugin.ads.canvas.view.AdView;
import com.braberex.plugin.plugin.AdType;

/**
 * Off the main thread: finds the banner slot, then fills the view on the main thread.
 */
public class BannerLoadTask implements Runnable {
	private final AdView view;

	public BannerLoadTask(AdView view) {
		this.view = view;
	}

	@Override
	public void run() {
		AdSlot slot = AdSlotPicker.getInstance().pick(AdType.TYPE_BANNER, null);
		// A nameless slot means the config has no banner, so the view is left untouched.
		if (slot.name != null) {
			AdView.setAd(view, slot);
			Threads.main.post(new BannerFillTask(view));
		}
	}
}
