/*
 * Shows the outcome of a government identity check, either as an error message or as a filled-in
 * results layout. onCreateView inflates the binding and reads an error code from the results
 * status. Codes 2 through 9 go to showError, which picks a matching message. Any other code,
 * including a missing or empty status, goes to bindResults, which fills the overall status, the
 * face-match label, the photo, the confidence view and one row per OCR field. Field names and
 * values are translated through ResourceUtils using keys built by decodeString. decodeString
 * rebuilds text from the static character table using helper methods looked up by reflection and
 * memoized in ReflectionCache. Instances must come from newInstance so that results and the photo
 * are set before the view is created.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.a.b.DecodeCounter;
import com.a.b.ReflectionCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.GovernmentValidationResultsBinding;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

public class GovernmentValidationResultsFragment extends Fragment {

    /**
     * Byte deltas that decodeMethodName adds up, one per output byte, to build helper method
     * names; assigned by initMethodNameData when the class is loaded.
     */
    public static byte[] methodNameData = null;
    public static int methodNameKey = 0;
    /**
     * Character table that decodeString slices; every char in it is first mapped through a
     * reflectively resolved one-argument helper.
     */
    private static char[] encodedChars;

    /**
     * Set only by newInstance, not restored from a Bundle, so a fragment created any other way
     * shows just the bare layout.
     */
    private GovernmentValidationResults results;
    private File photoFile;
    private GovernmentValidationResultsBinding viewBinding;

    static {
        // Runs once at class load, before any decodeString or decodeMethodName call can read the
        // static arrays.
        initMethodNameData();
        encodedChars = new char[]{};
    }

    public static GovernmentValidationResultsFragment newInstance(File photoFile, GovernmentValidationResults results) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.photoFile = photoFile;
        fragment.results = results;
        // Retaining the instance keeps the directly assigned fields alive when the host activity
        // is recreated on a configuration change.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = GovernmentValidationResultsBinding.inflate(inflater, container);
        View view = viewBinding.getRoot();

        // With no results nothing is bound and the layout keeps its defaults.
        if (results == null) {
            return view;
        }

        // Stays 0 when the status, its inner pair or the code string is missing or empty, which
        // routes to the default branch; a non-numeric code makes parseInt throw
        // NumberFormatException out of onCreateView.
        int errorCode = 0;
        if (results.getStatus() != null) {
            // The status is a Pair whose second element is itself a Pair whose first element holds
            // the code as text.
            if (results.getStatus().second != null && !TextUtils.isEmpty(results.getStatus().second.first)) {
                errorCode = Integer.parseInt(results.getStatus().second.first);
            }
        }

        // For example "7" leads to showError(7) and the user-not-found message, while "0", "1" or
        // "10" all bind the full results.
        switch (errorCode) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                showError(errorCode);
                break;

            default:
                bindResults(view.getContext());
        }

        return view;
    }

    private void bindResults(Context context) {
        viewBinding.overallLayout.setVisibility(View.VISIBLE);

        viewBinding.statusIcon.setImageResource(results.getOverallStatusIconResId());
        viewBinding.overallStatusText.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        viewBinding.overallStatusText.setText(results.getOverallScore());

        // A null confidence pair leaves the label as inflated; a null second element counts as a
        // mismatch.
        if (results.getRecognitionConfidence() != null) {
            boolean faceMatch = results.getRecognitionConfidence().second != null && results.getRecognitionConfidence().second.isPositive();
            viewBinding.recognitionLabel.setText(faceMatch ? R.string.onboard_sdk_government_face_match : R.string.onboard_sdk_government_face_mismatch);
        }

        // Skipping both memory and disk caches makes Glide read the file on every bind, so a new
        // photo written to the same path is never served stale; the placeholder shows while
        // loading.
        Glide.with(this)
                .load(photoFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.onboard_sdk_placeholder_face)
                .into(viewBinding.photoView);

        viewBinding.confidenceView.setValue(results.getRecognitionConfidence());

        Context applicationContext;

        // The index is incremented for every key before its value is checked, so rows are numbered
        // by map position; with three keys where the second has a null value, rows 1 and 3 are
        // added.
        int index = 0;
        for (String propertyName : results.getOcrValidationMap().keySet()) {
            applicationContext = getContext();
            PropertyViewIcon item = new PropertyViewIcon(applicationContext);
            item.setIndex(++index);

            applicationContext = getContext();
            Object[] nameKey = new Object[1];
            // decodeString writes its result into nameKey[0]; the key is interned before it is
            // passed to ResourceUtils together with the raw property name.
            decodeString("", true, new int[]{}, nameKey);
            String translatedName = ResourceUtils.getTranslatedString(applicationContext, ((String) nameKey[0]).intern(), propertyName);
            item.setName(translatedName);

            Pair<String, ResultsStatus> ocrValue = results.getOcrValidationMap().get(propertyName);
            // A row is added only when the value pair and its text are both present; otherwise the
            // built item is dropped.
            if (ocrValue != null) {
                if (ocrValue.first != null) {
                    applicationContext = getContext();
                    Object[] valueKey = new Object[1];
                    decodeString("", true, new int[]{}, valueKey);
                    // Locale.US keeps the lowercasing independent of the device language, so, for
                    // example, a Turkish locale cannot turn "I" into a dotless i and miss the
                    // lookup.
                    String prettyPrinted = ResourceUtils.getTranslatedString(applicationContext, ((String) valueKey[0]).intern(), ocrValue.first.toLowerCase(Locale.US));
                    // The translated text is paired with the original ResultsStatus so the row can
                    // show both.
                    item.setValue(new Pair(prettyPrinted, ocrValue.second));

                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height for the appended row.
                    viewBinding.ocrContainer.addView(item, -1, -2);
                }
            }
        }

        // Zero only when the OCR map has no keys at all; then both the empty-state view and the
        // container are hidden.
        if (index == 0) {
            viewBinding.emptyState.setVisibility(View.GONE);
            viewBinding.ocrContainer.setVisibility(View.GONE);
        }
    }

    /**
     * bindResults is never called on this path, so the overall layout and OCR rows keep their
     * inflated state and only the icon and error text change.
     */
    private void showError(int errorCode) {
        viewBinding.statusIcon.setImageResource(R.drawable.onboard_sdk_ine_error_small);
        viewBinding.errorText.setVisibility(View.VISIBLE);

        int resolveError;

        switch (errorCode) {
            case 2:
                resolveError = R.string.onboard_sdk_ine_validation_connection_error;
                break;

            case 3:
                resolveError = R.string.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;

            case 4:
                resolveError = R.string.onboard_sdk_ine_validation_module_not_supported_error;
                break;

            case 5:
                resolveError = R.string.onboard_sdk_ine_validation_missing_document_identifier_error;
                break;

            case 6:
                resolveError = R.string.onboard_sdk_ine_validation_missing_selfie_error;
                break;

            case 7:
                resolveError = R.string.onboard_sdk_ine_validation_user_not_found_error;
                break;

            case 8:

                resolveError = R.string.onboard_sdk_ine_validation_user_not_in_database;
                break;

            case 9:
                resolveError = R.string.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;

            // onCreateView only passes codes 2 through 9, so this generic message is reached only
            // by other callers.
            default:
                resolveError = R.string.onboard_sdk_ine_validation_failure;
        }

        viewBinding.errorText.setText(resolveError);
    }

    // Decodes an encoded string from the character table using reflectively resolved helpers
    private static void decodeString(String mask, boolean reverse, int[] params, Object[] out) {
        // Any Throwable raised during decoding, checked or not, leaves through sneakyThrow without
        // being wrapped.
        try {
            Object maskSource = mask;
            // A null mask stays null, so the mixing pass below is skipped.
            if (mask != null) {
                maskSource = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskSource;
            DecodeCounter counter = new DecodeCounter();
            // The params array is read as offset, length, shift and rotation, in that order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int j = 0; j < tableLength; j++) {
                    char tableChar = table[j];
                    try {
                        Object[] args = {(int) tableChar};
                        // The helper is looked up by a fixed integer key and resolved only on the
                        // first miss, then stored for later calls.
                        Object method = ReflectionCache.methods.get(1641158699);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The class comes from ReflectionCache.loadClass with a char and two
                            // ints computed from platform calls; the method is static, so it is
                            // invoked with a null receiver.
                            method = ((Class) ReflectionCache.loadClass((char) (fraction > 0.0F ? 1
                                    : fraction == 0.0F ? 0 : -1),
                                    27 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.red(0) + 1378))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(1641158699, method);
                        }
                        mapped[j] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the helper's own exception; rethrowing the cause lets
                        // the original error surface instead of the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                table = mapped;
            }
            char[] chars = new char[length];
            // Takes the slice table[offset .. offset+length) as the working characters.
            System.arraycopy(table, offset, chars, 0, length);
            // Each character is combined with the previous output character, starting from '\0',
            // through one of two helpers chosen by whether the mask byte at that position equals
            // 1.
            if (maskBytes != null) {
                char[] mixed = new char[length];
                counter.position = 0;
                char previous = '\0';
                while (counter.position < length) {
                    int pos = counter.position;
                    char current = chars[counter.position];
                    if (maskBytes[counter.position] == 1) {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1351367547);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass((char) (48302
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 33,
                                        1592 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1351367547, method);
                            }
                            mixed[pos] = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1415100984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (-1 - android.os.Process.getGidForName("")),
                                        Color.alpha(0) + 39, 1440 - Color.alpha(0)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1415100984, method);
                            }
                            mixed[pos] = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Chains each output character into the next step, so every result depends on
                    // all the earlier ones.
                    previous = mixed[counter.position];
                    // Advances the counter through a reflectively resolved helper
                    try {
                        // The counter is passed as both arguments; this loop never increments
                        // position itself and relies on this helper to advance it.
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methods.get(169816153);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char classKey = (char) ((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 34850);
                            int classLength = (KeyEvent.getMaxKeyCode() >> 16) + 43;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class helperClass = (Class) ReflectionCache.loadClass(classKey, classLength,
                                    695 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            Object[] methodName = new Object[1];
                            // With all-zero arguments decodeMethodName produces a one-byte name.
                            decodeMethodName((byte) 0, (byte) 0, (byte) 0, methodName);
                            method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(169816153, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = mixed;
            }
            // Rotates left by rotation; with length 5 and rotation 2, split is 3 and "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the whole array into a new one, so "abc" becomes "cba".
            if (reverse) {
                char[] reversed = new char[length];
                counter.position = 0;
                while (counter.position < length) {
                    reversed[counter.position] = chars[length - counter.position - 1];
                    counter.position++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every character; a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                counter.position = 0;
                while (counter.position < length) {
                    chars[counter.position] = (char) (chars[counter.position] - params[2]);
                    counter.position++;
                }
            }
            // The method returns nothing, so the decoded text is handed back through out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the running sum of the method name data bytes
    private static void decodeMethodName(int length, short base, int start, Object[] out) {
        // Builds length*4+1 bytes. The first byte is 99 - base*2, and each later byte adds
        // data[dataIndex] to the previous value, starting at index 4 - start*4. When all arguments
        // are zero, size is 1, so only the initial value is written and data is never read.
        byte[] data = methodNameData;
        int size = length * 4 + 1;
        int dataIndex = 4 - start * 4;
        int value = 99 - base * 2;
        byte[] nameBytes = new byte[size];
        int count;
        if (data == null) {
            // When the delta table is absent, the starting value and index are taken from size and
            // the offset instead.
            value = size + dataIndex;
            dataIndex++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            nameBytes[count] = (byte) value;
            if (next == size) {
                // The deprecated hibyte constructor builds each char as (0 << 8) | (b & 0xff), so
                // every byte maps directly to one char.
                out[0] = new String(nameBytes, 0);
                return;
            }
            value += data[dataIndex];
            dataIndex++;
            count = next;
        }
    }

    static void initMethodNameData() {
        // Called from the static initializer; it replaces both statics each time it runs.
        methodNameData = new byte[]{};
        methodNameKey = 109;
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without being declared; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) to end a branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
