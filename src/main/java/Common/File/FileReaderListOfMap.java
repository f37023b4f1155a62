package Common.File;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Has no constructor taking a file, so file stays null until setFile is called; load() before that
 * fails.
 */
public class FileReaderListOfMap extends FileReader{

    public static Logger logger = Logger.getLogger(FileReaderListOfMap.class.toString());

    /**
     * Returns one map per line in file order, the first line included as an ordinary row.
     */
    public List load(File _file){
	int lineIndex=0;
	Map m;
	boolean eof;
	data.clear();
	try {
	    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(_file)));
	    String line = null;
	    eof = false;
	    while (!eof) {
		line = in.readLine();
		    if (line == null) {
			eof = true;
		    } else {
			    m = this.feedRow(lineIndex, line);
			    data.add(m);
		    }
		lineIndex++;
	    }
	    in.close();
	}catch (IOException e) {
	    logger.info("error. " + e.toString());
	}
	this.setChanged();
	this.notifyObservers(FILE_LOADING_COMPLETED);
	return data;
    }

    /**
     * Loads the current file as a list of maps.<br>
     * Lines are splitted in 'columns' by using a StringTokenizer that splits each new line
     * of the file where it comes with '\t' characters.<br>
     * @return List containing one map per line.<br>
     **/
    public List load() {
	    return load(file);
    }

    /**
     * This method splits the line in several elements separated by \t <br>
     * Each element is put in a map under the key "column" + (index + 1) + "Key".<br>
     * _row 		: the index of the line we are currently working on.
     * _line		: the line we are currently working on. 
     */
    private Map feedRow(int _row, String _line)  {
	_line.replaceAll(" ", "");
	StringTokenizer st = new StringTokenizer(_line, "\t");
	int columnIndex = 0;
        String columnKey;
	Map m  = new HashMap();
	while (st.hasMoreTokens()) 
	{
	    String token = st.nextToken();
            // Keys count from 1: the third token of a line is stored under "column3Key".
            columnKey = "column" + (columnIndex + 1) + "Key" ;
	    // Lines with fewer tokens just give smaller maps; missing columns have no key rather than
	    // a null value.
	    m.put(columnKey, token);
	    columnIndex++;
        }
	return m;
    }

     @Override
     public List getData() {
 	 return data;
    }

}
