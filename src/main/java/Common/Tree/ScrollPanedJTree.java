/*
 * Scroll pane wrapping one JTree and forwarding selection, hit-testing, model and mouse-listener
 * calls to it. Enabling swaps between the enabled renderer on white and the disabled renderer on
 * gray. The tree starts with a DefaultTreeModel built from an empty Vector, so setModel with a
 * BasicTreeModel must come before getModel or removeNode, which cast the model to BasicTreeModel.
 */
package Common.Tree;

import Common.IConstant;

import java.awt.Color;
import java.awt.event.MouseListener;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public
class ScrollPanedJTree extends JScrollPane {
  private JTree jTree = new JTree(new Vector());
  public static Logger logger = Logger.getLogger(ScrollPanedJTree.class.toString());

  public ScrollPanedJTree() {
    jTree.setCellRenderer(new MyRendererEnabled());
    jTree.putClientProperty("JTree.lineStyle", "Angled");
    jTree.setShowsRootHandles(true);
    // The tree is transparent so that the viewport's background shows through.
    jTree.setOpaque(false);
    this.getViewport().add(jTree, null);
    this.getViewport().setBackground(Color.white);
    this.setBackground(Color.white);
  }

  /**
   * A new renderer instance is installed on every call, so the cell look follows the flag.
   */
  public void setEnabled(boolean _flag) {
    super.setEnabled(_flag);
    jTree.setEnabled(_flag);
    if (_flag) {
      jTree.setCellRenderer(new MyRendererEnabled());
      jTree.setBackground(IConstant.white);
      this.getViewport().setBackground(IConstant.white);
    }
    else {
      jTree.setCellRenderer(new MyRendererDisabled());
      jTree.setBackground(IConstant.defaultGray);
      this.getViewport().setBackground(IConstant.defaultGray);
    }
  }

  public Object getObject(int _x, int _y) {
    Object o = null;
    MyTreeNode treeNode = getTreeNode(_x,_y);
    if (treeNode != null) {
      o = treeNode.getUserObject();
    }
    return o;
  }

  public MyTreeNode  getTreeNode(int _x, int _y) {
    MyTreeNode treeNode = null;
    TreePath selPath = jTree.getPathForLocation(_x,_y);
    if (selPath != null) {
      // The last path component is the node under the point; when the point hits no row, the path
      // and the result are null.
      treeNode = (MyTreeNode) selPath.getPathComponent(selPath.getPathCount()-1);
    }
    return treeNode;
  }

  /**
   * _treePath must be non-null, because this variant has no null check.
   */
  public MyTreeNode getSelectedTreeNode(TreePath _treePath) {
    return (MyTreeNode) _treePath.getPathComponent(_treePath.getPathCount()-1);
  }

  public MyTreeNode getSelectedTreeNode() {
    MyTreeNode treeNode = null;
    TreePath treePath = getSelectionPath();
    if (treePath != null) {
      treeNode = (MyTreeNode) treePath.getPathComponent(treePath.getPathCount()-1);
    }
    return treeNode;
  }

  public BasicTreeModel getModel() {
    return (BasicTreeModel) jTree.getModel();
  }

  /**
   * This overrides the pane's own method, so listeners get events from the tree, in tree
   * coordinates, rather than from the scroll pane.
   */
  public void addMouseListener(MouseListener _listener) {
    jTree.addMouseListener(_listener);
  }

  public TreePath getSelectionPath() {
    return jTree.getSelectionPath();
  }

  public int getRowForLocation(int _x, int _y) {
    return jTree.getRowForLocation(_x,_y);
  }

  public TreePath getPathForLocation(int _x, int _y) {
    return jTree.getPathForLocation(_x,_y);
  }

  public TreePath getPathForRow(int _row) {
    return jTree.getPathForRow(_row);
  }

  public int[] getSelectionRows() {
    return jTree.getSelectionRows();
  }

  public void setModel(BasicTreeModel _model) {
    jTree.setModel(_model);
  }

  public JTree getJTree() {
    return jTree;
  }

  public boolean removeNode(String _nodeName) {
    return getModel().removeNode(_nodeName);
  }


}
