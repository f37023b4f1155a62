package Common;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class DTest {

    @Test
    public void tracesOnlyWhileDebugIsOn() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            D.setDebug(true);
            D.p("count", 3);
            D.p(this, "seen");
            D.pList("item", Arrays.asList("a"));
            D.setDebug(false);
            D.p("hidden");
            D.pList("hidden", Arrays.asList("b"));
        } finally {
            D.setDebug(false);
            System.setOut(out);
        }
        assertEquals("count 3\nCalling class : Common.DTest  seen\n\n\nitem a\n\n\n",
                printed.toString().replace(System.lineSeparator(), "\n"));
    }
}
