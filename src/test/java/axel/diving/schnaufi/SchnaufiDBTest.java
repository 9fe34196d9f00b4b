/*
 * Checks row lookup in the sea and mountain Deco2000 tables. A lookup returns the first row whose
 * depth is at or above the given depth, and within that depth the first time at or above the given
 * time. It returns null past the end of a table. _idx holds the row's depth × 1000 + time.
 */
package axel.diving.schnaufi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchnaufiDBTest {

	/**
	 * A new database helper is created for each test and closed after it.
	 */
	private final SchnaufiDB db = new SchnaufiDB(RuntimeEnvironment.getApplication());

	@After
	public void close() {
		db.close();
	}

	@Test
	public void firstRowAtOrAboveDepthThenTime() {
		// 13 m / 30 min rounds up to the 15 m / 36 min row.
		assertEquals(15036, db.getDeco2000Entry(13, 30)._idx);
		assertEquals(21041, db.getDeco2000Entry(21, 41)._idx);
		// Depth comes first: 16 m / 70 min skips 15/72 for 18/75.
		SchnaufiDB.Deco2000Entry de = db.getDeco2000Entry(16, 70);
		assertEquals(18075, de._idx);
		assertEquals(14, de.stop3m);
		assertEquals("G", de.whg);
		assertEquals(22, db.getDeco2000BergEntry(16, 70).stop3m);
	}

	@Test
	public void nullPastTheEndOfEachTable() {
		// 64 m is deeper than any row, and 15 m / 90 min is longer than any time in the table.
		assertNull(db.getDeco2000Entry(64, 5));
		assertNull(db.getDeco2000Entry(15, 90));
		assertEquals(54006, db.getDeco2000Entry(52, 5)._idx);
		// The sea table has a row for 52 m / 5 min, but the mountain table has none.
		assertNull(db.getDeco2000BergEntry(52, 5));
	}
}
