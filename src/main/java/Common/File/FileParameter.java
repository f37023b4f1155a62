/*
 * Loads key/value settings from a properties file into one static Properties table shared
 * process-wide, and reports whether the file could be read.
 */
package Common.File;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Logger;

public class FileParameter {


	public static Properties wareHouseParameters = new Properties();
	public static Logger logger    = Logger.getLogger(FileParameter.class.toString());
    	
	
	
	public static boolean loadWareHouseParameters(String _propertyPath){
 		boolean repositoryFileExists = true;
 		FileInputStream fis = null;
 		try {
			fis = new FileInputStream(_propertyPath);
	    		wareHouseParameters.load(fis);
        	}catch (IOException e) {
                	// A missing or unreadable file yields false. Entries loaded by earlier calls
                	// stay in the shared table.
                	repositoryFileExists = false;
        	}finally {
            		if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignore) {
				}
			}
		}

 	return repositoryFileExists;
 	}
}
