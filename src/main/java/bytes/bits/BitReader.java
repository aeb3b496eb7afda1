package bytes.bits;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.nio.charset.Charset;

/**
 * Parses a byte array as a bit stream.
 * <p>
 * Methods in this class read from the array with the specified bit offset, and
 * increment the bit offset appropriately.
 */
public final class BitReader {

  public byte[] data;

  private int bytePosition;
  private int bitOffset;
  private int byteLimit;

  public BitReader() {
    data = Util.EMPTY_BYTE_ARRAY;
  }

  /**
   * @param data The data to be read.
   */
  public BitReader(byte[] data) {
    this(data, data.length);
  }

  /**
   * @param data  The data to be read.
   * @param limit The offset of the first byte in data to be ignored.
   */
  public BitReader(byte[] data, int limit) {
    this.data = data;
    byteLimit = limit;
  }

  // Verifies that the current position lies within the readable range.
  private void checkState() {
    // The position may equal byteLimit only when byte-aligned, meaning the stream is fully
    // consumed. The check runs after the position has moved.
    Assertions.checkState(bytePosition >= 0 && (bytePosition < byteLimit
        || (bytePosition == byteLimit && bitOffset == 0)));
  }

  /**
   * Returns the number of bits yet to be read.
   */
  public int bitsLeft() {
    // Example: limit 4, byte 1, bit 3 gives 3 * 8 - 3 = 21.
    return (byteLimit - bytePosition) * 8 - bitOffset;
  }

  /**
   * Moves the reader to the next byte if the current byte is partially read.
   */
  public void alignToByte() {
    if (bitOffset == 0) {
      return;
    }
    bitOffset = 0;
    bytePosition++;
    checkState();
  }

  /**
   * Returns the current byte offset.
   * <p>
   * Must only be called when the BitArray is byte aligned.
   */
  public int getBytePosition() {
    Assertions.checkState(bitOffset == 0);
    return bytePosition;
  }

  /**
   * Returns the current bit offset.
   */
  public int getBitPosition() {
    return bytePosition * 8 + bitOffset;
  }

  /**
   * Sets the individual bits in a multi-bit sequence.
   * <p>
   * The bits are copied from left to right.
   *
   * @see #readBits(int)
   */
  public void writeBits(int bits, int size) {
    // In Java 1 << 32 equals 1, because shift counts use only the low 5 bits, so for size 32 this
    // mask would be 0.
    if (size < 32) {
      // Clear the most significant 32-size bits
      bits &= (1 << size) - 1;
    }
    // Write the first byte
    int offset = Math.min(8 - bitOffset, size);
    int shift = 8 - bitOffset - offset;
    int mask = (1 << shift) - 1;
    // Keep only the bits outside the written range
    mask |= (0xFF00 >> bitOffset);
    data[bytePosition] &= mask;
    data[bytePosition] |= (bits >>> (size - offset)) << shift;

    int next = bytePosition + 1;
    int rem = size - offset;
    // Whole middle bytes are overwritten without masking. The loop leaves 1 to 8 bits for the last
    // byte, or none when the first byte took everything.
    while (rem > 8) {
      data[next] = (byte) (bits >>> (rem - 8));
      rem -= 8;
      next++;
    }
    // Write the remaining rem bits into the most significant bits of the last byte
    shift = 8 - rem;
    data[next] &= (1 << shift) - 1;
    mask = (1 << rem) - 1;
    data[next] |= ((bits & mask) << shift);
    skipBits(size);
    checkState();
  }

    public boolean readBit() {
        // Bits are read most significant first: bitOffset 0 tests 0x80.
        boolean returnValue = (data[bytePosition] & (0x80 >> bitOffset)) != 0;
        advanceBit();
        return returnValue;
    }

