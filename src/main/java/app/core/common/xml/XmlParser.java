/*
 * Contract for parsing XML from a Reader into an XmlParseState, with callbacks for a CDATA start
 * and for attribute pairs.
 */
package app.core.common.xml;

import java.io.IOException;
import java.io.Reader;

import org.xml.sax.SAXException;

public interface XmlParser {
    void parse(Reader paramReader, XmlParseState paramXmlParseState) throws IOException, SAXException;

    void startCDATA();

    void onAttribute(String paramString1, String paramString2);
}
