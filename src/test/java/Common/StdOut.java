package Common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what a call of the tests prints to the standard output.
 */
public class StdOut {

    public interface Call {
        void run() throws Exception;
    }

    /** What _call printed, with "\n" between lines. */
    public static String capture(Call _call) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            _call.run();
        } finally {
            // Restored in finally, so a throwing call still leaves System.out as it was for later
            // tests.
            System.setOut(out);
        }
        // println ends lines with the platform separator; turning it into "\n" lets expected
        // strings be written one way on every platform.
        return printed.toString().replace(System.lineSeparator(), "\n");
    }
}
