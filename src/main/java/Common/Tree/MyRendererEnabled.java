/*
 * Tree cell renderer for an enabled tree. After default rendering, it shows each MyTreeNode's own
 * icon and draws hidden nodes in italic and all others in plain type. Every value passed in must
 * be a MyTreeNode, or the cast fails.
 */
package Common.Tree;

import java.awt.Component;
import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public
class MyRendererEnabled extends DefaultTreeCellRenderer {
  ImageIcon infoIcon;
  ImageIcon agregatorIcon;
  ImageIcon folderIcon;
  public static Logger logger = Logger.getLogger(MyRendererEnabled.class.toString());
  Font fontHidden = new Font("",Font.ITALIC,12);
  Font normalFont = new Font("",Font.PLAIN,12);

  public Component getTreeCellRendererComponent(JTree _tree, Object _node,
                                                boolean _sel, boolean _expanded,
                                                boolean _leaf, int _row,
                                                boolean _hasFocus) {
    MyTreeNode treeNode = (MyTreeNode)_node;
    // Default rendering runs first so that the icon and font set below override its choices.
    super.getTreeCellRendererComponent(_tree, _node, _sel, _expanded, _leaf,
                                       _row, _hasFocus);
    if(treeNode != null) {
      setIcon(treeNode.getIcon());

      // Display hidden items in italic
      if (treeNode.isHidden()) {
        logger.finer("isHidden");
        setFont(fontHidden);
      } else {
        // The reset is needed because one renderer instance paints every cell; without it, the
        // italic font would carry over to the cells drawn after a hidden one.
        setFont(normalFont);
      }
    }
    return this;
  }
}
