/*
 * Keeps downloaded images as files in the cache dir, named from the hex hash of their URL, and
 * decodes them on request. Downloads run on the shared background executor, write into a .tmp file
 * and rename it when done, so has() only sees finished files.
 */
package b.k;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Image cache: downloads on the background thread into the cache dir.
 */
public class ImageCache {
	private static final ImageCache instance = new ImageCache();

	public static ImageCache getInstance() {
		return instance;
	}

	private File file(String url) {
		// Two URLs with the same hashCode share one file.
		return new File(ApplicationInitializer.context.getCacheDir(), "braberex_" + Integer.toHexString(url.hashCode()));
	}

	public boolean has(String url) {
		return file(url).exists();
	}

	public Bitmap bitmap(String url) {
		return has(url) ? BitmapFactory.decodeFile(file(url).getPath()) : null;
	}

	/**
	 * Queues the download unless the image is held.
	 */
	public void download(final String url) {
		if (has(url)) {
			return;
		}
		Threads.background.execute(new Runnable() {
			@Override
			public void run() {
				File file = file(url);
				File tmp = new File(file.getPath() + ".tmp");
				// Checked again on the background thread, because a queued duplicate may have
				// finished first.
				if (file.exists()) {
					return;
				}
				try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0; ) {
						out.write(buf, 0, n);
					}
				} catch (Exception e) {
					ErrorLog.log("image " + url, e);
					// A failed download leaves no file behind, so a later download() tries again.
					tmp.delete();
					return;
				}
				tmp.renameTo(file);
			}
		});
	}
}
