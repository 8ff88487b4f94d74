/*
 * Represents one element while XML is processed. It pairs an XmlElementType, which supplies the
 * name, namespace, prefix, depth values and attribute handling, with this element's own
 * AttributesImpl, a parent link and a CDATA flag. Most accessors forward to that type. The
 * attribute list is built in the constructor, either empty or copied from the type's defaults, and
 * is then pruned in place by the two remove methods.
 */
package app.core.common.xml;

import org.xml.sax.helpers.AttributesImpl;

public class XmlElement {
    public XmlElementType factory;

    public AttributesImpl attributes;

    public XmlElement parent;

    public boolean cdataStarted;

    public XmlElement(XmlElementType factory, boolean copyAttributes) {
        this.factory = factory;
        this.attributes = copyAttributes ? new AttributesImpl(factory.getDefaultAttributes()) : new AttributesImpl();
        this.parent = null;
        this.cdataStarted = false;
    }

    public void setParent(XmlElement parent) {
        this.parent = parent;
    }

    public int getDepth() {
        return this.factory.getDepth();
    }

    public void addAttribute(String uri, String localName, String qName) {
        this.factory.addAttribute(this.attributes, uri, localName, qName);
    }

    public String getNamespace() {
        return this.factory.getNamespace();
    }

    public String getName() {
        return this.factory.getName();
    }

    public XmlElement getParent() {
        return this.parent;
    }

    /**
     * Compares the two elements' types through matches, not the elements themselves; element must
     * be non-null.
     */
    public boolean isSameFactory(XmlElement element) {
        return this.factory.matches(element.factory);
    }

    // Drops attributes of type ID and attributes called "name"
    public void removeIdAttributes() {
        // Walks from the last index down because removeAttribute shifts later entries left; a
        // forward loop would skip the entry after each removal.
        for (int i = this.attributes.getLength() - 1; i >= 0; i--) {
            if (this.attributes.getType(i).equals("ID") || this.attributes.getQName(i).equals("name"))
                this.attributes.removeAttribute(i);
        }
    }

    public boolean isCdataStarted() {
        return this.cdataStarted;
    }

    public AttributesImpl getAttributes() {
        return this.attributes;
    }

    public void startCDATA() {
        this.cdataStarted = true;
    }

    public int getDepthLimit() {
        return this.factory.getDepthLimit();
    }

    // Drops attributes without a value or without a local name
    public void removeInvalidAttributes() {
        // Iterates backwards for the same reason as removeIdAttributes.
        for (int i = this.attributes.getLength() - 1; i >= 0; i--) {
            String name = this.attributes.getLocalName(i);
            String value = this.attributes.getValue(i);
            if (value == null || name == null || name.length() == 0)
                this.attributes.removeAttribute(i);
        }
    }

    /**
     * Returns whatever the type's own getFactory yields, not the factory field itself.
     */
    public XmlElementType getFactory() {
        return this.factory.getFactory();
    }

    public String getPrefix() {
        return this.factory.getPrefix();
    }
}
