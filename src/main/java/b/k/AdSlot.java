/*
 * A config slot: the name and type kept by AdBase, the network's id used when loading, and the
 * page it serves.
 */
package b.k;

import com.braberex.plugin.data.AdBase;

/**
 * One ad slot of the online config: a network name, an ad type, its id and page.
 */
public class AdSlot extends AdBase {
	public String id;
	public String page;

	public AdSlot(String name, String type) {
		super(name, type);
	}
}
