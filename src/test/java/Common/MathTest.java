/*
 * Tests the helpers of Common.Math, which this package's tests reach by the bare name Math in
 * place of java.lang.Math.
 */
package Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class MathTest {

    @Test
    public void numberStringsAndTheirPrimitiveType() {
        assertTrue(Math.isNumber("-1.5e3"));
        assertTrue(Math.isNumber("0x1F"));
        assertFalse(Math.isNumber("12 apples"));
        // A decimal string maps to double, even "12" without a point, while a hex string maps to
        // int. A non-number gives null.
        assertEquals(Double.TYPE, Math.getPrimitiveType("12"));
        assertEquals(Integer.TYPE, Math.getPrimitiveType("0x1F"));
        assertNull(Math.getPrimitiveType("pear"));
    }

    @Test
    public void numberObjectsAndClasses() {
        assertTrue(Math.isNumber((Object) Long.valueOf(3)));
        assertTrue(Math.isNumber((Object) Double.valueOf(3)));
        assertFalse(Math.isNumber((Object) "3"));
        assertTrue(Math.isNumber(Short.class));
        // Only boxed number classes count: the primitive int.class and BigDecimal are both
        // rejected.
        assertFalse(Math.isNumber(int.class));
        assertFalse(Math.isNumber(BigDecimal.class));
    }

    @Test
    public void betweenIsInclusiveAndMaxPicksTheLarger() {
        // Both bounds are inclusive. With the bounds reversed, as in between(3, 2, 1), the result
        // is false, and NaN lies in no range.
        assertTrue(Math.between(1, 1, 3));
        assertTrue(Math.between(1, 3, 3));
        assertFalse(Math.between(1, 4, 3));
        assertFalse(Math.between(3, 2, 1));
        assertTrue(Math.between(1f, 2.5f, 3f));
        assertFalse(Math.between(1f, Float.NaN, 3f));
        assertEquals(5, Math.max(2, 5));
        assertEquals(5, Math.max(5, 2));
    }
}
