/*
 * Wraps another request body and gzip-compresses its bytes as they are written, keeping the
 * wrapped content type.
 */
package network2

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

class GzipRequestBody(private val delegate: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    /**
     * The compressed size is unknown before writing, so -1 is returned.
     */
    override fun contentLength(): Long {
        return -1
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val gzipSink = GzipSink(sink).buffer()
        delegate.writeTo(gzipSink)
        gzipSink.close()
    }
}
