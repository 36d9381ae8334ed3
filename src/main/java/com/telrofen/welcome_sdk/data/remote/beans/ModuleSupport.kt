/*
 * ModuleSupport holds a string key and a boolean flag, and exposes accessors, value equality,
 * hashing and a text form. Every member also updates counters in the companion object by adding a
 * constant and keeping the sum mod 128, and the parity of those sums chooses branches. toString
 * gets its prefix and separator text from decryptInto. decryptInto turns a string into chars
 * through CipherState, then rewrites each char from index 4 onward. It does this through
 * reflective methods that are looked up by integer id and cached in MethodRegistry.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.guard.strings.CipherState
import com.guard.strings.reflect.MethodRegistry
import java.lang.reflect.Method

class ModuleSupport(private val moduleKey: String, private val supported: Boolean) {
    fun key(): String {
        // Reading the key sets cursorA to cursorB plus 71, then to cursorB plus 87, each reduced
        // mod 128. The value returned is the constructor's moduleKey, unchanged.
        val cursor = cursorB
        val i = cursor + 71
        cursorA = i % 128
        val i1 = i % 2
        val key = this.moduleKey
        val i2 = cursor + 87
        cursorA = i2 % 128
        if (i2 % 2 != 0) {
            return key
        }
        throw NullPointerException()
    }

    fun isSupported(): Boolean {
        // cursorB is assigned first and then read back. With cursorA=1, cursorB becomes 38 and
        // cursorA becomes 51; 51 is odd, so the flag is returned.
        val i = cursorA + 37
        cursorB = i % 128
        val i1 = cursorB
        val i2 = i % 2
        val supported = this.supported
        val i3 = i1 + 13
        cursorA = i3 % 128
        if (i3 % 2 != 0) {
            return supported
        }
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        val cursor = cursorB
        val i = cursor + 7
        cursorA = i % 128
        val i1 = i % 2
        var result = true
        // The same reference is equal without comparing any fields.
        if (this === other) {
            return true
        }
        if (other !is ModuleSupport) {
            val next = cursor + 7
            cursorA = next % 128
            val i2 = next % 2
            return false
        }
        // Keys are compared with String equality. When the keys match but the flags differ, false
        // is chosen only if cursorA plus 113 is even.
        if (this.moduleKey == other.moduleKey) {
            if (this.supported != other.supported) {
                val i2 = cursorA + 113
                cursorB = i2 % 128
                if (i2 % 2 == 0) {
                    result = false
                }
            }
            return result
        }
        return false
    }

    override fun hashCode(): Int {
        val i = cursorA + 125
        cursorB = i % 128
        val i1 = i % 2
        // The parity of cursorA plus 125 picks the formula: an odd sum subtracts 71 from the key's
        // hash, and an even sum multiplies it by 31. flagHash stays 1 for a supported module and
        // drops to 0 otherwise. With cursorA=1 the sum is 126, which is even, so a supported key
        // with hash h gives 31*h+1.
        var flagHash = 1
        val base: Int
        val flag: Int
        if (i1 != 0) {
            base = this.moduleKey.hashCode() - 71
            flag = if (this.supported) 1 else 0
            if (flag == 0) {
                flagHash = flag
            } else {
                val i5 = cursorB + 35
                cursorA = i5 % 128
                val i6 = i5 % 2
            }
        } else {
            base = this.moduleKey.hashCode() * 31
            flag = if (this.supported) 1 else 0
            if (flag == 0) {
                flagHash = flag
            } else {
                val i5 = cursorB + 35
                cursorA = i5 % 128
                val i6 = i5 % 2
            }
        }
        return base + flagHash
    }

    override fun toString(): String {
        // The text is a decoded prefix, the key, a decoded separator, the flag and a closing
        // parenthesis. Each decoded piece comes back through a one-slot array filled by
        // decryptInto and is interned.
        val stringBuilder = StringBuilder()
        val i = 1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val prefix = arrayOfNulls<Any>(1)
        decryptInto("", i, prefix)
        val stringBuilder2 = stringBuilder.append((prefix[0] as String).intern()).append(this.moduleKey)
        val i1 = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val separator = arrayOfNulls<Any>(1)
        decryptInto("", i1, separator)
        val s = stringBuilder2.append((separator[0] as String).intern()).append(this.supported).append(')').toString()
        val i2 = cursorB + 19
        cursorA = i2 % 128
        val i3 = i2 % 2
        return s
    }

    companion object {
        /**
         * These counters are shared by every instance. Each update keeps them in 0..127.
         */
        private var cursorA = 1
        private var cursorB = 0
        /**
         * The seed is passed to every per-character call, and, XORed with a fixed constant, it is
         * the first argument to CipherState.decode.
         */
        private val seed = 2537264081970087940L
        private var stepCounter = 1
        private var tokenIndex = 0

        // Decodes an encrypted string and stores the result in out[0].
        private fun decryptInto(s: String?, offset: Int, out: Array<Any?>) {
            // A null input reaches CipherState.decode as a null char array. Otherwise the string's
            // chars are copied into a new array and stepCounter and tokenIndex advance.
            val content: Any?
            if (s == null) {
                content = s
            } else {
                val i1 = stepCounter + 55
                tokenIndex = i1 % 128
                if (i1 % 2 != 0) {
                    content = s.toCharArray()
                    val i2 = 22 / 0
                } else {
                    content = s.toCharArray()
                }
                val i2 = tokenIndex + 3
                stepCounter = i2 % 128
                val i3 = i2 % 2
            }
            val chars = content as CharArray?
            val language = CipherState()
            // The first four decoded chars act as a header. The loop starts at index 4, XORs each
            // char with header char position % 4, and the returned string leaves the header out.
            val decoded = CipherState.decode(seed xor -0x63F747A19F1B6C2DL, chars, offset)
            language.position = 4
            while (true) {
                if (language.position >= decoded.size) {
                    out[0] = String(decoded, 4, decoded.size - 4)
                    return
                }
                val i1 = stepCounter + 109
                tokenIndex = i1 % 128
                val i2 = i1 % 2
                language.outputIndex = language.position - 4
                val index = language.position
                val mixed = (decoded[language.position].code xor decoded[language.position % 4].code).toLong()
                val outputIndex = language.outputIndex.toLong()
                val seedValue = seed
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = seedValue
                    args[1] = outputIndex
                    args[0] = mixed
                    // Each Method is resolved once per id and stored in
                    // MethodRegistry.methodCache, so later characters reuse it.
                    var method: Any? = MethodRegistry.methodCache.get(1302932073)
                    if (method == null) {
                        method = (MethodRegistry.loadClass(
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 48301).toChar(),
                            32 - TextUtils.indexOf("", '0', 0, 0),
                            KeyEvent.getDeadChar(0, 0) + 1592
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        MethodRegistry.methodCache.put(1302932073, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown inside the invoked method. When a cause
                    // is present it is rethrown, so callers see the underlying error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The returned char overwrites the input char in place, so the final String is
                // built from the rewritten values.
                decoded[index] = charValue
                try {
                    // Nothing else in the loop changes position. The loop therefore ends only when
                    // this call moves it to decoded.size or beyond.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = language
                    args[0] = language
                    var method: Any? = MethodRegistry.methodCache.get(1298052070)
                    if (method == null) {
                        method = (MethodRegistry.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 39,
                            72 - Color.red(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodRegistry.methodCache.put(1298052070, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
    }
}
