/*
 * Contract for objects that supply their own icon for tree display.
 */
package Common.Tree;

import javax.swing.Icon;

public
interface IObject {
  public Icon getIcon();
}