  /**
   * Reads up to 32 bits and returns them as an integer.
   *
   * @return The read bits.
   */
  public int readBits(int size) {
    // The early return is required because 0xffffffff >>> 32 shifts by 0, so the mask below would
    // not clear anything for size 0.
    if (size == 0) {
       return 0;
    }
    bitOffset += size;
    int returnValue = 0;

    // Each full byte is shifted left by the bits still owed after it, and the final mask removes
    // bits read earlier. Example: bitOffset 5 and size 6 take the low 3 bits of one byte, then the
    // top 3 of the next.
    while(bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= ((data[bytePosition++] & 0xff) << bitOffset);
    }
    returnValue |= ((data[bytePosition] & 0xff) >> (8 - bitOffset));

    returnValue &= (0xffffffff >>> (32 - size));

    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }
    checkState();
    return returnValue;
  }

  /**
   * Reads bitCount bits from the current position in this array, and copies
   * them into bitBuffer.
   * <p>
   * The read bits are packed into the most significant bits of the buffer, with
   * the remaining least significant bits of the last output byte filled
   * with zeros.
   *
   * @param bitBuffer A buffer in which to write copies of the read bits.
   * @param offset    The offset in bitBuffer at which to start writing.
   * @param bitCount  The number of bits to read.
   */
  public void readUnalignedBytes(byte[] bitBuffer, int offset, int bitCount) {
    int endOffset = offset + (bitCount >> 3);
    for (int i = offset; i < endOffset; i++) {
      bitBuffer[i] = (byte) (0xFF & (data[bytePosition++] << bitOffset));
      bitBuffer[i] |= (0xFF & data[bytePosition]) >> (8 - bitOffset);
    }
    int bitsLeft = bitCount & 7;
    if (bitsLeft == 0) {
      return;
    }
    bitBuffer[endOffset] &= 0xFF >> bitsLeft;
    // The remaining bits straddle two bytes. bitOffset goes negative for a moment so that the
    // addition below counts into the next byte. Example: bitOffset 6 and bitsLeft 4 end at
    // bitOffset 2.
    if (bitOffset + bitsLeft > 8) {
      bitBuffer[endOffset] |= (0xFF & data[bytePosition++]) << bitOffset;
      bitOffset -= 8;
    }
    bitOffset += bitsLeft;
    // Parsed as ((byte >> (8 - bitOffset)) << (8 - bitsLeft)), since subtraction binds tighter
    // than shifts; bits shifted above bit 7 are dropped when the result is stored back into the
    // byte.
    bitBuffer[endOffset] |= (0xFF & data[bytePosition]) >> 8 - bitOffset << 8 - bitsLeft;
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }
    checkState();
  }

  /**
   * Reads up to 64 bits and returns them as a long value.
   *
   * @return The read bits.
   */
  public long readBitsLong(int size) {
    // Java evaluates arguments left to right, so the first readBits call takes the more
    // significant size - 32 bits.
    return size <= 32 ? Util.toUnsignedLong(readBits(size)) : Util.toLong(readBits(size - 32), readBits(32));
  }

  /**
   * Reads byteCount bytes from the current position in this array, and copies
   * them to buffer.
   * <p>
   * The offset has to be byteAligned before calling this method.
   *
   * @param buffer    A buffer in which to write copies of the read bytes.
   * @param off       The writing offset in buffer.
   * @param byteCount The number of bytes to read.
   */
  public void readAlignedBytes(byte[] buffer, int off, int byteCount) {
    Assertions.checkState(bitOffset == 0);
    System.arraycopy(data, bytePosition, buffer, off, byteCount);
    bytePosition += byteCount;
    checkState();
  }

  public String readString(int size, Charset charset) {
    byte[] encodedString = new byte[size];
    readAlignedBytes(encodedString, 0, size);
    return new String(encodedString, charset);
  }

  /**
   * Initializes the array with new data to read.
   *
   * @param block The source block from which data is to be read.
   */
  public void initFrom(ParsableByteArray block) {
    setBuffer(block.getData(), block.limit());
    // setBuffer resets the position to 0, so the seek must follow it.
    seekToBit(block.getPosition() * 8);
  }

  /**
   * Resets the array to {@code bytes}. The offset is reset to 0 and the limit
   * to {@code bytes.length}.
   *
   * @param bytes The byte array to read bits from.
   */
  public void reset(byte[] bytes) {
    setBuffer(bytes, bytes.length);
  }

  /**
   * Resets the array to {@code buffer}. The offset is reset to 0 and the limit
   * to {@code limit}.
   *
   * @param buffer The byte array to read bits from.
   * @param limit  The limit of the array.
   */
  public void setBuffer(byte[] buffer, int limit) {
    data = buffer;
    bytePosition = 0;
    bitOffset = 0;
    byteLimit = limit;
  }

  /**
   * Sets the reading offset in bits.
   *
   * @param bit the position to seek to in bits.
   */
  public void seekToBit(int bit) {
    bytePosition = bit / 8;
    bitOffset = bit - (bytePosition * 8);
    checkState();
  }

  /**
   * Advances the current position to the next bit.
   */
  public void advanceBit() {
    bitOffset++;
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePosition++;
    }
    checkState();
  }

  /**
   * Skips forward in the array.
   *
   * @param bits The number of bits to skip.
   */
  public void skipBits(int bits) {
    bytePosition += bits / 8;
    bitOffset += bits - (bits / 8) * 8;
    // Example: bitOffset 6 plus 5 bits gives 11, carried as the next byte at offset 3.
    if (bitOffset > 7) {
      bytePosition++;
      bitOffset -= 8;
    }
    checkState();
  }

  /**
   * Skips forward in the array.
   * <p>
   * Must only be called when the BitArray is byte aligned.
   *
   * @param bytes The number of bytes to skip.
   */
  public void skipBytes(int bytes) {
    Assertions.checkState(bitOffset == 0);
    bytePosition += bytes;
    checkState();
  }
}
