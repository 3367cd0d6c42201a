/*
 * Builds a `Channel` from SAX events. `startElement` sets one of several mode flags when a
 * channel, category, item, image or textInput element opens. `characters` gathers text only while
 * `collecting` is set. `endElement` stores the gathered text under the element's name in whichever
 * objects are open, finishes a section when its own tag closes, and clears the buffer.
 * `startDocument` must run first, because it creates the shared buffer.
 */
package com.seldelix.rss.parser;

import com.seldelix.model.Category;
import com.seldelix.model.Channel;
import com.seldelix.model.Cloud;
import com.seldelix.model.Image;
import com.seldelix.model.Item;
import com.seldelix.model.TextInput;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler {
	private Channel channel;
	private Category category;
	private Item item;
	private Image image;
	private TextInput textInput;
	private Cloud cloud;
	private StringBuilder text;
	private RssTags tags;
	/**
	 * Counts items in document order; each new item takes the current value, then the counter
	 * rises.
	 */
	private int itemIndex = 0;
	boolean inChannel = false;
	boolean inCategory = false;
	boolean inItem = false;
	boolean inImage = false;
	boolean inTextInput = false;
	/**
	 * Set by `startElement` only for elements opened inside a section and cleared at every end
	 * tag, so text is gathered only within a single innermost element.
	 */
	boolean collecting = false;

	// Falls back to the qualified name without its namespace prefix when no local name is given
	private String resolveName(String localName, String qName) {
		// For example, no local name with qName "dc:creator" gives "creator", and a null qName
		// gives "".
		if (localName == null || localName.length() == 0) {
			if (qName != null) {
				if (qName.contains(":")) {
					qName = qName.substring(qName.indexOf(':') + 1);
				}
			} else {
				qName = "";
			}
			localName = qName;
		}
		return localName;
	}

	public Channel getChannel() {
		return channel;
	}

	public RssTags getTags() {
		return tags;
	}
	
	@Override
	public void characters(char[] ch, int start, int length) {
		if (collecting) {
			// SAX may split one element's text over several calls, so the pieces are appended
			// rather than replacing each other.
			text.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);

		localName = resolveName(localName, qName);

		// Section-start tags clear `collecting`, so a container's own closing tag normally finds
		// the buffer empty and stores nothing.
		if (inChannel && text.length() > 0) {
			channel.setProperty(localName, text.toString());
		}
		
		if (inCategory) {
			if (text.length() > 0) {
				category.setAttribute(localName, text.toString());
			}

			// The category joins the channel's list only when its own tag closes, after its id and
			// name children have been stored.
			if (localName.equalsIgnoreCase(RssTags.CATEGORY_TAG)) {
				channel.getItems().add(category);
				inCategory = false;
			}
		}

		if (inItem) {
			if (text.length() > 0) {
				// Inside an item a category element is plain text, because `startElement` opens a
				// category section only outside items; each such text is added to the item's list.
				if (localName.equalsIgnoreCase(RssTags.ITEM_CATEGORY)) {
					item.getCategories().add(text.toString());
				} else {
					item.setProperty(localName, text.toString());
				}
			}

			if (localName.equalsIgnoreCase(RssTags.ITEM_TAG)) {
				// By now the categoryid child has closed and been stored, so the item goes to the
				// category with that id; `Channel` drops it if no parsed category matches.
				channel.addItem((String) item.getProperty(RssTags.CATEGORY_ID_TAG), item);
				inItem = false;
			}
		}

		if (inImage) {
			if (text.length() > 0) {
				image.setProperty(localName, text.toString());
			}

			if (localName.equalsIgnoreCase(RssTags.IMAGE_TAG)) {
				channel.setImage(image);
				inImage = false;
				// Closing an image or textInput returns to channel mode, so later channel elements
				// are stored on the channel again.
				inChannel = true;
			}
		}
		
		if (inTextInput) {
			if (text.length() > 0) {
				textInput.setProperty(localName, text.toString());
			}

			if (localName.equalsIgnoreCase(RssTags.TEXT_INPUT_TAG)) {
				channel.setTextInput(textInput);
				inTextInput = false;
				inChannel = true;
			}
		}

		// Clearing here keeps one element's text from leaking into the next element's value.
		text.setLength(0);
		collecting = false;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		text = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		String elementName = resolveName(localName, qName);
		
		// Checked before the tests below so that a section-start tag can switch `collecting` back
		// off for itself.
		if(inChannel || inCategory || inItem || inImage || inTextInput)
			collecting = true;

		if (elementName.equalsIgnoreCase(RssTags.CHANNEL_TAG)) {
			inChannel = true;
			this.channel = new Channel();
		}

		if (elementName.equalsIgnoreCase(RssTags.CATEGORIES_TAG)) {
			collecting = false;
		}

		// The `!inItem` test keeps an item's category text from opening a new `Category`.
		if (elementName.equalsIgnoreCase(RssTags.CATEGORY_TAG) && !inItem) {
			inCategory = true;
			inChannel = false;
			collecting = false;
			this.category = new Category();
		}

		if (elementName.equalsIgnoreCase(RssTags.ITEM_TAG)) {
			inItem = true;
			inChannel = false;
			collecting = false;
			this.item = new Item();
			item.setIndex(itemIndex++);
		}

		if (elementName.equalsIgnoreCase(RssTags.SPECIFICATION_TAG) && inItem) {
			// The id attribute must equal "colors" exactly; the value attribute is then kept on
			// the item as well as in the map.
			if (attributes.getValue(RssTags.SPECIFICATION_ID_TAG) != null && attributes.getValue(RssTags.SPECIFICATION_ID_TAG).equals(RssTags.COLORS_TAG)){
				item.setColors(attributes.getValue(RssTags.PROPERTY_VALUE_TAG));
			}
			item.getSpecifications().put(attributes.getValue(RssTags.PROPERTY_NAME_TAG).toString(), attributes.getValue(RssTags.PROPERTY_VALUE_TAG));
		}
		
		if(elementName.equalsIgnoreCase(RssTags.IMAGE_TAG)){
			inImage = true;
			inChannel = false;
			collecting = false;
			image = new Image();
		}
		
		if(elementName.equalsIgnoreCase(RssTags.TEXT_INPUT_TAG)){
			inTextInput = true;
			inChannel = false;
			collecting = false;
			textInput = new TextInput();
		}
		
		if (elementName.equalsIgnoreCase(RssTags.CLOUD_TAG)) {
			this.cloud = new Cloud();
			// The cloud element carries its settings in its first five attributes
			for (int i = 0; i < 5; i++) {
				// Per the SAX `Attributes` contract, an index past the last attribute gives null
				// for both name and value.
				cloud.setProperty(attributes.getQName(i), attributes.getValue(i));
			}
			channel.setCloud(cloud);
		}
	}
}
