/*
 * Wraps an okio Sink so that close, flush and write each turn a delegate IOException into a call
 * to onException. One closed flag links the three methods: the first failure in any of them sets
 * it. After that, every later call returns without reaching the delegate, so the callback fires at
 * most once. Unchecked exceptions from the delegate are not caught.
 */
package io.guard;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Sink that reports the first I/O error to a callback instead of throwing it,
 * and silently discards everything written after that.
 */
public class ExceptionSafeSink extends ForwardingSink {

    private final Function1<IOException, Unit> onException;
    /**
     * Set only when a delegate call throws; a close that succeeds leaves it false.
     */
    private boolean closed;

    public ExceptionSafeSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(onException, "onException");
        this.onException = (Function1<IOException, Unit>) onException;
    }

    @Override
    public void close() {
        if (closed) return;
        try {
            super.close();
        } catch (IOException ex) {
            closed = true;
            onException.invoke(ex);
        }
    }

    @Override
    public void flush() {
        if (closed) return;
        try {
            super.flush();
        } catch (IOException ex) {
            closed = true;
            onException.invoke(ex);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (closed) {
            // Skipping consumes the bytes, so the caller's buffer drains as if they had been
            // written. Buffer.skip throws EOFException if the buffer holds fewer than byteCount
            // bytes, hence the throws clause.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException ex) {
            closed = true;
            onException.invoke(ex);
        }
    }
}
