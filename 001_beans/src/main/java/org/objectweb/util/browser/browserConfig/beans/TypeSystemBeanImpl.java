/*
 * Represents a type-system element of the browser configuration as a bean, reads it from XML and
 * registers it by id. unmarshalBean makes a new instance, sets it as the SAX content, lexical and
 * error handler, and parses. startElement forwards events to the child that has control, or
 * handles them itself: it takes the id attribute of the type-system element through setId and
 * builds a CodeBeanImpl for a code element. setId keeps IndexTable in step with the id, and idBean
 * shows that id.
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
import org.objectweb.util.browser.browserConfig.TypeSystemImpl;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Bean implementation for TypeSystem.
 */
public class TypeSystemBeanImpl 
    extends TypeSystemImpl 
    implements TypeSystemBean
{
    /**
     * Children as returned by getChildrenList. setCode alone edits it, so it holds at most one
     * code bean.
     */
    private List orderedList = new ArrayList();
    private ArrayList typeSystemListeners = new ArrayList();
    private ExtensionManager _extManager;
    private boolean hasDTD;
    private boolean validate;
    private Map namespaceMappings;
    /**
     * Static and shared by every unmarshalBean call of this class. It is applied only when a
     * parser is built, so it must be set before parsing.
     */
    private static EntityResolver entityResolver;
    private static ErrorHandler errorHandler;
    // Constructor

    public TypeSystemBeanImpl() 
    {
        this._extManager = new TypeSystemExtensionManager(this);	
    }

    // Listeners notification mechanism.
    public synchronized void addTypeSystemListener(Listener l)
    {
        this.typeSystemListeners.add(l);
    }
    public synchronized void removeTypeSystemListener(TypeSystemListener l)
    {
        this.typeSystemListeners.remove(l);
    }
    public void notifyListeners()
    {
        ModificationEvent modifEvent = new TypeSystemModificationEvent(this);
        ArrayList lv = null;
        // Make a private copy in lv while synchronized...
        synchronized(this) {
            // Walking a clone lets refreshData add or remove listeners safely for this loop, and
            // no lock is held while listeners run.
            lv = (ArrayList)this.typeSystemListeners.clone();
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
     * Returns a new LinkedList each time. String entries are swapped for their IndexTable bean, or
     * left out when the lookup gives null, so the result holds no nulls from them.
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
        // The previous code is taken from getCode before super.setCode changes it. If no code was
        // set, nothing is removed, as null is never stored.
        this.orderedList.remove(this.getCode());


        if (code != null) this.orderedList.add(code);
        super.setCode(code);
    }
    // @override
    public void setId( String id ) throws IllegalArgumentException
    {
        // super.getId is read before super.setId replaces it, so the entry removed from IndexTable
        // is the old id. The bean is then fed under the new id with the kind type-system.
        IndexTable.remove(super.getId());
        IndexTable.feed(this,id,"type-system");
        super.setId(id);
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
    public static TypeSystemBean unmarshalBean(File file) 
        throws IOException
    {
        // try-with-resources closes the file on success or failure. This overload parses without
        // validation.
        try (FileReader reader = new FileReader(file)) {
            return TypeSystemBeanImpl.unmarshalBean(reader, false);
        }
    }
    /**
     * The reader is left open for the caller. Any SAXException from creating the parser, setting
     * features or parsing becomes an IOException holding just its message.
     */
    public static TypeSystemBean unmarshalBean(Reader reader, boolean validate) 
        throws IOException
    {
        TypeSystemBeanImpl typeSystem = new TypeSystemBeanImpl();
        typeSystem.setValidating(validate);
        // As its own current node, the new bean receives the first startElement events itself. Its
        // null parent marks the top of the tree.
        typeSystem.setCurrentUNode(typeSystem);
        typeSystem.setParentUNode(null);

        XMLReader parser = null;
        String parserClass = System.getProperty("org.xml.sax.driver",
                                               "org.apache.xerces.parsers.SAXParser");
        try {
            parser = XMLReaderFactory.createXMLReader(parserClass);
            if (entityResolver != null)
                parser.setEntityResolver( entityResolver );
            parser.setErrorHandler( typeSystem );
            parser.setProperty( "http://xml.org/sax/properties/lexical-handler" , 
                                typeSystem );
            parser.setContentHandler( typeSystem );
        }
        catch (SAXException e) {
            throw new IOException( "Could not load XML parser: " + 
                    e.getMessage() );
        }

        InputSource inputSource = new InputSource( reader );
        try {
            parser.setFeature( "http://xml.org/sax/features/validation",
                    validate );
            // startElement compares localName, which SAX only guarantees to fill in when namespace
            // processing is on, so this must stay true.
            parser.setFeature( "http://xml.org/sax/features/namespaces",
                    true );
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
        return typeSystem;
    }
    // Unmarshalling.
    private Unmarshallable zeus_currentUNode;
    private Unmarshallable zeus_parentUNode;

    // Set once the type-system element itself has been handled.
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

        // The flag confines this branch to the first type-system element. Later ones, and names
        // other than code, reach no branch and are ignored.
        if (localName.equals( "type-system" ) && zeus_thisNodeHandled == false) {
            // Attributes
            // We expose here public fields of the tag type-system.
            int len = atts.getLength();
            for (int i = 0; i < len; i++) {
                String attName = atts.getLocalName(i);
                String attValue = atts.getValue(i);
                // An id attribute goes through setId, which registers this bean in IndexTable
                // under that value. Every other attribute is read and ignored.
                if (attName.equals("id")) {
                    this.setId(attValue);
                    continue;
                }
            }
            zeus_thisNodeHandled = true;
            return;
        }
        // Elements (children)
        if (localName.equals( "code" )) {
            // The new bean is linked to this bean as parent and made current before its
            // startElement sees the opening tag, so the following events reach it too. setCode
            // attaches it afterwards, replacing an earlier code element.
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

    public String idBean() {
        String bestID="[TypeSystem]";
        // Example: an id of ts1 gives ts1, while a null or empty id gives [TypeSystem] (id?).
        if (getId() != null && ! getId().equals(""))
            bestID=getId();
        else
            bestID=bestID+" (id?)";
            
        return bestID;
    }
} // class TypeSystemBeanImpl
