/*
 * Tests that a put is written to test.dat and read back by field copy, and that dump prints the
 * stored record.
 */
package junit;

import database.Database;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DatabaseGetDumpTest {
	
	Database database = Database.getInstance();

	@Before
	public void setUp() throws Exception {
		// The store is static and shared across tests, so each test starts from an erased file and
		// an empty loaded map.
		Database.setFileName("test.dat");
		database.eraseFile();
		database.load();
	}

	@Test
	public void getFillsObjectFromFile() {
		DataBaseInstanceTypeZ dataBaseSample = new DataBaseInstanceTypeZ();
		dataBaseSample.id = "Z1001";
		dataBaseSample.balance = "100";
		database.put("Z1001", dataBaseSample);
		// Clearing memory before load makes the assertions prove that the values came back from
		// the file.
		database.resetInMemory();
		database.load();
		DataBaseInstanceTypeZ dataBaseSampleFromDatabase = new DataBaseInstanceTypeZ();
		Database.get("Z1001", dataBaseSampleFromDatabase);
		Assert.assertEquals("Z1001", dataBaseSampleFromDatabase.id);
		Assert.assertEquals("100", dataBaseSampleFromDatabase.balance);
	}

	@Test
	public void dumpPrintsRecord() {
		DataBaseInstanceTypeZ dataBaseSample = new DataBaseInstanceTypeZ();
		dataBaseSample.balance = "100";
		database.put("Z1001", dataBaseSample);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(output));
		try {
			Database.dump();
		} finally {
			// Restored in finally so a failing dump does not leave later output captured.
			System.setOut(out);
		}
		Assert.assertTrue(output.toString().contains("Z1001 = " + dataBaseSample));
	}
}
