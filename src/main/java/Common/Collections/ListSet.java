/*
 * An ArrayList whose add and addAll skip elements already present by equals, keeping insertion
 * order.
 */
package Common.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class ListSet extends ArrayList {
  public ListSet() {
  }
  public boolean add(Object o){
    if(contains(o))
      return false;
    return super.add(o);
  }
  public boolean addAll(Collection c) {
    boolean flag = false;
    for (Iterator j = c.iterator(); j.hasNext(); ) {
      // Routing through add also drops repeats inside c; the result is true if any element was
      // new.
      boolean inserted= add(j.next());
      if ( inserted )
        flag=true;

    }
    return flag;
  }

}
