/*
 * Fragment that displays a facial recognition result. newInstance stores the selfie file, the
 * document file and the results on the instance and retains it, so these fields survive
 * configuration changes without an arguments bundle. onCreateView fills the binding from the
 * results: status icon, score colour and text, match or mismatch label, and both images loaded
 * through Glide. It then publishes an existing-user verdict to the binding's resultLiveData.
 * Without results it returns the layout unfilled.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.FacialRecognitionResultsBinding;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {
    /**
     * Set only by newInstance; an instance created another way leaves these fields null, and
     * onCreateView then skips all binding.
     */
    private FacialRecognitionResults results;
    private File selfieFile;
    private File documentFile;
    private static int sCounter;
    private static int sGuard = 1;

    public static FacialRecognitionResultsFragment newInstance(File selfieFile,
                                                               File documentFile,
                                                               FacialRecognitionResults results) {
        FacialRecognitionResultsFragment fragment = new FacialRecognitionResultsFragment();
        fragment.selfieFile = selfieFile;
        fragment.documentFile = documentFile;
        fragment.results = results;
        // Retaining the instance keeps these plain fields across configuration changes, since
        // nothing is saved to arguments or to saved state.
        fragment.setRetainInstance(true);
        int i = sCounter + 15;
        sGuard = i % 128;
        int i2 = i % 2;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        FacialRecognitionResultsBinding binding = FacialRecognitionResultsBinding.inflate(inflater, container);
        if (results != null) {
            int i = sGuard + 79;
            sCounter = i % 128;
            if (i % 2 != 0) {
                this.results.getOverallScoreAndResultStatus();
                Object obj = null;
                obj.hashCode();
                throw null;
            } else if ((this.results.getOverallScoreAndResultStatus() != null ? '\\' : 'b') != 'b') {
                binding.statusIcon.setImageResource(this.results.getOverallStatusIconResId());
                binding.scoreText.setTextColor(ContextCompat.getColor(inflater.getContext(), this.results.getOverallStatusColorResId()));
                binding.scoreText.setText(this.results.getOverallScore());
                // The label depends only on whether the overall status is positive.
                binding.resultText.setText(this.results.getOverallStatusIsPositive() ? R.string.onboard_sdk_facial_recognition_match : R.string.onboard_sdk_facial_recognition_mismatch);
                // Both caches are skipped, so a file rewritten at the same path is read again
                // instead of being served from cache.
                Glide.with(this).load(this.selfieFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.onboard_sdk_placeholder_face).into(binding.selfieView);
                // The listener only hides the document placeholder once the image arrives; a
                // failed load leaves it visible.
                Glide.with(this).load(this.documentFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).addListener(new RequestListener() {
                    private static int sCounter;
                    private static int sGuard = 1;

                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target.
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        int i = sGuard + 85;
                        sCounter = i % 128;
                        int i2 = i % 2;
                        int i3 = sCounter + 15;
                        sGuard = i3 % 128;
                        if ((i3 % 2 == 0 ? '[' : 21) != '[') {
                            return false;
                        }
                        int i4 = 66 / 0;
                        return false;
                    }

                    // Untyped callback that casts the resource to Drawable and forwards it to the
                    // typed overload.
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        int i = sGuard + 79;
                        sCounter = i % 128;
                        if ((i % 2 != 0 ? '3' : 'S') != '3') {
                            boolean onResourceReady = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                            int i2 = sCounter + 123;
                            sGuard = i2 % 128;
                            int i3 = i2 % 2;
                            return onResourceReady;
                        }
                        onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }

                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int i = sGuard + 59;
                        sCounter = i % 128;
                        int i2 = i % 2;
                        // INVISIBLE keeps the placeholder's space, so the document view does not
                        // move; returning false lets Glide still put the drawable into the view.
                        binding.documentPlaceholder.setVisibility(4);
                        int i3 = sGuard + 93;
                        sCounter = i3 % 128;
                        if ((i3 % 2 != 0 ? 'Q' : ';') == ';') {
                            return false;
                        }
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                }).into(binding.documentView);
            }
            // An existing user is marked FAIL and a new user OK; for example, isExistingUser true
            // posts the pair (yes text, FAIL).
            boolean existingUser = this.results.isExistingUser();
            String existingUserText = getString(existingUser ? R.string.onboard_sdk_results_yes : R.string.onboard_sdk_results_no);
            ResultsStatus status;
            if (existingUser) {
                int i1 = sGuard + 27;
                sCounter = i1 % 128;
                int i2 = i1 % 2;
                status = ResultsStatus.FAIL;
            } else {
                status = ResultsStatus.OK;
                int i1 = sCounter + 7;
                sGuard = i1 % 128;
                int i2 = i1 % 2;
            }
            // The binding's LiveData carries both the display text and the status, so any observer
            // of the binding can render both from one value.
            binding.resultLiveData.setValue(new Pair<String, ResultsStatus>(existingUserText, status));
            int i5 = sCounter + 57;
            sGuard = i5 % 128;
            int i6 = i5 % 2;
        }
        // The root is returned whether or not results were bound.
        return binding.getRoot();
    }
}
