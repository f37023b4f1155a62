/*
 * Tests ScrollPanedJTree with a three-node model. It finds nodes by a point, reads the selection
 * and checks rendering. A hidden node is drawn in italics, and setEnabled swaps the renderer.
 */
package Common.Tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Rectangle;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTree;

import org.junit.Test;

public class ScrollPanedJTreeTest {

    @Test
    public void findsNodesSelectsAndRendersThem() {
        MyTreeNode root = new MyTreeNode(null, "root", 1, 0);
        MyTreeNode pear = new MyTreeNode(null, "pear", 2, 1);
        MyTreeNode plum = new MyTreeNode(null, "plum", 3, 1);
        ScrollPanedJTree pane = new ScrollPanedJTree();
        pane.setModel(new BasicTreeModel(Arrays.asList(root, pear, plum)));
        pane.setSize(200, 200);
        JTree tree = pane.getJTree();
        // Both the pane and the tree are sized so that getRowBounds gives laid out rows without
        // showing the pane.
        tree.setSize(200, 200);

        // the root is hidden: row 0 is pear, row 1 plum
        Rectangle row = tree.getRowBounds(1);
        // A point 2 pixels inside the row's corner lies within that row. getTreeNode returns the
        // node and getObject its name.
        assertSame(plum, pane.getTreeNode(row.x + 2, row.y + 2));
        assertEquals("plum", pane.getObject(row.x + 2, row.y + 2));
        tree.setSelectionRow(0);
        assertSame(pear, pane.getSelectedTreeNode());

        // After hide, the renderer draws plum in italics while the visible pear stays plain.
        plum.hide();
        JLabel rendered = (JLabel) tree.getCellRenderer()
                .getTreeCellRendererComponent(tree, plum, false, false, true, 1, false);
        assertTrue(rendered.getFont().isItalic());
        rendered = (JLabel) tree.getCellRenderer()
                .getTreeCellRendererComponent(tree, pear, false, false, true, 0, false);
        assertEquals(Font.PLAIN, rendered.getFont().getStyle());

        // Disabling swaps in a MyRendererDisabled, and enabling restores a MyRendererEnabled.
        pane.setEnabled(false);
        assertTrue(tree.getCellRenderer() instanceof MyRendererDisabled);
        pane.setEnabled(true);
        assertTrue(tree.getCellRenderer() instanceof MyRendererEnabled);
    }
}
