package com.ralsarex.framework.util;

/** * Base64编码 ***/

/**
 * <p/>
 * <p/>
 * A set of utility methods that implement base64 encoding and decoding.
 */
public final class Base64 {

    /**
     * The decode table covers 7-bit characters only. isBase64Char checks the bound before
     * indexing, so wider chars are rejected rather than overflowing the array.
     */
    private static final int ASCII_SIZE = 128;
    /**
     * 字节的位数
     */

    static private final int BITS_PER_BYTE = 8;
    /**
     *
     * <p/>
     * 每组的位数
     */

    static private final int BITS_PER_GROUP = 24;
    /**
     *
     * <p/>
     * 二进制编码基数
     */

    static private final int ALPHABET_SIZE = (1 << 6);

    /**
     *
     * <p/>
     * 两个字节的位数
     */

    static private final int TWO_BYTE_BITS = (2 * BITS_PER_BYTE);

    /**
     *
     * <p/>
     * 半字节的位数
     */

    static private final int NIBBLE_BITS = (BITS_PER_BYTE / 2);

    /**
     * As an int this is 0xFFFFFF80. ANDing a sign-extended byte with it is nonzero exactly when
     * the byte is negative.
     */
    static final private int SIGN_MASK = -128;

    /**
     * 填充字符
     */
    static private char PAD_CHAR = '=';

    /**
     * 解码字符对应的数字表
     * <p/>
     * 'A' == 0, 'z' == 63, etc
     */
    static private byte[] DECODE_TABLE = new byte[ASCII_SIZE];

    /**
     * 编码字符表
     * <p/>
     * 3 bytes --> 4 chars
     */
    static private char[] ENCODE_TABLE = new char[ALPHABET_SIZE];

