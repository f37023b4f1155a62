package Common.File;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class FileReaderListOfList extends FileReader{

    public static Logger logger = Logger.getLogger(FileReaderListOfList.class.toString());
    
    public FileReaderListOfList(File _file) {
	super(_file);
    }

    /**
     * One list per line, header included; an empty line adds an empty list so the row count still
     * matches the file.
     */
    public List load(File _file){
	int lineIndex=0;
	List l;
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
			    l = this.feedRow(lineIndex, line);
			    data.add(l);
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
     * Loads the current file as a list of lists.<br>
     * Lines are splitted in 'columns' by using a StringTokenizer that splits each new line
     * of the file where it comes with '\t' characters.<br>
     * @return List containing one list of tokens per line.<br>
     **/
    public List load() {
	    return load(file);
    }

    /**
     * This method splits the line in several elements separated by \t <br>
     * and returns them as a list of strings.<br>
     * _row 		: the index of the line we are currently working on.
     * _line		: the line we are currently working on. 
     */
    
    
    
    private List<String> feedRow(int _row, String _line)  {
	// replaceAll returns a new string that is thrown away, so tokens keep their spaces.
	_line.replaceAll(" ", "");
	StringTokenizer st = new StringTokenizer(_line, "\t");
        List<String> l  = new LinkedList<String>();
	while (st.hasMoreTokens()) 
	{
	    String token = st.nextToken();
	    l.add(token);
        }
	return l;
    }
}
