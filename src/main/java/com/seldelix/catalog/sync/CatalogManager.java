/*
 * Builds a Catalog from a root feed file and one feed file per category, all read from local disk,
 * after refreshing them from a remote base when asked. fetchCatalog downloads through Downloader
 * and parses each file with readCategory. It tags each category channel with its id so
 * Downloader.syncItems can find its folder. needsUpdate compares remote Last-Modified times with
 * local file times, first for the root file and then for each category file.
 */
package com.seldelix.catalog.sync;

import com.seldelix.catalog.CatalogParser;
import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.RssException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;

public class CatalogManager {

	public CatalogManager() {
		super();
	}

	/**
	 * Returns null, without error, when the file under absolutePath does not exist; otherwise it
	 * parses the file and closes the stream, and a close failure comes back as RssException.
	 */
	public static Channel readCategory(String absolutePath, String path) throws RssException, IOException {
		InputStream in =null;
		Channel category = null;
		try {
			if (new File(absolutePath + File.separator + path).exists()) {
				in = FileUtils.openInputStream(
						new File(absolutePath + File.separator + path));
				category = CatalogParser.parse(in);
				in.close();
			}
		} finally {
			if (in !=null){
				try {
					in.close();
				} catch (IOException e) {
					throw new RssException(e);
				}
			}

		}
		return category;
	}

	public static void log(String toLog) {
		System.out.println(toLog);
	}

	/**
	 * Canonical paths resolve ".." and links before the check. The separator added to the prefix
	 * keeps /data2 from counting as inside /data, while /data itself and /data/x pass. An
	 * IOException counts as outside.
	 */
	private static boolean isWithin(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return filePath.equals(basePath) || filePath.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * With update, refreshes the root file first, then each category's xml and png, and reads
	 * everything from local disk. A category listed in the root whose xml is not on disk is left
	 * out.
	 */
	public Catalog fetchCatalog(String masterUrl, String localPath,
			boolean update, String ordersId, String fileName) throws RssException, IOException {
		Catalog catalog = new Catalog();

		Downloader downloader = new Downloader();
		if (update) {
			downloader.downloadToFile(new URL(masterUrl + File.separator	+ fileName),
								new File(localPath + File.separator	+ fileName),
								new File(localPath));
		}

		catalog.setRoot(readCategory(localPath, fileName));

		// Each root item is cast to Category, and its id names both the category folder and the
		// category xml file beside it.
		for (Iterator iter = catalog.getRoot().getItems().iterator(); iter
				.hasNext();) {
			Category element = (Category) iter.next();

			File elementLocalFile = new File(localPath + File.separator + element.getId());
			// An id that resolves outside localPath, such as one containing "../", gets no folder,
			// no download and no catalog entry.
			if (!isWithin(new File(localPath), elementLocalFile)) {
				log(elementLocalFile + " is outside " + localPath + ". Skipping");
				continue;
			}
			if (elementLocalFile.exists() == false) {

				log(elementLocalFile + " doesnot exists. Creating folder");
				elementLocalFile.mkdir();
			} else {
				log(elementLocalFile + " exists");
			}

			if (update) {
				downloader.downloadToFile(
						new URL(masterUrl + File.separator + element.getId()
								+ ".xml"),
						new File(localPath + File.separator + element.getId()
								+ ".xml"), new File(localPath));

				downloader.downloadToFile(
						new URL(masterUrl + File.separator + ordersId
								+ File.separator + element.getId() + File.separator
								+ element.getId() + ".png"),
						new File(localPath + File.separator + element.getId()
								+ File.separator + element.getId() + ".png"),
						new File(localPath));
				
				// The marker file is made only on update, so reading without update never creates
				// it.
				File nomediaFile = new File(localPath + File.separator + element.getId()
						+ File.separator + ".nomedia");
				if (nomediaFile.exists() == false){
					nomediaFile.createNewFile();
				}
			}

			Channel fullCategory = readCategory(
					localPath,
					element.getId() + ".xml");
			// A category whose xml is missing locally gets no entry in the catalog.
			if (fullCategory == null) {
				log(element.getId() + ".xml is missing in " + localPath + ". Skipping");
				continue;
			}
			// The category id is stored as the channel's version, and Downloader.syncItems uses
			// that version as the folder name under the root directory.
			fullCategory.setVersion(element.getId());
			catalog.addCategory(fullCategory);
		}
		return catalog;

	}

	/**
	 * Returns true when the remote catalog file or any category file has a
	 * different modification time than the local copy, or the local catalog file is missing.
	 */
	public boolean needsUpdate(String masterUrl, String localPath,
			String fileName) throws RssException, IOException {
		// getLastModified yields 0 when the header is missing or the request fails, and that 0 is
		// what gets compared with the local time.
		long newModifiedDate = Downloader.getLastModified(new URL(masterUrl
				+ File.separator + fileName));
		File localFile = new File(localPath + File.separator + fileName);
		long oldModifiedDate = localFile.lastModified();
		// A missing local file always needs the update, even when both times are 0.
		boolean upToDate = localFile.exists() && (newModifiedDate == oldModifiedDate);

		if (upToDate) {
			Catalog catalog = new Catalog();
			catalog.setRoot(readCategory(localPath, fileName));
			for (Iterator iter = catalog.getRoot().getItems().iterator(); iter.hasNext();) {
				Category element = (Category) iter.next();
				// The first category xml whose remote time differs from the local one ends the
				// scan with true. A missing local xml has time 0, so it differs unless the remote
				// time is 0 too.
				newModifiedDate = Downloader.getLastModified(new URL(masterUrl
						+ File.separator + element.getId() + ".xml"));
				oldModifiedDate = new File(localPath + File.separator
						+ element.getId() + ".xml").lastModified();
				if (newModifiedDate != oldModifiedDate) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
}
