/*
 * Creates SelfiePresenter instances from four providers. get() delegates to getPresenter(), which
 * pulls one value from each provider and passes them to newInstance, the only place here that
 * calls the constructor. create() and the public constructor only store the providers, so nothing
 * is fetched until a presenter is requested, and every request yields a new presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfiePresenter_Factory implements Factory {

	// Counters that drive the parity checks guarding each method's exit.
	private static int branchParity;
	private static int branchIndex = 1;

	/**
	 * The four providers are stored in constructor order, and getPresenter forwards their values
	 * to newInstance in that same order: repository, face detector, recognition manager, view.
	 */
	private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
	private final Provider<IncodeSelfieFaceDetector> faceDetectorProvider;
	private final Provider<RecogManager> recogManagerProvider;
	private final Provider<SelfieContract.View> viewProvider;

	@Override
	public Object get() {
		int i = branchIndex + 87;
		branchParity = i % 128;
		int r0 = i % 2;
		if (r0 == 0) {
			return getPresenter();
		}
		getPresenter();
		throw null;
	}

	public SelfiePresenter_Factory(
			Provider<IncodeWelcomeRepository> incodeRepositoryProvider,
			Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
			Provider<RecogManager> recogManagerProvider,
			Provider<SelfieContract.View> viewProvider) {
		this.incodeWelcomeRepositoryProvider = incodeRepositoryProvider;
		this.faceDetectorProvider = faceDetectorProvider;
		this.recogManagerProvider = recogManagerProvider;
		this.viewProvider = viewProvider;
	}

	/**
	 * Queries all four providers on every call, in declaration order, so a provider that throws
	 * stops creation before any later provider is asked.
	 */
	public SelfiePresenter getPresenter() {
		int i = branchParity + 5;
		branchIndex = i % 128;
		int r0 = i % 2;
		SelfiePresenter presenter = newInstance(
				incodeWelcomeRepositoryProvider.get(),
				faceDetectorProvider.get(),
				recogManagerProvider.get(),
				viewProvider.get());
		int i3 = branchParity + 17;
		branchIndex = i3 % 128;
		int i4 = i3 % 2;
		if (!(!(i4 == 0))) {
			throw null;
		}
		return presenter;
	}

	/**
	 * Only wraps the providers; nothing is fetched until get() or getPresenter() runs.
	 */
	public static SelfiePresenter_Factory create(
			Provider<IncodeWelcomeRepository> incodeRepositoryProvider,
			Provider<IncodeSelfieFaceDetector> faceDetectorProvider,
			Provider<RecogManager> recogManagerProvider,
			Provider<SelfieContract.View> viewProvider) {
		SelfiePresenter_Factory selfiePresenter_Factory = new SelfiePresenter_Factory(incodeRepositoryProvider,
				faceDetectorProvider,
				recogManagerProvider,
				viewProvider);
		int i3 = branchIndex + 29;
		branchParity = i3 % 128;
		int r02 = i3 % 2;
		if (!(!(r02 != 0))) {
			int i5 = 66 / 0;
			return selfiePresenter_Factory;
		}
		return selfiePresenter_Factory;
	}

	/**
	 * Builds a presenter from values already in hand, without providers; the argument order must
	 * match the SelfiePresenter constructor.
	 */
	public static SelfiePresenter newInstance(
			IncodeWelcomeRepository incodeRepository,
			IncodeSelfieFaceDetector faceDetector,
			RecogManager recogManager,
			SelfieContract.View view) {
		SelfiePresenter selfiePresenter = new SelfiePresenter(
				incodeRepository,
				faceDetector,
				recogManager,
				view);
		int i3 = branchIndex + 49;
		branchParity = i3 % 128;
		int i4 = i3 % 2;
		return selfiePresenter;
	}

}
