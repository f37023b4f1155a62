/*
 * Swing tree node that carries an int id and parentId alongside its user object, an icon and a
 * hidden flag. Ids either come from the caller or from a static counter shared by all instances,
 * which starts at 1 and rises by one with each auto-id construction. The icon-only constructor
 * leaves id and parentId at 0. BasicTreeModel links nodes by these ids and finds them by toString.
 */
package Common.Tree;

import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public
class MyTreeNode  extends DefaultMutableTreeNode {

  private int id;
  private int parentId;
  protected Object object;
  public static Logger logger = Logger.getLogger(MyTreeNode.class.toString());
  protected String label;
  protected int nodeTypeId;

  private Icon icon;
  protected boolean isHidden = false;
   /**
    * This is the next generated id; explicit ids passed to the four-argument constructor do not
    * advance it.
    */
   private static int generalIndex = 1;

  /**
   * Has no user object and no new id, so toString gives null.
   */
  public MyTreeNode(Icon _icon) {
    super();
    this.icon =_icon;
  }

  public MyTreeNode(Icon _icon, Object _object,int _parentId) {
    super(_object);
    this.icon =_icon;
    this.object = _object;
    this.id = generalIndex++;
    this.parentId = _parentId;
  }

  public MyTreeNode(Icon _icon, Object _object) {
    super(_object);
    this.icon =_icon;
    this.object = _object;
    // parentId stays 0 here until setParentId is called, for example through
    // BasicTreeModel.addNodeTo.
    this.id = generalIndex++;
  }

  public MyTreeNode(Icon _icon, Object _object,int _id,int _parentId) {
    super(_object);
    this.icon =_icon;
    this.object = _object;
    this.id = _id;
    this.parentId = _parentId;
  }

  public int getId() {
    return id;
  }

  public int getParentId() {
    return parentId;
  }

  /**
   * The cast assumes the parent is a MyTreeNode.
   */
  public MyTreeNode getParent() {
    return (MyTreeNode) super.getParent();
  }

  public void setParentId(int _parentId) {
    this.parentId = _parentId;
  }

  public Icon getIcon() {
    return this.icon;
  }  

  public boolean isHidden() {
    return this.isHidden;
  }  

  public void show() {
    this.isHidden = false;
  }

  public void hide() {
    this.isHidden = true;
    logger.finer("hidden is true");
  }

  public Object getUserObject() {
    return super.getUserObject();
  }

  public String toString() {
    // The tree model uses this string as the node's name; a node without user object has none.
    Object userObject = getUserObject();
    return userObject == null ? null : userObject.toString();
  }

  public void report() {
    System.out.println("MyTreeNode report :");
    System.out.println("   Id :"+this.id+"   parentId :"+this.parentId);
    System.out.println("");
  }

  public int getNodeTypeId() {
    return this.nodeTypeId;
  }  

}
