/*
 * Role element: kind, extends and id are attributes in ElementImpl's map, while the root child and
 * the node list are fields that reach the output only through getChildrenList.
 */
package org.objectweb.util.browser.browserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The role element: a root and nodes.
 */
public abstract class RoleImpl extends ElementImpl {

    private Root root;
    private List nodeList = new ArrayList();

    public RoleImpl() {
        super("role");
    }

    public void setKind(String kind) {
        setAttribute("kind", kind);
    }

    public void setXmlextends(String xmlextends) {
        setAttribute("extends", xmlextends);
    }

    /**
     * Reads the same map entry setId writes, so an id parsed from the element is returned too;
     * null when absent.
     */
    public String getId() {
        return getAttribute("id");
    }

    public void setId(String id) {
        setAttribute("id", id);
    }

    public Root getRoot() {
        return root;
    }

    public void setRoot(Root root) {
        this.root = root;
    }

    /**
     * The live list: the beans add to it while reading.
     */
    public List getNodeList() {
        return nodeList;
    }

    /**
     * Replaces the list; addNode and removeNode then act on the new one.
     */
    public void setNodeList(List nodeList) {
        this.nodeList = nodeList;
    }

    public void addNode(Node node) {
        nodeList.add(node);
    }

    public void removeNode(Node node) {
        nodeList.remove(node);
    }
}
