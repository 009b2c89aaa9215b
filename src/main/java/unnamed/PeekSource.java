/*
 * Look-ahead reader over a buffered upstream. Reads copy bytes from the upstream's buffer,
 * starting at a private position, without consuming them, and pull more data in through request
 * when needed. It remembers the buffer's head segment and that segment's offset, and treats any
 * change to either as the upstream having been read, after which reads fail. Closing only sets a
 * flag that blocks later reads.
 */
package unnamed;

public final class PeekSource implements Source {
   public boolean closed;
   public Segment head;
   public int headPos;
   public final Buffer buffer;
   public long position;
   public final BufferedSource upstream;

   public PeekSource(BufferedSource upstream) {
      this.upstream = upstream;
      Buffer upstreamBuffer = upstream.getBuffer();
      this.buffer = upstreamBuffer;
      Segment firstSegment = upstreamBuffer.head;
      this.head = firstSegment;
      int pos;
      // An empty buffer has no head, so pos -1 is stored and the head is captured on the first
      // read that finds data.
      if (firstSegment != null) {
         pos = firstSegment.pos;
      } else {
         pos = -1;
      }

      this.headPos = pos;
   }

   @Override
   public final void close() {
      this.closed = true;
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      if (byteCount >= 0L) {
         if (!this.closed) {
            Segment expected = this.head;
            Buffer buffer = this.buffer;
            // The consumption check only runs once a head is known; before that there is no saved
            // segment to compare against.
            if (expected != null) {
               Segment current = buffer.head;
               if (expected != current) {
                  Logger3.failState("Peek source is invalid because upstream source was used");
                  return 0L;
               }

               int expectedPos = this.headPos;
               if (expectedPos != current.pos) {
                  Logger3.failState("Peek source is invalid because upstream source was used");
                  return 0L;
               }
            }

            if (byteCount == 0L) {
               return 0L;
            } else {
               long start = this.position;
               // request asks for one byte past the current position, so a read at position 10
               // needs at least 11 buffered bytes; a false answer means end of stream, reported as
               // -1.
               if (!this.upstream.request(1L + start)) {
                  return -1L;
               } else {
                  if (this.head == null) {
                     expected = buffer.head;
                     if (expected != null) {
                        this.head = expected;
                        this.headPos = expected.pos;
                     }
                  }

                  // The count is clamped to what is buffered beyond position: byteCount 100 with
                  // size 40 and position 30 copies 10 bytes.
                  byteCount = Math.min(byteCount, buffer.size - start);
                  this.buffer.copyTo(start, sink, byteCount);
                  this.position = start + byteCount;
                  return byteCount;
               }
            }
         } else {
            Logger3.failState("closed");
            return 0L;
         }
      } else {
         Logger3.failArgument(StringFormat.withPrefix(byteCount, "byteCount < 0: "));
         return 0L;
      }
   }

   @Override
   public final Timeout timeout() {
      return this.upstream.timeout();
   }
}
