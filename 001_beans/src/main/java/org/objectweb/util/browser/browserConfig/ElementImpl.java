package org.objectweb.util.browser.browserConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DefaultHandler2;

/**
 * The steps the ...Impl classes share: each is one XML element, and serves as the parser's
 * content, error and lexical handler while it is read. While one of its children is being read,
 * that child is its current node and every event goes on to it; when the child's own element
 * closes, the child gives control back to its parent node.
 */
public abstract class ElementImpl extends DefaultHandler2 implements Unmarshallable {

    private final String elementName;
    private final Map attributes = new LinkedHashMap();
    private Unmarshallable currentUNode;
    private Unmarshallable parentUNode;
    private boolean thisNodeHandled = false;
    private boolean validate;

    protected ElementImpl(String elementName) {
        this.elementName = elementName;
    }

    /**
     * The value of the attribute with this XML name, or null.
     */
    protected String getAttribute(String name) {
        return (String) attributes.get(name);
    }

    /**
     * A null value removes the attribute.
     */
    protected void setAttribute(String name, String value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    /**
     * The child elements, in the order marshal writes them (the beans keep document order).
     */
    public abstract List getChildrenList();

    public Unmarshallable getParentUNode() {
        return parentUNode;
    }

    public void setParentUNode(Unmarshallable parentUNode) {
        this.parentUNode = parentUNode;
    }

    public Unmarshallable getCurrentUNode() {
        return currentUNode;
    }

    public void setCurrentUNode(Unmarshallable currentUNode) {
        this.currentUNode = currentUNode;
    }

    public void setValidating(boolean validate) {
        this.validate = validate;
    }

    /**
     * Keeps every attribute of this node's own element; elements inside it are not children.
     * The beans with children read their element themselves.
     */
    public void startElement(String namespaceURI, String localName, String qName,
            Attributes atts) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.startElement(namespaceURI, localName, qName, atts);
        } else if (localName.equals(elementName) && !thisNodeHandled) {
            for (int i = 0; i < atts.getLength(); i++) {
                setAttribute(atts.getLocalName(i), atts.getValue(i));
            }
            thisNodeHandled = true;
        }
    }

    /**
     * A close tag goes first to the current node. When it closes this node's own element, the
     * parent node becomes current again; close tags of ignored elements change nothing.
     */
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.endElement(namespaceURI, localName, qName);
        } else if (localName.equals(elementName) && parentUNode != null) {
            parentUNode.setCurrentUNode(parentUNode);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        Unmarshallable current = getCurrentUNode();
        if (current != this) {
            current.characters(ch, start, length);
        }
    }

    /**
     * A validity error ends a validating parse.
     */
    public void error(SAXParseException e) throws SAXException {
        if (validate) {
            throw e;
        }
    }

    /**
     * Writes an XML declaration and this element with its attributes and children.
     */
    public void marshal(File file) throws IOException {
        Writer writer = new FileWriter(file);
        try {
            writer.write("<?xml version=\"1.0\" encoding=\""
                    + Charset.defaultCharset().name() + "\"?>\n");
            marshal(writer, "");
        } finally {
            writer.close();
        }
    }

    protected void marshal(Writer writer, String indent) throws IOException {
        writer.write(indent + "<" + elementName);
        Iterator i = attributes.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry attribute = (Map.Entry) i.next();
            writer.write(" " + attribute.getKey() + "=\""
                    + escape((String) attribute.getValue()) + "\"");
        }
        writer.write(">");
        marshalContent(writer, indent);
        writer.write("</" + elementName + ">");
    }

    protected void marshalContent(Writer writer, String indent) throws IOException {
        List children = getChildrenList();
        for (int i = 0; i < children.size(); i++) {
            writer.write("\n");
            ((ElementImpl) children.get(i)).marshal(writer, indent + "  ");
        }
        if (!children.isEmpty()) {
            writer.write("\n" + indent);
        }
    }

    protected static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
