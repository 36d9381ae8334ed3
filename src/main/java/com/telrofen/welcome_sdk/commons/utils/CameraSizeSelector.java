/*
 * Picks a camera preview size and a matching still-picture size for an android.hardware.Camera and
 * returns them together as a PreviewPair. chooseSize reads the sensor orientation and treats 90
 * and 270 degrees as sideways. It orders the target width and height to match, asks
 * buildCandidates for preview/picture pairs of equal aspect ratio within the size bounds, and lets
 * pickBest choose one. pickBest chooses by exact match, by fitting inside the target, or by a
 * weighted area-and-ratio score from scoreRatio. Every log message, and the focus mode name in
 * hasFocusMode, is produced at run time by decodeString from a key, a length and an offset into
 * the static encodedChars table. All methods share the static step counters, which are kept modulo
 * 128.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.support.IndexHolder;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class CameraSizeSelector {
	/**
	 * Running-sum byte source read by decodeBytes; initEncodedBytes sets it first thing in the
	 * static initializer.
	 */
	public static byte[] encodedBytes;
	public static int encodedBytesSeed;
	/**
	 * Advanced by decodeString on entry and on exit, each kept in 0..127.
	 */
	private static int decodeStepIndex;
	private static int decodeStepSeed;
	// Step counters: their parity drives branches that normally never trigger.
	private static int stepIndex;
	private static int stepSeed;
	/**
	 * Character table that decodeString indexes as offset plus position; every offset plus length
	 * used must stay within its 1038 entries.
	 */
	private static char[] encodedChars;
	/**
	 * Passed unchanged as the third argument of the per-character reflected call in decodeString.
	 */
	private static long decodeKey;

	static {
		// ByteBuffer.asCharBuffer reads the bytes as big-endian two-byte chars, so 1038 chars need
		// 2076 bytes. Any failure, such as a buffer underflow when fewer bytes are available, is
		// rethrown unchecked through sneakyThrow, which makes class initialization fail.
		try {
			initEncodedBytes();
			decodeStepIndex = 0;
			decodeStepSeed = 1;
			stepIndex = 0;
			stepSeed = 1;
			char[] chars = new char[1038];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1038);
			encodedChars = chars;
			decodeKey = 3983830210016846987L;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Holds a preview size (first) and the still-picture size chosen to go with it; both fields
	 * are set once in the constructor and are read through getFirst, getSecond and previewOf.
	 */
	public static final class PreviewPair {
		private static int pairStepIndex;
		private static int pairStepSeed = 1;
		private Camera.Size first;
		private Camera.Size second;

		/**
		 * Static accessor used in pickBest's log calls to read a pair's preview size; it returns
		 * pair.first, so a null pair throws NullPointerException.
		 */
		static Camera.Size previewOf(PreviewPair pair) {
			int step = pairStepSeed + 13;
			pairStepIndex = step % 128;
			int trap = step % 2 != 0 ? 1 : 0;
			Camera.Size size = pair.first;
			if (trap != 0) {
				try {
					int unused = 61 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
			return size;
		}

		PreviewPair(Camera.Size first, Camera.Size second) {
			this.first = first;
			this.second = second;
		}

		/**
		 * Returns the preview size; the pair counters move by 37 and then 7, modulo 128, without
		 * changing the result.
		 */
		public final Camera.Size getFirst() {
			int step = pairStepSeed + 37;
			int index = pairStepIndex = step % 128;
			int parity = step % 2;
			Camera.Size size = first;
			int nextStep = index + 7;
			pairStepSeed = nextStep % 128;
			int nextParity = nextStep % 2;
			return size;
		}

		/**
		 * Returns the picture size that buildCandidates matched to the preview.
		 */
		public final Camera.Size getSecond() {
			int step = pairStepSeed + 115;
			int index = pairStepIndex = step % 128;
			int parity = step % 2;
			Camera.Size size = second;
			int nextStep = index + 113;
			pairStepSeed = nextStep % 128;
			if ((nextStep % 2 == 0 ? 21 : 11) != 11) {
				try {
					int trap = 4 / 0;
					return size;
				} catch (Throwable e) {
					throw e;
				}
			}
			return size;
		}
	}

	/**
	 * Reads the orientation of camera cameraId through Camera.getCameraInfo and brings it into
	 * 0..359; the second argument is not read.
	 */
	private static int getCameraOrientation(int cameraId, int unused) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		// facing 1 is the front camera
		if ((info.facing == 1 ? 24 : 20) != 20) {
			int step = stepSeed + 57;
			stepIndex = step % 128;
			int parity = step % 2;
			int orientation = info.orientation % 360;
			int nextStep = stepIndex + 49;
			stepSeed = nextStep % 128;
			if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
				try {
					int trap = 88 / 0;
					return orientation;
				} catch (Throwable e) {
					throw e;
				}
			}
			return orientation;
		}
		// Adding 360 before the modulo keeps the value non-negative for any orientation above
		// -360; a back camera reporting 90 yields (90 + 360) % 360 = 90.
		int orientation = (info.orientation + 360) % 360;
		int step = stepSeed + 9;
		stepIndex = step % 128;
		int parity = step % 2;
		return orientation;
	}

	/**
	 * Returns true only for 90 and 270. With 0 or 180 both tests pass and false is returned; 90
	 * fails the first test and 270 fails the second, so both fall through to true. Any other
	 * value, such as 45, also returns false.
	 */
	public static boolean isSideways(int rotation) {
		int step = stepSeed + 97;
		int next = step % 128;
		stepIndex = next;
		int parity = step % 2;
		if ((rotation != 90 ? 29 : 21) != 21 && (rotation == 270 ? 1 : 0) != 1) {
			next += 45;
			stepSeed = next % 128;
			int nextParity = next % 2;
			return false;
		}
		return true;
	}

	/**
	 * Builds the list that pickBest chooses from. Each preview whose shorter side is at least 400
	 * pixels is matched against the picture sizes in sorted order. With firstPictureOnly it is
	 * paired with the first picture regardless of ratio. Otherwise it is paired with the first
	 * picture of the same aspect ratio whose relevant side lies in [minSize, maxSize) after
	 * scaling. The returned list is never empty, because a fallback pair is added when nothing
	 * matched.
	 */
	private static List<PreviewPair> buildCandidates(Camera camera, Resources resources, boolean sideways,
			boolean scaleToScreen, int maxSize, int minSize, boolean firstPictureOnly) {
		float screenScale;
		// With scaleToScreen, both bounds are multiplied by the display height divided by
		// width*0.86/0.6279. For a 1080x1920 display that is 1920 / 1479.2, about 1.30, so a
		// maxSize of 1280 becomes about 1661; without it the bounds are used as given.
		if ((scaleToScreen ? 0 : 1) != 1) {
			DisplayMetrics displayMetrics = resources.getDisplayMetrics();
			int widthPixels = displayMetrics.widthPixels;
			screenScale = displayMetrics.heightPixels / (widthPixels * 0.86F / 0.6279F);
		} else {
			screenScale = 1.0F;
		}
		// The supported lists are copied into arrays so that sorting them leaves the parameter
		// lists in their original order.
		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
		List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
		int pictureCount = supportedPictureSizes.size();
		Camera.Size[] pictureSizes = new Camera.Size[pictureCount];
		supportedPictureSizes.toArray(pictureSizes);
		// largest area first
		Arrays.sort(pictureSizes, (left, right) -> {
			int step = stepIndex + 5;
			stepSeed = step % 128;
			int parity = step % 2;
			int difference = right.width * right.height - left.width * left.height;
			int nextStep = stepIndex + 89;
			stepSeed = nextStep % 128;
			int nextParity = nextStep % 2;
			return difference;
		});
		int previewCount = supportedPreviewSizes.size();
		Camera.Size[] previewSizes = new Camera.Size[previewCount];
		supportedPreviewSizes.toArray(previewSizes);
		// Preview sizes use the same parity-dependent comparator that compareSizeArea implements.
		Arrays.sort(previewSizes, (left, right) -> {
			int step = stepIndex + 107;
			stepSeed = step % 128;
			int difference = (step % 2 == 0 ? 2 : 31) != 2 ? right.width * right.height - left.width * left.height
					: right.width >> right.height >> (left.width >>> left.height);
			int nextStep = stepIndex + 3;
			stepSeed = nextStep % 128;
			int parity = nextStep % 2;
			return difference;
		});
		List<PreviewPair> candidates = new ArrayList<>();
		// The starting fallback is the first entry of each sorted array, so an empty list of
		// supported preview or picture sizes throws ArrayIndexOutOfBoundsException here.
		Camera.Size fallbackPreview = previewSizes[0];
		Camera.Size fallbackPicture = pictureSizes[0];
		// Smallest relevant picture side seen above the maximum bound; starting at Float.MAX_VALUE
		// means the first oversize match always replaces the fallback.
		float smallestOversize = Float.MAX_VALUE;
		for (int previewIndex = 0; previewIndex < previewCount; previewIndex++) {
			int step = stepIndex + 109;
			stepSeed = step % 128;
			int parity = step % 2;
			Camera.Size preview = previewSizes[previewIndex];
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			char key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
			int length = 51 - (byte) KeyEvent.getModifierMetaStateMask();
			int offset = -1 - ImageFormat.getBitsPerPixel(0);
			Object[] decoded = new Object[1];
			decodeString(key, length, offset, decoded);
			Timber.d(((String) decoded[0]).intern(), Integer.valueOf(preview.width), Integer.valueOf(preview.height));
			// Previews whose shorter side is under 400 pixels never become candidates: 640x480
			// passes, while 352x288 does not.
			if ((Math.min(preview.width, preview.height) >= 400 ? 0 : 1) != 1) {
				float previewRatio = (float) preview.width / preview.height;
				int pictureIndex = 0;
				Camera.Size picture;
				// The loop ends in one of three ways. A break with picture set means a size fit
				// the bounds, and the pair is added below. picture = null means the list ran out
				// or a matching picture fell below the minimum. With firstPictureOnly, the loop
				// also ends after the first picture is added directly.
				while (true) {
					if (pictureIndex < pictureCount) {
						int pictureStep = stepIndex + 61;
						stepSeed = pictureStep % 128;
						int pictureParity = pictureStep % 2;
						picture = pictureSizes[pictureIndex];
						if (!firstPictureOnly) {
							char pictureKey = (char) Color.alpha(0);
							int pictureLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56;
							int pictureOffset = 140 - TextUtils.getTrimmedLength("");
							Object[] pictureDecoded = new Object[1];
							decodeString(pictureKey, pictureLength, pictureOffset, pictureDecoded);
							Timber.d(((String) pictureDecoded[0]).intern(), Integer.valueOf(picture.width),
									Integer.valueOf(picture.height));
							// Aspect ratios must agree within 0.01: a 1280x720 preview (1.7778)
							// matches a 1920x1080 picture but not a 1600x1200 one (1.3333).
							if ((Math.abs(previewRatio - (float) picture.width / picture.height) < 0.01F ? 0 : 1) == 1) {
								pictureIndex++;
								continue;
							}
							char matchKey = (char) (476 - TextUtils.indexOf("", '0', 0));
							int matchLength = 51 - android.os.Process.getGidForName("");
							int matchOffset = View.combineMeasuredStates(0, 0) + 196;
							Object[] matchDecoded = new Object[1];
							decodeString(matchKey, matchLength, matchOffset, matchDecoded);
							Timber.d(((String) matchDecoded[0]).intern());
							float pictureDimension;
							// Sideways sensors measure the bounds against the picture width,
							// others against its height.
							if (sideways) {
								int sideStep = stepSeed + 125;
								stepIndex = sideStep % 128;
								int sideParity = sideStep % 2;
								pictureDimension = picture.width;
							} else {
								pictureDimension = picture.height;
								int sideStep = stepIndex + 61;
								stepSeed = sideStep % 128;
								int sideParity = sideStep % 2;
							}
							// Example with scale 1, minSize 480, maxSize 1280 and a sensor that is
							// not sideways: a 4000x3000 picture has side 3000, above the maximum,
							// so it becomes the oversize fallback. A later 1600x1200 picture has
							// side 1200, inside [480, 1280), and is accepted.
							float minDimension = minSize * screenScale;
							if (!(pictureDimension < minDimension)) {
								float maxDimension = maxSize * screenScale;
								if ((pictureDimension < maxDimension ? 45 : 62) == 45) {
									char acceptKey = (char) (55061 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
									int acceptLength = 36 - KeyEvent.normalizeMetaState(0);
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									int acceptOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
											+ 247;
									Object[] acceptDecoded = new Object[1];
									decodeString(acceptKey, acceptLength, acceptOffset, acceptDecoded);
									Timber.d(((String) acceptDecoded[0]).intern(), Float.valueOf(maxDimension));
									break;
								}
								// remember the smallest picture above the limit as a fallback
								if (pictureDimension < smallestOversize) {
									char fallbackKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
									int fallbackLength = ImageFormat.getBitsPerPixel(0) + 57;
									int fallbackOffset = 284 - (ViewConfiguration.getWindowTouchSlop() >> 8);
									Object[] fallbackDecoded = new Object[1];
									decodeString(fallbackKey, fallbackLength, fallbackOffset, fallbackDecoded);
									Timber.d(((String) fallbackDecoded[0]).intern(), Float.valueOf(maxDimension));
									fallbackPreview = preview;
									fallbackPicture = picture;
									smallestOversize = pictureDimension;
								}
								pictureIndex++;
								continue;
							}
							// A matching picture below the minimum ends the search for this
							// preview. Pictures are ordered by decreasing area, so later pictures
							// of the same ratio are smaller still.
							int smallStep = stepSeed + 45;
							stepIndex = smallStep % 128;
							int smallParity = smallStep % 2;
							char smallKey = (char) (55060 - MotionEvent.axisFromString(""));
							int smallLength = 84 - AndroidCharacter.getMirror('0');
							int smallOffset = 248 - TextUtils.getTrimmedLength("");
							Object[] smallDecoded = new Object[1];
							decodeString(smallKey, smallLength, smallOffset, smallDecoded);
							Timber.d(((String) smallDecoded[0]).intern(), Float.valueOf(minDimension));
						} else {
							char firstKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 32581);
							int firstLength = ExpandableListView.getPackedPositionGroup(0L) + 88;
							int firstOffset = TextUtils.getOffsetAfter("", 0) + 52;
							Object[] firstDecoded = new Object[1];
							decodeString(firstKey, firstLength, firstOffset, firstDecoded);
							Timber.d(((String) firstDecoded[0]).intern(), Integer.valueOf(picture.width),
									Integer.valueOf(picture.height));
							// Only the first picture is paired, with no ratio or bound check;
							// control then reaches picture = null, so the pair is not added a
							// second time.
							candidates.add(new PreviewPair(preview, picture));
						}
					}
					picture = null;
					break;
				}
				if (picture != null) {
					candidates.add(new PreviewPair(preview, picture));
				}
			}
		}
		// When no preview produced a pair, the fallback pair is used: the oversize match with the
		// smallest relevant side or, if none was seen, the first entries of the sorted arrays.
		if (candidates.size() == 0) {
			char emptyKey = (char) TextUtils.getTrimmedLength("");
			float pointLength = PointF.length(0.0F, 0.0F);
			int emptyLength = 101 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
			int emptyOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 340;
			Object[] emptyDecoded = new Object[1];
			decodeString(emptyKey, emptyLength, emptyOffset, emptyDecoded);
			Timber.w(((String) emptyDecoded[0]).intern());
			candidates.add(new PreviewPair(fallbackPreview, fallbackPicture));
		}
		// These two logs report the fallback pair even when other candidates were found.
		char previewKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		int previewLength = 38 - ExpandableListView.getPackedPositionGroup(0L);
		float complexToFloat = TypedValue.complexToFloat(0);
		int previewOffset = 441 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
		Object[] previewDecoded = new Object[1];
		decodeString(previewKey, previewLength, previewOffset, previewDecoded);
		Timber.d(((String) previewDecoded[0]).intern(), Integer.valueOf(fallbackPreview.width),
				Integer.valueOf(fallbackPreview.height));
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		char pictureKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23981);
		int pictureLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 38;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int pictureOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 478;
		Object[] pictureDecoded = new Object[1];
		decodeString(pictureKey, pictureLength, pictureOffset, pictureDecoded);
		Timber.d(((String) pictureDecoded[0]).intern(), Integer.valueOf(fallbackPicture.width),
				Integer.valueOf(fallbackPicture.height));
		return candidates;
	}

	/**
	 * On an odd step it returns the right area minus the left area, so sorting with it puts larger
	 * sizes first. Comparing 640x480 with 1280x720 gives 921600 - 307200 = 614400, which places
	 * 1280x720 ahead. The body is the same as the preview comparator in buildCandidates.
	 */
	private static int compareSizeArea(Camera.Size left, Camera.Size right) {
		int step = stepIndex + 107;
		stepSeed = step % 128;
		int difference = (step % 2 == 0 ? 2 : 31) != 2 ? right.width * right.height - left.width * left.height
				: right.width >> right.height >> (left.width >>> left.height);
		int nextStep = stepIndex + 3;
		stepSeed = nextStep % 128;
		int parity = nextStep % 2;
		return difference;
	}

	/**
	 * Picks the preview/picture pair closest to the requested width and height for camera
	 * cameraId. maxSize and minSize bound the picture side, and scaleToScreen scales those bounds
	 * to the display. preferExact limits each preview to the first picture and switches pickBest
	 * to its exact-then-smaller search. The result may be null, and in that case an error is
	 * logged instead of the chosen sizes.
	 */
	public static PreviewPair chooseSize(Camera camera, Resources resources, int cameraId, int width, int height,
			boolean scaleToScreen, int maxSize, int minSize, boolean preferExact) {
		int step = stepSeed + 51;
		stepIndex = step % 128;
		int parity = step % 2;
		boolean sideways = isSideways(getCameraOrientation(cameraId, 0));
		char key = (char) View.resolveSizeAndState(0, 0, 0);
		int length = 33 - Color.alpha(0);
		int offset = 517 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		Object[] decoded = new Object[1];
		decodeString(key, length, offset, decoded);
		Timber.d(((String) decoded[0]).intern(), Boolean.valueOf(sideways));
		// swap the target dimensions for sideways sensors; width then holds the target height
		int targetWidth;
		// For a 1080x1920 request on a sideways sensor, pickBest receives width 1920 and height
		// 1080. On other sensors it receives 1080 and 1920, since targetWidth takes width and
		// width takes height.
		if (sideways) {
			targetWidth = height;
		} else {
			targetWidth = width;
			width = height;
		}
		// preferExact is passed twice: as firstPictureOnly to buildCandidates and as preferExact
		// to pickBest.
		PreviewPair best = pickBest(
				buildCandidates(camera, resources, sideways, scaleToScreen, maxSize, minSize, preferExact),
				targetWidth, width, 0.12F, preferExact);
		if ((best == null ? 0 : 1) != 1) {
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			char errorKey = (char) (50228 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
			int errorLength = 61 - View.resolveSizeAndState(0, 0, 0);
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int errorOffset = 551 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			Object[] errorDecoded = new Object[1];
			decodeString(errorKey, errorLength, errorOffset, errorDecoded);
			Timber.e(((String) errorDecoded[0]).intern());
			int errorStep = stepIndex + 119;
			stepSeed = errorStep % 128;
			int errorParity = errorStep % 2;
		} else {
			char previewKey = (char) (android.os.Process.myTid() >> 22);
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int previewLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 37;
			float complexToFloat = TypedValue.complexToFloat(0);
			int previewOffset = 611 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
			Object[] previewDecoded = new Object[1];
			decodeString(previewKey, previewLength, previewOffset, previewDecoded);
			Timber.d(((String) previewDecoded[0]).intern(), Integer.valueOf(best.getFirst().width),
					Integer.valueOf(best.getFirst().height));
			char pictureKey = (char) Color.green(0);
			int pictureLength = 36 - (ViewConfiguration.getJumpTapTimeout() >> 16);
			int pictureOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 647;
			Object[] pictureDecoded = new Object[1];
			decodeString(pictureKey, pictureLength, pictureOffset, pictureDecoded);
			Timber.d(((String) pictureDecoded[0]).intern(), Integer.valueOf(best.getSecond().width),
					Integer.valueOf(best.getSecond().height));
		}
		return best;
	}

	/**
	 * Selects one pair; candidate order follows the preview sort in buildCandidates. With
	 * preferExact it returns the first pair whose preview is exactly width x height, failing that
	 * the first that fits within both dimensions, and failing that the first not larger in both.
	 * Otherwise it keeps previews not larger in both dimensions and within 0.12 of the target
	 * ratio, taking the best 0.5/0.5 score. If none qualifies, every candidate is scored with a
	 * 0.3/0.7 weighting.
	 */
	private static PreviewPair pickBest(List<PreviewPair> candidates, int width, int height, float tolerance,
			boolean preferExact) {
		char key = (char) (View.combineMeasuredStates(0, 0) + 18675);
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int length = 33 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
		int offset = (ViewConfiguration.getTouchSlop() >> 8) + 683;
		Object[] decoded = new Object[1];
		decodeString(key, length, offset, decoded);
		Timber.d(((String) decoded[0]).intern(), Integer.valueOf(width), Integer.valueOf(height));
		if (preferExact) {
			// Works on a copy so removals leave candidates intact for the later passes. After each
			// removal the index is stepped back, so the element shifted into that slot is also
			// checked.
			List<PreviewPair> exactMatches = new ArrayList<>(candidates);
			int index = 0;
			while (index < exactMatches.size()) {
				int step = stepIndex + 43;
				stepSeed = step % 128;
				int parity = step % 2;
				PreviewPair pair = exactMatches.get(index);
				if (pair.getFirst().width != width || pair.getFirst().height != height) {
					exactMatches.remove(index);
					index--;
				}
				index++;
				int nextStep = stepIndex + 123;
				stepSeed = nextStep % 128;
				int nextParity = nextStep % 2;
			}
			if ((!exactMatches.isEmpty() ? 0 : 1) != 1) {
				char exactKey = (char) (ImageFormat.getBitsPerPixel(0) + 17306);
				float scrollFriction = ViewConfiguration.getScrollFriction();
				int exactLength = 36 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
				int exactOffset = 715 - ExpandableListView.getPackedPositionGroup(0L);
				Object[] exactDecoded = new Object[1];
				decodeString(exactKey, exactLength, exactOffset, exactDecoded);
				Timber.d(((String) exactDecoded[0]).intern(),
						Integer.valueOf(PreviewPair.previewOf(exactMatches.get(0)).width),
						Integer.valueOf(PreviewPair.previewOf(exactMatches.get(0)).height));
				return exactMatches.get(0);
			}
			// Keeps only pairs whose preview is at most width wide and at most height tall:
			// 1280x720 fits a 1920x1080 target, while 1920x1200 does not.
			List<PreviewPair> smallerMatches = new ArrayList<>(candidates);
			for (int smallerIndex = 0; smallerIndex < smallerMatches.size(); smallerIndex++) {
				PreviewPair pair = smallerMatches.get(smallerIndex);
				if (pair.getFirst().width <= width) {
					int step = stepSeed + 115;
					stepIndex = step % 128;
					if (step % 2 != 0) {
						int trapHeight = pair.getFirst().height;
						try {
							((Object) null).hashCode();
							throw null;
						} catch (Throwable e) {
							throw e;
						}
					}
					if (pair.getFirst().height <= height) {
						continue;
					}
				}
				smallerMatches.remove(smallerIndex);
				smallerIndex--;
			}
			if (!smallerMatches.isEmpty()) {
				int step = stepIndex + 107;
				stepSeed = step % 128;
				int parity = step % 2;
				char smallerKey = (char) (48 - AndroidCharacter.getMirror('0'));
				int smallerLength = 35 - (ViewConfiguration.getWindowTouchSlop() >> 8);
				int smallerOffset = Color.red(0) + 750;
				Object[] smallerDecoded = new Object[1];
				decodeString(smallerKey, smallerLength, smallerOffset, smallerDecoded);
				Timber.d(((String) smallerDecoded[0]).intern(),
						Integer.valueOf(PreviewPair.previewOf(smallerMatches.get(0)).width),
						Integer.valueOf(PreviewPair.previewOf(smallerMatches.get(0)).height));
				return smallerMatches.get(0);
			}
		}
		float targetRatio = (float) width / height;
		float bestScore = 0.0F;
		PreviewPair best = null;
		for (PreviewPair candidate : candidates) {
			Camera.Size preview = candidate.getFirst();
			// A preview is skipped only when it exceeds the target in both dimensions, so 2560x720
			// against 1920x1080 is still considered.
			if (preview.width > width) {
				int sizeStep = stepSeed + 121;
				stepIndex = sizeStep % 128;
				int sizeParity = sizeStep % 2;
				if (preview.height > height) {
					continue;
				}
			}
			if ((preferExact ? 1 : 0) != 1) {
				double ratio = (double) preview.width / preview.height;
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				char ratioKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
				int ratioLength = TextUtils.lastIndexOf("", '0') + 36;
				int ratioOffset = 822 - TextUtils.indexOf("", '0', 0, 0);
				Object[] ratioDecoded = new Object[1];
				decodeString(ratioKey, ratioLength, ratioOffset, ratioDecoded);
				Timber.d(((String) ratioDecoded[0]).intern(), Integer.valueOf(preview.width),
						Integer.valueOf(preview.height));
				// The difference is compared in double against 0.12F widened. A 4:3 preview
				// (1.3333) is rejected for a 16:9 target (1.7778), because the gap of 0.444 is
				// above 0.12.
				if ((!(Math.abs(ratio - targetRatio) > 0.11999999731779099) ? 99 : 49) != 99) {
					continue;
				}
				int ratioStep = stepIndex + 49;
				stepSeed = ratioStep % 128;
				int ratioParity = ratioStep % 2;
				float score = scoreRatio(preview.width, preview.height, width, height, 0.5F, 0.5F);
				long elapsedRealtime = SystemClock.elapsedRealtime();
				char scoreKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53502);
				long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
				int scoreLength = 50 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1);
				int scoreOffset = 858 - TextUtils.indexOf("", "", 0);
				Object[] scoreDecoded = new Object[1];
				decodeString(scoreKey, scoreLength, scoreOffset, scoreDecoded);
				Timber.d(((String) scoreDecoded[0]).intern(), Float.valueOf(score));
				// Only a strictly higher score replaces the current best, so among equal scores
				// the earliest candidate wins.
				if (score > bestScore) {
					int bestStep = stepSeed + 35;
					stepIndex = bestStep % 128;
					if ((bestStep % 2 != 0 ? 1 : 0) == 1) {
						try {
							throw null;
						} catch (Throwable e) {
							throw e;
						}
					}
					bestScore = score;
					best = candidate;
				}
				continue;
			}
			// Reached only with preferExact after both earlier passes found nothing: the first
			// preview not larger in both dimensions is returned without scoring.
			int exactStep = stepSeed + 13;
			stepIndex = exactStep % 128;
			int exactParity = exactStep % 2;
			char firstKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int firstLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 39;
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			int firstOffset = 785 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
			Object[] firstDecoded = new Object[1];
			decodeString(firstKey, firstLength, firstOffset, firstDecoded);
			Timber.d(((String) firstDecoded[0]).intern(), Integer.valueOf(PreviewPair.previewOf(candidate).width),
					Integer.valueOf(PreviewPair.previewOf(candidate).height));
			return candidate;
		}
		// Runs when no candidate passed the filters. Every candidate is scored with area weighted
		// 0.3 and ratio 0.7, and the highest strict score wins; an empty list leaves best null.
		if (best == null) {
			char anyKey = (char) (View.resolveSizeAndState(0, 0, 0) + 5734);
			float maxVolume = AudioTrack.getMaxVolume();
			int anyLength = 55 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
			float pointLength = PointF.length(0.0F, 0.0F);
			int anyOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 907;
			Object[] anyDecoded = new Object[1];
			decodeString(anyKey, anyLength, anyOffset, anyDecoded);
			Timber.w(((String) anyDecoded[0]).intern());
			Iterator<PreviewPair> iterator = candidates.iterator();
			float fallbackScore = 0.0F;
			while ((iterator.hasNext() ? 1 : 0) != 0) {
				PreviewPair candidate = iterator.next();
				Camera.Size preview = candidate.getFirst();
				float score = scoreRatio(preview.width, preview.height, width, height, 0.3F, 0.7F);
				char scoreKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
				int scoreLength = TextUtils.lastIndexOf("", '0', 0, 0) + 45;
				int scoreOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 990;
				Object[] scoreDecoded = new Object[1];
				decodeString(scoreKey, scoreLength, scoreOffset, scoreDecoded);
				Timber.d(((String) scoreDecoded[0]).intern(), Integer.valueOf(preview.width),
						Integer.valueOf(preview.height), Float.valueOf(score));
				if (score > fallbackScore) {
					int step = stepSeed + 77;
					stepIndex = step % 128;
					if (step % 2 == 0) {
						fallbackScore = score;
						best = candidate;
						continue;
					}
					try {
						throw null;
					} catch (Throwable e) {
						throw e;
					}
				}
			}
		}
		return best;
	}

	// Weighted score of how close a size is to the target in area and in aspect ratio.
	private static float scoreRatio(int width, int height, int targetWidth, int targetHeight, float areaWeight,
			float ratioWeight) {
		// Each term divides the larger value by the smaller, so both factors are at least 1 and
		// the score peaks at areaWeight + ratioWeight for an exact match. For a 1280x720 size
		// against a 1920x1080 target, the area factor is 2073600 / 921600 = 2.25 and the ratios
		// agree. With weights 0.5 the score is 0.5 / 2.25 + 0.5 = 0.722.
		float targetRatio = (float) targetWidth / targetHeight;
		float area = width * height;
		float ratio = (float) width / height;
		float targetArea = targetWidth * targetHeight;
		float areaScore = 1.0F / ((area > targetArea ? 18 : 79) != 79 ? area / targetArea : targetArea / area)
				* areaWeight;
		float ratioFactor;
		if ((ratio > targetRatio ? 0 : 13) != 13) {
			ratioFactor = ratio / targetRatio;
			int step = stepSeed + 93;
			stepIndex = step % 128;
			int parity = step % 2;
		} else {
			ratioFactor = targetRatio / ratio;
		}
		float score = areaScore + 1.0F / ratioFactor * ratioWeight;
		int step = stepSeed + 45;
		stepIndex = step % 128;
		int parity = step % 2;
		return score;
	}

	/**
	 * Returns true only when the camera reports a non-null focus mode list containing the mode
	 * name produced by decodeString; a null list returns false before anything is decoded.
	 */
	public static boolean hasFocusMode(Camera camera) {
		List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
		if (supportedFocusModes != null) {
			char key = (char) (22866 - Color.blue(0));
			int length = 4 - KeyEvent.keyCodeFromString("");
			float minVolume = AudioTrack.getMinVolume();
			int offset = 1034 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
			Object[] decoded = new Object[1];
			decodeString(key, length, offset, decoded);
			if ((supportedFocusModes.contains(((String) decoded[0]).intern()) ? 30 : 25) == 30) {
				int seed = stepSeed;
				int step = seed + 83;
				stepIndex = step % 128;
				int parity = step % 2;
				int nextStep = seed + 41;
				stepIndex = nextStep % 128;
				int nextParity = nextStep % 2;
				return true;
			}
		}
		return false;
	}

	// Decodes an obfuscated string from encodedChars into out[0].
	private static void decodeString(char key, int length, int offset, Object[] out) {
		// Works in two loops. The first turns each encodedChars entry at offset plus position into
		// a long through two reflected static calls; the second call takes the mixed value, the
		// position, decodeKey and key, in that order. The second loop casts each long to a char
		// and stores the built String in out[0], which must have at least one slot. Any Throwable
		// leaves through sneakyThrow unchecked.
		try {
			IndexHolder holder = new IndexHolder();
			long[] decoded = new long[length];
			holder.index = 0;
			int step = decodeStepSeed + 93;
			decodeStepIndex = step % 128;
			int parity = step % 2;
			// Nothing in this loop body changes holder.index except the reflected two-argument
			// call given holder twice, so the loop ends only if that call advances it.
			while (holder.index < length) {
				int position = holder.index;
				char encoded = encodedChars[offset + holder.index];
				long mixed;
				try {
					Object[] arguments = {(int) encoded};
					// Each reflected Method is resolved once, stored in
					// ReflectionCache.methodCache under its integer key, and reused on later
					// calls.
					Object method = ReflectionCache.methodCache.get(809665822);
					if (method == null) {
						Class<?> type = (Class<?>) ReflectionCache.resolveClass((char) (ViewConfiguration.getEdgeSlop()
								>> 16), TextUtils.getCapsMode("", 0, 0) + 27, View.combineMeasuredStates(0, 0) + 507);
						byte zero = (byte) 0;
						byte same = (byte) zero;
						Object[] name = new Object[1];
						decodeBytes(zero, same, (byte) (same + 1), name);
						method = type.getMethod((String) name[0], int.class);
						ReflectionCache.methodCache.put(809665822, method);
					}
					mixed = (Long) ((Method) method).invoke(null, arguments);
				} catch (Throwable e) {
					// Reflection wraps an exception thrown by the called method in
					// InvocationTargetException; rethrowing its cause passes the original
					// exception on.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				long currentIndex = holder.index;
				long seedKey = decodeKey;
				long value;
				try {
					Object[] arguments = new Object[4];
					arguments[3] = (int) key;
					arguments[2] = seedKey;
					arguments[1] = currentIndex;
					arguments[0] = mixed;
					Object method = ReflectionCache.methodCache.get(-477442310);
					if (method == null) {
						Class<?> type = (Class<?>) ReflectionCache.resolveClass((char) TextUtils.getOffsetBefore("",
								0), Color.red(0) + 25, 431 - TextUtils.indexOf("", "", 0, 0));
						byte zero = (byte) 0;
						byte same = (byte) zero;
						Object[] name = new Object[1];
						decodeBytes(zero, same, (byte) same, name);
						method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
						ReflectionCache.methodCache.put(-477442310, method);
					}
					value = (Long) ((Method) method).invoke(null, arguments);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// position was read before the index-advancing call below, so the value lands in
				// the slot of the character just read.
				decoded[position] = value;
				try {
					Object[] arguments = new Object[2];
					arguments[1] = holder;
					arguments[0] = holder;
					Object method = ReflectionCache.methodCache.get(1575965699);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.resolveClass((char) KeyEvent.getDeadChar(0, 0),
								41 - TextUtils.indexOf("", '0', 0, 0), 1550 - TextUtils.indexOf("", "")))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(1575965699, method);
					}
					((Method) method).invoke(null, arguments);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			char[] chars = new char[length];
			holder.index = 0;
			while (true) {
				// Once every slot is filled, the String is built, stored in out[0] and the decode
				// counters advance.
				if ((holder.index < length ? 14 : 76) != 14) {
					String result = new String(chars);
					int endStep = decodeStepIndex + 9;
					decodeStepSeed = endStep % 128;
					int endParity = endStep % 2;
					out[0] = result;
					return;
				}
				// The narrowing cast keeps only the low 16 bits of each decoded long.
				chars[holder.index] = (char) (int) decoded[holder.index];
				try {
					Object[] arguments = new Object[2];
					arguments[1] = holder;
					arguments[0] = holder;
					Object method = ReflectionCache.methodCache.get(1575965699);
					if (method == null) {
						long threadTime = SystemClock.currentThreadTimeMillis();
						char classKey = (char) (1
								- (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
						int classLength = (ViewConfiguration.getTapTimeout() >> 16) + 42;
						long threadTimeAgain = SystemClock.currentThreadTimeMillis();
						method = ((Class<?>) ReflectionCache.resolveClass(classKey, classLength,
								(threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) + 1549))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(1575965699, method);
					}
					((Method) method).invoke(null, arguments);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Builds a string of 1 - 4*lengthSeed bytes as a running sum. The first byte is valueSeed*3 +
	 * 113, and each later byte adds the next entry of encodedBytes, starting at index start*2 + 4,
	 * to the previous one. With lengthSeed 0, as in decodeString, only the first byte is produced
	 * and encodedBytes is not read. The String(byte[], int) constructor places each byte in the
	 * low half of a char whose high byte is zero.
	 */
	private static void decodeBytes(int lengthSeed, byte start, int valueSeed, Object[] out) {
		int position = start * 2 + 4;
		int value = valueSeed * 3 + 113;
		byte[] source = encodedBytes;
		int length = 1 - lengthSeed * 4;
		byte[] result = new byte[length];
		int last = length - 1;
		int index;
		if (source == null) {
			index = 0;
			value = position + value;
			position++;
		} else {
			index = 0;
		}
		while (true) {
			result[index] = (byte) value;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			index++;
			value += source[position];
			position++;
		}
	}

	/**
	 * Called first in the static initializer, so encodedBytes is set before decodeString can reach
	 * decodeBytes.
	 */
	static void initEncodedBytes() {
		encodedBytes = new byte[]{};
		encodedBytesSeed = 82;
	}

	/**
	 * The generic throws clause lets a checked Throwable escape without being declared. The
	 * RuntimeException return type lets callers write throw sneakyThrow(t), though the method
	 * always throws and never returns.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
