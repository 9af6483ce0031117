package b.k;

import android.view.View;

/**
 * View transform setters.
 */
public class mu {
	public static void a(View v, float f) {
		v.setScaleX(f);
	}

	public static void b(View v, float f) {
		v.setScaleY(f);
	}

	public static void c(View v, float f) {
		v.setTranslationX(f);
	}

	public static void d(View v, float f) {
		v.setTranslationY(f);
	}

	public static void e(View v, float f) {
		v.setRotation(f);
	}
}
