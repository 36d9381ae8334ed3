/*
 * Provides static helpers for an SDK: finding the device's first non-loopback IPv4 address,
 * checking whether an OkHttp response ended after a redirect at one fixed URL, and splitting a
 * string into filtered parts. The URL, the separators and the marker are not written as literals.
 * decodeString rebuilds each one at run time from the class's static tables and keys, using helper
 * methods it looks up by reflection and caches in ReflectionCache.methodCache. The public methods
 * and decodeString also advance shared static counters, stateA/stateB and evenCounter/oddCounter,
 * whose parity selects branches, so a result can depend on earlier calls.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.MethodCache;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

/**
 * Obfuscated helper methods used by the SDK for networking and string parsing.
 */
public final class ConnectionUtils {

	/**
	 * Sets the step table read by buildKeyName. The static initializer calls it first, so the
	 * table exists before any decode runs.
	 */
	static void initData$0() {
		dataBytes = new byte[]{};
		dataOffset = 48;
	}

	public static byte[] dataBytes;
	public static int dataOffset;
	/**
	 * evenCounter and oddCounter are parity counters advanced inside decodeString. The parity of
	 * oddCounter + 77 decides the start-index adjust.
	 */
	private static int evenCounter;
	/**
	 * keyA, keyB and keyC are passed to the reflective helpers, or XORed with the fixed mask to
	 * offset table indexes and lengths.
	 */
	private static int keyA;
	private static int keyB;
	private static int keyC;
	/**
	 * decodeString reads this table instead of byteData whenever byteData is null.
	 */
	private static short[] shortData;
	private static byte[] byteData;


	private static int oddCounter;
	/**
	 * stateA and stateB are parity counters shared by the public methods; each update stores
	 * (other + constant) % 128, so stored values stay within 0..127.
	 */
	private static int stateA;
	private static int stateB;


	static {
		initData$0();
		// These starting values fix which branches the first calls take, and the traces in the
		// methods below assume them.
		evenCounter = 0;
		oddCounter = 1;
		stateA = 0;
		stateB = 1;
		keyA = -2117785487;
		keyB = -1878985189;
		keyC = -644320916;
		byteData = new byte[]{};
	}


	/**
	 * Returns the first non-loopback IPv4 address of the device, or an empty string.
	 */
	public static String getLocalIpAddress() {
		// Any exception from the interface lookup or from the parity branches is caught below and
		// becomes an empty string.
		try {
			Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
			while (iterator.hasNext()) {
				// With stateA at 0, counter is 1, which is odd, so the branch below is skipped;
				// only stateB is written here.
				int counter = stateA + 1;
				stateB = counter % 128;
				Iterator iterator1 = Collections.list(((NetworkInterface) iterator.next()).getInetAddresses()).iterator();
				if (counter % 2 == 0) {
					// always throws and ends the lookup with an empty result
					throw null;
				}
				while (iterator1.hasNext()) {
					// counter2 is 7 when stateA is 0, which is odd, so the division below is
					// skipped.
					int counter2 = stateA + 7;
					stateB = counter2 % 128;
					InetAddress addr = (InetAddress) iterator1.next();
					boolean isLoopback = addr.isLoopbackAddress();
					if (counter2 % 2 == 0) {
						// always throws and ends the lookup with an empty result
						int trap = 29 / 0;
					}
					if (isLoopback)
						continue;
					String ip = addr.getHostAddress();
					// IPv6 addresses contain a colon in their text form, so the absence of one
					// marks an IPv4 address.
					boolean isIPv4 = ip.indexOf(':') < 0;
					if (isIPv4) {
						// With stateA 0, counter3 is 17 and goes into stateB, so counter4 is 42,
						// which is even, and the address is returned. stateA becomes 42, which
						// shifts the parities for later calls.
						int counter3 = stateA + 17;
						stateB = counter3 % 128;
						int counter4 = stateB + 25;
						stateA = counter4 % 128;
						if (counter4 % 2 != 0) {
							// always throws and ends the lookup with an empty result
							int trap = 86 / 0;
						}
						return ip;
					}
				}
			}
		} catch (Exception e) {
			// Returned when an exception interrupts the scan.
			return "";
		}
		// Reached when no interface has a non-loopback IPv4 address.
		return "";
	}

