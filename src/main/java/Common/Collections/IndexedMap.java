package Common.Collections;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import javax.swing.JOptionPane;

/**
 * This class overrides the "Linked HashMap" class.<br>
 * The aim is to add functionalities to have key and values
 * reffered by an integer index.
 */
public class IndexedMap extends LinkedHashMap {
  /**
   * Indexes follow insertion order, since the map keeps the order of LinkedHashMap.
   */
  public IndexedMap() {
    super();
  }


  /**
   *  Gets the key at a specified index
   *
   * @param  _index
   * @return The key at that index
   */
  public Object getKey(int _index) {
    Object o = null;
    Iterator keyIterator = keySet().iterator();
    // Each lookup walks from the first key, so cost grows with the index. A negative index skips
    // the loop and returns null with no warning.
    for (int i = 0; i <= _index; i++) {
      // An index past the end shows a warning dialog and returns null, which cannot be told apart
      // from a stored null key.
      if (keyIterator.hasNext() == false) {
        JOptionPane.showMessageDialog(null, "Error: index out of bounds (" + _index + ">" + i, "mess",
            JOptionPane.WARNING_MESSAGE);
        return null;
      }
      o = keyIterator.next();
    }
    return o;
  }


  public Object getValue(int _index) {
    Object o = null;
    Iterator valueIterator = values().iterator();
    for (int i = 0; i <= _index; i++) {
      if (valueIterator.hasNext() == false) {
        JOptionPane.showMessageDialog(null, "Error: index out of bounds (" + _index + ">" + i, "mess",
            JOptionPane.WARNING_MESSAGE);
        return null;
      }
      o = valueIterator.next();
    }
    return o;
  }

  public int getKeyIndex(Object _key) {
    Iterator keyIterator = keySet().iterator();
    int i = 0;
    while (keyIterator.hasNext()) {
      // Objects.equals lets a null key be found. The first match wins, and -1 means absent.
      if (Objects.equals(keyIterator.next(), _key))
        return i;
      i++;
    }
    return -1;
  }

  public Object lastKey() {
    // An empty map gives null, the same as a stored null key.
    if (size() > 0)
      return getKey(size() - 1);
    else
      return null;

  }

}
