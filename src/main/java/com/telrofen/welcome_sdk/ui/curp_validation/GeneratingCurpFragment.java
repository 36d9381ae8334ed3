/*
 * Collects a person's name, surnames, gender, birth date, state and a show-error flag as fragment
 * arguments, then requests a CURP from the repository while a spinner turns. Bundle keys are
 * produced at run time by decodeString, and each key seed is the same in newInstance and onCreate,
 * so writer and reader match. onCreate turns the numeric gender and state ids into strings from
 * resource arrays. onCreateView starts the spinner, and onStart sends the request. The result is
 * shown on screen, and about two seconds later it goes to the host listener.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.a.b.DecodeCursor;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.GeneratingCurpBinding;
import com.telrofen.welcome_sdk.commons.ui.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class GeneratingCurpFragment extends BaseFragment<GeneratingCurpFragment.GeneratingCurpFragmentInterface> {

    public static byte[] methodNameTable;
    public static int methodNameBase;
    /**
     * Key material mixed into every decoded value. Set once by initDecodeKey in the static
     * initializer.
     */
    private static long decodeKey;

    private GeneratingCurpBinding binding;
    /**
     * Holds both the request subscription and the delayed-result timer, so clearing it in onStop
     * cancels either one still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private String name;
    private String paternalSurname;
    private String maternalSurname;
    private String gender;

    private String birthDate;
    private String state;
    /**
     * Read in showResult. When false, a failed result changes only the icon and title, and the
     * error container stays as the layout defines it.
     */
    private boolean showErrorOnFailure;

    static {
        // Runs before any decodeString call, because buildMethodName reads methodNameTable and
        // decodeString reads decodeKey.
        initMethodNameTable();
        initDecodeKey();
    }

    /**
     * The two ids are stored as raw ints and converted in onCreate. Each must be 1-based: genderId
     * 1 selects the first entry of the genders array.
     */
    public static GeneratingCurpFragment newInstance(String name,
                                                     String paternalSurname,
                                                     String maternalSurname,
                                                     int genderId,
                                                     String birthDate,
                                                     int stateId,
                                                    boolean showErrorOnFailure) {
        GeneratingCurpFragment fragment = new GeneratingCurpFragment();
        Bundle bundle = new Bundle();
        Object[] nameKey = new Object[1];
        // The seed alone selects which key is decoded. The same seed must be used in onCreate, or
        // getString will miss the value.
        decodeString("", 37061, nameKey);
        bundle.putString(((String) nameKey[0]).intern(), name);
        Object[] paternalSurnameKey = new Object[1];
        decodeString("", 2111, paternalSurnameKey);
        bundle.putString(((String) paternalSurnameKey[0]).intern(), paternalSurname);
        Object[] maternalSurnameKey = new Object[1];
        decodeString("", 13619, maternalSurnameKey);
        bundle.putString(((String) maternalSurnameKey[0]).intern(), maternalSurname);
        Object[] genderKey = new Object[1];
        decodeString("", 23369, genderKey);
        bundle.putInt(((String) genderKey[0]).intern(), genderId);
        Object[] birthDateKey = new Object[1];
        decodeString("", 22937, birthDateKey);
        bundle.putString(((String) birthDateKey[0]).intern(), birthDate);
        Object[] stateKey = new Object[1];
        decodeString("", 15823, stateKey);
        bundle.putInt(((String) stateKey[0]).intern(), stateId);
        Object[] showErrorKey = new Object[1];
        decodeString("", 64451, showErrorKey);
        bundle.putBoolean(((String) showErrorKey[0]).intern(), showErrorOnFailure);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getSoftInputMode() {
        // Asks the window to resize when the soft keyboard opens.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, every field stays null or false, and onStart still sends the request
        // with those values.
        if (getArguments() != null) {
            Object[] nameKey = new Object[1];
            decodeString("", 37061, nameKey);
            name = getArguments().getString(((String) nameKey[0]).intern());
            Object[] paternalSurnameKey = new Object[1];
            decodeString("", 2111, paternalSurnameKey);
            paternalSurname = getArguments().getString(((String) paternalSurnameKey[0]).intern());
            Object[] maternalSurnameKey = new Object[1];
            decodeString("", 13619, maternalSurnameKey);
            maternalSurname = getArguments().getString(((String) maternalSurnameKey[0]).intern());

            Object[] genderKey = new Object[1];
            decodeString("", 23369, genderKey);
            int genderId = getArguments().getInt(((String) genderKey[0]).intern());
            // Turns the 1-based id into an array index. An id of 0 would index one before the
            // array start.
            gender = getResources().getStringArray(R.array.onboard_sdk_genders_values)[genderId - 1];

            Object[] birthDateKey = new Object[1];
            decodeString("", 22937, birthDateKey);
            birthDate = getArguments().getString(((String) birthDateKey[0]).intern());

            Object[] stateKey = new Object[1];
            decodeString("", 15823, stateKey);
            int stateId = getArguments().getInt(((String) stateKey[0]).intern());
            String[] states = getResources().getStringArray(R.array.onboard_sdk_mexico_states_values);
            // Same 1-based mapping as gender, here against the states array. For example, stateId
            // 3 reads states[2].
            state = states[stateId - 1];
            Object[] showErrorKey = new Object[1];
            decodeString("", 64451, showErrorKey);
            showErrorOnFailure = getArguments().getBoolean(((String) showErrorKey[0]).intern());

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before the spinner starts, because startSpinnerAnimation reads
        // binding.statusImage.
        binding = GeneratingCurpBinding.inflate(inflater,container);
        startSpinnerAnimation();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. A stop clears the pending work, so a later start sends the request
        // again.
        requestCurp(name,paternalSurname,maternalSurname,gender,birthDate,state);
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
    }

    private void  startSpinnerAnimation(){
        Animation rotation =  AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_rotate);
        // Keeps the rotated state when the animation ends. The linear interpolator keeps the
        // rotation speed constant.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new LinearInterpolator());
        binding.statusImage.startAnimation(rotation);
    }

    private void stopSpinnerAnimation(){
        binding.statusImage.clearAnimation();
    }

    private void showResult(boolean isValid) {
        this.stopSpinnerAnimation();
        // Replaces the spinner with a success or failure icon after the rotation is cleared.
        binding.statusImage.setImageResource( isValid ? R.drawable.onboard_sdk_ic_success : R.drawable.onboard_sdk_ic_failure);
        if (isValid) {
            binding.titleText.setText(R.string.onboard_sdk_curp_verified);
        } else {
            binding.titleText.setText(R.string.onboard_sdk_curp_generating_failure_title);
            if (showErrorOnFailure){
                binding.errorContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestCurp(String name,
                             String paternalSurname,
                             String maternalSurname,
                             String gender,
                             String birthDate,
                             String state) {

        // The repository call runs on the IO scheduler, and its result is delivered on the main
        // thread, where the views can be touched.
        disposables.add(getRepo().addCurpV2(name,paternalSurname,maternalSurname,gender, birthDate,state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread() )
                .subscribe(responseAddCurpV2 -> {
                    // On success, the CURP, its validity and the extra data map are passed on as
                    // they are.
                    finishWithResult(responseAddCurpV2.getCurp(), responseAddCurpV2.isValid(),responseAddCurpV2.getData());
                }, throwable -> {
                    // Any error is logged and reported as an invalid result with a null CURP and
                    // null data, so the listener is still called.
                    Timber.e(throwable);
                    finishWithResult(null, false,null);
                }));
    }

    private void finishWithResult(String curpResult, boolean isValid, Map<String, Object> data){
        // Updates the screen at once, while the listener call below waits two seconds so the user
        // can see the outcome.
        showResult(isValid);

        // The timer is added to disposables, so stopping within the two seconds drops this
        // notification.
        disposables.add(Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
            getListener().generatingCurp_onComplete(curpResult, isValid,data);
                }, throwable -> reportComplete(curpResult, isValid,data, throwable)));
    }

    /**
     * Declared to throw Exception so it fits the error consumer of subscribe. It still notifies
     * the listener with the same values after logging.
     */
    private void reportComplete(String curpResult, boolean isValid,Map data, Throwable throwable) throws Exception {
        Timber.e(throwable);
        getListener().generatingCurp_onComplete(curpResult, isValid,data);
    }

    // Decodes an encoded string through reflectively resolved decoder methods.
    private static void decodeString(String encoded, int seed, Object[] result) {
        try {
            char[] chars = encoded == null ? null : encoded.toCharArray();
            DecodeCursor cursor = new DecodeCursor();
            // The seed becomes the cursor offset, so the same input string decodes differently for
            // different seeds.
            cursor.offset = seed;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.position = 0;
            // The body never advances cursor.position itself. It relies on the second reflective
            // call to move it forward.
            while (cursor.position < chars.length) {
                int index = cursor.position;
                char c = chars[cursor.position];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) c;
                    // Each decoder Method is looked up once and cached under a fixed integer id.
                    // Later iterations and calls reuse it.
                    Object method = ReflectionCache.methodCache.get(1046202843);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) 30815, 18, 622);
                        Object[] methodName = new Object[1];
                        buildMethodName((byte) 0, (short) 0, (short) 0, methodName);
                        method = decoderClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1046202843, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception from the target in
                    // InvocationTargetException. Unwrapping the cause rethrows the decoder's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each decoded value is XORed with a mask built from decodeKey and a fixed
                // constant before it is stored.
                decoded[index] = value ^ (decodeKey ^ 0x2463abf52c0bfdcdL);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(877460609);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) 0, 27, 507);
                        Object[] methodName = new Object[1];
                        buildMethodName((byte) 1, (short) 0, (short) 0, methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(877460609, method);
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
            // The second pass narrows each stored long to a char. It uses the same advancing call
            // to step through the positions.
            char[] output = new char[length];
            cursor.position = 0;
            while (cursor.position < chars.length) {
                output[cursor.position] = (char) (int) decoded[cursor.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(877460609);
                    if (method == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) 0, 27, 507);
                        Object[] methodName = new Object[1];
                        buildMethodName((byte) 1, (short) 0, (short) 0, methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(877460609, method);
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
            // The decoded key is returned through the one-element array, as with buildMethodName.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping it, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    static void initDecodeKey() {
        decodeKey = 4849850465595702172L;
    }

    // Builds a decoder method name from the method name table.
    private static void buildMethodName(byte seed, short start, short count, Object[] result) {
        // With start and count both 0, length is 1 and index starts at 3, so the table is never
        // read.
        int length = 1 - count * 4;
        int index = 3 - start * 4;
        // The single byte written is seed*2+108. For example, seed 0 gives 108 and seed 1 gives
        // 110.
        int value = seed * 2 + 108;
        byte[] table = methodNameTable;
        byte[] bytes = new byte[length];
        int position = 0;
        // The table is filled by initMethodNameTable in the static initializer, so this branch
        // applies only if that has not run.
        if (table == null) {
            value += -length;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            // Returns as soon as length bytes are written. With a length of 1, that happens on the
            // first pass.
            if (next == length) {
                // This String constructor takes each byte as the low half of a char, with a high
                // byte of 0.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[index];
            position = next;
        }
    }

    static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameBase = 120;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The host must implement this interface. generatingCurp_onComplete is called exactly once per
     * completed request, either from the timer or from its error handler.
     */
    public interface GeneratingCurpFragmentInterface {
        void generatingCurp_onComplete(String curp, boolean successful, Map<String, Object> data);
    }
}
