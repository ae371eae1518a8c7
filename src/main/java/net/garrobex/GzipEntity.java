/*
 * Wraps a gzip-compressed HTTP entity so that its content reads decompressed.
 */
package net.garrobex;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class GzipEntity extends HttpEntityWrapper {
    public GzipEntity(HttpEntity httpEntity) {
        super(httpEntity);
    }

    @Override
    public InputStream getContent() throws IOException, IllegalStateException {
        return new GZIPInputStream(this.wrappedEntity.getContent());
    }

    /**
     * A value of -1 marks the length as unknown, because the inflated size differs from the
     * wrapped length.
     */
    @Override
    public long getContentLength() {
        return -1;
    }
}
