/*
 * Runs Main.main with no arguments and collects the messages it logs through a handler added to
 * Main.logger. Exactly one message, "len: 3", is expected.
 */
package Common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Test;

public class MainTest {

    @Test
    public void logsTheLength() {
        List<String> messages = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord _record) { messages.add(_record.getMessage()); }
            public void flush() {}
            public void close() {}
        };
        Main.logger.addHandler(handler);
        try {
            Main.main(new String[0]);
        } finally {
            Main.logger.removeHandler(handler);
        }
        assertEquals(List.of("len: 3"), messages);
    }
}
