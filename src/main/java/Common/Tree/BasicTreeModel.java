/*
 * Swing tree model over MyTreeNode nodes. It builds a hierarchy from a flat list by matching each
 * node's parentId to another node's id, and finds nodes by id or by toString name through a
 * depth-first recursive search. addNodeTo records the parent id before inserting a node, and
 * updateNode adds only objects whose name is not already in the tree. The mutating methods call
 * reload afterwards so that views redraw from the root.
 */
package Common.Tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public
class BasicTreeModel extends DefaultTreeModel {
  public static Logger logger = Logger.getLogger(BasicTreeModel.class.toString());
  public BasicTreeModel() {
    // The default root has no user object, so its toString is null and its id is 0.
    super(new MyTreeNode(null));
  }

  public BasicTreeModel(MyTreeNode _root) {
    super(_root);
  }

  public BasicTreeModel(List<MyTreeNode> _list) {
    this();
    if (_list != null && !_list.isEmpty()) {
      // Element 0 replaces the default root directly, without an event; buildTree then attaches
      // the remaining elements by parentId and reloads.
      this.root = _list.get(0);
    }
    if (_list != null) buildTree(_list);
  }

  public void clear() {
    MyTreeNode root = getTreeRoot();
    // Always remove the first child, the remaining children shift down
    while (root.getChildCount() > 0) {
      MyTreeNode child = (MyTreeNode) this.getChild(root,0);
      this.removeNodeFromParent(child);
    }
    reload();
  }

  public boolean isEmpty() {
    // A null root gives false, not true.
    boolean isEmpty = false;
    if (getRoot() != null) {
      Enumeration children = ((TreeNode)getRoot()).children();
      // empty when the root has no children
      if (!children.hasMoreElements()) isEmpty = true;
    }
    return isEmpty;
  }  

  public MyTreeNode getTreeNode(int _id) {
    MyTreeNode treeNode = null;
    // The root is checked first because the recursive search only visits descendants; if no id
    // matches, the result is null.
    if (getTreeRoot().getId() == _id) treeNode = getTreeRoot();
    else treeNode = getTreeNode(getTreeRoot(),_id);
    return treeNode;
  }

  public void addNodeTo(MyTreeNode _parentNode, MyTreeNode _node) {
    int parentNodeId = _parentNode.getId();
    // The parent id is stored before insertion so that the node's parentId agrees with its real
    // parent; the node is appended as the last child.
    _node.setParentId(parentNodeId);
    insertNodeInto(_node,_parentNode,_parentNode.getChildCount());
    reload();
  }

  public boolean removeNode(String _nodeName) {
    // Only the first match in depth-first order is removed, together with its subtree; a name
    // equal to the root's makes removeNodeFromParent throw IllegalArgumentException, since the
    // root has no parent.
    MyTreeNode node = getTreeNode(_nodeName);
    if (node != null) {
      removeNodeFromParent(node);
      reload();
      return true;
    }
    return false;
  }

  /**
   * Pre-order search: each child is tested, then its whole subtree, before the next sibling, and
   * the first match wins.
   */
  private MyTreeNode getTreeNode(MyTreeNode _node,int _searchedId) {
    MyTreeNode treeNode = null;
    Enumeration children = _node.children();
    while(children.hasMoreElements()) {
      MyTreeNode child = (MyTreeNode) children.nextElement();
      if (child.getId() == _searchedId) {
        treeNode = child;
        break;
      } else {
        treeNode = getTreeNode(child,_searchedId);
        if (treeNode != null)  break;
      }
    }
    return treeNode;
  }

  /**
   * Each item must be an ABasicNode. Each one is looked up by name across the whole tree, and only
   * unknown names are wrapped with a newly generated id and appended under _node. Duplicate names
   * in _nodes: the first is added, and the later ones are then found and skipped.
   */
  public void updateNode(MyTreeNode _node, Collection _nodes)  {
    Iterator itNodes = _nodes.iterator();
    while(itNodes.hasNext()) {
      ABasicNode node = (ABasicNode) itNodes.next();
      logger.info("node.toString(): "+node.toString());
      MyTreeNode treeNode = getTreeNode(node.toString());
      if (treeNode == null) {
        MyTreeNode newTreeNode = new MyTreeNode(node.getIcon(),node);
        addNodeTo(_node,newTreeNode);
      }
    }
  }

  public MyTreeNode getTreeNode(String _name) {
    MyTreeNode treeNode = null;
    // An empty name returns null without searching.
    if (!"".equals(_name)) {
      String rootName = getTreeRoot().toString();
      if (_name.equals(rootName)) {
        treeNode = getTreeRoot();
      }
      else {
        treeNode = getTreeNode(getTreeRoot(),_name);
      }
    }
    return treeNode;
  }

  private MyTreeNode getTreeNode(MyTreeNode _node,String _searchedName) {
    MyTreeNode treeNode = null;
    Enumeration children = _node.children();
    while(children.hasMoreElements()) {
      MyTreeNode child = (MyTreeNode) children.nextElement();
      String childName = child.toString();
      if (_searchedName.equals(childName)) {
        treeNode = child;
        break;
      }
      else {
        treeNode = getTreeNode(child,_searchedName);
        if (treeNode != null)  break;
      }
    }
    return treeNode;
  }


  private void buildTree(List<MyTreeNode> _nodes) {
    List<MyTreeNode> listCopy = new ArrayList<MyTreeNode>(_nodes);
    if (!listCopy.isEmpty()) {
      MyTreeNode root = listCopy.get(0);
      addChildren(root,listCopy);
    }
    reload();
  }

  /**
   * Children are inserted in list order at positions 0, 1, 2, and so on, and recursion then fills
   * each subtree. Example: [A id 1, B id 2 parent 1, C id 3 parent 2] yields A, then B under A,
   * then C under B.
   */
  private void addChildren(MyTreeNode _parentNode, List<MyTreeNode> _nodes) {
    List<MyTreeNode> children = getChildren(_parentNode,_nodes);
    for (int i=0; i<children.size();i++) {
      MyTreeNode childNode = children.get(i);
      insertNodeInto(childNode,_parentNode,i);
      addChildren(childNode,_nodes);
    }
  }

  private List<MyTreeNode> getChildren(MyTreeNode _parentNode, List<MyTreeNode> _list) {
    List<MyTreeNode> l = new LinkedList<MyTreeNode>();
    if (_list != null) {
      long parentId = _parentNode.getId();
      MyTreeNode node;
      Iterator iter = _list.iterator();
      while(iter.hasNext()) {
        node = (MyTreeNode) iter.next();
        if (node.getParentId() == parentId) {
          l.add(node);
        }
      }
    }
    return l;
  }

  public MyTreeNode getTreeRoot() {
    return (MyTreeNode) super.getRoot();
  }

}
