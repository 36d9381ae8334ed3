/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo counts its own
 * calls and pushes the wrapped body through a ProgressSink, which forwards each chunk. Once the
 * call count is above notifyFlag, the sink adds the chunk size to a running total and calls the
 * listener with that total and the body length. notifyFlag is 1 when multiRequest is set and 0
 * otherwise, so with the flag set the first write pass is silent and only later passes report.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class UploadProgressRequestBody extends RequestBody {
  private static int counterCopy;
  private static int counter = 1;
  private RequestBody body;
  private UploadProgressListener listener;
  /**
   * Holds 0 or 1 from the constructor's multiRequest flag and is compared numerically with
   * writeCount.
   */
  private int notifyFlag;
  /**
   * Number of writeTo calls on this body so far; it is raised before any byte is written, so the
   * first pass sees 1.
   */
  private int writeCount = 0;

  static int notifyFlagOf(UploadProgressRequestBody uploadProgressRequestBody) {
    int i = counter + 39;
    counterCopy = i % 128;
    int i2 = i % 2;
    int notifyFlag = uploadProgressRequestBody.notifyFlag;
    if (i2 != 0) {
      int i3 = 7 / 0;
    }
    return notifyFlag;
  }

  static UploadProgressListener listenerOf(UploadProgressRequestBody uploadProgressRequestBody) {
    int i = counterCopy + 65;
    counter = i % 128;
    UploadProgressListener listener = uploadProgressRequestBody.listener;
    if (i % 2 != 0) {
      return listener;
    }
    throw null;
  }

  static int writeCountOf(UploadProgressRequestBody uploadProgressRequestBody) {
    int i = counterCopy;
    int i2 = i + 33;
    counter = i2 % 128;
    int i3 = i2 % 2;
    int writeCount = uploadProgressRequestBody.writeCount;
    int i4 = i + 25;
    counter = i4 % 128;
    int i5 = i4 % 2;
    return writeCount;
  }

  public UploadProgressRequestBody(
      RequestBody body,
      UploadProgressListener listener,
      boolean multiRequest) {
    initialize(body, listener, multiRequest ? 1 : 0);
  }

  private void initialize(RequestBody body, UploadProgressListener listener, int notifyFlag) {
    int i = counter;
    int i2 = i + 51;
    counterCopy = i2 % 128;
    int i3 = i2 % 2;
    this.body = body;
    this.listener = listener;
    this.notifyFlag = notifyFlag;
    int i4 = i + 61;
    counterCopy = i4 % 128;
    int i5 = i4 % 2;
  }

  @Override
  public MediaType contentType() {
    int i = counter;
    int i2 = i + 19;
    counterCopy = i2 % 128;
    int i3 = i2 % 2;
    MediaType contentType = body.contentType();
    if (i3 != 0) {
      int i6 = 27 / 0;
    }
    int i4 = counter + 69;
    counterCopy = i4 % 128;
    int i5 = i4 % 2;
    return contentType;
  }

  @Override
  public long contentLength() {
    int i2 = counter;
    int i3 = i2 + 117;
    counterCopy = i3 % 128;
    long j = 1;
    int i4 = i3 % 2;
    try {
      long contentLength = body.contentLength();
      int i5 = counterCopy + 49;
      counter = i5 % 128;
      int i6 = i5 % 2;
      return contentLength;
    } catch (IOException e) {
      e.printStackTrace();
      return -j;
    }
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    this.writeCount++;
    // A new ProgressSink is made for each writeTo call, so its byte total starts again at zero on
    // every pass.
    BufferedSink sink2 = Okio.buffer(new ProgressSink(sink));
    body.writeTo(sink2);
    // Flushing pushes bytes still held in the buffer through ProgressSink before writeTo returns;
    // without it the last chunk could stay buffered and go unreported.
    sink2.flush();
    int i = counterCopy + 83;
    counter = i % 128;
    int i2 = i % 2;
  }

  @FunctionalInterface
  public interface UploadProgressListener {
    void onRequestProgress(long bytesWritten, long contentLength);
  }

  final class ProgressSink extends ForwardingSink {
    private static int counterCopy;
    private static int counter = 1;
    private long bytesWritten = 0;
    private UploadProgressRequestBody outer;

    ProgressSink(Sink delegate) {
      super(delegate);
      this.outer = UploadProgressRequestBody.this;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
      int i = counter;
      int i2 = i + 93;
      counterCopy = i2 % 128;
      int i3 = i2 % 2;
      if (i3 != 0) {
        super.write(source, byteCount);
        int i4 = writeCountOf(outer);
        int i5 = notifyFlagOf(outer);
        int i6 = 42 / 0;
        if (i4 <= i5) {
          return;
        }
      } else {
        super.write(source, byteCount);
        // Progress is only reported once the body has been written more times than notifyFlag
        if (writeCountOf(outer) <= notifyFlagOf(outer)) {
          return;
        }
      }
      // Counted only on passes that report; for example, with notifyFlag 1 the first writeTo adds
      // nothing, and the second reports 4096, 8192 and so on up to the full length.
      this.bytesWritten += byteCount;
      if (listenerOf(outer) != null) {
        // The wrapped body is asked for its length again on every chunk, and the result is -1 if
        // that lookup fails.
        listenerOf(outer).onRequestProgress(this.bytesWritten, outer.contentLength());
        int i8 = counter + 79;
        counterCopy = i8 % 128;
        int i10 = i8 % 2;
      }
    }
  }

}
