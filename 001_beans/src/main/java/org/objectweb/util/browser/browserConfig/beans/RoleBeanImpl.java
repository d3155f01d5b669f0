/*
 * Models a role holding a root and a list of nodes, kept in one insertion-ordered list beside the
 * lists of RoleImpl, with listeners told when nodes are added or removed. Its id is also
 * registered in IndexTable, where getChildrenList resolves String entries. unmarshalBean parses a
 * reader with the bean as SAX handler; startElement reads kind, extends and id from the role
 * element and hands root and node elements to new child beans that become the current node.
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
import org.objectweb.util.browser.browserConfig.Node;
import org.objectweb.util.browser.browserConfig.RoleImpl;
import org.objectweb.util.browser.browserConfig.Root;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class RoleBeanImpl extends RoleImpl implements RoleBean {
    
	/**
	 * The root and nodes in set or add order; setRoot, setNodeList, addNode, removeNode and
	 * startElement update it along with RoleImpl.
	 */
	private List orderedList;
	
	private ArrayList roleListeners = new ArrayList();

    private ExtensionManager _extManager;
    
	public RoleBeanImpl() {
		super();
		orderedList = new ArrayList();		
		_extManager = new RoleExtensionManager(this);
	}

	public synchronized void addRoleListener(Listener l) {
		roleListeners.add(l);
	}	
	
	public synchronized void removeRoleListener(RoleListener l) {
		roleListeners.remove(l);
	}

	public void notifyListeners() {	
		final ModificationEvent modifEvent = new RoleModificationEvent(this);
		
		ArrayList lv = null;
		// Listeners are called on a snapshot taken under the lock, so one that unregisters during
		// its callback does not disturb the loop.
		synchronized (this) {
			lv = (ArrayList) roleListeners.clone();
		}
		for (int i = 0; i < lv.size(); i++) {			
			((Listener) lv.get(i)).refreshData(modifEvent);
		}		  
	}

    public ExtensionManager getExtensionManager() {
        return _extManager;
    }
    
    public List getChildrenList() {
        List result = new LinkedList();
        Iterator i = orderedList.iterator();
        while (i.hasNext()) {
            Object child = i.next();
            // String entries are IndexTable keys, such as ids fed by setId; those that resolve to
            // null are skipped.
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

	public void setRoot(Root root)
	    throws IllegalArgumentException {
        // Read before super.setRoot replaces it; a null root only removes the old one from the
        // order.
        orderedList.remove(getRoot());
        if (root != null) {
            orderedList.add(root); 
        }
		super.setRoot(root);
	}

	/**
	 * The old nodes leave the order and the new ones join its end, as setRoot does.
	 */
	public void setNodeList(List nodeList)
	    throws IllegalArgumentException {
        // Runs while getNodeList still returns the old nodes, which leave the order before the new
        // list is appended.
        orderedList.removeAll(getNodeList());
        orderedList.addAll(nodeList);
		super.setNodeList(nodeList);
	}

    public void addNode(Node node) {
        super.addNode(node);
        orderedList.add(node);
        
        // Only add and remove notify; the setters change the lists silently.
        notifyListeners();
    }

    public void removeNode(Node node) {
        super.removeNode(node);
        orderedList.remove(node);
        
        notifyListeners();

    }

	public void setKind(String kind)
	    throws IllegalArgumentException {
		super.setKind(kind);
	}

	public void setXmlextends(String xmlextends)
	    throws IllegalArgumentException {
		super.setXmlextends(xmlextends);
	}

	public void setId(String id)
	    throws IllegalArgumentException {
		// super.getId still holds the old id here, so the old key leaves IndexTable before this
		// bean is fed under the new one, along with "role".
		IndexTable.remove(super.getId());
        IndexTable.feed(this, id, "role");
		super.setId(id);
	}

	/**
	 * Static, so one resolver serves every later unmarshalBean call of this class.
	 */
	private static EntityResolver entityResolver;
	private static ErrorHandler errorHandler;

	public static void setEntityResolver(EntityResolver resolver) {
		entityResolver = resolver;
	}

	public void marshalBean(File file) throws IOException {
		marshal(file);
	}
	
	public static RoleBean unmarshalBean(File file)
		throws IOException {
		// The reader is closed on success or failure; file input is parsed without validation.
		try (FileReader reader = new FileReader(file)) {
			return unmarshalBean(reader, false);
		}
	}

	public static RoleBean unmarshalBean(Reader reader, boolean validate)
		throws IOException {
		RoleBeanImpl role = new RoleBeanImpl();
		role.setValidating(validate);
		// The fresh role is its own current node with no parent, so it handles the opening role
		// element itself.
		role.setCurrentUNode(role); // For beans.
		role.setParentUNode(null); // For beans.

		XMLReader parser = null;

		// The parser comes from org.xml.sax.driver if set, else Xerces; failing to create or
		// configure it becomes an IOException.
		String parserClass =
			System.getProperty(
				"org.xml.sax.driver",
				"org.apache.xerces.parsers.SAXParser");
		try {
			parser = XMLReaderFactory.createXMLReader(parserClass);
			if (entityResolver != null) {
				parser.setEntityResolver(entityResolver);
			}
			parser.setErrorHandler(role);
			parser.setProperty(
				"http://xml.org/sax/properties/lexical-handler",
				role);
			parser.setContentHandler(role);
		} catch (SAXException e) {
			throw new IOException(
				"Could not load XML parser: " + e.getMessage());
		}

		InputSource inputSource = new InputSource(reader);

		try {
			// Turns off expansion of external general entities; parsers without the feature keep
			// their default.
			parser.setFeature(
				"http://xml.org/sax/features/external-general-entities",
				false);
		} catch (SAXException e) {
			// The parser does not support this feature; keep its default.
		}

		try {
			parser.setFeature(
				"http://xml.org/sax/features/validation",
				validate);
			// startElement compares localName, which namespace processing is needed to fill.
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature(
				"http://xml.org/sax/features/namespace-prefixes",
				false);
			parser.parse(inputSource);
		} catch (SAXException e) {
			// Parse errors surface as an IOException carrying the SAX message.
			throw new IOException(
				"Error parsing XML document: " + e.getMessage());
		}

		return role;
	}

	/**
	 * Becomes true once the opening role element's attributes are read; a later role element is
	 * then ignored at this level, since it matches no child name.
	 */
	private boolean zeus_thisNodeHandled = false;
	private Unmarshallable zeus_currentUNode;
	private Unmarshallable zeus_parentUNode;
	private boolean hasDTD;
	private boolean validate;
	private Map namespaceMappings;
    
	public void startElement(
		String namespaceURI,
		String localName,
		String qName,
		Attributes atts)
		throws SAXException {
		Unmarshallable current = getCurrentUNode();
		// A root or node bean being parsed is the current node; forwarding keeps nested elements
		// out of this role's own handling.
		if (current != this) {
			current.startElement(namespaceURI, localName, qName, atts);
			return;
		}

		if (localName.equals("role") && !zeus_thisNodeHandled) {
			int len = atts.getLength();
			for (int i = 0; i < len; ++i) {
				String attName = atts.getLocalName(i);
				String attValue = atts.getValue(i);

				if (attName.equals("kind")) {
					this.setKind(attValue);
				}
				if (attName.equals("extends")) {
					this.setXmlextends(attValue);
				}
				// Attributes other than kind, extends and id are ignored; id goes through setId,
				// so parsing registers the role in IndexTable.
				if (attName.equals("id")) {
					this.setId(attValue);
				}
			}

			zeus_thisNodeHandled = true;
		} else if (localName.equals("root")) {
			RootBeanImpl root = new RootBeanImpl();
			current = getCurrentUNode();
			root.setParentUNode(current);
			root.setCurrentUNode(root);
			// Events now go to the root, which reads its own opening element; setRoot below also
			// adds it to the order list.
			setCurrentUNode(root);
			root.startElement(namespaceURI, localName, qName, atts);
			this.setRoot(root);
		} else if (localName.equals("node")) {
			NodeBeanImpl node = new NodeBeanImpl();
			current = getCurrentUNode();
			node.setParentUNode(current);
			node.setCurrentUNode(node);
			setCurrentUNode(node);
			node.startElement(namespaceURI, localName, qName, atts);
			// Added to RoleImpl's list directly rather than through addNode, so parsing notifies
			// no listener.
			this.getNodeList().add(node);
            orderedList.add(node);
		}
	}
	
    public String idBean() {
        // Falls back to a placeholder that marks the id as missing.
        if (this.getId() != null && !this.getId().equals("")) {
            return this.getId();
        }
        return "[Role] (id?)";
    }
}
