package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a record of what the capture screens have captured in this process: ID sides and documents.
 */
public final class CaptureTracker {

    private static final CaptureTracker INSTANCE = new CaptureTracker();

    /**
     * One capture: the image file, what it shows, and the key it was saved under.
     */
    public static final class Capture {
        public final String imagePath;
        public final String kind;
        public final boolean secondId;
        public final String imageKey;

        Capture(String imagePath, String kind, boolean secondId, String imageKey) {
            this.imagePath = imagePath;
            this.kind = kind;
            this.secondId = secondId;
            this.imageKey = imageKey;
        }
    }

    private final List<Capture> captures = Collections.synchronizedList(new ArrayList<>());

    private CaptureTracker() {
    }

    public static CaptureTracker getInstance() {
        return INSTANCE;
    }

    /**
     * An ID side was captured: its image, the ID type the user chose, whether it is the second ID,
     * and the side (the validation phase).
     */
    public void onIdCaptured(String imagePath, String idTypeName, boolean secondId, ValidationPhase phase) {
        captures.add(new Capture(imagePath, idTypeName + ":" + phase, secondId, phase == null ? null : phase.name()));
    }

    /**
     * A document was captured into the given file.
     */
    public void onDocumentCaptured(File file, DocumentType documentType, String imageKey) {
        captures.add(new Capture(file == null ? null : file.getPath(),
                documentType == null ? null : documentType.name(), false, imageKey));
    }
}
