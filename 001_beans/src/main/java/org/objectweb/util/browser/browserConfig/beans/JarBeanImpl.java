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

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.JarImpl;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Jar bean built from a <jar> element. Its listeners are guarded by this object's lock, and its
 * unmarshalling state is kept between SAX events.
 */
public class JarBeanImpl extends JarImpl implements JarBean {

  // Implementation attributes
  // --------------------------------------------------------------------------
  private List orderedList = new ArrayList();
  private ArrayList jarListeners = new ArrayList();
  // Extension manager of this bean
  private ExtensionManager _extManager;
  // Fields used only during unmarshalling
  private Unmarshallable zeus_currentUNode;
  private Unmarshallable zeus_parentUNode;
  private boolean zeus_thisNodeHandled = false;
  private boolean hasDTD;
  private boolean validate;
  private Map namespaceMappings;
  // EntityResolver to be used by the parser
  private static EntityResolver entityResolver;
  // ErrorHandler to be used by the parser
  private static ErrorHandler errorHandler;

  // Constructors
  // --------------------------------------------------------------------------

  public JarBeanImpl() {
    _extManager = new JarExtensionManager(this);
  }

  // Listener management
  // --------------------------------------------------------------------------

  public synchronized void addJarListener(Listener l) {
    jarListeners.add(l);
  }

  public synchronized void removeJarListener(JarListener l) {
    jarListeners.remove(l);
  }

  /**
   * A fresh event is built per call. Listeners run on a copy taken under the lock, so refreshData
   * may add or remove listeners without disturbing this loop or holding the lock.
   */
  public void notifyListeners() {
    ModificationEvent modifEvent = new JarModificationEvent(this);
    ArrayList lv;
    synchronized (this) {
      lv = (ArrayList) jarListeners.clone();
    }
    for (int i = 0; i < lv.size(); i++) {
      ((Listener) lv.get(i)).refreshData(modifEvent);
    }
  }

  // Methods from Bean
  // --------------------------------------------------------------------------
  public ExtensionManager getExtensionManager() {
    return _extManager;
  }

  /**
   * String entries are keys resolved through IndexTable, and keys with no entry are skipped. Any
   * other entry is added as a Bean. The result is a new list, so changing it leaves orderedList
   * alone.
   */
  public List getChildrenList() {
    List result = new LinkedList();
    Iterator i = orderedList.iterator();
    while (i.hasNext()) {
      Object child = i.next();
      if (child instanceof String) {
        if (IndexTable.lookup((String) child) != null) {
          result.add(IndexTable.lookup((String) child));
        }
      }
      else {
        result.add(child);
      }
    }
    return result;
  }

  // Methods from Jar
  // --------------------------------------------------------------------------
  public void setUrl(String url) throws IllegalArgumentException {
    super.setUrl(url);
  }

  // Unmarshalling
  // --------------------------------------------------------------------------

  /**
   * Sets the EntityResolver to be used by the parser in subsequent
   * unmarshalling calls.
   */
  public static void setEntityResolver(EntityResolver resolver) {
    entityResolver = resolver;
  }

  // marshalling stuff
  public void marshalBean(File file) throws IOException {
    marshal(file);
  }

  /**
   * Unmarshals a Jar from a XML document. This call uses a non-validating
   * parser.
   *
   * @param file
   *          The file from which the new Jar will be built.
   * @throws java.io.IOException
   *           If an error occurs during the unmarshalling process.
   */
  public static JarBean unmarshalBean(File file) throws IOException {
    // FileReader reads the file with the platform default character encoding.
    try (FileReader reader = new FileReader(file)) {
      return unmarshalBean(reader, false);
    }
  }

  /**
   * Unmarshals a Jar from a XML document.
   *
   * @param reader
   *          The Reader from which the character stream will be used to build
   *          the new Jar.
   * @param validate
   *          If true validating unmarshalling, if false non-validating.
   * @throws java.io.IOException
   *           If an error occurs during the unmarshalling process.
   */
  public static JarBean unmarshalBean(Reader reader, boolean validate)
      throws IOException {
    // The new bean is its own current node with no parent, so the first start events reach its own
    // startElement.
    JarBeanImpl jar = new JarBeanImpl();
    jar.setValidating(validate);
    jar.setCurrentUNode(jar);
    jar.setParentUNode(null);
    XMLReader parser = null;
    // The SAX driver class comes from the org.xml.sax.driver system property, falling back to the
    // Xerces parser. A load failure surfaces as IOException.
    String parserClass = System.getProperty("org.xml.sax.driver",
        "org.apache.xerces.parsers.SAXParser");
    try {
      // Load the specified parser using the class name
      parser = XMLReaderFactory.createXMLReader(parserClass);

      // The resolver is static, so one set through setEntityResolver applies to every later
      // unmarshal call of this class.
      if (entityResolver != null) {
        parser.setEntityResolver(entityResolver);
      }
      // The bean itself receives content, error and lexical events.
      parser.setErrorHandler(jar);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", jar);
      parser.setContentHandler(jar);
    }
    catch (SAXException e) {
      throw new IOException("Could not load XML parser: " + e.getMessage());
    }

    InputSource inputSource = new InputSource(reader);
    try {
      // A parser that rejects any of these features fails here, and that is reported as a parse
      // error.
      parser.setFeature("http://xml.org/sax/features/validation", validate);
      parser.setFeature("http://xml.org/sax/features/namespaces", true);
      parser.setFeature("http://xml.org/sax/features/namespace-prefixes",
          false);
      // External general entities are not fetched, so their text does not appear in the parsed
      // content.
      parser.setFeature("http://xml.org/sax/features/external-general-entities",
          false);
      parser.parse(inputSource);
    }
    catch (SAXException e) {
      // Only the message is kept; the SAXException is not attached as the cause.
      throw new IOException("Error parsing XML document: " + e.getMessage());
    }
    return jar;
  }

  /**
   * If the event is for this object, reads the attributes of this object.
   * Otherwise the event is passed on to the current Unmarshallable Node.
   * <p>
   * Events will belong to this object only if they are not for a child and the
   * object has not been initialised already.
   */
  public void startElement(String namespaceURI, String localName,
      String qName, Attributes atts) throws SAXException {
    // While another node is current, every event is forwarded to it unchanged.
    Unmarshallable current = getCurrentUNode();
    if (current != this) {
      current.startElement(namespaceURI, localName, qName, atts);
    }
    else {
      // Only the first <jar> element sets attributes, and only "url" is read. Repeated <jar>
      // elements and any other element are ignored.
      if (localName.equals("jar") && !zeus_thisNodeHandled) {
        int len = atts.getLength();
        for (int i = 0; i < len; i++) {
          // Get the names of the attributes
          String attName = atts.getLocalName(i);
          String attValue = atts.getValue(i);
          if (attName.equals("url")) {
            setUrl(attValue);
          }
        }
        zeus_thisNodeHandled = true;
      }
    }
  }

  /**
   * Returns an identifier for the top level bean represented by this class.
   * The value returned is simply the bean element name surrounded by square
   * brackets i.e. [ClassName]
   */
  public String idBean() {
    return "[Jar]";
  }

}
