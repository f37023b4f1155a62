/*
 * Checks that each Types predicate accepts a token made wholly of its kind and rejects one with
 * any other character.
 */
package Common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypesTest {

    @Test
    public void tokensPassOnlyWhenWhollyOfTheirKind() {
        // A leading minus sign and a decimal point still count as a number.
        assertTrue(Types.isNumber("-1.5"));
        assertFalse(Types.isNumber("a1"));
        assertTrue(Types.isDate("2020-01-31"));
        assertFalse(Types.isDate("pear"));
        assertTrue(Types.isAlphabetic("abc"));
        assertFalse(Types.isAlphabetic("12a"));
        assertTrue(Types.isAlphanumeric("x12"));
        // Hyphens are neither letters nor digits.
        assertFalse(Types.isAlphanumeric("-x-"));
    }
}
