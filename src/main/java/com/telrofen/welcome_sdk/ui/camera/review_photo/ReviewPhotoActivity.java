/*
 * Review screen for a picture just taken. start opens it for result with the document type;
 * onCreate wires continue to RESULT_OK and retake to RESULT_CANCELED, builds a presenter on the
 * repository and asks it for the photo of that type. The photo comes back through showPhoto or,
 * when there is none, showPhotoMissing with its generic preview.
 * BaseValidationActivity.onActivityResult matches the request code and uploads on RESULT_OK or
 * restarts the phase otherwise.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

/**
 * Shows the picture just taken: the user keeps it (RESULT_OK) or takes it again (RESULT_CANCELED).
 */
public class ReviewPhotoActivity extends BaseActivity implements ReviewPhotoContract.View {

    /**
     * The only request code that BaseValidationActivity.onActivityResult acts on.
     */
    public static final int REQUEST_REVIEW_PHOTO = 1030;
    private static final String EXTRA_DOCUMENT_TYPE = "documentType";

    ReviewPhotoPresenter mReviewPhotoPresenter;

    private ImageView photoView;

    public static void start(Activity activity, DocumentType documentType) {
        Intent intent = new Intent(activity, ReviewPhotoActivity.class);
        intent.putExtra(EXTRA_DOCUMENT_TYPE, documentType);
        activity.startActivityForResult(intent, REQUEST_REVIEW_PHOTO);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboard_sdk_activity_review_photo);
        photoView = findViewById(R.id.photo);
        findViewById(R.id.continueButton).setOnClickListener(view -> close(Activity.RESULT_OK));
        findViewById(R.id.retakeButton).setOnClickListener(view -> close(Activity.RESULT_CANCELED));
        mReviewPhotoPresenter = new ReviewPhotoPresenter(getRepo(), this);
        // An intent without the extra falls back to FRONT_ID.
        DocumentType documentType = (DocumentType) getIntent().getSerializableExtra(EXTRA_DOCUMENT_TYPE);
        mReviewPhotoPresenter.loadPhoto(documentType != null ? documentType : DocumentType.FRONT_ID);
    }

    private void close(int result) {
        setResult(result);
        finish();
    }

    /**
     * Back counts as a retake: the capture phase starts again.
     */
    @Override
    public void onBackPressed() {
        close(Activity.RESULT_CANCELED);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.REVIEW_PHOTO;
    }

    @Override
    public Modules getModule() {
        return Modules.ID;
    }

    @Override
    public void showPhoto(Bitmap photo) {
        photoView.setImageBitmap(photo);
    }

    @Override
    public void showPhotoMissing() {
        photoView.setImageResource(R.drawable.onboard_sdk_document_preview_generic);
    }
}
