import database.Database;
import junit.DataBaseInstanceTypeZ;

/** Stores one record under the next Z id in example.dat and prints the store. */
public class Example {
	public static void main(String[] args) {
		Database.setFileName("example.dat");
		Database database = Database.getInstance();
		database.load();
		DataBaseInstanceTypeZ record = new DataBaseInstanceTypeZ();
		record.id = Database.getNextIdString(record.getPrefix());
		record.balance = "100";
		database.put(record.id, record);
		Database.dump();
	}
}
