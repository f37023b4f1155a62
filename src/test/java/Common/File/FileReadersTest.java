/*
 * Tests the tab-separated file readers on files written to a temporary folder. It covers column
 * and line counts and column types, and loading as lists of tokens, as maps, and as typed column
 * arrays that an ArrayTableModel shows. It also covers the completion notice each loader sends its
 * observers, and loading warehouse properties.
 */
package Common.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Common.Model.ArrayTableModel;
import Common.Model.ColumnAttribute;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileReadersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String _name, String _text) throws Exception {
        File file = new File(folder.getRoot(), _name);
        Files.writeString(file.toPath(), _text);
        return file;
    }

    /** Records what a reader tells its observers. */
    private List<Object> observe(FileReader _reader) {
        // Each notification argument is appended, so a load that notifies once leaves a one-item
        // list.
        List<Object> told = new ArrayList<Object>();
        _reader.addObserver((observable, argument) -> told.add(argument));
        return told;
    }

    @Test
    public void countsColumnsAndLinesAndTypesTheColumnsFromTheSecondLine() throws Exception {
        // Three columns and three lines, with the header counted. From the second line, pear types
        // its column as String, and 7 and 1.5 type theirs as Number.
        FileReader reader = new FileReader(write("f.tsv", "name\tqty\tprice\npear\t7\t1.5\nplum\t3\t2\n"));
        assertEquals(3, reader.getColumnsNbr());
        assertEquals(3, reader.getLineNbr());
        assertEquals(Arrays.asList(String.class, Number.class, Number.class), reader.getColumnClasses());
        // An empty file has zero columns.
        assertEquals(0, FileReader.getColumnsNbr(write("empty.tsv", "")));
        // a header alone types no column
        assertEquals(Arrays.asList(), new FileReader(write("h.tsv", "name\tqty\n")).getColumnClasses());
    }

    @Test
    public void loadsListsOfTokensAndMaps() throws Exception {
        File file = write("f.tsv", "name\tqty\npear\t7\n");
        FileReaderListOfList lists = new FileReaderListOfList(file);
        List<Object> told = observe(lists);
        // The header comes back as the first list, and every token stays a string.
        assertEquals(Arrays.asList(Arrays.asList("name", "qty"), Arrays.asList("pear", "7")), lists.load());
        assertEquals(Arrays.asList(FileReader.FILE_LOADING_COMPLETED), told);

        // Made without a file, so setFile supplies it before load.
        FileReaderListOfMap maps = new FileReaderListOfMap();
        maps.setFile(file);
        told = observe(maps);
        List loaded = maps.load();
        // Row 1 is the first data row, keyed column1Key and column2Key by position rather than by
        // header name.
        assertEquals(Map.of("column1Key", "pear", "column2Key", "7"), loaded.get(1));
        assertEquals(2, maps.getData().size());
        assertEquals(Arrays.asList(FileReader.FILE_LOADING_COMPLETED), told);
    }

    @Test
    public void loadsTypedArraysThatAnArrayTableModelShows() throws Exception {
        // One array per column, header excluded: the numeric price column becomes a double[] with
        // 2 read as 2.0, and the text column becomes a String[].
        FileReaderArrayOfPrimitives reader =
                new FileReaderArrayOfPrimitives(write("f.tsv", "price\tfruit\n1.5\tpear\n2\tplum\n12\tfig\n"));
        List<Object> told = observe(reader);
        List columns = reader.load();
        assertEquals(Arrays.asList(FileReader.FILE_LOADING_COMPLETED), told);
        assertArrayEquals(new double[] {1.5, 2, 12}, (double[]) columns.get(0), 0);
        assertArrayEquals(new String[] {"pear", "plum", "fig"}, (String[]) columns.get(1));
        assertEquals(columns, reader.getData());

        ArrayTableModel model = new ArrayTableModel(columns, Arrays.asList(
                new ColumnAttribute(0, "price", Double.class, 50, 0, null),
                new ColumnAttribute(1, "fruit", String.class, 80, 0, null)));
        // The row count is the length of the column arrays, 3, and getValueAt(2, 0) boxes 12 as a
        // Double.
        assertEquals(3, model.getRowCount());
        assertEquals(12.0, model.getValueAt(2, 0));
        assertEquals("plum", model.getValueAt(1, 1));

        assertEquals(Arrays.asList(), new FileReaderArrayOfPrimitives(write("h.tsv", "price\n")).load());
    }

    @Test
    public void loadsWarehouseParametersOrTellsItCant() throws Exception {
        // A readable file returns true and fills the static wareHouseParameters, while a missing
        // one returns false.
        assertTrue(FileParameter.loadWareHouseParameters(
                write("w.properties", "warehouse.host=db1\n").getPath()));
        assertEquals("db1", FileParameter.wareHouseParameters.getProperty("warehouse.host"));
        assertFalse(FileParameter.loadWareHouseParameters(new File(folder.getRoot(), "none").getPath()));
    }
}
