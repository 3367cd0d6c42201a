/*
 * Keeps one Channel in a static field shared by every caller in the process. It also copies a
 * single remote file into a local directory, joining the parts with "/". It stamps the copy with
 * the remote Last-Modified time, so Downloader's time comparison sees it as current.
 */
package com.seldelix.catalog.sync;

import com.seldelix.model.Channel;
import com.seldelix.model.RssException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Utility for downloading remote files to the local file system
 */
public class CurrentCatalog implements  Serializable {

	private static final long serialVersionUID = -3635325405318241720L;
	private static Channel current  = null;
	
	
	
	/**
	 * @return the current
	 */
	public static Channel getCurrent() {
		return current;
	}

	/**
	 * @param current the current to set
	 */
	public static void setCurrent(Channel current) {
		CurrentCatalog.current = current;
	}

	/**
	 * A FileNotFoundException, which is caught before the general IOException, is printed and
	 * swallowed, and so is any non-IO exception. Other IOExceptions, including a failed close of
	 * the output stream, surface as RssException.
	 */
	public static void downloadFile(String remoteDir, String fileName, String localDir) throws RssException {
        FileOutputStream out = null;
        InputStream in = null;
			
        try {
            URL url = new URL(remoteDir+"/"+fileName);
            in = url.openStream();
            
            out = new FileOutputStream(localDir+"/"+fileName, false);
            IOUtils.copy(in, out);
            out.flush();
            out.close();
            // The time is set only after a full copy and close. getLastModified makes a second
            // request and gives 0 if it fails.
            new File(localDir+"/"+fileName).setLastModified(Downloader.getLastModified(url));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
           
        } catch (IOException e) {
        	throw new RssException(e);
        }catch (Exception e) {
            e.printStackTrace();
          
        } finally {
        	IOUtils.closeQuietly(in);
        	if (out != null ){
        	    try {
					out.close();
				} catch (IOException e) {
					throw new RssException(e);
				}
        	}
        }
    }

}
