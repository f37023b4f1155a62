/*
 * Tests BasicTreeModel, which builds a tree from MyTreeNode objects linked by id and parent id. It
 * finds nodes by id or name and can add, replace and remove them. The Node subclass supplies
 * ABasicNode children for updateNode.
 */
package Common.Tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

import org.junit.Test;

public class BasicTreeModelTest {

    static class Node extends ABasicNode {
        Node(String _name) {
            setName(_name);
        }

        public Icon getIcon() {
            return null;
        }
    }

    @Test
    public void buildsFindsUpdatesAndRemovesNodes() {
        // The arguments give the name, the node's id and its parent's id. The root has parent 0.
        MyTreeNode root = new MyTreeNode(null, "root", 1, 0);
        MyTreeNode fruit = new MyTreeNode(null, "fruit", 2, 1);
        MyTreeNode pear = new MyTreeNode(null, "pear", 3, 2);
        MyTreeNode tools = new MyTreeNode(null, "tools", 4, 1);
        // pear is listed before its parent fruit and still ends up under it, so linking does not
        // depend on list order. root gets fruit and tools.
        BasicTreeModel model = new BasicTreeModel(Arrays.asList(root, pear, fruit, tools));
        assertSame(root, model.getTreeRoot());
        assertEquals(2, root.getChildCount());
        assertSame(fruit, pear.getParent());
        assertSame(pear, model.getTreeNode(3));
        assertSame(tools, model.getTreeNode("tools"));
        assertSame(root, model.getTreeNode("root"));
        assertNull(model.getTreeNode(""));

        MyTreeNode hammer = new MyTreeNode(null, "hammer", 5, 0);
        model.addNodeTo(tools, hammer);
        // addNodeTo sets the new node's parent id, 0 before, to the id of tools, 4.
        assertEquals(4, hammer.getParentId());
        assertSame(hammer, model.getTreeNode(5));

        // fruit ends with two children, not three, so the existing pear is not kept beside the new
        // pear and plum.
        model.updateNode(fruit, Arrays.asList(new Node("pear"), new Node("plum")));
        assertEquals(2, fruit.getChildCount());
        assertEquals("plum", fruit.getChildAt(1).toString());

        assertTrue(model.removeNode("pear"));
        // removeNode reports whether a node of that name was found, so the second call returns
        // false.
        assertFalse(model.removeNode("pear"));
        assertFalse(model.isEmpty());
        model.clear();
        assertTrue(model.isEmpty());
    }

    @Test
    public void aModelWithoutNodesHasANamelessRoot() {
        // The cast selects the list constructor among the overloads. A null list counts as no
        // nodes.
        assertTrue(new BasicTreeModel((List<MyTreeNode>) null).isEmpty());
        BasicTreeModel model = new BasicTreeModel();
        assertTrue(model.isEmpty());
        assertNull(model.getTreeNode("pear"));
        model.updateNode(model.getTreeRoot(), Arrays.asList(new Node("pear")));
        assertEquals("pear", model.getTreeNode("pear").toString());
        assertFalse(model.isEmpty());
    }
}
