/*
 * Checks that I18NCommon's constants come from the CommonResources bundle and that getString wraps
 * an absent key in exclamation marks.
 */
package Common;

import static org.junit.Assert.assertEquals;

import java.util.ResourceBundle;

import org.junit.Test;

public class I18NCommonTest {

    @Test
    public void readsTheResourcesAndMarksAMissingKey() {
        assertEquals("Exit", I18NCommon.EXIT);
        assertEquals("!no.such.key!",
                I18NCommon.getString(ResourceBundle.getBundle("CommonResources"), "no.such.key"));
    }
}
