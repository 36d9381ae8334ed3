package com.telrofen.welcome_sdk.ui.results.common;

import androidx.annotation.DrawableRes;

/**
 * Gives the icon of each page of a tabbed pager.
 */
public interface PageIconProvider {
    @DrawableRes
    int getPageIcon(int position);
}
