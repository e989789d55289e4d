/*
 * JUnit tests for the id helpers of the singleton Database: recording an index per prefix letter,
 * reading the next id as a number or a string, and formatting a prefix with a number. setUp erases
 * and reloads test.dat, so no prefix has an index when a test starts.
 */
package junit;

import database.Database;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DatabaseMethodTest {
	
	Database database = Database.getInstance();

	@Before
	public void setUp() throws Exception {
		Database.setFileName("test.dat");
		database.eraseFile();
		database.load();
	}

	@Test
	public void testGetInstance() {
		Database database1 = Database.getInstance();
		Assert.assertNotNull(database1); 
	}

	@Test 
	public void testSetIndex() { 
		// The test expects setIndex to record the full id under its prefix letter, so get("Z")
		// returns "Z1001".
		database.setIndex("Z1001");
		Assert.assertEquals("Z1001", Database.get("Z"));
	}

	@Test
	public void testGetNextIdInteger() {
		database.setIndex("Z1003");
		Assert.assertEquals(1003,Database.getNextIdInteger("Z").intValue());
		// Y was never indexed, so 1001 is expected as the starting number for an unseen prefix.
		Assert.assertEquals(1001,Database.getNextIdInteger("Y").intValue());
	}

	@Test
	public void testFormatIndexStringInteger() {
		// formatIndex joins prefix and number: "U" and 2000 give "U2000".
		Assert.assertEquals("U2000", Database.formatIndex("U",new Integer(2000)));
	}

	@Test
	public void testFormatIndexStringInt() {
		Assert.assertEquals("U2000", Database.formatIndex("U",2000));
	}

	@Test
	public void testGetNextIdString() {
		database.setIndex("Z1003");
		Assert.assertEquals("Z1003",Database.getNextIdString("Z"));
		Assert.assertEquals("Y1001",Database.getNextIdString("Y"));
	}

	@Test
	public void testGetNextIdInt() {
		// After the erase in setUp Z has no index, so the starting value 1001 is expected.
		Assert.assertEquals(1001,Database.getNextIdInt("Z"));
		Assert.assertEquals("U2000",Database.formatIndex("U",2000));
	}

	@Test
	public void testPut() {
		DataBaseInstanceTypeZ object = new DataBaseInstanceTypeZ();
		database.put("Z1001", object);
		Database.dump();
		database.load();
		// The return type of get is inferred from the assignment target.
		object = Database.get("Z1001");
		System.out.println(object);
	}


}
