package Common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypesTest {

    @Test
    public void tokensPassWhenThePatternOccursInThem() {
        assertTrue(Types.isNumber("a1"));
        assertFalse(Types.isNumber("abc"));
        assertTrue(Types.isAlphabetic("12a"));
        assertFalse(Types.isAlphabetic("12"));
        assertTrue(Types.isAlphanumeric("-x-"));
        assertFalse(Types.isAlphanumeric("--"));
    }
}
