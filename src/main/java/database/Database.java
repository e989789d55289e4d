/*
 * Keeps every record and each prefix's next-id counter in one static TreeMap. load replaces that
 * map from the file, and each put or setIndex writes the whole map back through save. The
 * singleton's instance methods and the static ones all read and change the same map, so
 * setFileName must come before load, and a load drops any change not yet saved.
 */
package database;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map of keys to Serializable values, kept in one file by Java serialization. Each prefix
 * (the leading letters of a key, "Z" for "Z1001") is stored beside the records with its next id.
 */
public class Database {

	private static final Database instance = new Database();
	private static String fileName = "database.dat";
	private static TreeMap<String, Object> map = new TreeMap<>();

	private Database() {
	}

	public static Database getInstance() {
		return instance;
	}

	public static void setFileName(String name) {
		fileName = name;
	}

	public void eraseFile() {
		new File(fileName).delete();
	}

	@SuppressWarnings("unchecked")
	public void load() {
		// Reset first, so a missing file leaves an empty store rather than the previous contents.
		map = new TreeMap<>();
		if (!new File(fileName).exists()) {
			return;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileName))) {
			map = (TreeMap<String, Object>) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private void save() {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileName))) {
			out.writeObject(map);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void resetInMemory() {
		map.clear();
	}

	public void put(String key, Object value) {
		if (!map.containsKey(key)) {
			String prefix = prefixOf(key);
			// Only a new key moves the counter: with no "Z" entry getNextIdInt gives 1001, so
			// putting "Z1001" stores "Z1002" under "Z".
			map.put(prefix, formatIndex(prefix, getNextIdInt(prefix) + 1));
		}
		map.put(key, value);
		save();
	}

	public void setIndex(String id) {
		map.put(prefixOf(id), id);
		save();
	}

	private static String prefixOf(String id) {
		// Drops everything from the first non-letter onward: "Z1001" becomes "Z", and "AB7x"
		// becomes "AB".
		return id.replaceAll("[^A-Za-z].*", "");
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(String key) {
		return (T) map.get(key);
	}

	/** Copies the public instance fields of the record stored under key into object. */
	public static <T> T get(String key, T object) {
		Object stored = map.get(key);
		if (stored == null) {
			return object;
		}
		try {
			// field.get(stored) needs stored to carry the same fields, as it does when it is the
			// same class as object.
			for (Field field : object.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.set(object, field.get(stored));
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return object;
	}

	public static Integer getNextIdInteger(String prefix) {
		String id = get(prefix);
		// The counter entry must be a String that starts with prefix: "Z1002" gives 1002.
		return id == null ? 1001 : Integer.valueOf(id.substring(prefix.length()));
	}

	public static int getNextIdInt(String prefix) {
		return getNextIdInteger(prefix);
	}

	public static String getNextIdString(String prefix) {
		return formatIndex(prefix, getNextIdInteger(prefix));
	}

	public static String formatIndex(String prefix, Integer number) {
		return prefix + number;
	}

	public static String formatIndex(String prefix, int number) {
		return prefix + number;
	}

	public static void dump() {
		// TreeMap order puts a counter key such as "Z" before its records such as "Z1001".
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			System.out.println(entry.getKey() + " = " + entry.getValue());
		}
	}
}
