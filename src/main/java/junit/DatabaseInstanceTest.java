/*
 * JUnit tests that put a Z record into the shared Database under key Z1001, reload it, and check
 * the read-back id and the next generated id. Each test starts from an erased test.dat.
 */
package junit;

import database.Database;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DatabaseInstanceTest {
	
	Database database = Database.getInstance();

	@Before
	public void setUp() throws Exception {

		// The file name is set first so that the erase and load act on test.dat.
		Database.setFileName("test.dat");
		database.eraseFile();
		database.load();
	}

	@After
	public void tearDown() throws Exception {
	}
	
	public void loadDatabase()  {
		database.load();
		
	}

	@Test
	public void saveObject() {
		DataBaseInstanceTypeZ dataBaseSample = new DataBaseInstanceTypeZ();
		database.put("Z1001", dataBaseSample);
		database.load();
		DataBaseInstanceTypeZ dataBaseSampleFromDatabase = new DataBaseInstanceTypeZ();
		Database.get("Z1001",dataBaseSampleFromDatabase);
		System.out.println(dataBaseSampleFromDatabase);
		Assert.assertEquals(dataBaseSampleFromDatabase.id,dataBaseSample.id);
		Database.dump();
	}

	@Test
	public void saveObjectCheckNextId() {
		DataBaseInstanceTypeZ dataBaseSample = new DataBaseInstanceTypeZ();
		database.put("Z1001", dataBaseSample);
		// With Z1001 stored, the test expects the next Z id to be one higher, Z1002.
		Assert.assertEquals("Z1002",Database.getNextIdString("Z"));
	}

}
