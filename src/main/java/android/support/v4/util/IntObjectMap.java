package android.support.v4.util;

/**
 * IntObjectMaps map integers to Objects. Keys are kept in a sorted array and found by binary search.
 */

public class IntObjectMap implements Cloneable {
	/**
	 * A slot whose value is this marker counts as absent in lookups. put may reuse that slot, and
	 * compact removes it.
	 */
	private static final Object deletedMarker = new Object();

	private boolean garbageCollectable = false;
	/**
	 * Invariant: keys[0..size) is strictly ascending, and values[i] belongs to keys[i]. Binary
	 * search depends on this order.
	 */
	private int[] keys;
	private Object[] values;
	private int size;

	/**
	 * Creates a new IntObjectMap containing no mappings that will not require any additional memory allocation to store the first
	 * mapping. If you supply an <code>initialCapacity</code> of 0, the sparse array will be initialized with a light-weight
	 * representation not requiring any additional array allocations.
	 */
	public IntObjectMap() {
		this(10);
	}

	/**
	 * Creates a new IntObjectMap containing no mappings that will not require any additional memory allocation up to the specified
	 * number of mapping. If you supply an <code>initialCapacity</code> of 0, the sparse array will be initialized with a
	 * light-weight representation not requiring any additional array allocations.
	 */
	public IntObjectMap(int initialCapacity) {
		if (initialCapacity == 0) {
			keys = ContainerHelpers.EMPTY_INTS;
			values = ContainerHelpers.EMPTY_OBJECTS;
		} else {
			initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
			keys = new int[initialCapacity];
			values = new Object[initialCapacity];
		}
		size = 0;
	}

	/**
	 * Set 'size' and mark 'garbageCollectable' as false again.
	 */
	private void compact() {
		// Moves live entries left while keeping their order, so keys stay sorted. Emptied slots
		// are set to null to release their objects. Example: keys [1,3,5] with the value at 3
		// deleted become [1,5], size 2.
		int n = size;

		int[] keys = this.keys;
		Object[] values = this.values;

		int o = 0; // offset to compact values to keys

		for (int i = 0; i < n; i++) {
			Object val = values[i];

			if (val != deletedMarker) {
				if (i != o) {
					keys[o] = keys[i];
					values[o] = val;
					values[i] = null;
				}
				o++;
			}
		}

		garbageCollectable = false;
		size = o;
	}

	/**
	 * Return a shallow copy of this IntObjectMap.
	 * <p>
	 * NOTE: Warning! In computer programming, a shallow copy is a copy of the top level of the composite data structure, and is
	 * therefore distinct from a deep copy, which duplicates all levels. A shallow copy of a collection is a copy of the collection
	 * structure, not the elements. With a shallow copy, two collections now share the individual element objects but if the
	 * collection is changed, the other is not.
	 */
	public IntObjectMap copy() {
		IntObjectMap clone = null;
		try {
			// Both arrays are cloned, so puts on one map do not change the other; the value
			// objects stay shared. The class implements Cloneable, so the catch never runs and
			// null is never returned.
			clone = (IntObjectMap) super.clone();
			clone.keys = keys.clone();
			clone.values = values.clone();
		} catch (CloneNotSupportedException cnse) {
		}
		return clone;
	}

	/**
	 * Gets the value mapped from the specified key, or <code>null</code> if no such mapping has been made.
	 */
	public Object getValue(int key) {
		return getValueOrDefault(key, null);
	}

	/**
	 * Gets the value mapped from the specified key, or the specified value if no such mapping has been made.
	 * 
	 * @param key the integer key
	 * @param valueIfKeyNotPresent the value to return if no key present
	 * @return the target value which is mapped from the specified key if present, otherwise <code>valueIfKeyNotPresent</code>
	 */
	public Object getValueOrDefault(int key, Object valueIfKeyNotPresent) {
		int i = ContainerHelpers.binarySearch(keys, size, key);
		// A negative i means the key is absent; put reads ~i as the insertion point.
		return (i < 0 || values[i] == deletedMarker) ? valueIfKeyNotPresent : values[i];
	}

	/**
	 * Get the number of key-value mappings that this map holds.
	 */
	public int size() {
		if (garbageCollectable)
			compact();

		return size;
	}

	/**
	 * Return the key at the specified index in the internal array of this IntObjectMap.<br>
	 * <b>note:</b>This method returns a key for any valid index within the internal array, so that there is no guarantee that a
	 * mapping has been made with this key.
	 */
	public int keyAt(int index) {
		// The index is a position from 0 to size()-1, not a key.
		if (garbageCollectable)
			compact();

		return keys[index];
	}

	/**
	 * Set the specified key to the specified value (removing any previous mapping from the specified key if necessary).
	 */
	public void put(int key, Object value) {
		int i = ContainerHelpers.binarySearch(keys, size, key);

		if (i >= 0) {
			values[i] = value;
		} else {
			i = ~i;

			// A deleted slot at the insertion point can take the new key without shifting, because
			// the key still falls between its neighbours.
			if (i < size && values[i] == deletedMarker) {
				keys[i] = key;
				values[i] = value;
				return;
			}

			// Compacting first can free room and avoid growing. It moves entries, so the insertion
			// point is searched again.
			if (garbageCollectable && size >= keys.length) {
				compact();

				// Search again because indices may have changed
				i = ~ContainerHelpers.binarySearch(keys, size, key);
			}

			if (size >= keys.length) {
				int newSize = ContainerHelpers.idealIntArraySize(size + 1);
				int[] nkeys = new int[newSize];
				Object[] nvalues = new Object[newSize];

				System.arraycopy(keys, 0, nkeys, 0, keys.length);
				System.arraycopy(values, 0, nvalues, 0, values.length);

				keys = nkeys;
				values = nvalues;
			}

			// Shifts the tail right by one to open slot i. Example: keys [2,8], put 5 gives i=1,
			// and 8 moves right to make [2,5,8].
			if (size - i != 0) {
				System.arraycopy(keys, i, keys, i + 1, size - i);
				System.arraycopy(values, i, values, i + 1, size - i);
			}

			keys[i] = key;
			values[i] = value;
			size++;
		}
	}

	/**
	 * Return the value which is mapped from the specified index.
	 */
	public Object valueAt(int index) {
		if (garbageCollectable)
			compact();

		return values[index];
	}

	/**
	 * Remove all key-value mappings from this IntObjectMap.
	 */
	public void clear() {
		int n = size;
		Object[] values = this.values;

		// Values are nulled to release references. Old keys past size are ignored by every lookup.
		for (int i = 0; i < n; i++)
			values[i] = null;

		size = 0;
		garbageCollectable = false;
	}

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public String toString() {
		if (size() <= 0) {
			return "{}";
		}

		// Initial capacity assumes about 28 characters per entry; the builder grows if more are
		// needed.
		StringBuilder buffer = new StringBuilder(size * 28);
		buffer.append('{');
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				buffer.append(", ");
			}
			int key = keyAt(i);
			buffer.append(key);
			buffer.append('=');
			Object value = valueAt(i);
			// A map that holds itself as a value would otherwise recurse endlessly in toString.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Map)");
			}
		}
		buffer.append('}');
		return buffer.toString();
	}
}
