/*
 * Abstract base for objects placed in the tree: it holds a name and a label, reports a hidden
 * flag, and returns the name from toString, which BasicTreeModel matches on.
 */
package Common.Tree;

import javax.swing.Icon;

public abstract
class ABasicNode implements IObject  {

  protected String name;
  protected String label;
  boolean isHidden = false;

  public ABasicNode() {
  }

  public boolean isHidden() {
    return this.isHidden;
  }

  public String toString() {
    return this.name;
  }

  public void setName(String _name) {
    this.name = _name;
  }

  public String getLabel() {
    return this.label;
  }

  public void setLabel(String _label) {
    this.label = _label;
  }
  public abstract Icon getIcon();

}
