/*
 * Mirrors remote catalog files into a local directory tree. syncItems walks each category channel:
 * createCategoryFolders makes a folder per category and fetches its image and logo.
 * createItemFolders then fetches each item's linked file and deletes the local files the feed no
 * longer lists. Every fetch goes through downloadToFile, which refuses paths outside the given
 * root and skips files whose local time equals the remote Last-Modified.
 */
package com.seldelix.catalog.sync;

import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.Item;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class Downloader {

	public static int downloadCount = 0;

	/**
	 * Returns the remote Last-Modified in epoch millis. Returns 0 when the URL or connection fails,
	 * or the response has no Last-Modified.
	 */
	public static long getLastModified(URL url) {
		long timestamp = 0;
		try {
			URL newUrl = new URL(url.toString());
			URLConnection conn = newUrl.openConnection();
			String lastModified = conn.getHeaderField("Last-Modified");
			if (lastModified != null)
				timestamp = new Date(lastModified).getTime();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	public static void log(String string) {
		System.out.println(string);
	}

	/**
	 * Uses the same canonical-prefix test as CatalogManager: /data/a is inside /data, while /data2
	 * and /data/../etc are not. An IOException counts as outside.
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

	private void createItemFolders(List items, File localDirFile,
			String masterUrl, String ordersId, String folderName,
			Category category) throws MalformedURLException {
		String categoryId = category.getId();
		log("Creating items in base folder" + localDirFile.getAbsolutePath());
		File categoryDir = new File(localDirFile.getAbsolutePath() + File.separator + categoryId);
		if (!isWithin(localDirFile, categoryDir)) {
			log(categoryDir + " is outside " + localDirFile.getAbsolutePath() + ". Skipping");
			return;
		}
		// Every file under the category folder, recursively, starts as a deletion candidate. The
		// category png, its image and its logo are struck off, and each item file is struck off as
		// it is fetched; whatever remains is deleted.
		List allLocalChildren = (List) FileUtils.listFiles(categoryDir,  (String[]) null, true);
		
		allLocalChildren.remove(new File(localDirFile.getAbsolutePath() + File.separator + categoryId +File.separator + categoryId+".png"));// don't delete the category level image.
		// nor the category's image and logo that createCategoryFolders fetched
		allLocalChildren.remove(new File(categoryDir + File.separator + category.getImage()));
		allLocalChildren.remove(new File(categoryDir + File.separator + category.getAttribute("logo")));
		
		 for (Iterator iter = items.iterator(); iter.hasNext();) {
			Item item = (Item) iter.next();

			if (!categoryDir.exists()) {
				log(categoryDir + " doesnot exists. Creating folder");
				categoryDir.mkdir();
			} else {
				log(categoryDir + " exists");
			}
			String itemId = (String) item.getProperty(Constants.CATEGORY_ID_KEY);
			// Example: with ordersId o1, folder f, item categoryid c7 and link a.jpg, the URL is
			// masterUrl + "/o1/f/c7/a.jpg". The local copy goes into the folder named by the
			// category id, not by the item's categoryid.
			String categoryUrl = masterUrl + "/" + ordersId + "/"
					+ folderName + "/" + itemId + "/"
					+ item.getProperty("link");
			
			
			File toDownload = new File(categoryDir +File.separator+item.getProperty("link"));
			downloadToFile(new URL(categoryUrl), toDownload, localDirFile);
			
			
			boolean foundChild = allLocalChildren.remove(toDownload);
			
			log("Vallllllllllll : "+foundChild);
		}
		 // A failed fetch still strikes its file off, because downloadToFile swallows errors, so
		 // only files missing from the feed are deleted; the delete result is not checked.
		 for (Iterator iterator = allLocalChildren.iterator(); iterator.hasNext();) {
			File noLongerNeeded = (File) iterator.next();
			log(" ^^^^^^^^^^^ FILE DELETED : "+noLongerNeeded.getAbsolutePath());
			noLongerNeeded.delete();
		 }
	}

	/**
	 * Does nothing unless update is true. For each category channel the folder is rootDir/version.
	 * createCategoryFolders runs first and makes each category folder, which createItemFolders
	 * then lists.
	 */
	public void syncItems(Catalog catalog, String rootDir,
			String masterUrl, String ordersId, boolean update)
			throws MalformedURLException {
		List categories = catalog.getCategories();

		if (update) {
			for (Iterator iter = categories.iterator(); iter.hasNext();) {
				Channel channel = (Channel) iter.next();
				String folderName = channel.getVersion();
				if (!isWithin(new File(rootDir), new File(rootDir + File.separator + folderName))) {
					log(folderName + " is outside " + rootDir + ". Skipping");
					continue;
				}

				createCategoryFolders(
						channel.getItems(),
						new File(rootDir + File.separator + folderName),
						masterUrl, ordersId, folderName);

				for (Iterator iterator = channel.getItems().iterator(); iterator.hasNext();) {
					Category category = (Category) iterator.next();
					String categoryId = category.getId();

					// The base passed in is the channel folder, so each category's items land in
					// rootDir/version/categoryId.
					createItemFolders(
							channel.getCategoryItems(categoryId),
							new File(rootDir + File.separator + folderName),
							masterUrl, ordersId, channel.getVersion(),
							category);
				}
				
				
			}
		}
	}

	public void downloadToFile(URL url, File localFile, File localRoot) {

		log("ATTEMPT TO DOWNLOAD FROM " + url.toString() + " TO "
				+ localFile.getAbsolutePath() + " Path exists : "
				+ localFile.exists());
		try {
			if (!isWithin(localRoot, localFile)) {
				log(localFile.getAbsolutePath() + " is outside " + localRoot.getAbsolutePath() + ". Skipping");
				return;
			}
			// Remote 1000 with local 1000 skips the copy. Local 900, or no local file, triggers a
			// copy and then sets the local time to 1000, so the next run matches. Without a
			// Last-Modified header both are 0 after the first copy, so the file is not fetched
			// again while the header stays absent.
			long timestamp = getLastModified(url);
			log("Time : " + timestamp);

			long fileTimestamp = 0;
			if (localFile.exists()) {
				fileTimestamp = localFile.lastModified();
			}

			if (!localFile.exists() || timestamp != fileTimestamp) {

				FileUtils.copyURLToFile(url, localFile);
				log("*****************DOWNLOADED SUCCESSFULLYYYYYYYY ***********************");

				localFile.setLastModified(timestamp);
			}
			// Counts every call that passed the root check and threw nothing, whether or not a
			// copy happened.
			Downloader.downloadCount++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void createCategoryFolders(List children, File localDirFile,
			String masterUrl, String ordersId, String categoryName)
			throws MalformedURLException {
		log("Creating category folders for base folder "
				+ localDirFile.getAbsolutePath());
		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Category element = (Category) iter.next();
			String categoryId = element.getId();
			String fileName = localDirFile.getAbsolutePath() + File.separator
					+ categoryId;
			File elementDir = new File(fileName);
			if (!isWithin(localDirFile, elementDir)) {
				log(fileName + " is outside " + localDirFile.getAbsolutePath() + ". Skipping");
				continue;
			}
			if (elementDir.exists() == false) {
				log(fileName + " doesnot exists. Creating folder");
				new File(fileName).mkdir();
			} else {
				log(fileName + " exists");
			}

			// Image and logo URLs follow masterUrl/ordersId/categoryName/categoryId/file, and both
			// files land in localDirFile/categoryId.
			String fileUrl = masterUrl + "/" + ordersId + "/"
					+ categoryName + "/" + element.getId() + "/"
					+ element.getImage();
			log(fileUrl);

			String logoFileUrl = masterUrl + "/" + ordersId + "/"
					+ categoryName + "/" + element.getId() + "/"
					+ element.getAttribute("logo");

			downloadToFile(new URL(fileUrl),
					new File(fileName + File.separator + element.getImage()),
					localDirFile);
			downloadToFile(
					new URL(logoFileUrl),
					new File(fileName + File.separator
							+ element.getAttribute("logo")),
					localDirFile);
		}
	}
}
