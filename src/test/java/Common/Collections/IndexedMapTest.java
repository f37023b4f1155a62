/*
 * Checks that IndexedMap keeps insertion order, so keys and values can be read by position, and
 * that getKeyIndex finds keys by equality.
 */
package Common.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IndexedMapTest {

    @Test
    public void keysAndValuesByIndex() {
        IndexedMap map = new IndexedMap();
        // An empty map has no last key and gives null.
        assertNull(map.lastKey());
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        assertEquals("b", map.getKey(1));
        assertEquals(3, map.getValue(2));
        assertEquals(2, map.getKeyIndex("c"));
        assertEquals(-1, map.getKeyIndex("z"));
        assertEquals("c", map.lastKey());
    }

    @Test
    public void findsTheIndexOfAnEqualKeyThatIsAnotherObject() {
        IndexedMap map = new IndexedMap();
        map.put("pear", 1);
        map.put("apple", 2);
        map.put(null, 3);
        map.put(2000, 4);
        // A new String equal to "apple" is found at index 1, so lookup uses equals rather than
        // identity. A null key is indexed too.
        assertEquals(1, map.getKeyIndex(new String("apple")));
        assertEquals(2, map.getKeyIndex(null));
        assertEquals(3, map.getKeyIndex(Integer.valueOf(2000)));
    }
}
