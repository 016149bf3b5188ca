/*
 * A Map stored as two parallel arrays. hashes holds key hash codes sorted ascending, and
 * keysAndValues holds the key at 2i and the value at 2i+1 for the same slot i. Lookups
 * binary-search hashes and then scan the neighbours that have an equal hash. put inserts by
 * shifting later entries right, and removeAt shifts them left and shrinks the storage once less
 * than a third of it is used. Arrays of length 4 and 8 are recycled into two static pools guarded
 * by the class lock, holding at most 10 each. After each copy size is checked again, and a change
 * throws ConcurrentModificationException.
 */
package com.cloud.hisavana.sdk;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Set;

import views.MapViews;

public final class CompactHashMap implements Map {
    /**
     * Head of the pool of freed object arrays for capacity 4. Each pooled array keeps the next
     * pooled array in slot 0 and its matching int[4] in slot 1.
     */
    public static Object [] poolSize4;

    /**
     * Number of arrays in the capacity-4 pool; recycleArrays stops adding once it reaches 10.
     */
    public static int poolSize4Count;
    public static Object [] poolSize8;

    public static int poolSize8Count;
    /**
     * Sorted ascending; only the first size entries are meaningful, and entries with equal hashes
     * sit next to each other.
     */
    public int[] hashes = AdxRequestHolder.EMPTY_INTS;

    /**
     * Always twice the length of hashes, because it holds one key/value pair per slot.
     */
    public Object[] keysAndValues = AdxRequestHolder.EMPTY_OBJECTS;

    public int size = 0;

    /**
     * Created lazily and shared by entrySet, keySet and values, so each view is built once per
     * map.
     */
    public MapViews entryViews;

    /**
     * Returns the index of some entry equal to target, which need not be the first one when hashes
     * repeat. If there is no match it returns ~insertionPoint. Example: for {3,7,9} and target 8,
     * mid=1 (7<8) sets lo=2, mid=2 (9>8) sets size=1, and the loop ends returning ~2, which is -3.
     */
    public static int binarySearchHashes(int size, int target, int[] hashArray) {
        int lo = 0;
        size -= 1;

        while (lo <= size) {
            // The unsigned shift keeps the midpoint correct even if lo+size overflows int.
            final int mid = (lo + size) >>> 1;
            int midVal;

            try {
                midVal = hashArray[mid];
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new ConcurrentModificationException();
            }

            if (midVal < target)
                lo = mid + 1;
            else if (midVal > target)
                size = mid - 1;
            else
                return mid;
        }
        return ~lo;
    }

