package app.core.common.xml;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The kind of an element (name, namespace, nesting depth and limit, default attributes) that
 * XmlElement instances are made from.
 */
public class XmlElementType {
    public final String name;

    public final String namespace;

    public final int depth;

    public final int depthLimit;

    public final XmlElementType parent;

    public final AttributesImpl defaultAttributes = new AttributesImpl();

    public XmlElementType(String name, String namespace, int depth, int depthLimit, XmlElementType parent) {
        this.name = name;
        this.namespace = namespace == null ? "" : namespace;
        this.depth = depth;
        this.depthLimit = depthLimit;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * The part of the name before ':', or "" when the name has no prefix.
     */
    public String getPrefix() {
        int colon = name.indexOf(':');
        return colon < 0 ? "" : name.substring(0, colon);
    }

    public int getDepth() {
        return depth;
    }

    public int getDepthLimit() {
        return depthLimit;
    }

    public XmlElementType getFactory() {
        return parent;
    }

    public Attributes getDefaultAttributes() {
        return defaultAttributes;
    }

    /**
     * Same name in the same namespace.
     */
    public boolean matches(XmlElementType other) {
        return other != null && name.equals(other.name) && namespace.equals(other.namespace);
    }

    /**
     * Adds the attribute unless one with that qualified name is already there.
     */
    public void addAttribute(AttributesImpl attributes, String uri, String localName, String qName) {
        if (attributes.getIndex(qName) < 0) {
            attributes.addAttribute(uri, localName, qName, "CDATA", "");
        }
    }
}
