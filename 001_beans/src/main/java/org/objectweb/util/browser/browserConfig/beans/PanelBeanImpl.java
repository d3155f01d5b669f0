/*
 * Models one panel of the browser configuration, keeping its code, sub-panels and tables in one
 * insertion-ordered list beside the lists of PanelImpl, and telling registered listeners when
 * children are added or removed. unmarshalBean builds a root bean, makes it the SAX content,
 * lexical and error handler, and parses. startElement then reads the root element's attribute and,
 * for each code, panel or table element, creates a child bean, makes it the current node so later
 * events go to it, and attaches it. getChildrenList returns the ordered children for display, and
 * getExtensionManager reaches handlers such as the operator that edits this bean.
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
import org.objectweb.util.browser.browserConfig.Panel;
import org.objectweb.util.browser.browserConfig.PanelImpl;
import org.objectweb.util.browser.browserConfig.Table;
import org.objectweb.util.browser.browserConfig.Unmarshallable;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class PanelBeanImpl
	extends PanelImpl
	implements PanelBean {

	/**
	 * Children in the order they were set or added. The setters, the add and remove methods and
	 * startElement below update it together with the PanelImpl lists, so the two must change as a
	 * pair.
	 */
	private List orderedList;
	
	private ArrayList panelListeners = new ArrayList();

    private ExtensionManager _extManager;
    
    public PanelBeanImpl() {
        super();
		orderedList = new ArrayList();		
        _extManager = new PanelExtensionManager(this);
    }

	public synchronized void addPanelListener(Listener l) {
		panelListeners.add(l);
	}	
	
	public synchronized void removePanelListener(PanelListener l) {
		panelListeners.remove(l);
	}

	public void notifyListeners() {	
		final ModificationEvent modifEvent = new PanelModificationEvent(this);
		
		ArrayList lv = null;
		// The copy is taken under the lock and the callbacks run outside it, so a listener that
		// registers or unregisters while being notified changes the original list, not the one
		// being iterated.
		synchronized (this) {
			lv = (ArrayList) panelListeners.clone();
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
            // A String entry is treated as an IndexTable key and replaced by what it resolves to;
            // a key that resolves to null is left out, so the result can be shorter than the order
            // list.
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

	public void setCode(Code code)
	    throws IllegalArgumentException {
        // getCode still returns the old code here because super.setCode runs last; calling it
        // first would leave the old code in the order list. With null, the old code is only
        // removed.
        orderedList.remove(getCode());
        if (code != null) {
            orderedList.add(code); 
        }
		super.setCode(code);
	}

	/**
	 * The old panels leave the order and the new ones join its end, as setCode does.
	 */
	public void setPanelList(List panelList)
	    throws IllegalArgumentException {
        // Must run before super.setPanelList, while getPanelList still returns the old panels.
        orderedList.removeAll(getPanelList());
        orderedList.addAll(panelList);
		super.setPanelList(panelList);
	}

	public void addPanel(Panel panel) {
		super.addPanel(panel);
        orderedList.add(panel);
        
        // Unlike the setters, add and remove notify listeners, and only after both lists have
        // changed.
        notifyListeners();
	}

	public void removePanel(Panel panel) {
		super.removePanel(panel);
        orderedList.remove(panel);
        
        notifyListeners();
	}

	public void setTableList(List tableList)
	    throws IllegalArgumentException {
        // Same ordering as setPanelList: the old tables are read from getTableList before super
        // replaces them.
        orderedList.removeAll(getTableList());
        orderedList.addAll(tableList);
		super.setTableList(tableList);
	}

	public void addTable(Table table) {
		super.addTable(table);
        orderedList.add(table);
        
        notifyListeners();
	}

	public void removeTable(Table table) {
		super.removeTable(table);
        orderedList.remove(table);
        
        notifyListeners();
	}

	public void setInheritTypePanel(String inheritTypePanel)
	    throws IllegalArgumentException {
		super.setInheritTypePanel(inheritTypePanel);
	}

	/**
	 * Static, so once set, each later unmarshalBean call of this class hands it to its parser.
	 */
	private static EntityResolver entityResolver;
	private static ErrorHandler errorHandler;

	public static void setEntityResolver(EntityResolver resolver) {
		entityResolver = resolver;
	}

	public void marshalBean(File file) throws IOException {
		marshal(file);
	}
	
	public static PanelBean unmarshalBean(File file)
		throws IOException {
		// The reader is closed whether parsing ends or fails; file input is parsed without
		// validation.
		try (FileReader reader = new FileReader(file)) {
			return unmarshalBean(reader, false);
		}
	}

	public static PanelBean unmarshalBean(Reader reader, boolean validate)
		throws IOException {
		PanelBeanImpl panel = new PanelBeanImpl();
		panel.setValidating(validate);
		// The new bean is its own current node and has no parent, so startElement handles the
		// first elements itself.
		panel.setCurrentUNode(panel); // For beans.
		panel.setParentUNode(null); // For beans.

		XMLReader parser = null;

		// The SAX driver named by the org.xml.sax.driver system property is used, or Xerces when
		// the property is unset.
		String parserClass =
			System.getProperty(
				"org.xml.sax.driver",
				"org.apache.xerces.parsers.SAXParser");
		try {
			parser = XMLReaderFactory.createXMLReader(parserClass);
			if (entityResolver != null) {
				parser.setEntityResolver(entityResolver);
			}
			// The bean receives errors, lexical events and content itself, so parsing fills it in
			// directly.
			parser.setErrorHandler(panel);
			parser.setProperty(
				"http://xml.org/sax/properties/lexical-handler",
				panel);
			parser.setContentHandler(panel);
		} catch (SAXException e) {
			// Only the message of the SAX exception is carried into the IOException.
			throw new IOException(
				"Could not load XML parser: " + e.getMessage());
		}

		InputSource inputSource = new InputSource(reader);

		try {
			// External general entities are not expanded when the parser supports turning that
			// off.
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
			// Namespace processing is on so that startElement can match on localName, which SAX
			// may leave empty without it.
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature(
				"http://xml.org/sax/features/namespace-prefixes",
				false);
			parser.parse(inputSource);
		} catch (SAXException e) {
			throw new IOException(
				"Error parsing XML document: " + e.getMessage());
		}

		return panel;
	}

	/**
	 * Set once this bean's own opening panel element has been read, so any later panel element
	 * becomes a nested child instead of resetting this one's attributes.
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
		// While a child bean is being parsed it is the current node and every event is forwarded
		// to it; for example, inside <panel><table>…</table></panel> the table's elements reach
		// the TableBeanImpl.
		if (current != this) {
			current.startElement(namespaceURI, localName, qName, atts);
			return;
		}

		if (localName.equals("panel") && !zeus_thisNodeHandled) {
			int len = atts.getLength();
			for (int i = 0; i < len; ++i) {
				String attName = atts.getLocalName(i);
				String attValue = atts.getValue(i);

				// Only inherit-type-panel is read; other attributes, and elements other than code,
				// panel and table, are ignored at this level.
				if (attName.equals("inherit-type-panel")) {
					this.setInheritTypePanel(attValue);
				}
			}

			zeus_thisNodeHandled = true;
		} else if (localName.equals("code")) {
			CodeBeanImpl code = new CodeBeanImpl();
			current = getCurrentUNode();
			// current is this bean here, so the child's parent is this panel.
			code.setParentUNode(current);
			code.setCurrentUNode(code);
			// From now on events go to the child, which then handles its own opening element.
			setCurrentUNode(code);
			code.startElement(namespaceURI, localName, qName, atts);
			// The overridden setCode also puts the code at the end of the order list.
			this.setCode(code);
		} else if (localName.equals("panel")) {
			PanelBeanImpl panel = new PanelBeanImpl();
			current = getCurrentUNode();
			panel.setParentUNode(current);
			panel.setCurrentUNode(panel);
			setCurrentUNode(panel);
			panel.startElement(namespaceURI, localName, qName, atts);
			// Added directly rather than through addPanel, so parsing notifies no listener and the
			// order list must be updated by hand.
			this.getPanelList().add(panel);
            orderedList.add(panel);
		} else if (localName.equals("table")) {
			TableBeanImpl table = new TableBeanImpl();
			current = getCurrentUNode();
			table.setParentUNode(current);
			table.setCurrentUNode(table);
			setCurrentUNode(table);
			table.startElement(namespaceURI, localName, qName, atts);
			// Same as for panels: direct add, no notification, order kept by hand.
			this.getTableList().add(table);
            orderedList.add(table);
		}	
	}
	
	public String idBean() {
		// Every panel bean reports the same label.
		return "[Panel]";
	}
}
