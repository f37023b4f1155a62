package Common.File;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class FileReaderArrayOfPrimitives extends FileReader{

    private List columnPrimitiveType;
    private List arrayList = new ArrayList();
    
    public static Logger logger = Logger.getLogger(FileReaderArrayOfPrimitives.class.toString());
    public FileReaderArrayOfPrimitives(File _file) {
	super(_file);
	// Types come from the second line; a file with fewer than two lines has no columns.
	columnPrimitiveType = getColumnPrimitiveType(_file);
    }

     /** 
     * @return List containing the type (primitive) of each column of the actual file.<br>
     * (ex: short.class, int.class, String.class, ...)<br>
     * The first line of the file is ignored.<br>
     **/
    public List<Class> getColumnPrimitiveType(File _file) {
        List<Class> columnPrimitiveType= new ArrayList<Class>();
        try {
	    
            BufferedReader in = new BufferedReader(new InputStreamReader(
						new FileInputStream(_file)));
	    String line = in.readLine();
	    //the first line is ignored
	    line = in.readLine();
	    if (line == null) { in.close(); return columnPrimitiveType; }
            line.replaceAll(" ", "");
            StringTokenizer st = new StringTokenizer(line, "\t");
            while (st.hasMoreTokens()) 
	    {
		String token = st.nextToken();
		Class primitiveType = Common.Math.getPrimitiveType(token);
		// a token that is no number makes a String column
		columnPrimitiveType.add(primitiveType == null ? String.class : primitiveType);
            }
            in.close();
	    
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
        return columnPrimitiveType;
    }

    /**
     * Observers are notified even after an I/O failure, which is only logged, so they must not
     * assume the data is complete.
     */
    public List load(File _file){
	int lineIndex=0;
	boolean eof;
	// One array per column, of the column's type and of the file's line count less the header;
	// once filled, the arrays are the loaded data.
	data.clear();
	arrayList.clear();
	int lineNbr = getLineNbr(_file) - 1;
	for (int column = 0; column < columnPrimitiveType.size(); column++) {
	    arrayList.add(Array.newInstance((Class) columnPrimitiveType.get(column), lineNbr));
	}
	try {
	    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(_file)));
	    //the first line is ignored
	    String line = in.readLine();
	    eof = false;
	    while (!eof) {
		line = in.readLine();
		    if (line == null) {
			eof = true;
		    } else {
			this.feedColumns(lineIndex, line);
		    }
		// lineIndex counts the line just read, so row indexes start at 0 with the second line.
		lineIndex++;
	    }
	    in.close();
	}catch (IOException e) {
	    logger.info("error. " + e.toString());
	}
	data.addAll(arrayList);
	this.setChanged();
	this.notifyObservers(FILE_LOADING_COMPLETED);
	return data;
    }

    /** 
     * Loads the current file.<br>
     * @return List the loaded data.<br>
     **/
    public List load() {
	    return load(file);
    }

    /**
     * This method splits the line in several elements separated by \t <br>
     * The token is parsed into the type of the corresponding column and each element is put in an Object.<br>
     * _row 		: the index of the line we are currently working on.
     * This _row is used to add the element to the good Object.
     * _line		: the line we are currently working on. 
     */
    private void feedColumns(int _row, String _line)  {

	_line.replaceAll(" ", "");
	StringTokenizer st = new StringTokenizer(_line, "\t");
	short s1;
	int i1;
	long l1;
	float f1;
	double d1;
	int index = 0;
	while (st.hasMoreTokens()) 
	{
	    String token = st.nextToken();
	    // A line with more tokens than typed columns throws IndexOutOfBoundsException here.
	    Class primitiveType = (Class)columnPrimitiveType.get(index);
	    if(short.class.equals(primitiveType))
	    {
		s1 = Short.parseShort(token);
		// load put at each column index an array of the matching type with room for row _row.
		short[] column = (short[])arrayList.get(index);
		column[_row] =  s1;
	    }
	    else if(int.class.equals(primitiveType))
	    {
		i1 = Integer.parseInt(token);
		int[] column = (int[])arrayList.get(index);
		column[_row] =  i1;
	    }
	    else if(long.class.equals(primitiveType))
	    {
		l1 = Long.parseLong(token);
		long[] column = (long[])arrayList.get(index);
		column[_row] =  l1;
	    }
	    else if(float.class.equals(primitiveType))
	    {
		f1 = Float.parseFloat(token);
		float[] column = (float[])arrayList.get(index);
		column[_row] =  f1;
	    }
	    else if(double.class.equals(primitiveType))
	    {
		d1 = Double.parseDouble(token);
		double[] column = (double[])arrayList.get(index);
		column[_row] =  d1;
	    }
	    else if(String.class.equals(primitiveType))
	    {
		String[] column = (String[])arrayList.get(index);
		column[_row] =  token;
	    }
	    index++;
        }
    }
}