    /**
     * Decode table settings
     */
    static {

        // Every slot starts at -1, so any character not assigned below, including '=', fails
        // isBase64Char.
        for (int i = 0; i < ASCII_SIZE; ++i) {

            DECODE_TABLE[i] = (byte) -1;
        }

        for (int i = 'Z'; i >= 'A'; --i) {

            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        for (int i = 'z'; i >= 'a'; --i) {

            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        for (int i = '9'; i >= '0'; --i) {

            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    /**
     * Encode table settings
     */
    static {

        for (int i = 0; i <= 25; ++i)
            ENCODE_TABLE[i] = (char) ('A' + i);

        for (int i = 0, j = 26; j <= 51; ++i, ++j)
            ENCODE_TABLE[j] = (char) ('a' + i);
        for (int i = 0, j = 52; j <= 61; ++i, ++j)
            ENCODE_TABLE[j] = (char) ('0' + i);

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Whitespace is only valid PEM encoding, not part of the actual encoding.
     * <p/>
     * For that reason, whitespace is removed before decoding.
     */
    static private boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * Encoding padding characters are not part of the actual encoding. They are
     * only valid PEM encoding.
     * <p/>
     * Any recursive base64 encodings would <em>not</em> be able to ignore the
     * padding chars.
     */
    static private boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    /**
     * Encoded characters
     */
    static private boolean isBase64Char(char c) {
        return (c < ASCII_SIZE) && DECODE_TABLE[c] != -1;
    }

    /**
     * Encodes <code>data</code> in a string containing only valid base64
     * characters. If <code>data</code> is null a null string is returned.
     */

    public static String encode(byte[] data) {
        if (data == null)
            return null;

        // 原数据的位数
        int bit_buffer_size = data.length * BITS_PER_BYTE;

        if (bit_buffer_size == 0)
            return "";

        // 原数据最后分组的位数
        int leftover = bit_buffer_size % BITS_PER_GROUP;

        // 原数据可分组的个数
        int bit_groups_size = bit_buffer_size / BITS_PER_GROUP;

        // 编码后字符串的长度
        int char_buffer_size = (leftover != 0) ? ((bit_groups_size + 1) * 4)
                : (bit_groups_size * 4);
        // Every started 3-byte group takes 4 chars, padded with '='. For example, 5 bytes is 40
        // bits: one full group plus 16 leftover bits, so 8 chars.
        char[] char_buffer = new char[char_buffer_size];

        // Get 24 bits at a time and split into 4 character indices

        // a char stands for 6 bits
        // 24 bits == 4 char encoding

        int data_offset = 0;
        int char_offset = 0;

        for (int j = 0; j < bit_groups_size; ++j) // For each 24-bit group
        {
            // Write the bits into 4 indices
            byte byte0 = data[data_offset++]; // 8 bits
            byte byte1 = data[data_offset++]; // 8 bits
            byte byte2 = data[data_offset++]; // 8 bits

            byte b4 = (byte) (byte1 & 0xF); // Low nibble

            byte b3 = (byte) (byte0 & 0x3); // Low 2 bits

            // Right-shifting a negative byte sign-extends, and XOR with 0xC0 clears the two
            // copied-in sign bits so the index stays 0..63. For 0xFF: -1 >> 2 is -1, and ^ 0xC0
            // leaves 0x3F = 63 after the byte cast.
            byte b2 = (byte0 & (SIGN_MASK)) != 0 ? (byte) ((byte0 >> 2) ^ (0xC0))
                    : (byte) (byte0 >> 2);

            // The same trick with 4 and 0xF0 leaves the high nibble of byte1 as 0..15. The next
            // one leaves the top 2 bits of byte2 as 0..3.
            byte b1 = (byte1 & (SIGN_MASK)) != 0 ? (byte) ((byte1 >> 4) ^ (0xF0))
                    : (byte) (byte1 >> 4);

            byte b0 = (byte2 & (SIGN_MASK)) != 0 ? (byte) ((byte2 >> 6) ^ (0xFC))
                    : (byte) (byte2 >> 6);

            char_buffer[char_offset++] = ENCODE_TABLE[b2];
            // The low 2 bits of byte0 become bits 4-5 above the high nibble of byte1. The third
            // index joins the low nibble of byte1 with the top 2 bits of byte2.
            char_buffer[char_offset++] = ENCODE_TABLE[b1 | (b3 << NIBBLE_BITS)];

            char_buffer[char_offset++] = ENCODE_TABLE[b0 | (b4 << 2)];
            // byte2 is widened to int and the mask keeps only its low 6 bits, so a negative byte
            // still yields 0..63.
            char_buffer[char_offset++] = ENCODE_TABLE[byte2 & 0x3F];
        }

        // leftover is either 0 (aligned on 24-bit boundary), 8 (1 char following),
        // or 16 (two chars following). If leftover is not 0 it will be 8 or 16 and
        // requires a 2 or 3 character encoding respectively.
        if (leftover == BITS_PER_BYTE) {

            byte byte0 = data[data_offset++]; // Get the first octet

            byte b1 = (byte) (byte0 & 0x3); // Low 2-bits

            byte b0 = (byte0 & (SIGN_MASK)) != 0 ? (byte) ((byte0 >> 2) ^ 0xC0)
                    : (byte) (byte0 >> 2);

            char_buffer[char_offset++] = ENCODE_TABLE[b0];
            // With one trailing byte, its low 2 bits go to the top of a 6-bit index with zeros
            // below, then two pads complete the quad.
            char_buffer[char_offset++] = ENCODE_TABLE[b1 << NIBBLE_BITS];

            // Add two equals sign.
            char_buffer[char_offset++] = PAD_CHAR;
            char_buffer[char_offset++] = PAD_CHAR;
        } else if (leftover == TWO_BYTE_BITS) {

            final byte byte0 = data[data_offset++]; // 8 bits
            final byte byte1 = data[data_offset++]; // 8 bits

            final byte b3 = (byte) (byte1 & 0xF); // Low nibble

            final byte b2 = (byte) (byte0 & 0x3); // Low 2 bits

            final byte b1 = ((byte0 & (SIGN_MASK)) != 0) ? (byte) ((byte0 >> 2) ^ (0xC0))
                    : (byte) (byte0 >> 2);

            final byte b0 = ((byte1 & (SIGN_MASK)) != 0) ? (byte) ((byte1 >> 4) ^ (0xF0))
                    : (byte) (byte1 >> 4);

            char_buffer[char_offset++] = ENCODE_TABLE[b1];
            char_buffer[char_offset++] = ENCODE_TABLE[b0 | b2 << NIBBLE_BITS];
            // With two trailing bytes, the low nibble of byte1 is followed by two zero bits to
            // fill the third index.
            char_buffer[char_offset++] = ENCODE_TABLE[b3 << 2];

            // One equals sign.
            char_buffer[char_offset++] = PAD_CHAR;
        }

        return new String(char_buffer);
    }

    /**
     * Decodes a base64 encoded string.
     * <p/>
     * <p/>
     * <p/>
     * This method will ignore recursive base64 padding and return the decoded
     * base64 encoded data.
     *
     * @param base64_string a
     *          String of base64 encoded characters.
     * @return A byte array containing the decoded data bytes. Will return null
     * either the base64 encoded string is null or the decoded base64
     * encoded string is an illegal size.
     */

    public static byte[] decode(String base64_string) {

        if (base64_string == null)

            return null;

        // Whitespace is compacted in place. Only the first len chars are read afterwards, so the
        // stale tail is ignored.
        char[] base64_char = base64_string.toCharArray();

        // Remove whitespace
        final int len = stripWhitespace(base64_char);

        // Base 64 encoded strings must be a multiple of 4
        // with recursive padding.
        if (len % 4 != 0)
            return null;

        int numberGroups = len / 4;

        // Empty or whitespace-only input decodes to an empty array, not null.
        if (numberGroups == 0)
            return new byte[0];

        // Sized for full groups only; padded endings copy into a shorter array.
        byte[] decodedData = new byte[numberGroups * 3];

        int char_offset = 0;
        int data_offset = 0;

        // Do all full decodings.
        for (int j = 0; j < (numberGroups - 1); ++j) {

            // Every group except the last must be four alphabet chars, so '=' anywhere before the
            // final group returns null.
            char sixBits0 = base64_char[char_offset++];
            char sixBits1 = base64_char[char_offset++];
            char sixBits2 = base64_char[char_offset++];
            char sixBits3 = base64_char[char_offset++];

            if (!isBase64Char(sixBits0) || !isBase64Char(sixBits1)
                    || !isBase64Char(sixBits2) || !isBase64Char(sixBits3))
                return null;

            // 'TWFu' gives 19, 22, 5, 46. Then (19<<2)|(22>>4) = 77, (6<<4)|((5>>2)&0xF) = 97, and
            // (5<<6)|46 = 366, which the byte cast cuts to 110.
            byte b0 = DECODE_TABLE[sixBits0];
            byte b1 = DECODE_TABLE[sixBits1];
            byte b2 = DECODE_TABLE[sixBits2];
            byte b3 = DECODE_TABLE[sixBits3];

            // First 6 bits and 2 bits from second index.
            decodedData[data_offset++] = (byte) ((b0 << 2) | (b1 >> NIBBLE_BITS));

            // Last 4 bits from second index and high 4 bits from third.
            decodedData[data_offset++] = (byte) (((b1 & 0xF) << NIBBLE_BITS) | (b2 >> 2 & 0xF));

            // The last 2 bits from third and all 6 from last.
            decodedData[data_offset++] = (byte) ((b2 << 6) | b3);
        }

        {
            // Check and see if the last four chars are all padding
            //
            // Where XY is a two char pair and each X,Y is a char
            //
            // Possible endings:
            //
            // PadChar , PadChar
            // XY, PadChar
            // XY, XY ( In this case pad using method two above )
            // UnPadded - Will only be multiples of 4 chars
            //
            // Possible endings in pairs
            //
            // {XY, XY} , { XY, PadChar } , { PadChar, PadChar }
            final char sixBits0 = base64_char[char_offset++];
            final char sixBits1 = base64_char[char_offset++];
            final char sixBits2 = base64_char[char_offset++];
            final char sixBits3 = base64_char[char_offset++];

            // Make sure we really have valid encoded chars and not just
            // recursive padding.
            if (!isBase64Char(sixBits0) || !isBase64Char(sixBits1))
                return null;

            // Double pad case.
            // Both are padding chars ( The second clause eliminates an unlikely
            // case where the first char is a pad char but the second char isn't
            // a pad char )
            else if (isPadChar(sixBits2) && isPadChar(sixBits3)) {

                // The last 4 bits of second char must be zero
                if ((DECODE_TABLE[sixBits1] & 0xF) != 0)
                    return null;

                // An 'xx==' ending carries one byte. data_offset is (numberGroups - 1) * 3 here,
                // the first free slot.
                byte[] decodedData_last = new byte[(numberGroups - 1) * 3 + 1];

                System.arraycopy(decodedData, 0, decodedData_last, 0,
                        (numberGroups - 1) * 3);

                decodedData_last[data_offset] = (byte) ((DECODE_TABLE[sixBits0] << 2) | (DECODE_TABLE[sixBits1] >> NIBBLE_BITS));

                return decodedData_last;
            }

            // One pad char and second is valid.
            else if (isBase64Char(sixBits2) && isPadChar(sixBits3)) {

                byte b2 = DECODE_TABLE[sixBits2];

                // The last 2 bits of the third index must be zero
                if ((b2 & 3) != 0)
                    return null;

                // An 'xxx=' ending carries two bytes, once the third char's low 2 bits have been
                // required to be zero.
                byte[] decodedData_last = new byte[(numberGroups - 1) * 3 + 2];

                System.arraycopy(decodedData, 0, decodedData_last, 0,
                        (numberGroups - 1) * 3);

                decodedData_last[data_offset++] = (byte) ((DECODE_TABLE[sixBits0] << 2) | (DECODE_TABLE[sixBits1] >> NIBBLE_BITS));

                decodedData_last[data_offset] = (byte) (((DECODE_TABLE[sixBits1] & 0xF) << NIBBLE_BITS) | (b2 >> 2 & 0xF));

                return decodedData_last;
            }

            // No pad
            if (!isBase64Char(sixBits2) || !isBase64Char(sixBits3))
                return null;

            // Reached only with no padding. An ending like 'xx=x' fails the check above, because
            // '=' is not an alphabet char.
            byte b0 = DECODE_TABLE[sixBits0];
            byte b1 = DECODE_TABLE[sixBits1];
            byte b2 = DECODE_TABLE[sixBits2];
            byte b3 = DECODE_TABLE[sixBits3];

            // First 6 bits and 2 bits from second index.
            decodedData[data_offset++] = (byte) ((b0 << 2) | (b1 >> NIBBLE_BITS));

            // Last 4 bits from second index and high 4 bits from third.
            decodedData[data_offset++] = (byte) (((b1 & 0xF) << NIBBLE_BITS) | (b2 >> 2 & 0xF));

            // The last 2 bits from third and all 6 from last.
            decodedData[data_offset++] = (byte) ((b2 << 6) | b3);

            return decodedData;
        }
    }

    /**
     * Moves non-whitespace chars to the front of d and returns how many were kept; null gives 0.
     */
    static private int stripWhitespace(char[] d) {
        int i = 0;

        if (d != null) {
            for (int j = 0, length = d.length; j < length; j++)
                if (!isWhitespace(d[j])) {

                    d[i++] = d[j];
                }
        }

        return i;
    }
}
