/*
 * Keeps the server's settings as one shared instance. parse swaps in a copy built by Gson, and get
 * loads the saved JSON from the files dir on first use. Both lock the class, so a lazy load never
 * interleaves with a fetch.
 */
package b.k;

import com.braberex.plugin.data.SelfAdData;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * The online config, parsed from config.json.
 */
public class OnlineConfig {
	static final String FILE = "braberex_config.json";
	/**
	 * Null until parse or get runs; tests reset it so that the next get reads the file again.
	 */
	static OnlineConfig current;

	public String geo;
	/**
	 * Gson builds through the no-argument constructor, so keys missing from the JSON keep these
	 * empty collections.
	 */
	public List<String> ctrl = new ArrayList<String>();
	public Map<String, String> params = new HashMap<String, String>();
	public int l;
	public int level;
	public int version;
	public Map<String, Integer> refresh = new HashMap<String, Integer>();
	public List<AdSlot> ads = new ArrayList<AdSlot>();
	public List<SelfAdData> self = new ArrayList<SelfAdData>();

	/**
	 * The config in force: the last fetched, else the saved file, else an empty one.
	 */
	public static synchronized OnlineConfig get() {
		if (current == null) {
			File f = new File(ApplicationInitializer.context.getFilesDir(), FILE);
			// With the delimiter "\\A" the whole file is one token; a missing or empty file
			// throws, which yields the empty config.
			try (Scanner s = new Scanner(f, "UTF-8")) {
				parse(s.useDelimiter("\\A").next());
			} catch (Exception e) {
				current = new OnlineConfig();
			}
		}
		return current;
	}

	public static synchronized void parse(String json) {
		current = new Gson().fromJson(json, OnlineConfig.class);
	}

	/**
	 * Seconds of the refresh setting of a type, 0 when absent.
	 */
	public int refreshSeconds(String type) {
		Integer s = refresh.get(type);
		return s == null ? 0 : s;
	}
}
