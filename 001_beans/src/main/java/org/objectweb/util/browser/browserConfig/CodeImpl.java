package org.objectweb.util.browser.browserConfig;

import java.io.IOException;
import java.io.Writer;

/**
 * The code element: it keeps the attributes found on it, and all the text inside it.
 */
public abstract class CodeImpl extends ElementImpl implements Code {

    private StringBuffer text = new StringBuffer();

    public CodeImpl() {
        super("code");
    }

    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    protected void marshalContent(Writer writer, String indent) throws IOException {
        writer.write(escape(text.toString()));
    }
}
