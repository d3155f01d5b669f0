/*
 * Turns the zip data class into an editable bean whose only data is the url attribute. It sends
 * modification events to registered listeners and rebuilds itself from XML through SAX, acting as
 * its own content, error and lexical handler. Nothing adds to its ordered list, so getChildrenList
 * returns an empty list. The constructor creates a ZipExtensionManager, which is how operators
 * reach this bean.
 */
package org.objectweb.util.browser.browserConfig.beans;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.objectweb.util.browser.browserConfig.ZipImpl;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class ZipBeanImpl extends ZipImpl implements ZipBean {
	
  // ***********************************
  // Fields.
  //************************************ 

  private List orderedList = new ArrayList();

  /**
   * Guarded by this object's monitor; both add and remove are synchronized on it.
   */
  private ArrayList zipListeners = new ArrayList();

  private ExtensionManager _extManager;
  
  private Unmarshallable zeus_currentUNode;
    
  private Unmarshallable zeus_parentUNode;
    
  private boolean zeus_thisNodeHandled = false;

  private boolean hasDTD;

  private boolean validate;

  private Map namespaceMappings;

  // ***********************************
  // Common Methods.
  //************************************ 

  public ZipBeanImpl() {
    this._extManager = new ZipExtensionManager(this);
  }

  public synchronized void addZipListener(Listener l) {
    this.zipListeners.add(l);
  }

  public synchronized void removeZipListener(ZipListener l) {
    this.zipListeners.remove(l);
  }

  public void notifyListeners() {

    // Create event.
    ModificationEvent modifEvent = new ZipModificationEvent(this);

    ArrayList lv = null;

    // Copying under the lock means a listener can add or remove listeners inside refreshData
    // without breaking the loop, and the listeners are called outside the lock.
    synchronized (this) {
      // We clone the ArrayList, in the case the listeners
      // were added or removed during we are looping.
      lv = (ArrayList) this.zipListeners.clone();
    }

    for (int i = 0; i < lv.size(); i++) {
      ((Listener) lv.get(i)).refreshData(modifEvent);
    }
  }

  public ExtensionManager getExtensionManager() {
    return this._extManager;
  }

  /**
   * String entries would be resolved through IndexTable and dropped when they resolve to null.
   * With no entries in the list, the result is empty.
   */
  public List getChildrenList() {
    List result = new LinkedList();
    Iterator i = this.orderedList.iterator();
    while (i.hasNext()) {
      Object child = i.next();
      if (child instanceof String) {
        if (IndexTable.lookup((String) child) != null) {
          result.add(IndexTable.lookup((String) child));
        }
      } else {
        result.add(child);
      }
    }
    return result;
  }

  // ***********************************
  // Specific Methods.
  //************************************ 

  public void setUrl(String url) throws IllegalArgumentException {
    // Passes the value straight to the inherited setter. The url is an attribute rather than a
    // child bean, so the ordered list is not touched.
    super.setUrl(url);
  }

  // ***********************************
  // Marshaller/Unmarshaller Methods.
  //************************************
	
  private static EntityResolver entityResolver;
	
  private static ErrorHandler errorHandler;
	
  public static void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }
  
  public void marshalBean(File file) throws IOException {
    this.marshal(file);
  }

  public static ZipBean unmarshalBean(File file) throws IOException {
    try (FileReader reader = new FileReader(file)) {
      return unmarshalBean(reader, false);
    }
  }

  /**
   * Makes a fresh bean the root node (its own current node, with no parent) and parses. A
   * SAXException during setup or parsing is rethrown as an IOException that carries only its
   * message.
   */
  public static ZipBean unmarshalBean(Reader reader, boolean validate) throws IOException {
    ZipBeanImpl zip = new ZipBeanImpl();

    // Transmit ValidationMode on children.
    zip.setValidating(validate);

    // parentUNode.
    zip.setCurrentUNode(zip);
    zip.setParentUNode(null);

    // Setting Xerces for setup.
    XMLReader parser = null;
    // The org.xml.sax.driver system property chooses the parser class, and Xerces is the fallback.
    String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    try {
      parser = XMLReaderFactory.createXMLReader(parserClass);
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      parser.setErrorHandler(zip);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", zip);
      parser.setContentHandler(zip);
    } catch (SAXException e) {
      throw new IOException("Could not load XML parser: " + e.getMessage());
    }

    // Now, parsing...
    InputSource inputSource = new InputSource(reader);
    try {
      parser.setFeature("http://xml.org/sax/features/validation", validate);
      // Namespace processing is turned on so that localName is filled in, which startElement and
      // the attribute loop both match against.
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes", false);
      // Disabling external entities is best effort: a parser that rejects these features still
      // parses, using its own defaults.
      try {
        // External entities are not resolved.
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (SAXException ignored) {
        // Feature not supported by this parser.
      }
      parser.parse(inputSource);
    } catch (SAXException e) {
      throw new IOException("Error parsing XML document: " + e.getMessage());
    }
    
    return zip;
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
    // Check if this is the right child object for this startElement.
		Unmarshallable current = getCurrentUNode();
		// While another node is current, the element belongs to it and is passed on unchanged.
		if(current != this) {
			current.startElement(namespaceURI, localName, qName, atts);
			return;
		}
		// Only the first zip start tag is treated as this node's own. For example, <zip
		// url="a.zip"/> calls setUrl("a.zip"), and any other attribute is skipped.
		if(localName.equals("zip") && !zeus_thisNodeHandled) {
			int len = atts.getLength();
			for(int i = 0; i < len; ++i) {
				String attName = atts.getLocalName(i);
				String attValue = atts.getValue(i);
				if(attName.equals("url")) {
					setUrl(attValue);
				}
			}
			zeus_thisNodeHandled = true;
			return;
		}
	}
	
	public String idBean() {
		return "[Zip]";
	}
	
}
