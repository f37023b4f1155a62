/*
 * Tree cell renderer for a disabled tree: every cell gets the same gray background whether or not
 * it is selected, and each node's icon is replaced by one fixed image loaded from a file path.
 */
package Common.Tree;

import Common.IConstant;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public
class MyRendererDisabled extends DefaultTreeCellRenderer {
  ImageIcon nothingIcon = new ImageIcon("D:/Java/src/an/nothing.gif");
  ImageIcon nothingAgregatorIcon;

  public MyRendererDisabled() {
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded,
            boolean leaf, int row,
            boolean hasFocus) {
    setBackgroundNonSelectionColor(IConstant.gray);
    setBackgroundSelectionColor(IConstant.gray);
    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
    // This is set after the super call, which would otherwise install the default leaf or folder
    // icon.
    setIcon(nothingIcon);
    return this;
  }

}
