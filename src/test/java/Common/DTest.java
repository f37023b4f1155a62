/*
 * Checks that D prints its traces only while debug is on, by capturing standard output around the
 * calls.
 */
package Common;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class DTest {

    @Test
    public void tracesOnlyWhileDebugIsOn() throws Exception {
        String printed;
        try {
            printed = StdOut.capture(() -> {
                D.setDebug(true);
                D.p("count", 3);
                D.p(this, "seen");
                D.pList("item", Arrays.asList("a"));
                D.setDebug(false);
                D.p("hidden");
                D.pList("hidden", Arrays.asList("b"));
            });
        } finally {
            // Debug is switched off even if the capture throws, so later tests print nothing.
            D.setDebug(false);
        }
        assertEquals("count 3\nCalling class : Common.DTest  seen\n\n\nitem a\n\n\n", printed);
    }
}
