package com.seldelix.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seldelix.catalog.sync.Catalog;
import com.seldelix.catalog.sync.CatalogManager;
import com.seldelix.catalog.sync.Downloader;
import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.Item;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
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

	@Before
	public void startServer() throws Exception {
		server = new CatalogServer(new File("stubs/catalog"), 0).start();
		url = "http://127.0.0.1:" + server.getPort();
		local = temp.newFolder("content");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private Catalog fetch(boolean update) throws Exception {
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
		assertEquals("nokia.png", channel.getItems().get(0).getAttribute("logo"));
		List nokia = channel.getCategoryItems("nokia");
		assertEquals(2, nokia.size());
		assertEquals(0, channel.getCategoryItems("samsung").size());
		Item n1 = (Item) nokia.get(0);
		assertEquals("N1", n1.getTitle());
		assertEquals("Black,Red", n1.getColors());
		assertEquals("5 MP", n1.getSpecifications().get("Camera"));
		assertEquals(3, n1.getSpecifications().size());
		assertEquals("", ((Item) nokia.get(1)).getColors());
		assertFalse(((Item) nokia.get(1)).getBooleanProperty("showSpecification", true));
	}

	@Test
	public void parseFailureIsAnRssException() {
		try {
			CatalogParser.parse(new ByteArrayInputStream("<rss><channel>".getBytes(StandardCharsets.UTF_8)));
		} catch (com.seldelix.model.RssException e) {
			return;
		}
		throw new AssertionError("no RssException");
	}

	@Test
	public void lookupRulesOfChannelAndCategory() throws Exception {
		String xml = "<rss><channel><categories><category><id>a</id><name>Apple</name></category>"
				+ "<category><id>b</id><name>Berry</name></category></categories>"
				+ "<item><categoryid>b</categoryid><title>x</title></item>"
				+ "<item><categoryid>zz</categoryid><title>lost</title></item></channel></rss>";
		Channel channel = CatalogParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		// an item naming no listed category is counted but filed nowhere
		assertEquals(2, channel.getItemCount());
		assertEquals(1, channel.getCategoryItems("b").size());
		assertEquals(0, channel.getCategoryItems("a").size());
		assertNull(channel.getCategoryItems("zz"));
		// categories are equal by id alone and sort by name from Z to A
		assertTrue(new Category("a").equals(channel.getItems().get(0)));
		assertFalse(new Category("a").equals("a"));
		assertEquals("", new Category("a").getString("name"));
		List<Category> sorted = new ArrayList<Category>(channel.getItems());
		Collections.sort(sorted);
		assertEquals("Berry", sorted.get(0).getName());
	}

	@Test
	public void fetchWithUpdateDownloadsTheCatalogAndWithoutReadsItFromDisk() throws Exception {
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
		Catalog fromDisk = new CatalogManager().fetchCatalog("http://127.0.0.1:1", local.getAbsolutePath(),
				false, "mdpi", "settings.xml");
		assertEquals(2, fromDisk.getCategories().size());
		assertEquals("tablets", ((Channel) fromDisk.getCategories().get(1)).getVersion());
		assertFalse(new File(local, "mobiles/mobiles.png").exists());
	}

	@Test
	public void syncItemsDownloadsItemFilesAndDeletesThoseNoLongerListed() throws Exception {
		Catalog catalog = fetch(true);
		File stale = new File(local, "mobiles/nokia/old.png");
		stale.getParentFile().mkdirs();
		stale.createNewFile();
		new Downloader().syncItems(catalog, local.getAbsolutePath(), url, "mdpi", true);
		assertTrue(new File(local, "mobiles/nokia/n1.png").isFile());
		assertTrue(new File(local, "mobiles/nokia/nokia.png").isFile());
		assertTrue(new File(local, "mobiles/samsung/samsung.png").isFile());
		assertTrue(new File(local, "tablets/tabs/t1.png").isFile());
		assertFalse(stale.exists());
	}

	@Test
	public void needsUpdateWhenTheServerHasNewerFiles() throws Exception {
		File served = temp.newFolder("served");
		FileUtils.copyDirectory(new File("stubs/catalog"), served);
		server.stop();
		server = new CatalogServer(served, 0).start();
		url = "http://127.0.0.1:" + server.getPort();
		fetch(true);
		CatalogManager manager = new CatalogManager();
		assertFalse(manager.needsUpdate(url, local.getAbsolutePath(), "settings.xml"));
		new File(served, "tablets.xml").setLastModified(System.currentTimeMillis() + 3600 * 1000);
		assertTrue(manager.needsUpdate(url, local.getAbsolutePath(), "settings.xml"));
		fetch(true);
		assertFalse(manager.needsUpdate(url, local.getAbsolutePath(), "settings.xml"));
	}
}
