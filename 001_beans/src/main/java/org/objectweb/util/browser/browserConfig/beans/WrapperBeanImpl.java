/*
 * Turns the wrapper data class into an editable bean. It keeps an ordered list of children for
 * tree views, sends modification events to registered listeners, and rebuilds itself from XML
 * through SAX. While unmarshalling, the bean is its own content, error and lexical handler.
 * startElement passes each element to whichever node is current, so after a code child is created,
 * later elements go to that child first. The constructor creates a WrapperExtensionManager, which
 * is how operators reach this bean.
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
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.objectweb.util.browser.browserConfig.WrapperImpl;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class WrapperBeanImpl extends WrapperImpl implements WrapperBean {
	
  // ***********************************
  // Fields.
  //************************************ 

  private List orderedList = new ArrayList();

  private ArrayList wrapperListeners = new ArrayList();

  private ExtensionManager _extManager;
  
  private Unmarshallable zeus_currentUNode;
    
  private Unmarshallable zeus_parentUNode;
    
  /**
   * Set once this node's own wrapper start tag has been consumed, so a later wrapper element does
   * not re-enter that branch.
   */
  private boolean zeus_thisNodeHandled = false;

  private boolean hasDTD;

  private boolean validate;

  private Map namespaceMappings;

  // ***********************************
  // Common Methods.
  //************************************ 

  public WrapperBeanImpl() {
    this._extManager = new WrapperExtensionManager(this);
  }

  public synchronized void addWrapperListener(Listener l) {
    this.wrapperListeners.add(l);
  }

  public synchronized void removeWrapperListener(WrapperListener l) {
    this.wrapperListeners.remove(l);
  }

  public void notifyListeners() {

    // Create event.
    ModificationEvent modifEvent = new WrapperModificationEvent(this);

    ArrayList lv = null;

    // Copying under the lock means a listener can add or remove listeners inside refreshData
    // without breaking the loop, and the listeners are called outside the lock.
    synchronized (this) {
      // We clone the ArrayList, in the case the listeners
      // were added or removed during we are looping.
      lv = (ArrayList) this.wrapperListeners.clone();
    }

    for (int i = 0; i < lv.size(); i++) {
      ((Listener) lv.get(i)).refreshData(modifEvent);
    }
  }

  public ExtensionManager getExtensionManager() {
    return this._extManager;
  }

  /**
   * String entries are keys into IndexTable and are replaced by what they resolve to. Keys that
   * resolve to null are dropped, and all other entries are copied as they are.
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

  public void setCode(Code code) throws IllegalArgumentException {
    // Removes the old code child before adding the new one, so the ordered list holds at most one
    // code entry. Passing null only removes the old one.
    this.orderedList.remove(this.getCode());
    if(code != null) {
      this.orderedList.add(code);
    }
    super.setCode(code);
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

  /**
   * Parses with validation off, and try-with-resources closes the reader even when parsing fails.
   */
  public static WrapperBean unmarshalBean(File file) throws IOException {
    try (FileReader reader = new FileReader(file)) {
      return unmarshalBean(reader, false);
    }
  }

  /**
   * Makes a fresh bean the root node (its own current node, with no parent), wires it into a SAX
   * reader and parses. A SAXException during setup or parsing is rethrown as an IOException that
   * carries only its message.
   */
  public static WrapperBean unmarshalBean(Reader reader, boolean validate) throws IOException {
    WrapperBeanImpl wrapper = new WrapperBeanImpl();

    // Transmit ValidationMode on children.
    wrapper.setValidating(validate);

    // parentUNode.
    wrapper.setCurrentUNode(wrapper);
    wrapper.setParentUNode(null);

    // Setting Xerces for setup.
    XMLReader parser = null;
    // The org.xml.sax.driver system property chooses the parser class, and Xerces is the fallback.
    String parserClass = System.getProperty("org.xml.sax.driver", "org.apache.xerces.parsers.SAXParser");
    try {
      parser = XMLReaderFactory.createXMLReader(parserClass);
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      parser.setErrorHandler(wrapper);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", wrapper);
      parser.setContentHandler(wrapper);
    } catch (SAXException e) {
      throw new IOException("Could not load XML parser: " + e.getMessage());
    }

    // Now, parsing...
    InputSource inputSource = new InputSource(reader);
    try {
      parser.setFeature("http://xml.org/sax/features/validation", validate);
      // Namespace processing is turned on so that localName is filled in, which is the field
      // startElement matches against.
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
    
    return wrapper;
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
    // Check if this is the right child object for this startElement.
		Unmarshallable current = getCurrentUNode();
		// While a child is the current node, every element belongs to that child, so it is passed
		// on unchanged.
		if(current != this) {
			current.startElement(namespaceURI, localName, qName, atts);
			return;
		}
		if(localName.equals("wrapper") && !zeus_thisNodeHandled) {
			int len = atts.getLength();
			for(int i = 0; i < len; ++i) {
				String attName = atts.getLocalName(i);
				String attValue = atts.getValue(i);
			}
			zeus_thisNodeHandled = true;
			return;
		}
		// Creates the child, makes it the current node, replays this start tag to it, and then
		// stores it through setCode, which also adds it to the ordered child list.
		if(localName.equals("code")) { // creating a child of this element... 
			CodeBeanImpl code = new CodeBeanImpl();
			current = getCurrentUNode();
			code.setParentUNode(current);
			code.setCurrentUNode(code);
			setCurrentUNode(code);
			code.startElement(namespaceURI, localName, qName, atts);
			setCode(code);
			return;
		}
	}
	
	public String idBean() {
		return "[Wrapper]";
	}
	
}
