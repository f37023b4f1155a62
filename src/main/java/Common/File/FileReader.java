package Common.File;

import Common.ClassUtils;
import Common.Types;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
  * FileReader can be observed.<br>
  * When you load a file, The observers of this class are notified that the loading is completed.
 **/
public class FileReader extends Observable{

/**
 * Argument passed to observers once a load finishes, whether or not it succeeded.
 */
public static final String FILE_LOADING_COMPLETED = "fileLoadingCompleted";	
    protected List data = new ArrayList();
    protected int columns;
    protected int lines;
    protected File file;
    public static Logger logger = Logger.getLogger(FileReader.class.toString());

    public FileReader() { 

    }
    
    public FileReader(File _file) {
	this.file = _file;
	// Reads the file's first line straight away, so a file that cannot be opened fails here with a
	// RuntimeException.
	columns = getColumnsNbr();
    }
    
   public void reset()
    {
	this.columns 		= 0;
	this.lines 		= 0;
	this.data.clear();
    }

    public void setFile(File _file) {
	this.file = _file;
    }
    
    /** 
     * @return List containing the classes of each column of the actual file.<br>
     * (ex: String.class, Number.class, String.class, ...) <br>
     **/
    public List getColumnClasses(){
	return getColumnClasses(file);
    }
     
    /** 
     * @return List containing the classes of each column of the actual file.<br>
     * (ex: String.class, Number.class, String.class, ...) <br>
     **/
    public List getColumnClasses(File _file)
    {
        List<Class> columClasses= new ArrayList<Class>();
	
        // Column types come from the second line; a file with fewer than two lines has none.
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(_file)));
            String line = in.readLine();
	    line = in.readLine();
	    if (line == null) { in.close(); return columClasses; }
            // The result of replaceAll is discarded, so spaces stay in the line; only tabs split
            // the tokens.
            line.replaceAll(" ", "");
            StringTokenizer st = new StringTokenizer(line, "\t");
            // A numeric token counts as a Number column, anything else as a String; for example
            // "a\t12" gives String, Number.
            while (st.hasMoreTokens()) 
	    {
                    String token = st.nextToken();
                    if(Common.Math.isNumber(token))
		    {
                        columClasses.add(ClassUtils.NUMBER_CLASS);
		    }
		    else
		    {
                        columClasses.add(ClassUtils.STRING_CLASS);
		    }
            }
            in.close();
	    
        } catch (IOException e) {
            // I/O errors are rethrown unchecked, carrying only their message text.
            throw new RuntimeException(e.toString());
        }
        
	return columClasses;
    }

	
    /** 
     * @return Number of line of the list.<br>
     **/
    public static int getLineNbr(File _file)
    {
	// Counts every line, header included; an empty file gives 0.
	int nbrLines = 0;
	try
    	{
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(_file)));
	    String line;
	    boolean eof = false;
	    while (!eof)
	    {
		line = in.readLine();
	        if (line == null) {
			eof = true;
	        } else {
			nbrLines++;
		}
	    }
	    in.close();
        }catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
	return nbrLines;
   }

   /** 
     * Sets and returns the number of lines of the current file.<br>
     **/
    public int getLineNbr()
    {
	 lines = getLineNbr(file);
	 return lines;
    }
    
   /**
    * @return Number of columns of the first line of the file.
    **/
   public int getColumnsType(File _file) {

 	// The type names gathered in l are never returned; only the token count of the first line is.
 	List <String> l = new LinkedList <String>(); 
	int columns = 0;
	try
    	{
	    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(_file)));
		String line = null;
		line = in.readLine();
		// An empty file has zero columns.
		if (line == null) { in.close(); return 0; }
		line.replaceAll(" ", "");
		StringTokenizer st = new StringTokenizer(line, "\t");
		int columnIndex = 0;
		String token;
		while (st.hasMoreTokens()) {
			columns++;
			token = st.nextToken();
			if(Types.isNumber(token))
			{
				l.add("Number");
			}
			else if(Types.isAlphanumeric(token))
			{
				l.add("AlphaNumeric");
			}	
			columnIndex++;
		}
		in.close();
        } catch (IOException e) {
            	throw new RuntimeException(e.toString());
        }
	return columns;
    }
 
  /** 
   * @return Returns number of columns the list has.
   **/
    public static int getColumnsNbr(File _file)
    {
 	int columns = 0;
	try
    	{
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(_file)));
	    String line = null;
	    line = in.readLine();
	    if (line == null) { in.close(); return 0; }
	    // Only tabs separate columns: "a\tb\tc" counts 3, and adjacent tabs do not create empty
	    // columns.
	    line.replaceAll(" ", "");
	    StringTokenizer st = new StringTokenizer(line, "\t");
	    int columnIndex = 0;
	    while (st.hasMoreTokens()) {
		    columns++;
		    st.nextToken();
		    columnIndex++;
	    }
	    in.close();
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
	return columns;
    }

    public int getColumnsNbr()
    { 				      
	 columns = getColumnsNbr(file);
	 return columns;
    }
    
    public List getData() {
 	    return data;
    }

}
