/*
 * Reorders a char array so that up to four elements whose packet bit equals offset come first,
 * with the rest filling from slot four onward.
 */
package com.common.crypto;

//置换盒
public final    class BitPermutation {
    public int first;
    public int second;

    public static char[] permute(final long packet, final char[] schema, final int offset) {
        int index = schema.length;
        final char[] permutedSchema = new char[index];
        int primaryIndex   = 0;
        int secondaryIndex = 4;
        for (int i = 0; i < schema.length; i++) {
            // For example, eight chars with packet 0b0101 and offset 1 give
            // s0,s2,s6,s7,s1,s3,s4,s5.
            if ((packet >>> i & 1) == offset && primaryIndex < 4) {
                permutedSchema[primaryIndex++] = schema[i];
            }
            else if (secondaryIndex < index) {
                permutedSchema[secondaryIndex++] = schema[i];
            }
            else {
                permutedSchema[primaryIndex++] = schema[i];
            }
        }
        return permutedSchema;
    }
}
