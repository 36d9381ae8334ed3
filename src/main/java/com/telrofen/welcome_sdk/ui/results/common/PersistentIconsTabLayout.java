/*
 * Replaces each tab's title with an icon view chosen per page index, and keeps the icons in place
 * as the pager's adapter changes. setupWithViewPagerAndIconProvider links the tabs to the pager.
 * It then subscribes a refresh to a subject that fires once at once and again on each adapter data
 * change. Refreshes run on the main thread and rebuild every existing tab's custom view. The
 * subscription sits in a container that is cleared when the view leaves the window, so refreshes
 * stop after detach.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Custom {@link TabLayout} that always shows page icons instead of page titles.
 */
public class PersistentIconsTabLayout extends TabLayout {

    /**
     * Holds the icon refresh subscriptions. It is cleared rather than disposed on detach, so a
     * later setup call can still add to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // Emits whenever the tab icons have to be applied again.
    private PublishSubject<Object> pageChanges = PublishSubject.create();

    public PersistentIconsTabLayout(Context context) {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the subscriptions here stops adapter change events from rebuilding tabs on a
        // detached view.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    public void setupWithViewPagerAndIconProvider(ViewPager pager, PageIconProvider pageIconProvider) {
        // Runs before the null check, so a null pager still reaches the base setup; icon wiring
        // follows only for a real pager.
        setupWithViewPager(pager);
        if (pager == null) {
            return;
        }
        if (pageIconProvider != null) {
            CompositeDisposable compositeDisposable = disposables;
            // The refresh is observed on the main thread because it edits tab views; errors go to
            // Timber.
            Disposable subscribe = pageChanges.observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Object>) ignored -> refreshIcons(pager, pageIconProvider, ignored), Timber::e);
            compositeDisposable.add(subscribe);

            // Emits once right away, so icons appear without waiting for the first data change.
            pageChanges.onNext(new Object());

            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                // Each adapter data change queues another refresh, so icons are set again after
                // the tabs are rebuilt from new data.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        pageChanges.onNext(new Object());
                    }

                });
            }
        }
    }

    private void refreshIcons(ViewPager pager, PageIconProvider pageIconProvider, Object ignored) throws Exception {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            // Loops to the adapter count but skips indices with no tab; for example, a count of 5
            // with 3 tabs sets icons on tabs 0 to 2 only.
            for (int i = 0; i < adapter.getCount(); i++) {
                TabLayout.Tab tab = getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(createIconView(pager.getContext(), pageIconProvider.getPageIcon(i)));
                }
            }
        }
    }

    /**
     * Makes a fresh wrap-content image per call, so each refresh replaces the custom views instead
     * of reusing them.
     */
    private static View createIconView(Context context, @DrawableRes int iconRes) {
        AppCompatImageView iconView = new AppCompatImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconView.setLayoutParams(params);
        iconView.setImageResource(iconRes);
        return iconView;
    }

}
