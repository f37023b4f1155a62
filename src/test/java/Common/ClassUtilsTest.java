/*
 * Checks the runtime type tests of ClassUtils and its getRealClass. getRealClass maps a boxed
 * short, int, long, float or double, or a string, to its class constant, and any other object to
 * Void.TYPE.
 */
package Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClassUtilsTest {

    @Test
    public void testsRuntimeClasses() {
        assertTrue(ClassUtils.deriveFrom(3, Number.class));
        assertFalse(ClassUtils.deriveFrom("3", Number.class));
        assertTrue(ClassUtils.isShort((short) 1));
        assertFalse(ClassUtils.isInteger(1L));
        assertTrue(ClassUtils.isString("s"));
        // A boxed float is not a double here, just as a long is not an integer above.
        assertFalse(ClassUtils.isDouble(1f));

        assertEquals(ClassUtils.SHORT_CLASS, ClassUtils.getRealClass((short) 1));
        assertEquals(ClassUtils.INTEGER_CLASS, ClassUtils.getRealClass(1));
        assertEquals(ClassUtils.LONG_CLASS, ClassUtils.getRealClass(1L));
        assertEquals(ClassUtils.FLOAT_CLASS, ClassUtils.getRealClass(1f));
        assertEquals(ClassUtils.DOUBLE_CLASS, ClassUtils.getRealClass(1d));
        assertEquals(ClassUtils.STRING_CLASS, ClassUtils.getRealClass("s"));
        assertEquals(Void.TYPE, ClassUtils.getRealClass(new Object()));
    }
}
