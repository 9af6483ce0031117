/*
 * Builds a vertical layout of one image above one title for a self ad. The image is the given
 * SelfImageInfo's picture, resolved against the server base and taken from ImageCache. When there
 * is no image info or no cached bitmap, the ad's icon is used instead.
 */
package b.k;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberex.plugin.data.SelfAdData;
import com.braberex.plugin.data.SelfImageInfo;

/**
 * A self ad's view: its image above its title; a click opens the ad.
 */
public class SelfAdView extends LinearLayout {

	public SelfAdView(Context context, final SelfAdData ad, SelfImageInfo image) {
		super(context);
		setOrientation(VERTICAL);
		Bitmap bitmap = image == null ? null : ImageCache.getInstance().bitmap(ServerUrl.resolve(ServerUrl.base, image.imgurl));
		ImageView view = new ImageView(context);
		view.setImageBitmap(bitmap != null ? bitmap : ImageCache.getInstance().bitmap(ad.getIconUrl()));
		addView(view);
		TextView title = new TextView(context);
		title.setText(ad.title);
		addView(title);
		setOnClickListener(v -> OfferManager.click(getContext(), ad));
	}
}
