/*
 * Reads the file named by the first argument as rows of tab-separated tokens. It turns the first
 * row into one column attribute and one tree node per name. It then shows the remaining rows in a
 * sortable table and the names in a tree, each on its own tab of one frame. The file is parsed on
 * the calling thread, and every Swing component is built on the event thread.
 */
import Common.File.FileReaderListOfList;
import Common.Model.ColumnAttribute;
import Common.Swing.ApplicationFrame;
import Common.Swing.JTableSorted;
import Common.Swing.TableSortedScrollPaned;
import Common.Swing.TipJDialog;
import Common.Swing.TwoDimJTabbedPane;
import Common.Tree.BasicTreeModel;
import Common.Tree.MyTreeNode;
import Common.Tree.ScrollPanedJTree;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Shows a tab-separated file, whose first line names the columns, in a sortable table, and its
 * column names in a tree.
 */
public class Example {

    public static void main(String[] _arguments) {
        File file = new File(_arguments[0]);
        List<List> lines = new FileReaderListOfList(file).load();
        List<ColumnAttribute> attributes = new ArrayList<ColumnAttribute>();
        List<MyTreeNode> nodes = new ArrayList<MyTreeNode>();
        // The third argument counts up from 1 for the root, and nodes.size() + 1 gives 2 for the
        // first column and 3 for the second. The fourth argument is 0 for the root and 1 for every
        // column node.
        nodes.add(new MyTreeNode(null, file.getName(), 1, 0));
        // lines.get(0) needs a file with at least one line, the header.
        for (Object name : lines.get(0)) {
            attributes.add(new ColumnAttribute(attributes.size(), (String) name, String.class, 120, 0, null));
            nodes.add(new MyTreeNode(null, name, nodes.size() + 1, 1));
        }
        // subList is a view of lines without the header, so a header-only file gives zero rows.
        List<List> rows = lines.subList(1, lines.size());

        SwingUtilities.invokeLater(() -> {
            ApplicationFrame frame = new ApplicationFrame("Example: " + file.getName());
            TableSortedScrollPaned table = new TableSortedScrollPaned(attributes, new JTableSorted(attributes));
            table.changeData(rows, attributes);
            table.applyAttributes();
            ScrollPanedJTree tree = new ScrollPanedJTree();
            tree.setModel(new BasicTreeModel(nodes));

            TwoDimJTabbedPane tabs = new TwoDimJTabbedPane();
            // The horizontal tabs below go into vertical tab 0, so this tab has to be added first.
            tabs.addVerticalTab(file.getName());
            tabs.addHorizontalTab(0, "Rows", table);
            tabs.addHorizontalTab(0, "Columns", tree);
            frame.getContentPane().add(tabs, BorderLayout.CENTER);
            frame.getStatusBar().write(rows.size() + " rows");
            frame.setSize(640, 480);
            frame.setVisible(true);

            TipJDialog tip = new TipJDialog(frame, "Tip of the day", null, 320, 160);
            tip.setPlainText("Click a column header to sort the rows.");
            tip.setVisible(true);
        });
    }
}
