/*
 * Shared base of the ID and document capture screens: onCreate binds the views with ButterKnife,
 * builds a Dagger component from the SDK's repository component and a module that offers this
 * activity as the view, injects the presenter and initialises it with the launch intent. Resume,
 * pause and destroy are passed on to the presenter. The presenter asks for the review screen
 * through showReviewActivity, whose outcome comes back in onActivityResult as either an upload or
 * a restart of the phase, and a finished document capture is published on the SDK's document
 * validation bus before the screen closes.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.commons.utils.DocumentTypeUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUris;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.DocumentValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ID and document capture screens: binds the capture frame's views, gets its presenter
 * and passes the presenter's results on.
 */
public abstract class BaseValidationActivity extends CameraActivity implements BaseValidationContract.View {

    /**
     * Null until inject runs in onCreate; ValidationActivity.getScreenName checks for that null.
     */
    @Inject
    protected BaseValidationPresenter presenter;

    protected VignetteView mVignette;
    protected FlashingBorderView mVignetteFlashingBorder;
    protected View containerTitleAndCloseButton;
    protected TextView mIdScanTitle;
    protected ImageView ivPassportOverlay;
    protected ImageView ivIdFrontOverlay;
    protected ImageView ivDocumentOverlay;
    public Button btnShutter;

    int colorTransparent;
    int colorWhite;
    int colorAccent;
    int colorSuccess;
    int vignetteBorderThickness;
    int vignetteCornerRadius;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy after the presenter is
     * destroyed.
     */
    private Unbinder unbinder;

    /**
     * Opens a capture screen for the document; a document the user picked elsewhere comes as its
     * uri.
     */
    public static void startDocumentValidation(Context context, Class<? extends BaseValidationActivity> activityClass,
                                               DocumentType documentType, @Nullable Uri documentUri) {
        // A null class falls back to DocumentValidationActivity. The type always goes into the
        // intent, the uri only when given, and the screen is started without a request code, so
        // its outcome reaches the app through onDocumentValidationCompleted and the bus.
        Intent intent = new Intent(context, activityClass != null ? activityClass : DocumentValidationActivity.class);
        DocumentTypeUtils.putIntoIntent(intent, documentType);
        if (documentUri != null) {
            IntentUris.putIntoIntent(intent, documentUri);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        DaggerBaseValidationComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .baseValidationPresenterModule(new BaseValidationPresenterModule(this))
                .build()
                .inject(this);
        // Runs last, once the presenter is injected; it gets the intent that
        // startDocumentValidation built when the screen was opened that way.
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before super, the reverse of the order in onResume.
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Order: presenter destroyed first, then the views unbound, then super.
        presenter.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
    }

    /**
     * The user kept the reviewed picture: it is uploaded. Otherwise the phase starts again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_REVIEW_PHOTO is handled here. Any result other than RESULT_OK, such as
        // retake or back in ReviewPhotoActivity, re-enters the same phase, subscribes to pictures
        // again and restarts validation.
        if (requestCode != ReviewPhotoActivity.REQUEST_REVIEW_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK) {
            presenter.uploadSavedScan();
        } else {
            presenter.setIdValidationPhase(presenter.getValidationPhase());
            presenter.subscribeToPictures();
            presenter.startValidation();
        }
    }

    @Override
    public void showReviewActivity(DocumentType documentType) {
        // runOnUiThread runs the call at once on the main thread and posts it from any other, so
        // the presenter may call this from a worker thread.
        runOnUiThread(() -> ReviewPhotoActivity.start(this, documentType));
    }

    /**
     * The document capture is over: its result goes to the app and the screen closes.
     */
    @Override
    public void onDocumentValidationCompleted(DocumentValidationResult result) {
        // The result is emitted before finish, so subscribers get it while the screen is closing.
        IncodeWelcome.getInstance().getDocumentValidationBus().onNext(result);
        finish();
    }
}