	/**
	 * Returns true when the response followed a redirect, succeeded and its final URL
	 * equals a fixed decoded value.
	 */
	public static boolean isRedirectResponse(Response response) {
		// counter is 39 when stateA is 0, which is odd, so the else branch runs: the response
		// counts as redirected only if a prior response exists and was itself a redirect.
		int counter = stateA + 39;
		stateB = counter % 128;
		boolean isRedirect;
		if (counter % 2 == 0) {
			isRedirect = response.priorResponse() == null || response.priorResponse().isRedirect();
		} else {
			isRedirect = response.priorResponse() != null && response.priorResponse().isRedirect();
		}
		boolean isSuccessful = response.isSuccessful();
		// response.request() is the request that produced this final response, so this is the URL
		// reached after any redirects.
		String resolvedUrl = response.request().url().toString();
		if (isRedirect && isSuccessful) {
			// Only this branch of the method writes stateA.
			int counter2 = stateB + 111;
			stateA = counter2 % 128;
			Object[] objArr = new Object[1];
			// decodeString writes the expected URL into objArr[0]; intern gives the canonical
			// instance, while equals performs the real comparison.
			decodeString((short) (-8 - View.combineMeasuredStates(0, 0)),
					     Color.rgb(0, 0, 0) - 281402983,
					     -1234732818 - Color.red(0),
					     (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
					     22 - TextUtils.indexOf("", "", 0), objArr);
			if (((String) objArr[0]).intern().equals(resolvedUrl))
				return true;
		}
		return false;
	}

	/**
	 * Splits the input by decoded separators and returns the parts that don't contain
	 * a decoded marker.
	 */
	public static List<String> parseList(String uuidStr) {
		// Each separator and the marker is decoded into a one-element array just before it is
		// used.
		Object[] firstSeparator = new Object[1];
		decodeString((short) (View.getDefaultSize(0, 0) + 61),
				     -298180165 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
				     TextUtils.getOffsetBefore("", 0) - 1234732830,
				     (byte) (TextUtils.indexOf("", '0') + 1),
				     TextUtils.getOffsetAfter("", 0) - 11, firstSeparator);
		// split treats the separator as a regular expression. Element 0 is the text before the
		// first match, or the whole input when there is no match.
		String head = uuidStr.split(((String) firstSeparator[0]).intern())[0];
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		Object[] secondSeparator = new Object[1];
		decodeString((short) (-101 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))),
				     AndroidCharacter.getMirror('0') - 298180212,
				     -1234732830 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
				     (byte) (ViewConfiguration.getScrollBarSize() >> 8),
				     -10 - Color.argb(0, 0, 0, 0), secondSeparator);
		// Index 1 needs the second separator to occur in head; otherwise split returns one element
		// and this line throws ArrayIndexOutOfBoundsException.
		String body = head.split(((String) secondSeparator[0]).intern())[1];
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		Object[] thirdSeparator = new Object[1];
		decodeString((short) (-20 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1))),
				     -298180162 - TextUtils.getOffsetBefore("", 0),
				     -1234732831 - TextUtils.indexOf("", '0', 0, 0),
				     (byte) KeyEvent.keyCodeFromString(""),
				     (byte) KeyEvent.getModifierMetaStateMask() - 10, thirdSeparator);
		// split removes trailing empty strings, so a separator at the end of body adds no empty
		// part.
		String[] parts = body.split(((String) thirdSeparator[0]).intern());
		List<String> splitList = new ArrayList<>();
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			Object[] marker = new Object[1];
			decodeString((short) (41 - Color.argb(0, 0, 0, 0)),
					     -298180162 - TextUtils.indexOf("", '0'),
					     TextUtils.indexOf("", "", 0, 0) - 1234732876,
					     (byte) View.MeasureSpec.getSize(0),
					     -12 - KeyEvent.getDeadChar(0, 0), marker);
			// Parts that contain the marker are dropped; the others keep their original order.
			if (!part.contains(((String) marker[0]).intern())) {
				int counter = stateA + 9;
				stateB = counter % 128;
				splitList.add(part);
			}
		}
		// With stateA 0, counter is 101, which is odd, so the list is returned. parseList never
		// writes stateA.
		int counter = stateA + 101;
		stateB = counter % 128;
		if (counter % 2 != 0)
			return splitList;
		// always throws a NullPointerException
		((Object) null).hashCode();
		throw null;
	}

	/**
	 * Writes one decoded string to outputArray[0]. A cached reflective helper first turns key and
	 * keyB into a length. A result of -1 switches to the table path, which derives the length from
	 * byteData or shortData instead. If the length is positive, a second helper supplies the first
	 * character in methodCache.current. Each later character is the previous one plus ((entry +
	 * value1) ^ length), with entries read backwards from methodCache.index. A length of zero or
	 * less yields an empty string.
	 */
	private static void decodeString(short value1, int hashCode, int offsetSeed,
									 byte length, int key, Object[] outputArray) {
		try {
			MethodCache methodCache = new MethodCache();
			StringBuilder decodedString = new StringBuilder();
			int key2 = keyB;
			int shortValue;
			boolean notFound;
			try {
				Object[] objArray = new Object[2];
				objArray[1] = key2;
				objArray[0] = key;
				// reflective helpers are looked up once and cached by id
				Object obj2 = ReflectionCache.methodCache.get(-958453006);
				// On a cache miss, the class is located and the method name is built by
				// buildKeyName. The Method is then stored, so later calls skip the lookup.
				if (obj2 == null) {
					Class obj = (Class) ReflectionCache.findClass((char) (1829 - TextUtils.getTrimmedLength("")),
							                                      18 - TextUtils.indexOf("", "", 0, 0),
							                                      998 - TextUtils.indexOf("", "", 0, 0));
					byte nameOffset = (byte) 0;
					byte nameSize = (byte) nameOffset;
					Object[] arr2 = new Object[1];
					buildKeyName(nameOffset, nameSize, (byte) nameSize, arr2);
					obj2 = obj.getMethod((String) arr2[0], int.class, int.class);
					ReflectionCache.methodCache.put(-958453006, obj2);
				}
				// The helper is static (null receiver) and receives key first, then keyB.
				shortValue = (Integer) ((Method) obj2).invoke(null, objArray);
				notFound = shortValue == -1;
			} catch (Throwable th) {
				// Reflection wraps a helper's exception in InvocationTargetException, so the cause
				// is rethrown to surface the helper's own exception.
				Throwable cause = th.getCause();
				if (cause != null)
					throw cause;
				else
					throw th;
			}
			boolean useTable = false;
			if (notFound) {
				int var = evenCounter + 89;
				oddCounter = var % 128;
				useTable = true;
			}
			if (useTable) {
				// Each byte of byteData passes through a per-byte reflective helper into a new
				// array; byteData itself is not modified.
				byte[] decodedBytes = byteData;
				if (decodedBytes != null) {
					int var = evenCounter + 13;
					oddCounter = var % 128;
					int originalLength = decodedBytes.length;
					byte[] decodedProcessed = new byte[originalLength];
					for (int decodeIndex = 0; decodeIndex < originalLength; decodeIndex++) {
						int var2 = evenCounter + 121;
						oddCounter = var2 % 128;
						byte encodedByte = decodedBytes[decodeIndex];
						byte decodedByte;
						try {
							Object[] byteArgs = {(int) encodedByte};
							Object byteMethod = ReflectionCache.methodCache.get(-1542514937);
							if (byteMethod == null) {
								char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
								long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
								Class obj = (Class) ReflectionCache.findClass(classKey,
										                                      (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 19,
										                                      TextUtils.getTrimmedLength("") + 141);
								byte nameOffset = (byte) 0;
								byte nameSize = (byte) nameOffset;
								Object[] arr2 = new Object[1];
								buildKeyName(nameOffset, nameSize, (byte) (nameSize + 3), arr2);
								byteMethod = obj.getMethod((String) arr2[0], int.class);
								ReflectionCache.methodCache.put(-1542514937, byteMethod);
							}
							decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
						} catch (Throwable th) {
							Throwable cause = th.getCause();
							if (cause != null)
								throw cause;
							else
								throw th;
						}
						decodedProcessed[decodeIndex] = decodedByte;
					}
					decodedBytes = decodedProcessed;
				}
				// The helper maps hashCode and keyA to tableIndex. The masked byte at that index
				// plus masked keyB, truncated to a byte, becomes the length.
				if (decodedBytes != null) {
					byte[] rawBytes = byteData;
					int indexKey = keyA;
					int tableIndex;
					try {
						Object[] objArray = new Object[2];
						objArray[1] = indexKey;
						objArray[0] = hashCode;
						Object obj2 = ReflectionCache.methodCache.get(-958453006);
						if (obj2 == null) {
							Class obj = (Class) ReflectionCache.findClass((char) (1829 - Drawable.resolveOpacity(0, 0)),
									                                      TextUtils.getCapsMode("", 0, 0) + 18,
									                                      View.MeasureSpec.getMode(0) + 998);
							byte nameOffset = (byte) 0;
							byte nameSize = (byte) nameOffset;
							Object[] arr2 = new Object[1];
							buildKeyName(nameOffset, nameSize, (byte) nameSize, arr2);
							obj2 = obj.getMethod((String) arr2[0], int.class, int.class);
							ReflectionCache.methodCache.put(-958453006, obj2);
						}
						tableIndex = (Integer) ((Method) obj2).invoke(null, objArray);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null)
							throw cause;
						else
							throw th;
					}
					shortValue = (byte) ((byte) (int) (rawBytes[tableIndex] ^ 0xc09fd19b9000f616L)
							+ (int) (keyB ^ 0xc09fd19b9000f616L));
				} else {
					// Without byteData, the length comes from shortData at hashCode plus masked
					// keyA.
					shortValue = (short) ((short) (int) (shortData[hashCode + (int) (keyA ^ 0xc09fd19b9000f616L)]
							^ 0xc09fd19b9000f616L) + (int) (keyB ^ 0xc09fd19b9000f616L));
				}
			}
			// A length of zero or less skips decoding and leaves decodedString empty.
			if (shortValue > 0) {
				// Start index is hashCode + length - 2 + masked keyA, plus adjust. For example, a
				// length of 3 makes the loop below read two entries: index, then index - 1.
				int offsetByte = hashCode + shortValue - 2 + (int) (keyA ^ 0xc09fd19b9000f616L);
				int adjust = 0;
				if (useTable) {
					int var = oddCounter + 77;
					evenCounter = var % 128;
					// adjust is 1 only on the table path, and only when var is even.
					if (var % 2 == 0) {
						adjust = 1;
					}
				}
				methodCache.index = offsetByte + adjust;
				Object appended;
				try {
					Object[] objArray2 = new Object[4];
					objArray2[3] = decodedString;
					objArray2[2] = keyC;
					objArray2[1] = offsetSeed;
					objArray2[0] = methodCache;
					Object reflectionObj = ReflectionCache.methodCache.get(-1750584537);
					if (reflectionObj == null) {
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						Class<?> obj = (Class) ReflectionCache.findClass((char) ((globalActionKeyTimeout < 0L
								                                                 ? -1
								                                                 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1),
								                                         Gravity.getAbsoluteGravity(0, 0) + 35,
								                                         1242 - (android.os.Process.myPid() >> 22));


						byte compoundMask = (byte) 0;
						byte partialMask = (byte) compoundMask;
						byte finalMask = (byte) (partialMask + 1);
						Object[] obfuscatedArray = new Object[1];
						buildKeyName(compoundMask, partialMask, finalMask, obfuscatedArray);
						reflectionObj = obj.getMethod((String) obfuscatedArray[0], Object.class, int.class, int.class, Object.class);
						ReflectionCache.methodCache.put(-1750584537, reflectionObj);
					}
					// The helper receives methodCache, keyC, offsetSeed and decodedString. Its
					// result is used as the StringBuilder that receives methodCache.current.
					appended = ((Method) reflectionObj).invoke(null, objArray2);
				} catch (Throwable th) {
					Throwable throwable = th.getCause();
					if (throwable != null)
						throw throwable;
					else
						throw th;
				}
				((StringBuilder) appended).append(methodCache.current);
				// previous holds the last character emitted, and each following character is an
				// offset from it.
				methodCache.previous = methodCache.current;
				byte[] xorData = byteData;
				if (xorData != null) {
					int xorLength = xorData.length;
					byte[] xorBytes = new byte[xorLength];
					for (int xorIndex = 0; xorIndex < xorLength; xorIndex++) {
						xorBytes[xorIndex] = (byte) (int) (xorData[xorIndex] ^ 0xc09fd19b9000f616L);
					}
					xorData = xorBytes;
				}
				// The byte table is used when byteData is non-null, and shortData otherwise.
				boolean xorResult = xorData != null;
				int iterationCount = shortValue;
				// count runs from 1 to length - 1 because the first character was already
				// appended. index decreases after each read, so entries are consumed from high to
				// low.
				for (methodCache.count = 1; methodCache.count < iterationCount; methodCache.count += 1) {
					if (xorResult) {
						byte xorValue = (byte) (int) (byteData[methodCache.index--] ^ 0xc09fd19b9000f616L);
						// The casts wrap the values, so each character is previous plus the
						// sign-extended sum XOR length, modulo 65536.
						methodCache.current = (char) (methodCache.previous + ((byte) (xorValue + value1) ^ length));
					} else {
						short xorValue = (short) (int) (shortData[methodCache.index--] ^ 0xc09fd19b9000f616L);
						methodCache.current = (char) (methodCache.previous + ((short) (xorValue + value1) ^ length));
					}
					decodedString.append(methodCache.current);
					methodCache.previous = methodCache.current;
				}
			}
			// Set on every path that does not throw, including the empty case.
			outputArray[0] = decodedString.toString();
		} catch (Throwable undeclared) {
			// rethrow lets checked exceptions from reflection leave this method without a throws
			// clause.
			throw rethrow(undeclared);
		}
	}

	/**
	 * The cast to T is unchecked and erased, so the Throwable is thrown unchanged; the
	 * RuntimeException return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	// Builds a method name from the byte table, one step per character.
	private static void buildKeyName(int offset, short size, int start, Object[] arrayOfObject) {
		// The name length is 1 - 2 * size. Every caller passes size 0, so names have one character
		// and the loop returns on its first pass without reading source.
		int nameLength = 1 - size * 2;
		byte[] source = dataBytes;
		// sourceIndex starts at 4 - 4 * offset and current at 68 - start, so for a one-character
		// name, start alone picks the character.
		int sourceIndex = 4 - offset * 4;
		int current = 68 - start;
		byte[] nameBytes = new byte[nameLength];
		int position = -1;
		int last = nameLength - 1;
		// Without a table, the first code comes from sourceIndex and last instead of from start.
		if (source == null) {
			current = sourceIndex++ + last;
		}
		while (true) {
			position++;
			nameBytes[position] = (byte) current;
			if (position == last) {
				// new String(bytes, 0) uses 0 as every char's high byte, so each byte code maps
				// directly to one char.
				arrayOfObject[0] = new String(nameBytes, 0);
				return;
			}
			// Each further character adds the next table byte to the running code.
			byte step = source[sourceIndex];
			sourceIndex++;
			current += step;
		}
	}
}
