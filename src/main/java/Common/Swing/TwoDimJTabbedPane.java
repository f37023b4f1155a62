package Common.Swing;

import java.awt.Component;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTabbedPane;

import org.apache.log4j.Logger;

/**
 * Tabs in two levels: each tab on the left holds a JTabbedPane whose tabs are the "horizontal"
 * ones. Every top-level component is expected to be a JTabbedPane; the casts below fail otherwise.
 */
public class TwoDimJTabbedPane extends JTabbedPane {
    
    public static final String DATA_SOURCE_REMOVED="dataSourceRemoved";
    public static Logger logger = Logger.getLogger(TwoDimJTabbedPane.class.toString());
    
    
    public TwoDimJTabbedPane(){
        super();
        // Tabs on the left make the top-level tabs the vertical column.
        setTabPlacement(LEFT);
    }
    
    /**
     * addVerticalTab
     *
     * @param String _tabName
     * @return Component
     */
    public Component addVerticalTab( String _tabName ){
        JTabbedPane verticalTabbedpane = new JTabbedPane();
        // The new tab starts empty; horizontal tabs are added to it later by index or by name.
        return super.add( _tabName, verticalTabbedpane);
    }
    
    /**
     * addHorizontalTab
     *
     * @param int _verticalIndex : identifies the vertical tab that will receive this new horizontal one
     * @param String _horizontalTabName
     * @param Component _component : component to display when  _horizontalTabName will be selected
     */
    public void addHorizontalTab( int _verticalIndex, 
    String _horizontalTabName,
    Component _component){
        if (_verticalIndex<0){
            throw new RuntimeException("Error: index can t be <0");
        }
        // The index must be below getTabCount(); with 3 tabs, index 3 is rejected.
        if ((this.getTabCount() -1) < _verticalIndex){
            String message = "the vertical tab whose index is _verticalIndex dosn t exist ";
            message += "We can t add any horizontal tab. You have to create a corresponding vertical tab before";
            throw new RuntimeException(message);
        }
        JTabbedPane verticalTabbedpane = getVerticalTab( _verticalIndex );
        verticalTabbedpane.addTab( _horizontalTabName, _component );
    }
    /**
     * addHorizontalTab
     *
     * @param String _verticalName : identifies the vertical tab that will receive this new horizontal one
     * @param String _horizontalTabName
     * @param Component _component : component to display when  _horizontalTabName will be selected
     * @return boolean : true if tab successffully added, false otherwise
     */
    public boolean addHorizontalTab( String _verticalName,
    String _horizontalTabName,
    Component _component){
        
        JTabbedPane verticalTabbedpane = getVerticalTab( _verticalName );
        // Unlike the index version, a missing vertical tab gives false here instead of an
        // exception.
        if (verticalTabbedpane==null){
            return false;
        }
        // Add the tab if vertical tab exists
        verticalTabbedpane.addTab( _horizontalTabName, _component );
        return true;
    }
    
    /**
     * removeVerticalTab
     *
     * @param _tabIndex int
     */
    public void removeVerticalTab( int _tabIndex ){
        super.remove( _tabIndex );
    }
    
    /**
     * removeVerticalTab
     *
     * @param _verticalTabName String
     */
    public void removeVerticalTab( String _verticalTabName ){
        // If the name is not found, indexOfTab gives -1 and remove then fails.
        int verticalIndex = indexOfTab( _verticalTabName );
        super.remove( verticalIndex );
    }
    
    /**
     * removeHorizontalTab
     *
     * @param _verticalTabIndex int
     * @param _horizontalTabIndex int
     */
    public void removeHorizontalTab( int _verticalTabIndex, int _horizontalTabIndex ){
        JTabbedPane verticalTabbedPane = getVerticalTab( _verticalTabIndex );
        verticalTabbedPane.remove( _horizontalTabIndex );
    }
    
