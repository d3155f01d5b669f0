/*
 * Represents a table element of the browser configuration as a bean and fills it from XML.
 * unmarshalBean makes a new instance, hooks it into a SAX reader as content, lexical and error
 * handler, and parses the input. While parsing, startElement passes events on to the child that
 * holds control, or handles them here and builds a CodeBeanImpl when a code element appears.
 * setCode keeps orderedList matching the inherited code value, which is what getChildrenList
 * reads.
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

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.ExtensionManager;
import org.objectweb.apollon.framework.IndexTable;
import org.objectweb.apollon.framework.Listener;
import org.objectweb.apollon.framework.ModificationEvent;
import org.objectweb.util.browser.browserConfig.Code;
import org.objectweb.util.browser.browserConfig.TableImpl;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Bean implementation for Table.
 */
public class TableBeanImpl 
    extends TableImpl 
    implements TableBean
{
    /**
     * Holds the children that getChildrenList returns. Only setCode changes it, removing the
     * previous code before adding the new one, so it never holds more than one code bean.
     */
    private List orderedList = new ArrayList();
    /**
     * Accessed under this object's monitor: add and remove are synchronized, and notifyListeners
     * copies it while holding the same lock.
     */
    private ArrayList tableListeners = new ArrayList();
    private ExtensionManager _extManager;
    private boolean hasDTD;
    private boolean validate;
    private Map namespaceMappings;
    /**
     * One static resolver is shared by all unmarshalBean calls of this class. It is only read when
     * a parser is set up, so it has to be in place before parsing.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    // Constructor

    public TableBeanImpl() 
    {
        this._extManager = new TableExtensionManager(this);	
    }

    // Listeners notification mechanism.
    public synchronized void addTableListener(Listener l)
    {
        this.tableListeners.add(l);
    }
    public synchronized void removeTableListener(TableListener l)
    {
        this.tableListeners.remove(l);
    }
    public void notifyListeners()
    {
        ModificationEvent modifEvent = new TableModificationEvent(this);
        ArrayList lv = null;
        // Make a private copy in lv while synchronized...
        synchronized(this) {
            // Because the loop below walks a copy, listeners can register or unregister during
            // refreshData without disturbing it. The lock is also released before any callback
            // runs.
            lv = (ArrayList)this.tableListeners.clone();
        }
        // Notifies each listener (outside synched block).
        for (int i = 0; i < lv.size(); i++)
            ((Listener)lv.get(i)).refreshData(modifEvent);
    }
    // Extension mechanism management.
    public ExtensionManager getExtensionManager() 
    { 
        return this._extManager;
    }
    /**
     * Each call returns a fresh LinkedList that is independent of orderedList. Beans are copied
     * across as they are, while a String is replaced by its IndexTable entry and skipped when
     * there is none.
     */
    public List getChildrenList()
    {
        List result = new LinkedList();
        Object child = null;
        for (Iterator i = this.orderedList.iterator(); i.hasNext(); ) {
            child = i.next();
            if (child instanceof String) {
                if (IndexTable.lookup((String)child) != null) {
                    // This is an 'idref'.
                    result.add(IndexTable.lookup((String)child));
                }
            }
            else
                // This is a full-fledged 'bean'.
                result.add(child);
        }
        return result;
    }
    // @override
    public void setCode( Code code ) throws IllegalArgumentException
    {
        // getCode is read before super.setCode overwrites it, so the entry removed is the previous
        // code. With no code yet, this removes nothing, since null entries are never stored.
        this.orderedList.remove(this.getCode());
        // Passing null leaves the list empty after the removal above. This is how the unsetCode
        // command clears the child.
        if (code != null) this.orderedList.add(code);
        super.setCode(code);
    }
    public static void setEntityResolver( EntityResolver resolver )
    {
        entityResolver = resolver;
    }
    public void marshalBean(File file) 
        throws IOException
    {
        this.marshal(file);
    }
    public static TableBean unmarshalBean(File file) 
        throws IOException
    {
        // The reader is closed by try-with-resources even when parsing fails. Validation is always
        // off through this overload.
        try (FileReader reader = new FileReader(file)) {
            return TableBeanImpl.unmarshalBean(reader, false);
        }
    }
    /**
     * The caller owns the reader and must close it. Failures to create the parser, set a feature
     * or parse all surface as an IOException carrying the SAX message.
     */
    public static TableBean unmarshalBean(Reader reader, boolean validate) 
        throws IOException
    {
        TableBeanImpl table = new TableBeanImpl();
        table.setValidating(validate);
        // With the table as its own current node, the opening events go to it. The null parent
        // marks it as the top of the tree.
        table.setCurrentUNode(table);
        table.setParentUNode(null);

        XMLReader parser = null;
        // The SAX implementation comes from the org.xml.sax.driver system property, with the
        // Xerces parser class as the fallback.
        String parserClass = System.getProperty("org.xml.sax.driver",
                                               "org.apache.xerces.parsers.SAXParser");
        try {
            parser = XMLReaderFactory.createXMLReader(parserClass);
            if (entityResolver != null)
                parser.setEntityResolver( entityResolver );
            parser.setErrorHandler( table );
            parser.setProperty( "http://xml.org/sax/properties/lexical-handler" , 
                                table );
            parser.setContentHandler( table );
        }
        catch (SAXException e) {
            throw new IOException( "Could not load XML parser: " + 
                    e.getMessage() );
        }

        InputSource inputSource = new InputSource( reader );
        try {
            parser.setFeature( "http://xml.org/sax/features/validation",
                    validate );
            parser.setFeature( "http://xml.org/sax/features/namespaces",
                    true );
            // Keeping prefixes off means xmlns declarations are not passed to the attribute loop.
            parser.setFeature( "http://xml.org/sax/features/namespace-prefixes", 
                    false );
            // External general entities are not resolved.
            parser.setFeature( "http://xml.org/sax/features/external-general-entities",
                    false );
            parser.parse( inputSource );
        }
        catch (SAXException e) {
            throw new IOException( "Error parsing XML document: " + 
                    e.getMessage() );
        }
        return table;
    }
    // Unmarshalling.
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;

    // Set once the table element itself has been handled.
    private boolean zeus_thisNodeHandled = false;

    public void startElement (
        String namespaceURI,
        String localName, 
        String qName, 
        Attributes atts)
        throws SAXException
    {
        Unmarshallable zeus_unmarshallable = this.getCurrentUNode();
        if (zeus_unmarshallable != this)  {
            // Control has been temporarily passed to a child...
            zeus_unmarshallable.startElement(namespaceURI,
                                             localName, 
                                             qName, atts);
            return;
        }

        // Only the first table element takes this branch. Any later table element, or any name
        // other than code, matches neither test and is ignored.
        if (localName.equals( "table" ) && zeus_thisNodeHandled == false) {
            // Attributes
            int len = atts.getLength();
            for (int i = 0; i < len; i++) {
                String attName = atts.getLocalName(i);
                String attValue = atts.getValue(i);
            }
            zeus_thisNodeHandled = true;
            return;
        }
        // Elements (children)
        if (localName.equals( "code" )) {
            // The code bean is given this bean as parent and made current before its own
            // startElement handles the opening tag, so the events after it go to it as well.
            // setCode attaches it last, replacing any code read earlier.
            CodeBeanImpl code = new CodeBeanImpl();
            zeus_unmarshallable=this.getCurrentUNode();
            code.setParentUNode(zeus_unmarshallable);
            code.setCurrentUNode(code);
            this.setCurrentUNode(code);
            code.startElement(namespaceURI,localName,qName,atts);
            setCode(code);  
            return;
        }
    } 

    /**
     * Returns the constant label [Table] whatever the element held.
     */
    public String idBean() {
        String bestID="[Table]";
        return bestID;
    }
} // class TableBeanImpl
