/*
 * Exercises IntObjectMap in one sequence: out-of-order inserts, sorted key order, lookups with and
 * without a default, then copies and clones that must not see later changes to the original or to
 * each other, clear, and printing a map that holds itself.
 */
package android.support.v4.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntObjectMapTest {

	@Test
	public void keepsKeysSortedAndCopiesIndependently() {
		// Capacity 2 against 13 distinct keys forces the storage to grow several times during the
		// inserts.
		IntObjectMap map = new IntObjectMap(2);
		assertEquals("{}", map.toString());
		int[] keys = { 40, 7, 25, -3, 12, 99, 0, 61, 18, 33, 5, 70, 2 };
		for (int key : keys)
			map.put(key, "v" + key);
		// Putting an existing key replaces its value, so size stays at the 13 distinct keys.
		map.put(25, "twenty-five");
		assertEquals(keys.length, map.size());
		for (int i = 1; i < map.size(); i++)
			assertEquals(true, map.keyAt(i - 1) < map.keyAt(i));
		assertEquals(-3, map.keyAt(0));
		assertEquals("v-3", map.valueAt(0));
		assertEquals("twenty-five", map.getValue(25));
		assertNull(map.getValue(26));
		assertEquals("none", map.getValueOrDefault(26, "none"));

		IntObjectMap copy = map.copy();
		IntObjectMap clone = (IntObjectMap) map.clone();
		map.put(8, "v8");
		copy.put(1, "v1");
		assertEquals(keys.length + 1, map.size());
		assertNull(map.getValue(1));
		assertNull(copy.getValue(8));
		assertNull(clone.getValue(8));
		assertEquals(keys.length, clone.size());

		map.clear();
		assertEquals(0, map.size());
		assertNull(map.getValue(40));
		assertEquals("v40", copy.getValue(40));

		map.put(2, "two");
		// A map stored as its own value prints as "(this Map)" instead of recursing forever.
		map.put(1, map);
		assertEquals("{1=(this Map), 2=two}", map.toString());
	}
}
