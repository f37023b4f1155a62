/*
 * Tests WidgetProperties, which fills a shared GridBagConstraints through setLayout. setProperties
 * then styles widgets and adds them to a panel under those constraints. Anchor and fill are given
 * by the names of GridBagConstraints constants.
 */
package Common.Swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

import org.junit.Test;

public class WidgetPropertiesTest {

    @Test
    public void setsConstraintsAndAddsStyledWidgets() {
        GridBagConstraints constraints = new GridBagConstraints();
        GridBagLayout gridBag = new GridBagLayout();
        JPanel panel = new JPanel(gridBag);
        WidgetProperties properties = new WidgetProperties(constraints, gridBag);

        // Of the six numbers, only gridx 1, gridy 2, gridwidth 3 and weightx 1 are checked, along
        // with the anchor and fill names.
        properties.setLayout(1, 2, 3, 1, 1, 0, "EAST", "HORIZONTAL");
        assertEquals(1, constraints.gridx);
        assertEquals(2, constraints.gridy);
        assertEquals(3, constraints.gridwidth);
        assertEquals(1.0, constraints.weightx, 0);
        assertEquals(GridBagConstraints.EAST, constraints.anchor);
        assertEquals(GridBagConstraints.HORIZONTAL, constraints.fill);
        // unknown names keep the earlier values
        properties.setLayout(1, 2, 3, 1, 1, 0, "LEFT", "ALL");
        assertEquals(GridBagConstraints.EAST, constraints.anchor);
        assertEquals(GridBagConstraints.HORIZONTAL, constraints.fill);

        JLabel label = new JLabel("name");
        Font font = new Font("serif", Font.BOLD, 15);
        // The label takes the colors and font and is added with the current constraints.
        // GridBagLayout keeps its own copy of them, so it still reports anchor EAST and width 3
        // for the label.
        properties.setProperties("JLabel", label, panel, Color.blue, Color.white, null, font);
        assertSame(panel, label.getParent());
        assertEquals(Color.blue, label.getForeground());
        assertEquals(Color.white, label.getBackground());
        assertSame(font, label.getFont());
        assertEquals(GridBagConstraints.EAST, gridBag.getConstraints(label).anchor);
        assertEquals(3, gridBag.getConstraints(label).gridwidth);

        // The type name "JTree" with null styling adds nothing: the panel still holds only the
        // label.
        properties.setProperties("JTree", new JTree(), panel, null, null, null, null);
        assertEquals(1, panel.getComponentCount());
    }
}