    /**
     * removeHorizontalTab
     *
     * @param _verticalTabName String
     * @param _horizontalTabName String
     */
    public void removeHorizontalTab( String _verticalTabName, String _horizontalTabName ){
        JTabbedPane verticalTabbedPane = getVerticalTab( _verticalTabName );
        // A missing horizontal name gives -1, and the remove call receives that value.
        int horizontalTabIndex = verticalTabbedPane.indexOfTab( _horizontalTabName );
        verticalTabbedPane.remove( horizontalTabIndex );
    }
    
    /**
     * removeComponent
     *
     * @param Component _component
     */
    public void removeComponent( Component _component ){
        // The list holds the vertical index first, then the horizontal one. If the component is
        // not found the list is empty, and get(0) throws.
        List l = getComponent( _component );
        Integer v= (Integer)l.get(0);
        Integer h = (Integer)l.get(1);
        removeHorizontalTab( v.intValue(), h.intValue());
    }
    
    /**
     * removeComponent
     *
     * @param String _componentName
     */
    public void removeComponent( String _componentName ){
        List l = getComponent( _componentName );
        Integer v= (Integer)l.get(0);
        Integer h = (Integer)l.get(1);
        removeHorizontalTab( v.intValue(), h.intValue());
    }
    
    /**
     * getComponent
     *
     * @param _component Component
     * @return List : vertical index and horizontal index, empty if not found
     */
    public List getComponent( Component _component ){
        // The search stops at the first match, so if an entry appears twice only the first, in
        // vertical-then-horizontal order, is found.
        List l = new LinkedList();
        Component comp = null;
        
        for ( int i = 0; i < this.getTabCount(); i++){
            JTabbedPane dataSourceTabbedPane = (JTabbedPane)getComponentAt( i );
            for (int j=0; j<dataSourceTabbedPane.getTabCount(); j++){
                comp =  dataSourceTabbedPane.getComponentAt( j );
                // Compared with equals, so the comparison follows the component's own equals
                // method.
                if( comp.equals( _component ) ) {
                    l.add(Integer.valueOf( i ) );
                    l.add(Integer.valueOf( j ) );
                    return l;
                }
            }
        }
        return l;
    }
    
    /**
     * getComponent
     *
     * @param _componentName String
     * @return List : vertical index and horizontal index, empty if not found
     */
    public List getComponent( String _componentName ){
        List l = new LinkedList();
        String compName = null;
        
        for ( int i = 0; i < this.getTabCount(); i++){
            JTabbedPane dataSourceTabbedPane = (JTabbedPane)getComponentAt( i );
            for (int j=0; j<dataSourceTabbedPane.getTabCount(); j++){
                compName =  dataSourceTabbedPane.getTitleAt(j);
                // Matches on the horizontal tab title. The name is the receiver, so a null name
                // throws.
                if( _componentName.equals( compName) ) {
                    l.add(Integer.valueOf( i ) );
                    l.add(Integer.valueOf( j ) );
                    return l;
                }
            }
        }
        return l;
    }
    
    /**
     * getVerticalTab
     *
     * @param _verticalTabIndex int
     * @return JTabbedPane
     */
    public JTabbedPane getVerticalTab( int _verticalTabIndex ){
        JTabbedPane verticalTabbedPane = 
            (JTabbedPane)getComponentAt( _verticalTabIndex );
        
        return verticalTabbedPane;
    }
    
    /**
     * getVerticalTab
     *
     * @param _verticalTabName String
     * @return JTabbedPane : null if the vertical tab doesn't exist
     */
    public JTabbedPane getVerticalTab( String _verticalTabName ){
        int verticalTabIndex = indexOfTab( _verticalTabName );
        if (verticalTabIndex==-1){
            return null;
        }
        JTabbedPane verticalTabbedPane = 
            (JTabbedPane)getComponentAt( verticalTabIndex );
        
        return verticalTabbedPane;
    }
    
