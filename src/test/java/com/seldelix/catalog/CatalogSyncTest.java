/*
 * Tests the catalog layer against a local HTTP server that serves files from stubs/catalog. It
 * covers the feed parser and model lookups, date parsing from several threads, fetching with and
 * without update through CatalogManager, item syncing through Downloader, zip extraction and the
 * update check. Each test gets its own server on a free port and an empty "content" folder inside
 * a TemporaryFolder, so no files carry over between tests. Tests that edit served files first call
 * serveACopy, which leaves the shared stub folder untouched.
 */
package com.seldelix.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldelix.catalog.sync.Catalog;
import com.seldelix.catalog.sync.CatalogManager;
import com.seldelix.catalog.sync.Downloader;
import com.seldelix.discount.util.CommonUtils;
import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.Item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.CatalogServer;

public class CatalogSyncTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private CatalogServer server;
	private String url;
	private File local;
	private static Locale defaultLocale;

	/** Feed dates are English; the model classes first load here under another default locale. */
	@BeforeClass
	public static void useGermanDefaultLocale() {
		defaultLocale = Locale.getDefault();
		// Under a German default, parsing that relied on the default locale would fail on English
		// day and month names such as "Tue" and "Dec". The date assertions below check that this
		// does not happen.
		Locale.setDefault(Locale.GERMANY);
	}

	@AfterClass
	public static void restoreDefaultLocale() {
		Locale.setDefault(defaultLocale);
	}

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server pick any free port, so the URL is built from getPort rather than
		// a fixed number.
		server = new CatalogServer(new File("stubs/catalog"), 0).start();
		url = "http://127.0.0.1:" + server.getPort();
		local = temp.newFolder("content");
	}

	@After
	public void stopServer() {
		// After serveACopy this field points at the replacement server, so that one is the server
		// stopped here.
		server.stop();
	}

	/** Serves a copy of the sample catalog, which a test may change. */
	private File serveACopy() throws Exception {
		File served = temp.newFolder("served");
		FileUtils.copyDirectory(new File("stubs/catalog"), served);
		// The first server is stopped before the copy is served, so only one runs and url points
		// at the copy.
		server.stop();
		server = new CatalogServer(served, 0).start();
		url = "http://127.0.0.1:" + server.getPort();
		return served;
	}

	private Catalog fetch(boolean update) throws Exception {
		// update true downloads into local, while false reads what is already there. "mdpi" picks
		// the image density folder and "settings.xml" names the settings file.
		return new CatalogManager().fetchCatalog(url, local.getAbsolutePath(), update, "mdpi", "settings.xml");
	}

	@Test
	public void parseFilesItemsUnderTheirCategoryWithSpecificationsAndColours() throws Exception {
		Channel channel;
		try (InputStream in = new FileInputStream("stubs/catalog/mobiles.xml")) {
			channel = CatalogParser.parse(in);
		}
		assertEquals("Mobiles", channel.getTitle());
		assertEquals(2, channel.getItems().size());
		// The channel's item list holds its categories, so the first entry carries the category
		// logo attribute.
		assertEquals("nokia.png", channel.getItems().get(0).getAttribute("logo"));
		List nokia = channel.getCategoryItems("nokia");
		assertEquals(2, nokia.size());
		// A listed category with no items gives an empty list; an unlisted id gives null, as
		// checked further down.
		assertEquals(0, channel.getCategoryItems("samsung").size());
		Item n1 = (Item) nokia.get(0);
		assertEquals("N1", n1.getTitle());
		assertEquals("Black,Red", n1.getColors());
		assertEquals("5 MP", n1.getSpecifications().get("Camera"));
		assertEquals(3, n1.getSpecifications().size());
		// An item without colours gives an empty string. The second item's feed sets
		// showSpecification to false, which wins over the default of true passed here.
		assertEquals("", ((Item) nokia.get(1)).getColors());
		assertFalse(((Item) nokia.get(1)).getBooleanProperty("showSpecification", true));
	}

	@Test
	public void parseFailureIsAnRssException() {
		try {
			// The XML stops after "<rss><channel>", so parsing must end in RssException. Returning
			// from the catch passes the test, and reaching the throw below fails it.
			CatalogParser.parse(new ByteArrayInputStream("<rss><channel>".getBytes(StandardCharsets.UTF_8)));
		} catch (com.seldelix.model.RssException e) {
			return;
		}
		throw new AssertionError("no RssException");
	}

	@Test
	public void lookupRulesOfChannelAndCategory() throws Exception {
		String xml = "<rss><channel><title>Fruit</title><pubDate>Tue, 15 Dec 2026 10:00:00 +0000</pubDate>"
				+ "<lastBuildDate>Wed, 16 Dec 2026 10:00:00 +0000</lastBuildDate>"
				+ "<categories><category><id>a</id><name>Apple</name></category>"
				+ "<category><id>b</id><name>Berry</name></category></categories>"
				+ "<item><categoryid>b</categoryid><title>x</title><pubDate>Mon, 14 Dec 2026 10:00:00 +0000</pubDate></item>"
				+ "<item><categoryid>zz</categoryid><title>lost</title></item></channel></rss>";
		Channel channel = CatalogParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		// an item naming no listed category is counted but filed nowhere
		assertEquals(2, channel.getItemCount());
		assertEquals(1, channel.getCategoryItems("b").size());
		assertEquals(0, channel.getCategoryItems("a").size());
		// "zz" names no listed category, so the lookup finds no list at all, unlike "a", which is
		// listed but empty.
		assertNull(channel.getCategoryItems("zz"));
		// categories are equal by id alone and sort by name from Z to A
		assertTrue(new Category("a").equals(channel.getItems().get(0)));
		assertFalse(new Category("a").equals("a"));
		// A property that was never set reads as an empty string, not null.
		assertEquals("", new Category("a").getString("name"));
		List<Category> sorted = new ArrayList<Category>(channel.getItems());
		Collections.sort(sorted);
		// Descending order puts "Berry" before "Apple".
		assertEquals("Berry", sorted.get(0).getName());
		// English feed dates parse under a German default locale
		final Item item = (Item) channel.getCategoryItems("b").get(0);
		// The expected values are epoch milliseconds of the XML's +0000 timestamps. Each is one
		// day (86400000 ms) from the next; for example 1797415200000 - 1797328800000 = 86400000.
		assertEquals(1797328800000L, channel.getPubDate().getTime());
		assertEquals(1797415200000L, channel.getLastBuildDate().getTime());
		assertEquals(1797242400000L, item.getPubDate().getTime());
		// a channel keeps its fields through serialization
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Writing and reading back the channel requires it, and its dates, to be serializable.
			out.writeObject(channel);
		}
		Channel copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (Channel) in.readObject();
		}
		assertEquals("Fruit", copy.getTitle());
		assertEquals(channel.getPubDate(), copy.getPubDate());
	}

	@Test
	public void itemDatesParseRightFromSeveralThreadsAtOnce() throws Exception {
		// Four threads each parse their own item's date 2000 times. If parsing state were shared
		// across threads, results would mix and a task would return false.
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
		for (int t = 0; t < 4; t++) {
			final Item item = new Item();
			// The weekday and the day of month both advance with t, so each string names a
			// consistent day.
			item.setProperty("pubDate", new String[] { "Mon", "Tue", "Wed", "Thu" }[t] + ", 0" + (t + 1) + " Jun 2026 10:00:00 +0000");
			// Each step of t adds one day; for example, t = 3 expects the base plus 259200000 ms.
			final long expected = 1780308000000L + t * 86400000L;
			results.add(pool.submit(() -> {
				for (int i = 0; i < 2000; i++) {
					Date date = item.getPubDate();
					if (date.getTime() != expected) {
						return false;
					}
				}
				return true;
			}));
		}
		for (Future<Boolean> result : results) {
			// get blocks until the task ends and rethrows anything the task threw.
			assertTrue(result.get());
		}
		pool.shutdown();
	}

	@Test
	public void fetchWithUpdateDownloadsTheCatalogAndWithoutReadsItFromDisk() throws Exception {
		// With update on, the settings, both feeds and their images land in local, and categories
		// come back with mobiles first and tablets second.
		Catalog catalog = fetch(true);
		assertEquals(2, catalog.getCategories().size());
		Channel mobiles = (Channel) catalog.getCategories().get(0);
		assertEquals("mobiles", mobiles.getVersion());
		assertEquals(2, mobiles.getItems().size());
		assertTrue(new File(local, "settings.xml").isFile());
		assertTrue(new File(local, "tablets.xml").isFile());
		assertTrue(new File(local, "mobiles/mobiles.png").isFile());
		assertTrue(new File(local, "tablets/.nomedia").isFile());

		new File(local, "mobiles/mobiles.png").delete();
		// Port 1 has no server, and with update off the deleted image stays missing, so this read
		// uses only local files.
		Catalog fromDisk = new CatalogManager().fetchCatalog("http://127.0.0.1:1", local.getAbsolutePath(),
				false, "mdpi", "settings.xml");
		assertEquals(2, fromDisk.getCategories().size());
		assertEquals("tablets", ((Channel) fromDisk.getCategories().get(1)).getVersion());
		assertFalse(new File(local, "mobiles/mobiles.png").exists());

		// a catalog whose xml is missing locally is left out, and the others are still read
		new File(local, "tablets.xml").delete();
		// Same offline read after tablets.xml was removed; only the mobiles channel comes back.
		fromDisk = new CatalogManager().fetchCatalog("http://127.0.0.1:1", local.getAbsolutePath(),
				false, "mdpi", "settings.xml");
		assertEquals(1, fromDisk.getCategories().size());
		assertEquals("mobiles", ((Channel) fromDisk.getCategories().get(0)).getVersion());
	}

	@Test
	public void syncItemsDownloadsItemFilesAndDeletesThoseNoLongerListed() throws Exception {
		File served = serveACopy();
		// a category logo with a name of its own
		File mobilesXml = new File(served, "mobiles.xml");
		// Gives the samsung category a logo name different from its image, and copies the image
		// under that name so the server can serve it.
		FileUtils.writeStringToFile(mobilesXml, FileUtils.readFileToString(mobilesXml, StandardCharsets.UTF_8)
				.replace("<logo>samsung.png</logo>", "<logo>samsung_logo.png</logo>"), StandardCharsets.UTF_8);
		FileUtils.copyFile(new File(served, "mdpi/mobiles/samsung/samsung.png"),
				new File(served, "mdpi/mobiles/samsung/samsung_logo.png"));
		Catalog catalog = fetch(true);
		// This file is not listed in the catalog, so syncItems must delete it.
		File stale = new File(local, "mobiles/nokia/old.png");
		stale.getParentFile().mkdirs();
		stale.createNewFile();
		new Downloader().syncItems(catalog, local.getAbsolutePath(), url, "mdpi", true);
		assertTrue(new File(local, "mobiles/nokia/n1.png").isFile());
		assertTrue(new File(local, "mobiles/nokia/nokia.png").isFile());
		assertTrue(new File(local, "mobiles/samsung/samsung.png").isFile());
		assertTrue(new File(local, "mobiles/samsung/samsung_logo.png").isFile());
		assertTrue(new File(local, "tablets/tabs/t1.png").isFile());
		assertFalse(stale.exists());
	}

	@Test
	public void unzipMakesTheFoldersOfItsEntries() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The zip has a root file, a directory entry and a nested file. Each file's content is its
		// own name, so the later reads show which entry landed where.
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (String name : new String[] { "settings.xml", "mobiles/", "mobiles/nokia/n1.png" }) {
				zip.putNextEntry(new ZipEntry(name));
				if (!name.endsWith("/")) {
					zip.write(name.getBytes(StandardCharsets.UTF_8));
				}
			}
		}
		// As the asserts show, the root entry lands directly in local, while the nested entry
		// lands under a "data" folder.
		CommonUtils.unzip(new ByteArrayInputStream(bytes.toByteArray()), local, "data.zip");
		assertEquals("settings.xml", FileUtils.readFileToString(new File(local, "settings.xml"), StandardCharsets.UTF_8));
		assertEquals("mobiles/nokia/n1.png",
				FileUtils.readFileToString(new File(local, "data/mobiles/nokia/n1.png"), StandardCharsets.UTF_8));
	}

	@Test
	public void needsUpdateWhenTheServerHasNewerFiles() throws Exception {
		File served = serveACopy();
		CatalogManager manager = new CatalogManager();
		// nothing local yet: an update is needed even when the server gives no time
		assertTrue(manager.needsUpdate("http://127.0.0.1:1", local.getAbsolutePath(), "settings.xml"));
		fetch(true);
		// Right after a fetch, local copies match the served ones, so no update is needed.
		assertFalse(manager.needsUpdate(url, local.getAbsolutePath(), "settings.xml"));
		// Puts a served file one hour (3600 * 1000 ms) into the future, so the server now reports
		// a newer file.
		new File(served, "tablets.xml").setLastModified(System.currentTimeMillis() + 3600 * 1000);
		assertTrue(manager.needsUpdate(url, local.getAbsolutePath(), "settings.xml"));
		// A second fetch brings local back in line with the server.
		fetch(true);
		assertFalse(manager.needsUpdate(url, local.getAbsolutePath(), "settings.xml"));
	}
}
