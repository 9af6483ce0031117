/*
 * Keeps the clicked task ads as a Java-serialized ArrayList in the files dir. Each public method
 * reads the whole list, changes it and writes it back under the class lock, so add and execute
 * never lose each other's updates within the process. A read failure gives an empty list; a write
 * failure is only logged.
 */
package b.k;

import com.braberex.plugin.data.SelfAdData;
import com.braberex.plugin.data.TaskAdData;
import com.braberex.plugin.listener.TaskActiveListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Clicked task ads, kept in the files dir until rewarded or expired.
 */
public class TaskActiveManager {

	/**
	 * Records a clicked task ad ("cpi" or "click"), started now.
	 */
	public static synchronized void add(SelfAdData ad) {
		ArrayList<TaskAdData> l = read();
		TaskAdData t = new TaskAdData();
		t.type = "cpi".equals(ad.tasktype) ? "cpi" : "click";
		// Seconds, the same unit execute compares against.
		t.taskTime = System.currentTimeMillis() / 1000;
		t.adData = ad;
		l.add(t);
		write(l);
	}

	/**
	 * Drops the expired tasks and rewards the done ones: installed cpi, click after its duration.
	 */
	public static synchronized void execute(TaskActiveListener listener) {
		ArrayList<TaskAdData> l = read();
		boolean changed = false;
		long now = System.currentTimeMillis() / 1000;
		for (Iterator<TaskAdData> i = l.iterator(); i.hasNext(); ) {
			TaskAdData t = i.next();
			boolean cpi = "cpi".equals(t.type);
			if (t.hasTaskTime()) {
				if (cpi && OfferManager.installed(t.adData.pkgname)) {
					t.hasInstall = true;
				}
				// A cpi task waits until its package is installed. A click task waits while its
				// age in seconds is under duration: with duration 8, a task 5 s old is kept and
				// one 11 s old is rewarded.
				if (cpi ? !t.hasInstall : now - t.taskTime < t.adData.duration) {
					continue;
				}
				// With no listener the task is still removed, so its reward is never delivered
				// later.
				if (listener != null) {
					listener.onReward(Math.round(t.adData.coins * OfferManager.getCoinCurrency()));
				}
			}
			i.remove();
			changed = true;
		}
		if (changed) {
			write(l);
		}
	}

	private static File file() {
		return new File(ApplicationInitializer.context.getFilesDir(), "braberex_tasks");
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<TaskAdData> read() {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
			return (ArrayList<TaskAdData>) in.readObject();
		} catch (Exception e) {
			return new ArrayList<TaskAdData>();
		}
	}

	private static void write(ArrayList<TaskAdData> l) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
			out.writeObject(l);
		} catch (Exception e) {
			ErrorLog.log("tasks", e);
		}
	}
}
