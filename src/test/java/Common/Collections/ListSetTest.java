/*
 * Checks that ListSet drops duplicates, keeps first-insertion order, and reports from add and
 * addAll whether anything new went in.
 */
package Common.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ListSetTest {

    @Test
    public void takesNoDuplicate() {
        ListSet list = new ListSet();
        assertTrue(list.add("a"));
        assertFalse(list.add("a"));
        assertTrue(list.addAll(Arrays.asList("a", "b", "b", "c")));
        // Every element is already present, so addAll returns false.
        assertFalse(list.addAll(Arrays.asList("c", "a")));
        assertEquals(Arrays.asList("a", "b", "c"), list);
    }
}