    /**
     * Pools only arrays of length 4 or 8, and only while that pool holds fewer than 10; any other
     * array is simply dropped. size must be the live entry count: the loop clears slots 2 to
     * 2*size-1, so size 3 clears slots 5 down to 2. Slots 0 and 1 are then taken by the pool link
     * and the hash array.
     */
    public static void recycleArrays(int[] hashArray, Object[] entryArray, int size) {
        // 目前之回收4个与8个的优化数组
        if (hashArray.length == 8) {
            // The pool heads and counts are static and shared by every map, so they are changed
            // only under the class lock.
            synchronized (CompactHashMap.class) {
                if (poolSize8Count < 10) {
                    entryArray[0] = poolSize8;
                    entryArray[1] = hashArray;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        entryArray[i] = null;
                    }
                    poolSize8 = entryArray;
                    poolSize8Count++;
                }
            }
        } else if (hashArray.length == 4) {
            synchronized (CompactHashMap.class) {
                if (poolSize4Count < 10) {
                    entryArray[0] = poolSize4;
                    entryArray[1] = hashArray;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        entryArray[i] = null;
                    }
                    poolSize4 = entryArray;
                    poolSize4Count++;
                }
            }
        }
    }

    /**
     * A null key is stored with hash 0. The search for 0 lands somewhere in the run of zero
     * hashes, which can also hold non-null keys, so the run is scanned forward and then backward.
     * If nothing matches, ~end is returned, and a new null key goes just after the run.
     */
    public final int indexOfNullKey() {
        final int N = size;
        if (N == 0) {
            return -1;
        }

        int index = binarySearchHashes(N, 0, hashes);

        if (index < 0) {
            return index;
        }
        //判断index对应的元素是否为null
        if (keysAndValues[index << 1] == null) {
            return index;
        }

        // Check for duplicates around the current index.
        int end;
        // When this loop ends, end is one past the last entry with hash 0, and it becomes the
        // insertion point if no null key is found.
        for (end = index + 1; end < N && hashes[end] == 0; end++) {
            if (keysAndValues[end << 1] == null) return end;
        }
        for (int i = index - 1; i >= 0 && hashes[i] == 0; i--) {
            if (keysAndValues[i << 1] == null) return i;
        }
        return ~end;
    }

    /**
     * key must be non-null, because key.equals is called, and hash must be key.hashCode(). The
     * search and the equal-hash scans work like indexOfNullKey, but match with equals.
     */
    public final int indexOfKeyWithHash(final int hash, final Object key) {
        final int N = size;
        if (N == 0) {
            return -1;
        }

        int index = binarySearchHashes(N, hash, hashes);

        if (index < 0) {
            return index;
        }

        if (key.equals(keysAndValues[index << 1])) {
            return index;
        }

        int end;
        for (end = index + 1; end < N && hashes[end] == hash; end++) {
            if (key.equals(keysAndValues[end << 1])) return end;
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (key.equals(keysAndValues[i << 1])) return i;
        }
        return ~end;
    }

    /**
     * The fields are pointed at the shared empty arrays before the old arrays are recycled, so the
     * map never refers to an array that has gone into a pool.
     */
    @Override
    public final void clear() {
        int oldSize = size;
        if (oldSize > 0) {
            int[] ohashes = hashes;
            Object[] okeysAndValues = keysAndValues;

            hashes = AdxRequestHolder.EMPTY_INTS;
            keysAndValues = AdxRequestHolder.EMPTY_OBJECTS;

            size = 0;

            recycleArrays(ohashes, okeysAndValues, oldSize);
        }
        if (size > 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /**
     * Sends null keys to the hash-0 scan, because calling hashCode on null would throw.
     */
    public final int indexOfKey(Object key) {
        return key == null
                ? indexOfNullKey()
                : indexOfKeyWithHash(key.hashCode(), key);
    }

    /**
     * The entry view is built with mode 0, and keySet builds the same view class with mode 1.
     * Repeated calls return the same instance.
     */
    @Override
    public final Set entrySet() {
        if (entryViews == null) {
            entryViews = new MapViews(this);
        }
        MapViews views = entryViews;
        if (views.entrySet == null) {
            views.entrySet = new MapSetView(views, 0);
        }
        return (MapSetView) views.entrySet;
    }

    /**
     * Both branches compare each of this map's entries with the other map's get. For a null value,
     * containsKey is also needed to tell an absent key from a key mapped to null. Equal sizes plus
     * every entry matched means the maps are equal, and a NullPointerException or
     * ClassCastException from the other map counts as not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CompactHashMap) {
            Map map = (Map) o;

            if (size != map.size()) {
                return false;
            }

            int index = 0;

            try {
                for (; index < size; index++) {
                    Object key = keysAndValues[index << 1];
                    Object value = keysAndValues[(index << 1) + 1];
                    Object mappedValue = map.get(key);
                    if (value == null) {
                        if (mappedValue != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else {
                        if (!value.equals(mappedValue)) {
                            return false;
                        }
                    }
                }
                return true;
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        } else if (o instanceof Map) {
            Map map = (Map) o;
            if (size != map.size()) {
                return false;
            }

            int index = 0;

            try {
                for (; index < size; index++) {
                    Object key = keysAndValues[index << 1];
                    Object value = keysAndValues[(index << 1) + 1];
                    Object mappedValue = map.get(key);
                    if (value == null) {
                        if (mappedValue != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else {
                        if (!value.equals(mappedValue)) {
                            return false;
                        }
                    }
                }
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Overwrites hashes and keysAndValues, so callers must save the old arrays first. For 4 or 8
     * it pops the pool head: slot 0 becomes the new head, slot 1 gives the hash array, and both
     * slots are cleared. Any other size, or an empty pool, gets fresh arrays.
     */
    public final void allocArrays(final int size) {
        if (size == 8) {
            synchronized (CompactHashMap.class) {
                if (poolSize8 != null) {
                    keysAndValues = poolSize8;
                    poolSize8 = (Object[]) keysAndValues[0];
                    hashes = (int[]) keysAndValues[1];
                    keysAndValues[1] = null;
                    keysAndValues[0] = null;
                    poolSize8Count--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (CompactHashMap.class) {
                if (poolSize4 != null) {
                    keysAndValues = poolSize4;
                    poolSize4 = (Object[]) keysAndValues[0];
                    hashes = (int[]) keysAndValues[1];
                    keysAndValues[1] = null;
                    keysAndValues[0] = null;
                    poolSize4Count--;
                    return;
                }
            }
        }

        hashes = new int[size];
        keysAndValues = new Object[size << 1];
    }

    @Override
    public final Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? keysAndValues[(index << 1) + 1] : null;
    }

    /**
     * Linear scan of the odd (value) slots that returns the first matching entry; for example,
     * slot 5 maps to entry 5>>1, which is 2.
     */
    public final int indexOfValue(Object value) {
        final int N = size * 2;
        final Object[] kvs = keysAndValues;
        if (value == null) {
            for (int i = 1; i < N; i += 2) {
                if (kvs[i] == null) {
                    return i >> 1;
                }
            }
        } else {
            for (int i = 1; i < N; i += 2) {
                if (value.equals(kvs[i])) {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    /**
     * Adds up keyHash XOR valueHash for each entry, which is the Map.hashCode rule. hashes[i]
     * already holds the key's hashCode, or 0 for a null key.
     */
    @Override
    public final int hashCode() {
        int hash = 0;
        int[] hashes = this.hashes;
        int N = size;
        for (int i = 0, v = 1; i < N; i++, v += 2) {
            Object value = keysAndValues[v];
            hash += hashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return hash;
    }

    /**
     * index must be within [0, size). Removing the last entry recycles the arrays and returns to
     * the shared empty arrays. Otherwise the later entries move one slot to the left.
     */
    public final Object removeAt(final int index) {
        int[] ohashes = hashes;
        Object[] okeysAndValues = keysAndValues;
        final Object oldValue = okeysAndValues[(index << 1) + 1];
        final int oldSize = size;
        final int nextSize;
        if (oldSize <= 1) {
            recycleArrays(ohashes, okeysAndValues, oldSize);
            hashes = AdxRequestHolder.EMPTY_INTS;
            keysAndValues = AdxRequestHolder.EMPTY_OBJECTS;
            nextSize = 0;
        } else {
            nextSize = (oldSize - 1);
            // Shrinks only when capacity is over 8 and fewer than a third of the slots were used.
            // Example: capacity 30 with 9 entries gives 9<10, so the new capacity is 9+4=13. With
            // 8 or fewer entries, the new capacity is 8.
            if (ohashes.length > 8 && oldSize < ohashes.length / 3) {
                // Shrunk enough to reduce size of arrays.  We don't allow it below our minimum cache
                // size, however.
                final int n = oldSize > 8 ? oldSize + (oldSize >> 1) : 8;

                allocArrays(n);

                // allocArrays does not change size, so a different size here means another thread
                // changed the map during the reallocation.
                if (oldSize != size) {
                    throw new ConcurrentModificationException();
                }

                if (index > 0) {
                    System.arraycopy(ohashes, 0, hashes, 0, index);
                    System.arraycopy(okeysAndValues, 0, keysAndValues, 0, index << 1);
                }
                if (index < nextSize) {
                    System.arraycopy(ohashes, index + 1, hashes, index, nextSize - index);
                    System.arraycopy(okeysAndValues, (index + 1) << 1, keysAndValues, index << 1, (nextSize - index) << 1);
                }
            } else {
                if (index < nextSize) {
                    System.arraycopy(ohashes, index + 1, ohashes, index, nextSize - index);
                    System.arraycopy(okeysAndValues, (index + 1) << 1, okeysAndValues, index << 1, (nextSize - index) << 1);
                }
                // Clears the pair that was vacated at the end, so the map no longer holds the
                // removed key or value.
                okeysAndValues[nextSize << 1] = null;
                okeysAndValues[(nextSize << 1) + 1] = null;
            }
        }
        if (oldSize != size) {
            throw new ConcurrentModificationException();
        }
        size = nextSize;
        return oldValue;
    }

    @Override
    public final boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public final Set keySet() {
        if (entryViews == null) {
            entryViews = new MapViews(this);
        }
        MapViews views = entryViews;
        if (views.keySet == null) {
            views.keySet = new MapSetView(views, 1);
        }
        return (MapSetView) views.keySet;
    }

    /**
     * For an existing key, the value at slot 2i+1 is replaced and the old value is returned. A new
     * key returns null, which cannot be told apart from an old value that was null. Growth happens
     * only when the map is full: up to 4 entries, then 8, then 1.5 times, so 8 full slots grow to
     * 12.
     */
    @Override
    public final Object put(Object key, Object value) {
        final int hash;
        int index;
        final int oldSize = size;
        if (key == null) {
            hash = 0;
            index = indexOfNullKey();
        } else {
            hash = key.hashCode();
            index = indexOfKeyWithHash(hash, key);
        }

        if (index >= 0) {
            index = (index << 1) + 1;
            final Object old = keysAndValues[index];
            keysAndValues[index] = value;
            return old;
        }

        index = ~index;
        if (oldSize >= hashes.length) {
            final int n = oldSize >= 8 ? oldSize + (oldSize >> 1) : (oldSize >= 4 ? 8 : 4);

            int[] ohashes = hashes;
            Object[] okeysAndValues = keysAndValues;

            allocArrays(n);

            if (oldSize != size) {
                throw new ConcurrentModificationException();
            }

            // The old arrays are copied whole and then offered to the pool; recycleArrays keeps
            // only those of length 4 or 8.
            if (hashes.length > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(okeysAndValues, 0, keysAndValues, 0, okeysAndValues.length);
            }

            recycleArrays(ohashes, okeysAndValues, oldSize);
        }

        // Opens a gap at the insertion point. In size - index << 1, the subtraction binds tighter
        // than the shift, so (size - index) pairs are moved.
        if (index < oldSize) {
            System.arraycopy(hashes, index, hashes, index + 1, oldSize - index);
            System.arraycopy(keysAndValues, index << 1, keysAndValues, (index + 1) << 1, size - index << 1);
        }

        // The insertion point must fall inside the current arrays, and size must not have changed
        // since the method started.
        if (oldSize != size || index >= hashes.length) {
            throw new ConcurrentModificationException();
        }

        hashes[index] = hash;
        keysAndValues[index << 1] = key;
        keysAndValues[(index << 1) + 1] = value;
        size++;
        return null;
    }

    /**
     * Grows once to oldSize + map.size() and then adds each entry through put, which keeps the
     * hashes sorted. Keys that are already present only replace their value, so the capacity can
     * end up larger than the space used.
     */
    @Override
    public final void putAll(Map map) {
        final int oldSize = size;
        final int newSize = oldSize + map.size();

        if (hashes.length < newSize) {
            Object[] oldKeysAndValues = keysAndValues;
            int[] oldHashes = hashes;
            allocArrays(newSize);

            if (size > 0) {
                System.arraycopy(oldHashes, 0, hashes, 0, oldSize);
                System.arraycopy(oldKeysAndValues, 0, keysAndValues, 0, oldSize << 1);
            }

            recycleArrays(oldHashes, oldKeysAndValues, oldSize);
        }

        if (oldSize != size) {
            throw new ConcurrentModificationException();
        }
        Set<Entry> entrySet = map.entrySet();
        for (Entry entry : entrySet) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Object remove(Object key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    @Override
    public final int size() {
        return size;
    }

    /**
     * Entries that refer to the map itself print as "(this Map)" to avoid endless recursion. The
     * buffer starts at 28 characters per entry.
     */
    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = keysAndValues[i << 1];
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = keysAndValues[(i << 1) + 1];
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Built lazily like the set views, and the same values view is returned on later calls.
     */
    @Override
    public final Collection values() {
        if (entryViews == null) {
            entryViews = new MapViews(this);
        }
        MapViews views = entryViews;
        if (views.values == null) {
            views.values = new MapValuesView(views);
        }
        return (MapValuesView) views.values;
    }
}
