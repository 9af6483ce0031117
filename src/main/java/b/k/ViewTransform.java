/*
 * Static one-line wrappers that pass each value straight to the matching View setter: scales are
 * factors, translations are pixels and rotation is degrees.
 */
package b.k;

import android.view.View;

/**
 * View transform setters.
 */
public class ViewTransform {
	public static void setScaleX(View v, float f) {
		v.setScaleX(f);
	}

	public static void setScaleY(View v, float f) {
		v.setScaleY(f);
	}

	public static void setTranslationX(View v, float f) {
		v.setTranslationX(f);
	}

	public static void setTranslationY(View v, float f) {
		v.setTranslationY(f);
	}

	public static void setRotation(View v, float f) {
		v.setRotation(f);
	}
}
