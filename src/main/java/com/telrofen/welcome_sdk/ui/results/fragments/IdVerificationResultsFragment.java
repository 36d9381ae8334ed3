/*
 * Shows the outcome of an ID check. newInstance stores two image files and a results object on the
 * fragment, and onCreateView inflates the binding. It then either hides the score and both
 * sections when a manual check is pending, or fills them in. Filling in sets the score text and
 * colour, loads both images through Glide with rounded corners, and adds one PropertyViewIcon per
 * map entry to the photo and ID layouts. Each icon's name and value are translated with a string
 * built at run time by decodeString, which calls helper methods resolved by reflection, caches
 * them in ReflectionCache.methods, and reads the static tables set in the static initializer.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.guard.runtime.DecodeState;
import com.a.b.ReflectionCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.ResultsBinding;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class IdVerificationResultsFragment extends Fragment {

    /**
     * Mask XORed into the salts and table entries in decodeString; the casts that follow keep only
     * its low 8, 16 or 32 bits.
     */
    private static final long XOR_KEY = 0xc09fd19b9000f616L;

    /**
     * Source bytes for decodeMethodName; they are assigned in initMethodNameBytes, which the
     * static initializer calls first.
     */
    public static byte[] methodNameBytes;
    public static int methodNameBase;
    /**
     * Short table that decodeString reads when encodedBytes is null; nothing shown assigns it.
     */
    private static short[] indexTable;
    /**
     * The three salts feed decodeString: indexSalt shifts table positions, lengthSalt goes into
     * the length, and stepSalt is passed to the first-character helper.
     */
    private static int indexSalt;
    private static int lengthSalt;
    private static int stepSalt;
    /**
     * Byte table that decodeString reads characters from, moving backwards from state.position.
     */
    private static byte[] encodedBytes;

    /**
     * Instance state lives in fields rather than an arguments Bundle, so it lasts only as long as
     * this object.
     */
    private ResultsBinding binding;
    private File frontImageFile;
    private File backImageFile;
    private IdVerificationResults results;

    static {
        // The statics must be set before any view calls decodeString, because every decode reads
        // them.
        initMethodNameBytes();
        indexSalt = -687903174;
        lengthSalt = -1878985163;
        stepSalt = 286984923;
        encodedBytes = new byte[]{};
    }

    /**
     * Build the fragment here rather than with the constructor, since only this path fills the
     * files and results.
     */
    public static IdVerificationResultsFragment newInstance(File frontImageFile, File backImageFile, IdVerificationResults results) {
        IdVerificationResultsFragment fragment = new IdVerificationResultsFragment();
        fragment.frontImageFile = frontImageFile;
        fragment.backImageFile = backImageFile;
        fragment.results = results;
        // Keeps this instance, and so the fields above, across configuration changes.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is rebuilt on each view creation and replaces any earlier one.
        binding = ResultsBinding.inflate(inflater, container);
        View view = binding.getRoot();
        // With no results, the inflated layout is returned without any filling.
        if (results == null) {
            return view;
        }

        // The status icon is set in both branches below.
        binding.statusIcon.setImageResource(results.getOverallStatusIconResId());
        // On the manual-check path no images or property rows are loaded.
        if (results.isManualCheckNeeded()) {
            updateSectionVisibility();
        } else {
            applyOverallStatus(view.getContext());
        }

        return view;
    }

    /**
     * Called only after onCreateView has checked that results is non-null, so results can be used
     * directly.
     */
    private void applyOverallStatus(Context context) {
        binding.scoreText.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.scoreText.setText(results.getOverallScore());
        loadImage(frontImageFile, R.drawable.onboard_sdk_placeholder_id_front, binding.frontImage);
        loadImage(backImageFile, R.drawable.onboard_sdk_placeholder_id_back, binding.backImage);
        addProperties(binding.photoLayout, results.getPhotoSecurityAndQualityMap());
        addProperties(binding.idLayout, results.getIdSpecificMap());
    }

    /**
     * The dimension is truncated to whole pixels. With memory caching skipped and
     * DiskCacheStrategy.NONE, Glide reads the file again on each load, so new content at the same
     * path is shown. The placeholder appears while loading.
     */
    private void loadImage(File imageFile, int placeholderResourceId, ImageView targetImageView) {
        int radius = (int) getResources().getDimension(R.dimen.onboard_sdk_id_corners_rounding_radius);
        Glide.with(this)
                .load(imageFile)
                .transform(new RoundedCorners(radius))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderResourceId)
                .into(targetImageView);
    }

    /**
     * index counts every key, skipped ones included, so rows keep their map position. For example,
     * three keys whose second value is null give icons indexed 1 and 3. Row order follows the
     * map's keySet iteration order.
     */
    private void addProperties(LinearLayout layoutGroup, Map<String, Pair<String, ResultsStatus>> propertiesMap) {
        int index = 0;
        for (String key : propertiesMap.keySet()) {
            index++;
            PropertyViewIcon propertyView = createPropertyIcon(propertiesMap, index, key);
            if (propertyView != null) {
                // Each row is appended full width after any existing children, so calling this
                // twice on one layout adds duplicate rows.
                layoutGroup.addView(propertyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Returns null when the key has no entry or the entry's first string is null. Otherwise it
     * returns an icon with its index, translated name and translated value.
     */
    private PropertyViewIcon createPropertyIcon(Map<String, Pair<String, ResultsStatus>> map, int index, String key) {
        Pair<String, ResultsStatus> value = map.get(key);
        if (value == null) {
            return null;
        }

        PropertyViewIcon propertyView = null;
        if (value.first != null) {
            propertyView = new PropertyViewIcon(getContext());
            propertyView.setIndex(index);
            Context nameContext = getContext();
            // These five values are computed from platform calls and decide the string that
            // decodeString writes into nameOut[0]. Changing any of them changes that string.
            short nameShift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
            int nameOffset = -1191155757 - android.os.Process.getGidForName("");
            int nameStep = 2128872354 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            byte nameMask = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int nameLength = ExpandableListView.getPackedPositionGroup(0L) - 14;
            Object[] nameOut = new Object[1];
            decodeString(nameShift, nameOffset, nameStep, nameMask, nameLength, nameOut);
            // decodeString stores an Object, so it is cast back to String; the map key is passed
            // as the last argument.
            propertyView.setName(ResourceUtils.getTranslatedString(nameContext, ((String) nameOut[0]).intern(), key));
            Context valueContext = getContext();
            // As with the name, these five values decide the string decodeString returns for the
            // value lookup.
            short valueShift = (short) KeyEvent.getDeadChar(0, 0);
            int valueOffset = -1191155736 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int valueStep = Color.rgb(0, 0, 0) + 2145649570;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte valueMask = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int valueLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 8;
            Object[] valueOut = new Object[1];
            decodeString(valueShift, valueOffset, valueStep, valueMask, valueLength, valueOut);
            // Lowercasing with Locale.US keeps the result independent of the device locale; under
            // a Turkish locale, "I" would otherwise become a dotless i.
            String valueStringTranslated = ResourceUtils.getTranslatedString(valueContext, ((String) valueOut[0]).intern(), value.first.toLowerCase(Locale.US));
            ResultsStatus status = value.second;
            // The status is passed through unchanged next to the translated text.
            propertyView.setValue(new Pair<>(valueStringTranslated, status));
        }

        return propertyView;
    }

    /**
     * Only changes visibility; the images and property rows stay empty on this path.
     */
    private void updateSectionVisibility() {
        int gone = View.GONE;
        int visible = View.VISIBLE;

        // Manual check pending: hide the score and both sections, keep the divider
        binding.scoreText.setVisibility(gone);
        binding.firstSection.setVisibility(gone);
        binding.secondSection.setVisibility(gone);
        binding.divider.setVisibility(visible);
    }

    // Decodes an encoded string through reflectively resolved helper methods and stores it in out[0]
    private static void decodeString(short shift, int offset, int step, byte mask, int lengthInput, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // lengthSalt is passed as the second argument to the length helper.
            int salt = lengthSalt;
            int length;
            boolean fromTable;
            try {
                Object[] lengthArgs = new Object[2];
                lengthArgs[1] = salt;
                lengthArgs[0] = lengthInput;
                // Helper methods are looked up under fixed integer keys. On a miss, the class
                // comes from ReflectionCache.resolveClass, the method name from decodeMethodName,
                // and the method is cached. The same key is used for the index lookup further
                // down, so whichever call runs first fills the cache for both.
                Object method = ReflectionCache.methods.get(-958453006);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class helperClass = (Class) ReflectionCache.resolveClass((char) (1830
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18,
                            998 - Color.blue(0));
                    byte nameStart = (byte) 0;
                    byte nameEnd = (byte) (nameStart + 3);
                    Object[] nameOut = new Object[1];
                    decodeMethodName(nameStart, nameEnd, (byte) (nameEnd - 4), nameOut);
                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(-958453006, method);
                }
                // The helper is static, so null is the receiver. A result of -1 means the length
                // must be read from the tables instead.
                length = (Integer) ((Method) method).invoke(null, lengthArgs);
                fromTable = length == -1;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (fromTable) {
                // Each byte goes through a second reflected helper into a new array. Only the
                // local variable table is replaced; encodedBytes keeps its contents.
                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        byte encoded = table[index];
                        byte decodedByte;
                        try {
                            Object[] byteArgs = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1542514937);
                            if (method == null) {
                                char classKey = (char) TextUtils.getOffsetBefore("", 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float minVolume = AudioTrack.getMinVolume();
                                Class helperClass = (Class) ReflectionCache.resolveClass(classKey,
                                        20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        141 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) nameStart;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(nameStart, nameEnd, (byte) (nameEnd - 1), nameOut);
                                method = helperClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-1542514937, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, byteArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = decodedByte;
                        index++;
                    }
                    table = decoded;
                }
                // A null table selects the short indexTable branch, and a non-null one selects the
                // byte branch.
                if (table != null) {
                    int tableIndex;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = indexSalt;
                        indexArgs[0] = offset;
                        Object method = ReflectionCache.methods.get(-958453006);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0, 0) + 1830), 18 - TextUtils.indexOf("", "", 0, 0),
                                    998 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte nameStart = (byte) 0;
                            byte nameEnd = (byte) (nameStart + 3);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameStart, nameEnd, (byte) (nameEnd - 4), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methods.put(-958453006, method);
                        }
                        // The helper maps (offset, indexSalt) to the position in encodedBytes that
                        // holds the length.
                        tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The stored byte and lengthSalt, each XORed with the key, are summed and cut
                    // to a byte. The length can therefore fall between -128 and 127, and anything
                    // not positive yields an empty string.
                    int tableLength = (byte) (int) (encodedBytes[tableIndex] ^ XOR_KEY)
                            + (int) (lengthSalt ^ XOR_KEY);
                    length = (byte) tableLength;
                } else {
                    // The short branch reads the length at offset plus indexSalt XOR the key, with
                    // 16-bit truncation in place of 8-bit.
                    length = (short) ((short) (int) (indexTable[offset
                            + (int) (indexSalt ^ XOR_KEY)] ^ XOR_KEY)
                            + (int) (lengthSalt ^ XOR_KEY));
                }
            }
            // When the length is zero or negative, nothing is appended and out[0] gets "".
            if (length > 0) {
                // The start position depends on the length because characters are read backwards.
                // The byte-table path starts one entry later.
                state.position = offset + length - 2 + (int) (indexSalt ^ XOR_KEY) + (fromTable ? 1 : 0);
                int stepValue = stepSalt;
                Object result;
                try {
                    // The helper receives (state, step, stepSalt, builder) in that order; its
                    // result is cast to StringBuilder, and state.current is appended to it as the
                    // first character.
                    Object[] stepArgs = new Object[4];
                    stepArgs[3] = builder;
                    stepArgs[2] = stepValue;
                    stepArgs[1] = step;
                    stepArgs[0] = state;
                    Object method = ReflectionCache.methods.get(-1750584537);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char classKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        int classLength = 35 - ExpandableListView.getPackedPositionGroup(0L);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class helperClass = (Class) ReflectionCache.resolveClass(classKey, classLength,
                                1243 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart + 2);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(nameStart, nameEnd, (byte) (nameEnd - 3), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1750584537, method);
                    }
                    result = ((Method) method).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                state.previous = state.current;
                // This XORed copy is used only to test for null; the loop reads encodedBytes
                // directly.
                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        decoded[index] = (byte) (int) (table[index] ^ XOR_KEY);
                    }
                    table = decoded;
                }
                boolean useBytes = table != null;
                // The first character is already appended, so the loop adds length - 1 more. For a
                // length of 4, it reads positions p, p-1 and p-2.
                state.count = 1;
                while (state.count < length) {
                    if (useBytes) {
                        // Each character is the previous character plus (entry + shift) XOR mask,
                        // so every entry stores a difference from the last character. The
                        // post-decrement moves the read position back one step each time.
                        byte encoded = (byte) (int) (encodedBytes[state.position--] ^ XOR_KEY);
                        state.current = (char) (state.previous + ((byte) (encoded + shift) ^ mask));
                    } else {
                        short encoded = (short) (int) (indexTable[state.position--] ^ XOR_KEY);
                        state.current = (char) (state.previous + ((short) (encoded + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively looked-up method from methodNameBytes and stores it in out[0]
    private static void decodeMethodName(short lengthFactor, byte start, int offset, Object[] out) {
        int current = start + 65;
        // position is incremented before each read, so the first source byte used is at offset +
        // 5.
        int position = offset + 4;
        byte[] source = methodNameBytes;
        int length = 1 - lengthFactor * 3;
        byte[] chars = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            // With no source table, the first character is position minus the start value.
            current = -current + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) current;
            position++;
            if (index == last) {
                // This constructor sets each char's high byte to 0, so each byte becomes one
                // character from 0 to 255 with no charset decoding.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            // Each later character is the running value minus the next source byte.
            current = -source[position] + current;
        }
    }

    /**
     * Runs from the static initializer before the salts are set, and resets methodNameBytes and
     * methodNameBase.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameBase = 96;
    }

    /**
     * Throws the Throwable unchecked: the cast to T is erased, so checked exceptions pass without
     * a throws clause. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)", and the method does not return.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
