/*
 * Encodes Java strings as UTF-8 and measures their UTF-8 length, and also combines a trailing
 * incomplete multi-byte sequence into one int. encodeUtf8 writes into the caller's array window
 * [offset, offset + length) and returns the end position. encodedLength gives the exact byte
 * count, which is used to size that window before encoding. Both throw InvalidSurrogateException
 * for unpaired surrogates. partialCodePoint hands its one-follower case to partialTwoBytes.
 */
package unnamed;

public abstract class Utf8Codec {
   public static final IndexedProcessor processor;

   static {
      if (RuntimeFeatures.fastPathEnabled && RuntimeFeatures.fastPathSupported) {
         int level = PlatformInfo.level;
      }
      processor = new IndexedProcessor(21);
   }

   /**
    * bytes[start - 1] is the lead byte, and end - start (0, 1 or 2) counts the bytes after it. Any
    * other count throws AssertionError. The bytes are combined by shifting and XOR, with the lead
    * in the lowest position. The result is -1 when the lead is above -12 or any later byte is
    * above -65, taken as signed bytes.
    */
   public static int partialCodePoint(int start, int end, byte[] bytes) {
      int remaining = end - start;
      byte first = bytes[start - 1];
      if(remaining != 0) {
         if(remaining != 1) {
            if(remaining != 2) {
               throw new AssertionError();
            }

            byte second = bytes[start];
            byte third = bytes[start + 1];
            if(first <= -12 && second <= -65 && third <= -65) {
               return third << 16 ^ (second << 8 ^ first);
            }

            return -1;
         }

         return partialTwoBytes(first, bytes[start]);
      } else {
         if(first > -12) {
            return -1;
         } else {
            return first;
         }
      }
   }

   /**
    * Writes at most length bytes starting at offset and returns the index just after the last byte
    * written. If the whole string is ASCII and fits, the method returns offset + text.length()
    * straight from the first loop.
    */
   public static int encodeUtf8(String text, byte[] bytes, int offset, int length) {
      int utf16Length = text.length();
      int i = 0;
      int limit;
      // Copies the leading ASCII run directly.
      while(true) {
         limit = offset + length;
         if(i >= utf16Length) {
            break;
         }

         int position = i + offset;
         if(position >= limit) {
            break;
         }

         char c = text.charAt(i);
         if(c >= '\u0080') {
            break;
         }

         bytes[position] = (byte)c;
         i++;
      }

      if(i == utf16Length) {
         return offset + utf16Length;
      }

      // The slow path writes 1, 2, 3 or 4 bytes per code point. Each branch first checks that
      // enough room remains before limit.
      int position = offset + i;
      for(; i < utf16Length; i++) {
         char c = text.charAt(i);
         if(c < '\u0080' && position < limit) {
            bytes[position] = (byte)c;
            position++;
         } else if(c < '\u0800' && position <= limit - 2) {
            // The byte cast keeps only the low eight bits, so 0x3c0 supplies the 110xxxxx lead.
            // For example, 'é' (U+00E9) becomes 0xC3 0xA9.
            bytes[position] = (byte)(c >>> 6 | 0x3c0);
            bytes[position + 1] = (byte)(c & 0x3f | 0x80);
            position += 2;
         } else {
            // Entered for any surrogate, or when fewer than three bytes remain. The inner branch
            // can only run for surrogates that have at least four bytes of room.
            if(c >= '\ud800' && c <= '\udfff' || position > limit - 3) {
               if(position <= limit - 4) {
                  int next = i + 1;
                  if(next != text.length()) {
                     char low = text.charAt(next);
                     if(Character.isSurrogatePair(c, low)) {
                        int last = position + 3;
                        // A surrogate pair becomes four bytes. U+1F600, for example, becomes F0 9F
                        // 98 80.
                        int codePoint = Character.toCodePoint(c, low);
                        bytes[position] = (byte)(codePoint >>> 18 | 0xf0);
                        bytes[position + 1] = (byte)(codePoint >>> 12 & 0x3f | 0x80);
                        bytes[position + 2] = (byte)(codePoint >>> 6 & 0x3f | 0x80);
                        position += 4;
                        bytes[last] = (byte)(codePoint & 0x3f | 0x80);
                        // Setting i to the low surrogate's index makes the loop's increment step
                        // past the whole pair.
                        i = next;
                        continue;
                     }

                     i = next;
                  }

                  // Reached for a high surrogate at the end of the string, for one without a valid
                  // low partner, or for a lone low surrogate.
                  throw new InvalidSurrogateException(--i, utf16Length);
               }

               // When room runs out, an unpaired surrogate still throws first. Otherwise
               // reportWriteOverflow is called and 0 is returned.
               if(c >= '\ud800' && c <= '\udfff') {
                  int next = i + 1;
                  if(next == text.length() || !Character.isSurrogatePair(c, text.charAt(next))) {
                     throw new InvalidSurrogateException(i, utf16Length);
                  }
               }

               ErrorLog.reportWriteOverflow(c, position);
               return 0;
            }

            // Three-byte form, in which the low bits of 0x1e0 give the 1110xxxx lead. For example,
            // '€' (U+20AC) becomes E2 82 AC.
            bytes[position] = (byte)(c >>> 12 | 0x1e0);
            bytes[position + 1] = (byte)(c >>> 6 & 0x3f | 0x80);
            bytes[position + 2] = (byte)(c & 0x3f | 0x80);
            position += 3;
         }
      }

      return position;
   }

   /**
    * Starts from one byte per UTF-16 char, then adds one for each char in U+0080–U+07FF and two
    * for each higher char. A surrogate pair adds two for its high half and skips the low half,
    * giving four bytes for the two chars. For example, "aé€" gives 3 + 1 + 2 = 6.
    */
   public static int encodedLength(String text) {
      int utf16Length = text.length();

      int i;
      for(i = 0; i < utf16Length && text.charAt(i) < '\u0080'; i++) {
      }

      int utf8Length = utf16Length;
      while(i < utf16Length) {
         char c = text.charAt(i);
         if(c < '\u0800') {
            // Adds one byte for each character above the ASCII range.
            utf8Length += (127 - c) >>> 31;
            i++;
            continue;
         }

         // Once a char at or above U+0800 appears, this inner loop handles the rest of the string,
         // including the surrogate checks.
         int total = text.length();
         int extra = 0;
         for(; i < total; i++) {
            char ch = text.charAt(i);
            if(ch < '\u0800') {
               extra += (127 - ch) >>> 31;
            } else {
               extra += 2;
               if(ch >= '\ud800' && ch <= '\udfff') {
                  // codePointAt returns the lone surrogate itself, which is below 65536, when it
                  // has no valid partner, so a value that small means the surrogate is unpaired.
                  if(Character.codePointAt(text, i) < 65536) {
                     throw new InvalidSurrogateException(i, total);
                  }

                  i++;
               }
            }
         }

         utf8Length += extra;
         break;
      }

      // The total only grows from utf16Length, so a smaller value means the int wrapped. The true
      // count is reported with 2^32 added, and 0 is returned.
      if(utf8Length >= utf16Length) {
         return utf8Length;
      }

      ErrorLog.reportLengthOverflow(utf8Length + 4294967296L);
      return 0;
   }

   /**
    * Applies the same checks as the three-byte case to a lead and one follower. It returns lead
    * XOR (follower << 8), or -1 if a check fails.
    */
   public static int partialTwoBytes(int first, int second) {
      return first <= -12 && second <= -65?first ^ second << 8:-1;
   }
}