    /**
     * getHorizontalTab
     *
     * @param _verticalIndex int
     * @param _horizontalIndex int
     * @return JTabbedPane
     */
    public JTabbedPane getHorizontalTab( int _verticalIndex, int _horizontalIndex ){
        JTabbedPane horizontalTabbedPane = 
            (JTabbedPane)getVerticalTab( _verticalIndex ).getComponentAt( _horizontalIndex );
        
        return horizontalTabbedPane;
        
    }
    
    /**
     * getHorizontalTab
     *
     * @param String _verticalName
     * @param String _horizontalName
     * @return JTabbedPane
     */
    public JTabbedPane getHorizontalTab( String _verticalName, 
    String _horizontalName ){
        int verticalIndex = getVerticalIndex( _verticalName );
        int horizontalIndex = getHorizontalIndex( verticalIndex, _horizontalName);
        return getHorizontalTab ( verticalIndex, horizontalIndex);
    }
    
    /**
     * getMaxVerticalIndex
     *
     * @return int
     */
    public int getMaxVerticalIndex(){
        // Returns the tab count, one more than the highest valid index; for 4 tabs it returns 4.
        return this.getTabCount();
    }
    
    /**
     * getMaxHorizontalIndex
     *
     * @param _verticalIndex int
     * @return int
     */
    public int getMaxHorizontalIndex( int _verticalIndex ) {
        //check that _verticalIndex is valid!!!
        JTabbedPane verticalTabbedpane = 
            (JTabbedPane)getComponentAt( _verticalIndex );
        // Gives the count of horizontal tabs in that vertical tab, not the last index.
        return verticalTabbedpane.getTabCount();
    }
    
    public int getMaxHorizontalIndex( String _verticalName ) {
        // An unknown name gives -1, which getComponentAt does not accept.
        int verticalIndex = indexOfTab( _verticalName );
        return getMaxHorizontalIndex( verticalIndex );
    }
    
    /**
     * getVerticalIndex
     *
     * @param _tabName String
     * @return int
     */
    public int getVerticalIndex( String _tabName ){
        return indexOfTab( _tabName );
    }
    
    /**
     * getHorizontalIndex
     *
     * @return int
     */
    public int getHorizontalIndex( int _verticalIndex, String _horizontalName ){
        JTabbedPane verticalTabbedPane = getVerticalTab( _verticalIndex );
        return verticalTabbedPane.indexOfTab( _horizontalName );
    }
    
    /**
     * getHorizontalIndex
     *
     * @param String _verticalName : name of vertical tab
     * @param String _horizontalName : name of horizontal tab into considered vertical tab
     * @return int : index of horizontal tab, -1 if it doesn't exist
     *               in the vertical tab.
     */
    public int getHorizontalIndex( String _verticalName, String _horizontalName ){
        JTabbedPane verticalTabbedPane = getVerticalTab( _verticalName );
        // getVerticalTab returns null for an unknown name, so this line then throws instead of
        // giving -1.
        return verticalTabbedPane.indexOfTab( _horizontalName );
    }
    
    /**
     * getHorizontalIndex loop over vertical tabs and get first horizontal tab with given name.
     *
     * @param String _horizontalName : name of horizontal tab into considered vertical tab
     * @return List : if horizontal tab doesn't exist then an empty list
     *                else return horizontal tab first index and vertical tab index.
     */
    public List getHorizontalIndex( String _horizontalName ){
        // Note the order is the reverse of getComponent: the horizontal index comes first, then
        // the vertical one.
        List l = new LinkedList();
        String tabName = null;
        
        for ( int v = 0; v < this.getTabCount(); v++){
            JTabbedPane verticalTabbedPane = getVerticalTab( v );
            for (int h=0; h<verticalTabbedPane.getTabCount(); h++){
                tabName =  verticalTabbedPane.getTitleAt(h);
                if( _horizontalName.equals( tabName) ) {
                    l.add(Integer.valueOf( h ) );
                    l.add(Integer.valueOf( v ) );
                    return l;
                }
            }
        }
        return l;
    }
    
    
    
    
}
