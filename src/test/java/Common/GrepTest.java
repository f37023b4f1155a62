/*
 * Tests Grep. process reads a reader line by line and returns the first line the pattern finds, or
 * null when no line matches. main prints that line for each named file and prints nothing for a
 * file without a match. The second test writes two temporary files and captures what main prints.
 */
package Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GrepTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void processGivesTheFirstMatchingLineOrNull() throws Exception {
        Grep grep = new Grep("b[0-9]");
        // The pattern b[0-9] is found inside "ab12", so a match anywhere in a line counts, not
        // only at its start. "b3" comes later and is not returned.
        assertEquals("ab12", grep.process(new StringReader("a1\nab12\nb3\n")));
        assertNull(grep.process(new StringReader("a1\nb\n")));
    }

    @Test
    public void mainPrintsTheMatchOfEachFile() throws Exception {
        File one = folder.newFile();
        Files.writeString(one.toPath(), "apple\nbanana\nberry\n");
        File none = folder.newFile();
        Files.writeString(none.toPath(), "apple\n");
        // The file without a match is listed first and adds nothing. Of the two lines in one that
        // start with b, only banana, the first, is printed.
        assertEquals("banana\n",
                StdOut.capture(() -> Grep.main(new String[] {"^b", none.getPath(), one.getPath()})));
    }
}
