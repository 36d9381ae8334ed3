/*
 * Collects a person's given name, two surnames, gender, birth date and state of birth, and hands
 * them to the host once the required fields are filled. newInstance packs any known values into an
 * arguments Bundle, onCreate reads them back into the initial* fields, and onCreateView copies
 * them into the views and wires the listeners. Every text edit, spinner choice or picked date
 * re-runs updateContinueEnabled. The shared calendar carries the birth date from parsing or the
 * picker to onContinueClicked. The Bundle keys and date patterns are produced at run time by
 * decryptString from static tables that the static initializer fills before any method of the
 * class runs.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ExpandableListView;

import androidx.core.widget.TextViewKt;

import com.a.b.CipherState;
import com.a.b.ReflectionCache.Registry;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.binding.FragmentGenerateCurpBinding;
import com.telrofen.welcome_sdk.commons.extensions.ViewExtensionsKt;
import com.telrofen.welcome_sdk.commons.ui.BaseFragment;
import com.telrofen.welcome_sdk.commons.ui.adapter.FormAdapter;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.modules.Modules;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The host listener, obtained through getListener, receives the result. The fragment itself is the
 * DatePickerDialog listener, so picked dates arrive in onDateSet.
 */
public class GenerateCurpFragment extends BaseFragment<GenerateCurpFragment.GenerateCurpFragmentInterface>
        implements DatePickerDialog.OnDateSetListener {

    public interface GenerateCurpFragmentInterface {
        /**
         * gender and stateOfBirth are spinner positions, not labels. updateContinueEnabled enables
         * the button only when both are nonzero, because isFormValid treats position 0 as no
         * choice.
         */
        void generateCurp_onContinue(String name, String paternalSurname,
                                     String maternalSurname, int gender,
                                     String birthDate, int stateOfBirth);
    }

    /**
     * Assigned in onCreateView; every other method reaches it either from that call or from
     * listeners registered there, so none may run before the view exists.
     */
    private FragmentGenerateCurpBinding binding;
    /**
     * Starts at the current time, so the picker opens on today unless onCreateView parsed an
     * initial birth date. onDateSet overwrites it, and onContinueClicked formats the date from it
     * rather than from the text field.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Filled only in onCreate from the arguments. null means there is no text to prefill.
     */
    private String initialName;
    private String initialPaternal;
    private String initialMaternal;
    /**
     * A value of 0 means no preselection, both when it was passed explicitly and when
     * Bundle.getInt finds no key and returns its default of 0.
     */
    private int initialGenderPos;
    private String initialBirthDate;
    private int initialStatePos;

    /**
     * Sets no arguments, so onCreate skips its reading block and the form starts empty.
     */
    public static GenerateCurpFragment newInstance() {
        return new GenerateCurpFragment();
    }

    /**
     * Each value is stored under a key that decryptString builds from a length argument and a
     * shift byte. onCreate must decode byte-identical keys for the values to come back; otherwise
     * getString yields null and getInt yields 0.
     */
    public static GenerateCurpFragment newInstance(String name, String lastName, String lastName2,
                                                   int gender, String birthDate,
                                                   int stateOfBirth) {
        GenerateCurpFragment fragment = new GenerateCurpFragment();
        Bundle bundle = new Bundle();
        Object[] nameKey = new Object[1];
        // The first argument is the decoded length and the third is the shift. The platform calls
        // only feed those two numbers, and the empty second argument is passed as the character
        // source.
        decryptString(7 - TextUtils.getCapsMode("", 0, 0), "", (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 124), nameKey);
        bundle.putString(((String) nameKey[0]).intern(), name);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] lastNameKey = new Object[1];
        decryptString(16 - KeyEvent.keyCodeFromString(""), "", (byte) (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), lastNameKey);
        bundle.putString(((String) lastNameKey[0]).intern(), lastName);
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] lastName2Key = new Object[1];
        decryptString((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 17, "", (byte) (Gravity.getAbsoluteGravity(0, 0) + 95), lastName2Key);
        bundle.putString(((String) lastName2Key[0]).intern(), lastName2);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] genderKey = new Object[1];
        decryptString(10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 40), genderKey);
        bundle.putInt(((String) genderKey[0]).intern(), gender);
        Object[] birthDateKey = new Object[1];
        decryptString(11 - TextUtils.indexOf("", '0', 0), "", (byte) (ExpandableListView.getPackedPositionGroup(0L) + 82), birthDateKey);
        bundle.putString(((String) birthDateKey[0]).intern(), birthDate);
        Object[] stateKey = new Object[1];
        decryptString(View.resolveSize(0, 0) + 8, "", (byte) (98 - TextUtils.indexOf("", "")), stateKey);
        bundle.putInt(((String) stateKey[0]).intern(), stateOfBirth);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resizes the window for the soft keyboard instead of panning it over the form.
     */
    @Override
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the no-argument newInstance, this block is skipped and the fields keep null and 0.
        if (getArguments() != null) {
            Object[] nameKey = new Object[1];
            decryptString(TextUtils.indexOf("", "") + 7, "", (byte) (124 - TextUtils.indexOf("", "", 0, 0)), nameKey);
            initialName = getArguments().getString(((String) nameKey[0]).intern());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] paternalKey = new Object[1];
            decryptString(TextUtils.getOffsetAfter("", 0) + 16, "", (byte) (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), paternalKey);
            initialPaternal = getArguments().getString(((String) paternalKey[0]).intern());
            Object[] maternalKey = new Object[1];
            decryptString(17 - View.MeasureSpec.getMode(0), "", (byte) (ImageFormat.getBitsPerPixel(0) + 96), maternalKey);
            initialMaternal = getArguments().getString(((String) maternalKey[0]).intern());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] genderKey = new Object[1];
            decryptString(9 - Color.alpha(0), "", (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41), genderKey);
            // getInt returns 0 for a missing key, and onCreateView then leaves the spinner
            // untouched.
            initialGenderPos = getArguments().getInt(((String) genderKey[0]).intern());
            float length = PointF.length(0.0F, 0.0F);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] birthDateKey = new Object[1];
            decryptString(12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "", (byte) (83 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), birthDateKey);
            initialBirthDate = getArguments().getString(((String) birthDateKey[0]).intern());
            Object[] stateKey = new Object[1];
            decryptString(8 - Color.argb(0, 0, 0, 0), "", (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 98), stateKey);
            initialStatePos = getArguments().getInt(((String) stateKey[0]).intern());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGenerateCurpBinding.inflate(inflater, container);
        // Paired with sendScreenClosed in onContinueClicked, which is the only place the close
        // event is sent.
        EventUtils.sendScreenOpened(getRepo(), ScreenName.GENERATE_CURP, Modules.CURP_VALIDATION);

        if (initialName != null) {
            // The text watchers are attached later by setupTextWatchers, so these prefill calls do
            // not invoke updateContinueEnabled themselves.
            binding.nameInput.setText(initialName);
        }
        if (initialPaternal != null) {
            binding.paternalSurnameInput.setText(initialPaternal);
        }
        if (initialMaternal != null) {
            binding.maternalSurnameInput.setText(initialMaternal);
        }

        // The adapter gets the gender labels plus a hint string. Elsewhere the code relies only on
        // position 0 counting as no choice.
        FormAdapter genderAdapter = new FormAdapter(getContext(), getResources().getStringArray(R.array.onboard_sdk_genders),
                getString(R.string.onboard_sdk_curp_gender));
        binding.genderSpinner.setAdapter(genderAdapter);
        // Position 0 is skipped, so the spinner keeps whatever its adapter shows first.
        if (initialGenderPos != 0) {
            binding.genderSpinner.setSelection(initialGenderPos);
        }

        // The stored date is parsed with one decoded pattern and shown with another. The parsed
        // value is also written into calendar, so the picker and continue start from it.
        if (initialBirthDate != null) {
            Object[] inputPattern = new Object[1];
            decryptString(TextUtils.indexOf("", "") + 10, "", (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3), inputPattern);
            DateFormat sdf = new SimpleDateFormat(((String) inputPattern[0]).intern(), Locale.US);
            try {
                // If parse throws, calendar keeps its current time and the field stays empty, so
                // isFormValid still fails until a date is picked.
                calendar.setTime(sdf.parse(initialBirthDate));
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] displayPattern = new Object[1];
                decryptString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14, "", (byte) (12 - (KeyEvent.getMaxKeyCode() >> 16)), displayPattern);
                DateFormat formatter = new SimpleDateFormat(((String) displayPattern[0]).intern(), Locale.US);
                binding.birthDateInput.setText(formatter.format(calendar.getTime()));
            } catch (ParseException e) {
                // A parse failure is only printed; the rest of the view setup continues.
                e.printStackTrace();
            }
        }

        FormAdapter stateAdapter = new FormAdapter(getContext(),
                getResources().getStringArray(R.array.onboard_sdk_mexico_states),
                getString(R.string.onboard_sdk_curp_state));
        binding.stateSpinner.setAdapter(stateAdapter);
        if (initialStatePos != 0) {
            binding.stateSpinner.setSelection(initialStatePos);
        }

        // Listeners are registered only after all prefilling, so the earlier setText and
        // setSelection calls happen without any listener attached.
        setClickListeners();
        setupTextWatchers();
        setupSpinnerListeners();

        return binding.getRoot();
    }

    /**
     * Opens on the date currently held in calendar. The chosen date comes back through onDateSet
     * because this fragment is passed as the listener.
     */
    private void showDatePicker() {
        new DatePickerDialog(getContext(), this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Object[] displayPattern = new Object[1];
        // Decodes the display pattern again on each pick rather than keeping a copy.
        decryptString((ViewConfiguration.getTouchSlop() >> 8) + 15, "", (byte) (TextUtils.indexOf("", '0', 0, 0) + 13), displayPattern);
        DateFormat dateFormat = new SimpleDateFormat(((String) displayPattern[0]).intern(), Locale.US);
        binding.birthDateInput.setText(dateFormat.format(calendar.getTime()));
        // A new date can complete the form, so the button state is rechecked.
        updateContinueEnabled();
    }

    /**
     * Writes to the button only when the computed state differs from its current state.
     */
    private void updateContinueEnabled() {
        boolean enabled = isFormValid();
        if (binding.continueButton.isEnabled() != enabled) {
            binding.continueButton.setEnabled(enabled);
        }
    }

    /**
     * Returns false at the first missing item. The maternal surname is never checked, so it may be
     * empty. For example, a filled name and paternal surname with the gender spinner still on 0
     * give false before the date or the state is looked at.
     */
    private boolean isFormValid() {
        if (StringUtils.isBlank(binding.nameInput.getText().toString())) return false;
        if (StringUtils.isBlank(binding.paternalSurnameInput.getText().toString())) return false;
        if (binding.genderSpinner.getSelectedItemPosition() == 0) return false;
        if (StringUtils.isBlank(binding.birthDateInput.getText().toString())) return false;
        if (binding.stateSpinner.getSelectedItemPosition() == 0) return false;
        return true;
    }

    private void onContinueClicked() {
        // Applied before the listener call, so a second rapid tap is meant to be ignored by the
        // extension.
        ViewExtensionsKt.preventDoubleClick(binding.continueButton);
        EventUtils.sendScreenClosed(getRepo(), ScreenName.GENERATE_CURP, Modules.CURP_VALIDATION);
        Object[] outputPattern = new Object[1];
        // The outgoing date uses its own decoded pattern, independent of the display text in
        // birthDateInput.
        decryptString(TextUtils.indexOf("", '0') + 11, "", (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3), outputPattern);
        DateFormat formatter = new SimpleDateFormat(((String) outputPattern[0]).intern(), Locale.US);
        // Text values are trimmed, and the maternal surname may be an empty string. The birth date
        // comes from calendar, so it reflects the last parse or pick, not any hand-edited text.
        getListener().generateCurp_onContinue(binding.nameInput.getText().toString().trim(), binding.paternalSurnameInput.getText().toString().trim(),
                binding.maternalSurnameInput.getText().toString().trim(), binding.genderSpinner.getSelectedItemPosition(),
                formatter.format(calendar.getTime()), binding.stateSpinner.getSelectedItemPosition());
    }

    private void setClickListeners() {
        // Tapping the birth-date field opens the picker; dates are entered through the dialog.
        binding.continueButton.setOnClickListener(view -> onContinueClicked());
        binding.birthDateInput.setOnClickListener(view -> showDatePicker());
    }

    private void setupTextWatchers() {
        // One callback is shared by all three inputs; it ignores the change details and just
        // re-evaluates the whole form.
        Function4<CharSequence, Integer, Integer, Integer, Unit> onTextChanged = (s, start, before, count) -> {
            updateContinueEnabled();
            return Unit.INSTANCE;
        };
        TextViewKt.doOnTextChanged(binding.nameInput, onTextChanged);
        TextViewKt.doOnTextChanged(binding.paternalSurnameInput, onTextChanged);
        // The maternal surname is watched even though isFormValid does not require it, so clearing
        // it triggers a harmless recheck.
        TextViewKt.doOnTextChanged(binding.maternalSurnameInput, onTextChanged);
    }


    /**
     * Both spinners share one listener, so any selection, including moving back to position 0,
     * re-evaluates the form.
     */
    private void setupSpinnerListeners() {
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateContinueEnabled();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        binding.genderSpinner.setOnItemSelectedListener(listener);
        binding.stateSpinner.setOnItemSelectedListener(listener);
    }

    // Decodes an obfuscated string of the given length; the result is stored in out[0].
    private static void decryptString(int input, String key, byte shift, Object[] out) {
        // Works in three stages. First, every char of maskChars is mapped through a reflected
        // char-to-char method to form the lookup table, and the same method maps seedChar to the
        // grid width seed. Second, source chars are decoded two at a time by row/column rules on
        // that grid. Third, each result char is XORed with a constant. Any Throwable is rethrown
        // unchecked through sneakyThrow.
        try {
            char[] sourceChars = key != null ? key.toCharArray() : null;
            CipherState cipherState = new CipherState();
            char[] table = maskChars;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    char tableChar = table[index];
                    char decodedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        // Registry.methods caches the reflected Method under a fixed int key. Only
                        // the first miss resolves the class, decodes the method name and stores
                        // the result; later lookups reuse it.
                        Object method = Registry.methods.get(-1665934710);
                        if (method == null) {
                            Class cls = (Class) Registry.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    TextUtils.getOffsetBefore("", 0) + 19,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1294);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameHolder = new Object[1];
                            decryptName(b, b2, (byte) b2, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], int.class);
                            Registry.methods.put(-1665934710, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedTable[index] = decodedChar;
                    index++;
                }
                // The decoded copy replaces the local reference only; maskChars itself keeps its
                // original chars.
                table = decodedTable;
            }

            // The mapped seed serves as the row width, so a table index is computed as row * seed
            // + col.
            char seed = seedChar;
            try {
                Object[] objArr = new Object[]{(int) seed};
                Object methodObj = Registry.methods.get(-1665934710);
                if (methodObj == null) {
                    Class clazz = (Class) Registry.resolveClass(
                            (char) ExpandableListView.getPackedPositionType(0L),
                            TextUtils.getCapsMode("", 0, 0) + 19,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 1294
                    );
                    byte encryptTypeByte = 0;
                    byte encryptedTypeByte = encryptTypeByte;
                    Object[] methodNameHolderArray = new Object[1];
                    decryptName(
                            encryptTypeByte, encryptedTypeByte, encryptedTypeByte,
                            methodNameHolderArray
                    );
                    methodObj = clazz.getMethod(
                            (String) methodNameHolderArray[0], int.class
                    );
                    Registry.methods.put(-1665934710, methodObj);
                }
                seed = (Character) ((Method) methodObj).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }

            char[] result = new char[input];
            int pairLimit;
            // With an odd length, the last char has no partner; it is only shifted down and
            // excluded from the pair loop. For example, input 7 gives pairLimit 6 and result[6] =
            // source[6] - shift.
            if (input % 2 != 0) {
                pairLimit = input - 1;
                result[pairLimit] = (char) (sourceChars[pairLimit] - shift);
            } else {
                pairLimit = input;
            }

            // Characters are decoded in pairs against the substitution table.
            if (pairLimit > 1) {
                cipherState.index = 0;
                while (cipherState.index < pairLimit) {
                    cipherState.first = sourceChars[cipherState.index];
                    cipherState.second = sourceChars[cipherState.index + 1];
                    // A pair of equal chars bypasses the table, and both chars are just shifted
                    // down.
                    if (cipherState.first == cipherState.second) {
                        result[cipherState.index] = (char) (cipherState.first - shift);
                        result[cipherState.index + 1] = (char) (cipherState.second - shift);
                    } else {
                        int column;
                        try {
                            Object[] objArr = new Object[13];
                            objArr[12] = cipherState;
                            objArr[11] = (int) seed;
                            objArr[10] = cipherState;
                            objArr[9] = cipherState;
                            objArr[8] = (int) seed;
                            objArr[7] = cipherState;
                            objArr[6] = cipherState;
                            objArr[5] = (int) seed;
                            objArr[4] = cipherState;
                            objArr[3] = cipherState;
                            objArr[2] = (int) seed;
                            objArr[1] = cipherState;
                            objArr[0] = cipherState;
                            Object method = Registry.methods.get(378437852);
                            if (method == null) {
                                char c = (char) KeyEvent.keyCodeFromString("");
                                int i2 = View.resolveSizeAndState(0, 0, 0) + 19;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cls = (Class) Registry.resolveClass(c, i2,
                                        1092 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte b = (byte) (tableSeed & 3);
                                byte b2 = (byte) (b - 1);
                                Object[] objArr2 = new Object[1];
                                decryptName(b, b2, (byte) b2, objArr2);
                                method = cls.getMethod((String) objArr2[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                Registry.methods.put(378437852, method);
                            }
                            // The reflected method receives cipherState and seed and returns a
                            // column. It is compared with col2 to pick which of three rules
                            // applies.
                            column = (Integer) ((Method) method).invoke(null, objArr);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }

                        // In this case, the first index comes from another cached reflected
                        // method, while the second index is row2 * seed + col2.
                        if (column == cipherState.col2) {
                            int firstIndex;
                            try {
                                Object[] objArr = new Object[11];
                                objArr[10] = cipherState;
                                objArr[9] = (int) seed;
                                objArr[8] = cipherState;
                                objArr[7] = (int) seed;
                                objArr[6] = (int) seed;
                                objArr[5] = cipherState;
                                objArr[4] = cipherState;
                                objArr[3] = (int) seed;
                                objArr[2] = (int) seed;
                                objArr[1] = cipherState;
                                objArr[0] = cipherState;
                                Object method = Registry.methods.get(1198302090);
                                if (method == null) {
                                    Class cls = (Class) Registry.resolveClass((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            33 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (android.os.Process.myPid() >> 22) + 456);
                                    byte b = (byte) 3;
                                    byte b2 = (byte) (b - 3);
                                    Object[] objArr2 = new Object[1];
                                    decryptName(b, b2, (byte) b2, objArr2);
                                    method = cls.getMethod((String) objArr2[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    Registry.methods.put(1198302090, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, objArr);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // For example, with seed 5, row2 2 and col2 3, secondIndex is 2 * 5 +
                            // 3 = 13.
                            int secondIndex = cipherState.row2 * seed + cipherState.col2;
                            result[cipherState.index] = table[firstIndex];
                            result[cipherState.index + 1] = table[secondIndex];
                        } else if (cipherState.row1 == cipherState.row2) {
                            // Same row: both columns move one step left with wraparound. With seed
                            // 5, col 0 becomes (0 + 5 - 1) % 5 = 4, and col 3 becomes 2.
                            cipherState.col1 = (cipherState.col1 + seed - 1) % seed;
                            cipherState.col2 = (cipherState.col2 + seed - 1) % seed;
                            int firstIndex = cipherState.row1 * seed + cipherState.col1;
                            int secondIndex = cipherState.row2 * seed + cipherState.col2;
                            result[cipherState.index] = table[firstIndex];
                            result[cipherState.index + 1] = table[secondIndex];
                        } else {
                            // Different rows and columns: the columns are swapped. With seed 5,
                            // row1 1, col1 3, row2 2 and col2 0, the indices are 1 * 5 + 0 = 5 and
                            // 2 * 5 + 3 = 13.
                            int firstIndex = cipherState.row1 * seed + cipherState.col2;
                            int secondIndex = cipherState.row2 * seed + cipherState.col1;
                            result[cipherState.index] = table[firstIndex];
                            result[cipherState.index + 1] = table[secondIndex];
                        }
                    }
                    // The state advances by a whole pair, which is why pairLimit must be even.
                    cipherState.index += 2;
                }
            }

            // Applies to every char, including an odd trailing one. Since XOR with the same
            // constant is its own inverse, this step alone is reversible.
            for (int index2 = 0; index2 < input; index2++) {
                result[index2] ^= 0x359a;
            }

            // The caller reads out[0] and interns it, so equal keys share one String instance.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the char table and seed that decryptString reads on every call. The static initializer
     * runs it when the class is initialised, before any static method can use these values.
     */
    static void initSeeds() {
        maskChars = new char[]{};
        seedChar = '\u2679';
    }

    // Builds a reflective method name from the encoded byte table; the result is stored in out[0].
    private static void decryptName(int base, short offsetSeed, byte lengthSeed, Object[] out) {
        byte[] table = encodedTable;
        int current = 121 - base;
        int position = 4 - offsetSeed * 3;
        int limit = 1 - lengthSeed * 4;
        byte[] res = new byte[limit];
        int idx = -1;
        final int end = limit - 1;
        // With no table, the start value is lowered by position and position advances once before
        // the loop.
        if (table == null) {
            current += -position;
            position++;
            idx = -1;
        }
        while (true) {
            idx++;
            res[idx] = (byte) current;
            if (idx == end) {
                break;
            }
            current += -table[position];
            position++;
        }
        // The String(byte[], int) constructor uses 0 as the high byte, so each byte becomes one
        // char from 0 to 255.
        out[0] = new String(res, 0);
    }

    /**
     * Fills the byte table read by decryptName and the tableSeed whose low two bits pick
     * decryptName arguments in decryptString.
     */
    static void initTable() {
        encodedTable = new byte[]{};
        tableSeed = 221;
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, escape without a throws clause. The
     * method never returns normally; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only its low two bits are used, as (tableSeed & 3) when building a name argument in
     * decryptString.
     */
    public static int tableSeed;
    public static byte[] encodedTable;
    private static char[] maskChars;
    private static char seedChar;

    static {
        // Runs initTable before initSeeds; both complete before newInstance or onCreate can decode
        // any key.
        initTable();
        initSeeds();
    }
}
