/*
 * Wraps an OkHttp response body so that reading its bytes reports download progress. The wrapped
 * body's source is put inside a forwarding source that counts bytes and, after each read, calls
 * the listener with the progress id, the running total, the declared content length and whether
 * the end was reached. The buffered wrapper is built on the first source() call and kept, so the
 * count lives in one place. Media type and length are passed straight through from the wrapped
 * body.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class DownloadProgressResponseBody extends ResponseBody {
  private static int counter = 1;
  private static int counterCopy;
  private BufferedSource bufferedSource;
  private DownloadProgressListener listener;
  /**
   * Passed back to the listener unchanged, so one listener can tell several downloads apart.
   */
  private int progressId;
  private ResponseBody responseBody;

  public DownloadProgressResponseBody(
      ResponseBody responseBody,
      int progressId,
      DownloadProgressListener listener) {
    this.responseBody = responseBody;
    this.progressId = progressId;
    this.listener = listener;
  }

  @Override
  public MediaType contentType() {
    int i2 = counterCopy;
    int i3 = i2 + 97;
    counter = i3 % 128;
    int i4 = i3 % 2;
    MediaType contentType = responseBody.contentType();
    int i5 = counterCopy + 17;
    counter = i5 % 128;
    int i6 = i5 % 2;
    return contentType;
  }

  @Override
  public long contentLength() {
    int i2 = counter;
    int i3 = i2 + 39;
    counterCopy = i3 % 128;
    int i4 = i3 % 2;
    long contentLength = responseBody.contentLength();
    if (i4 != 0) {
      int i7 = 22 / 0;
    }
    int i5 = counterCopy + 75;
    counter = i5 % 128;
    int i6 = i5 % 2;
    return contentLength;
  }

  @Override
  public BufferedSource source() {
    int i = counterCopy;
    int i2 = i + 59;
    counter = i2 % 128;
    int i3 = i2 % 2;
    // Built once and then reused; building a fresh wrapper on each call would start a second
    // counter at zero over the same underlying stream.
    if (this.bufferedSource == null) {
      int i4 = i + 83;
      counter = i4 % 128;
      int i5 = i4 % 2;
      BufferedSource buffer = Okio.buffer(wrapSource(responseBody.source()));
      this.bufferedSource = buffer;
      if (i5 == 0) {
        throw null;
      }
    }
    BufferedSource bufferedSource2 = this.bufferedSource;
    int i9 = counter + 45;
    counterCopy = i9 % 128;
    if (i9 % 2 == 0) {
      return bufferedSource2;
    }
    throw null;
  }

  private Source wrapSource(Source source) {
    ForwardingSource forwardingSource = new ForwardingSource(source) {
      private static int counter = 1;
      private static int counterCopy;
      // Running byte total across all reads of this one source; it is never reset.
      private long totalRead = 0;

      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        long j2;
        // Okio returns -1 at the end of the stream, which is counted as zero so the total does not
        // drop; for example, reads of 8192 and 1808 followed by -1 give totals of 8192, 10000 and
        // 10000.
        if (bytesRead != -1) {
          int i3 = counter + 123;
          counterCopy = i3 % 128;
          int i4 = i3 % 2;
          j2 = bytesRead;
        } else {
          j2 = 0;
        }
        this.totalRead += j2;
        if (listenerOf(DownloadProgressResponseBody.this) != null) {
          int i5 = counterCopy + 107;
          counter = i5 % 128;
          int i6 = i5 % 2;
          // The last argument is true only on the end-of-stream read, and the length comes from
          // the wrapped body, which reports -1 when it is unknown.
          listenerOf(DownloadProgressResponseBody.this).onResponseProgress(progressIdOf(DownloadProgressResponseBody.this), totalRead, responseBodyOf(DownloadProgressResponseBody.this).contentLength(), bytesRead == -1);
        }
        return bytesRead;
      }
    };
    int i7 = counterCopy;
    int i8 = i7 + 91;
    counter = i8 % 128;
    if (i8 % 2 == 0) {
      throw null;
    }
    return forwardingSource;
  }

  static  ResponseBody responseBodyOf(DownloadProgressResponseBody downloadProgressResponseBody) {
    int i2 = counterCopy;
    int i3 = i2 + 105;
    counter = i3 % 128;
    int i4 = i3 % 2;
    ResponseBody responseBody = downloadProgressResponseBody.responseBody;
    if (i4 != 0) {
      return responseBody;
    }
    throw null;
  }

  static int progressIdOf(DownloadProgressResponseBody downloadProgressResponseBody) {
    int i = counterCopy + 61;
    int i2 = counter = i % 128;
    int i3 = i % 2;
    int progressId = downloadProgressResponseBody.progressId;
    int i4 = i2 + 7;
    counterCopy = i4 % 128;
    if (i4 % 2 == 0) {
      return progressId;
    }
    throw null;
  }

  static DownloadProgressListener listenerOf(DownloadProgressResponseBody downloadProgressResponseBody) {
    int i = counter;
    int i2 = i + 31;
    counterCopy = i2 % 128;
    DownloadProgressListener listener = downloadProgressResponseBody.listener;
    if (i2 % 2 == 0) {
      int i3 = i + 67;
      counterCopy = i3 % 128;
      int i4 = i3 % 2;
      return listener;
    }
    throw null;
  }

  /**
   * Called on the thread that reads the body, once for each read, including the final one.
   */
  public interface DownloadProgressListener {
    void onResponseProgress(int progressId, long totalRead, long contentLength, boolean done);
  }

}
