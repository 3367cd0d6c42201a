package com.seldelix.catalog;

import com.seldelix.model.Channel;
import com.seldelix.model.RssException;
import com.seldelix.rss.parser.RssHandler;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Parser that reads an RSS feed and returns model objects.

*/
public class CatalogParser {
  /**
   * Holds only a static method, so it is never instantiated.
   */
  private CatalogParser() {

  }

  /**
   * Reads one whole feed from the stream, which stays open and remains the caller's to close. Any
   * parse, I/O or parser setup failure reaches the caller as RssException.
   */
  public static Channel parse(InputStream path) throws RssException{
    try {
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // Keep the parser from resolving external entities where the platform allows it
      try {
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (Exception ignored) {
        // the platform parser does not support these features
      }
      // A new parser and handler are made on each call, so calls share no parse state.
      SAXParser sp = spf.newSAXParser();
      RssHandler rssHandler = new RssHandler();
        
      
      sp.parse(path, rssHandler);
      return rssHandler.getChannel();
    } catch (SAXException e) {
    	throw new RssException(e);
    } catch (IOException e) {
    	throw new RssException(e);
    } catch (ParserConfigurationException e) {
    	throw new RssException(e);
    } 
  }
  
  
}
