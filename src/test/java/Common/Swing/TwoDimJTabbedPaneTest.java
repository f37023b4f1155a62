/*
 * Tests TwoDimJTabbedPane, which has two levels of tabs: vertical tabs, each holding its own
 * horizontal tabs. Tabs are addressed by index or by title. Lookups by a horizontal title or by a
 * component return a pair of indexes.
 */
package Common.Swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class TwoDimJTabbedPaneTest {

    @Test
    public void addsFindsAndRemovesTabsOnTwoLevels() {
        TwoDimJTabbedPane tabs = new TwoDimJTabbedPane();
        JLabel rows = new JLabel("rows");
        JLabel tree = new JLabel("tree");
        JLabel chart = new JLabel("chart");
        tabs.addVerticalTab("File");
        tabs.addVerticalTab("Base");
        tabs.addHorizontalTab(0, "Rows", rows);
        tabs.addHorizontalTab(0, "Tree", tree);
        assertTrue(tabs.addHorizontalTab("Base", "Chart", chart));
        // Adding under a vertical title that does not exist returns false instead of failing. An
        // index past the last vertical tab throws.
        assertFalse(tabs.addHorizontalTab("None", "Chart", chart));
        try {
            tabs.addHorizontalTab(2, "Lost", new JLabel());
            fail();
        } catch (RuntimeException expected) {
        }

        assertEquals(1, tabs.getVerticalIndex("Base"));
        assertEquals(1, tabs.getHorizontalIndex(0, "Tree"));
        // The two lookups order their pair differently. getHorizontalIndex gives horizontal then
        // vertical index, so Chart in Base is [0, 1]. getComponent gives vertical then horizontal,
        // [1, 0] for the same tab and [0, 1] for Tree in File.
        assertEquals(Arrays.asList(0, 1), tabs.getHorizontalIndex("Chart"));
        assertEquals(Arrays.asList(0, 1), tabs.getComponent(tree));
        assertEquals(Arrays.asList(1, 0), tabs.getComponent("Chart"));
        // The value equals the tab count: 2 for File with Rows and Tree, 1 once only Rows is left,
        // and 0 for an empty Base.
        assertEquals(2, tabs.getMaxHorizontalIndex("File"));

        tabs.removeComponent(tree);
        tabs.removeComponent("Chart");
        assertEquals(1, tabs.getMaxHorizontalIndex(0));
        assertEquals(0, tabs.getMaxHorizontalIndex(1));
        tabs.removeHorizontalTab("File", "Rows");
        assertEquals(0, tabs.getVerticalTab("File").getTabCount());
        tabs.removeVerticalTab("File");
        // Removing File shifts Base from index 1 to 0.
        assertEquals(0, tabs.getVerticalIndex("Base"));
        tabs.removeVerticalTab(0);
        assertEquals(0, tabs.getMaxVerticalIndex());
    }

    @Test
    public void findsAHorizontalTabInsideItsVerticalTab() {
        TwoDimJTabbedPane tabs = new TwoDimJTabbedPane();
        JTabbedPane rows = new JTabbedPane();
        JTabbedPane chart = new JTabbedPane();
        tabs.addVerticalTab("File");
        tabs.addVerticalTab("Base");
        tabs.addHorizontalTab(0, "Rows", rows);
        tabs.addHorizontalTab(1, "Chart", chart);
        // Vertical index 1 with horizontal index 0 and the titles Base and Chart both reach the
        // same component.
        assertSame(chart, tabs.getHorizontalTab(1, 0));
        assertSame(chart, tabs.getHorizontalTab("Base", "Chart"));
    }
}
