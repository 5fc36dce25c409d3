package app.sink

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/**
 * 쓰기 중 IOException 이 발생하면 onException 으로 알리고,
 * 그 이후의 write / flush / close 는 무시한다.
 */
internal class ExceptionSafeSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {
    /**
     * Set by the first IOException from write, flush or close and never cleared; afterwards writes
     * only drain the source and flush does nothing.
     */
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // 실패 이후에는 쓰지 않고 입력 바이트만 소모
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    /**
     * Skipped after a failure, so the delegate is never closed once any call has thrown.
     */
    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
