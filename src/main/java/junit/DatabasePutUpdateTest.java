/*
 * JUnit tests that store Z records, reload them, then put an updated record back under the same
 * key. They check that the reload returns the stored ids and that the rewrite does not advance the
 * next Z id. setUp erases test.dat so the counts start fresh.
 */
package junit;

import database.Database;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DatabasePutUpdateTest {
	
	Database database = Database.getInstance();
	
	@Before
	public void setUp() throws Exception {

		Database.setFileName("test.dat");
		database.eraseFile();
		database.load();
	}
	
	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void saveObjectUpdateObject() {
		DataBaseInstanceTypeZ dataBaseSample = new DataBaseInstanceTypeZ();
		database.put("Z1001", dataBaseSample);
		// The reset and load sit between put and get so the checks run on reloaded data.
		database.resetInMemory();
		database.load();
		DataBaseInstanceTypeZ dataBaseSampleWritten = Database.get("Z1001");
		Assert.assertEquals(dataBaseSampleWritten.id,dataBaseSample.id);
		dataBaseSampleWritten.balance = "100";
		database.put("Z1001", dataBaseSampleWritten);
		// Rewriting the existing key Z1001 is expected to leave the next id at Z1002.
		Assert.assertEquals("Z1002",Database.getNextIdString("Z"));
	}
	
	@Test
	public void saveRecordsUpdateFirstRecord() {
		DataBaseInstanceTypeZ dataBaseSampleZ1001 = new DataBaseInstanceTypeZ();
		dataBaseSampleZ1001.id = "Z1001";
		database.put("Z1001", dataBaseSampleZ1001);
		DataBaseInstanceTypeZ dataBaseSampleZ1002 = new DataBaseInstanceTypeZ();
		dataBaseSampleZ1002.id = "Z1002";
		database.put("Z1002", dataBaseSampleZ1002);
		database.resetInMemory();
		database.load();

		// The explicit type witness is needed because the result feeds .id directly, with no
		// assignment target to infer the type from.
		Assert.assertEquals("Z1001",Database.<DataBaseInstanceTypeZ>get("Z1001").id);
		Assert.assertEquals("Z1002",Database.<DataBaseInstanceTypeZ>get("Z1002").id);
		
		dataBaseSampleZ1001.balance = "100";
		database.put("Z1001", dataBaseSampleZ1001);
		// Two keys were stored, so after the update of Z1001 the next Z id is expected to stay
		// Z1003.
		Assert.assertEquals("Z1003",Database.getNextIdString("Z"));
	}
}
