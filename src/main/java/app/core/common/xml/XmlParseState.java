package app.core.common.xml;

/**
 * Receives what an XmlParser reads from its input.
 */
public interface XmlParseState {
}
