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
import org.objectweb.util.browser.browserConfig.IconFileImpl;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Bean form of IconFileImpl. It notifies listeners of changes and unmarshals itself, acting as its
 * own SAX content, error and lexical handler.
 */
public class IconFileBeanImpl extends IconFileImpl
    implements IconFileBean 
{
    /**
     * Holds child beans, or String keys resolved through IndexTable. No setter in this class adds
     * to it.
     */
    private List orderedList = new ArrayList ();
    private ArrayList iconFileListeners = new ArrayList ();
    private ExtensionManager _extManager;

    /**
     * Information for unmarshalling for this class.
     */
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;
    private boolean zeus_thisNodeHandled = false;

    private boolean hasDTD;
    private boolean validate;
    private Map namespaceMappings;

    /**
     * Default entity resolver and error handler.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler   errorHandler; 


    public IconFileBeanImpl()
    {
        super ();
        _extManager = new IconFileExtensionManager (this);
         
    }

    
    public synchronized void addIconFileListener (Listener l) {
	iconFileListeners.add (l);
    }

    public synchronized void removeIconFileListener (IconFileListener l) {
	iconFileListeners.remove (l);
    }

    /**
     * The listener list is copied under the lock and the callbacks run outside it. A listener can
     * therefore add or remove listeners during refreshData without disturbing this loop.
     */
    public void notifyListeners () {
	ModificationEvent modifEvent = new IconFileModificationEvent (this);

	ArrayList                       lv = null;
	{
	    synchronized (this) {
		lv = (ArrayList) iconFileListeners.clone ();
	    }
	}
	
	for (int i = 0; i < lv.size (); i++) {
	    Listener     listener = (Listener) lv.get (i);
	    
	    listener.refreshData (modifEvent);
	}
    }

    public ExtensionManager getExtensionManager () {
	return _extManager;
    }  
    
    /**
     * String entries that IndexTable cannot resolve are skipped. The result is empty when no child
     * has been set.
     */
    public List getChildrenList () {
	List         result = new LinkedList ();
	
	Iterator     i = orderedList.iterator ();
	
	while (i.hasNext ()) {
	    Object      child = i.next ();
	    
	    if (child instanceof String) {
		if (IndexTable.lookup ((String) child) != null)
		    result.add (IndexTable.lookup ((String) child));
	    } else
		result.add (child);
	}
	
	return result;
    }

    public void setUrl (String url) throws IllegalArgumentException {
	super.setUrl(url);
    }

    /**
     * Set the entity resolver to use. If not set, a default resolver is used
     * (@see unmarshalBean methods).
     * Parameters:
     * resolver - The resolver.
     */
    public static void setEntityResolver (EntityResolver resolver) {
        entityResolver = resolver;
    }

    /**
     * Marshal to File.
     * Parameters:
     * file - The File to marshal to.
     * @exception IOException 
     */
    public void marshalBean (File file) 
        throws IOException 
    {
        marshal (file);
    }

    /**
     * Unmarshal from File. Validation is not performed.
     * Parameters:
     * file - The File to read.
     * @exception IOException 
     */
    public static IconFileBean unmarshalBean (File file) 
        throws IOException 
    {
        try (FileReader reader = new FileReader (file)) {
            return unmarshalBean (reader, false);
        }
    }

    /**
     * Unmarshal from a Reader.
     * Parameters:
     * reader - The Reader to read from.
     * validate - Perform validation while unmarshalling, or not.
     * @exception IOException 
     */
    public static IconFileBean unmarshalBean (Reader reader, boolean validate)
        throws IOException 
    {
        // A fresh root bean is made per call, so state from earlier parses is never shared.
        IconFileBeanImpl  iconFile = new IconFileBeanImpl ();

        iconFile.setValidating (validate);
        
        // The bean starts as its own current node, so the root element is handled here. A null
        // parent marks it as the top of the tree.
        iconFile.setCurrentUNode (iconFile);
        iconFile.setParentUNode (null);
        XMLReader parser = null;
        // The org.xml.sax.driver property picks the parser class. Xerces is used when it is unset.
        String parserClass = System.getProperty ("org.xml.sax.driver",
                "org.apache.xerces.parsers.SAXParser");
        try {
            /* Constructor parser. */
            parser = XMLReaderFactory.createXMLReader (parserClass);
            /* If set by the user, use the entity resolver. */
            if (entityResolver != null) {
                parser.setEntityResolver (entityResolver);
            }
            /* Set the error handler. */
            parser.setErrorHandler (iconFile);	    
            /* Set the lexical handler. */
            parser.setProperty ("http://xml.org/sax/properties/lexical-handler",				     iconFile);
            /* Just register the content handler. */
            parser.setContentHandler (iconFile);
        } catch (SAXException e) {
            throw new IOException ("Could not load XML parser: " + e.getMessage ());
        }

        /* Create an input source for the Reader. */
        InputSource inputSource = new InputSource (reader);

        // A feature the parser does not recognise raises a SAXException. Like a parse error, it
        // reaches the caller as an IOException.
        try {
            /* Validate if needed. */
            parser.setFeature ("http://xml.org/sax/features/validation",
                                  validate);
            /* Set namespace processing on. */
            parser.setFeature ("http://xml.org/sax/features/namespaces", true);
            /* Do not resolve external entities. */
            parser.setFeature ("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature ("http://xml.org/sax/features/namespace-prefixes",					     false);

            /* Parse it. */
            parser.parse (inputSource);
        } catch (SAXException e) {
            throw new IOException ("Error parsing XML document: " + e.getMessage ());
        }
        return iconFile;
    }
    
    /**
     * SAX implementation of unmarshalling.
     */
    public void startElement (String namespaceURI, String localName, String qName,
                       Attributes atts) 
        throws SAXException 
    {
        // While another node is current, every element is passed on to it.
        Unmarshallable  current = getCurrentUNode ();
        if (current != this) {
            /* Delegates the work. */
            current.startElement (namespaceURI, localName, qName, atts);
            return;
        }
        // Only the first "icon-file" element is handled. Attributes other than "url" are ignored,
        // and if "url" repeats, the last value wins.
        if (localName.equals ("icon-file") && !zeus_thisNodeHandled) {
            /* Retrieve all attributes from the list. */
            int len = atts.getLength ();
            for (int i = 0; i < len; i++) {
                String attName = atts.getLocalName (i);
                String attValue = atts.getValue (i);
                if (attName.equals ("url")) {
                    setUrl (attValue);
                }
            }
            zeus_thisNodeHandled = true;
            return;
        }

    }

    public String idBean () {
	return "[IconFile]";
    }
    


}
