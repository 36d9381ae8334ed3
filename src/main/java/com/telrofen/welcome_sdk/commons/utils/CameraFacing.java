package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Point;

/** Which way the running camera faces, and where its preview sits in the view. */
public final class CameraFacing {

    public enum Direction {
        FRONT,
        BACK
    }

    /** The camera that is open; the camera screens set its facing when they open one. */
    public static final CameraFacing current = new CameraFacing();

    public Direction facing = Direction.BACK;

    /**
     * Top-left corner of a preview of the given size centered in the view. The front camera's
     * preview is mirrored around the same center, so both facings share the position.
     */
    public static Point getPreviewPosition(int width, int height, int viewWidth, int viewHeight, Direction facing) {
        return new Point((viewWidth - width) / 2, (viewHeight - height) / 2);
    }
}
