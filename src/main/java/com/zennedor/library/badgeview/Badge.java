/*
 * Fluent badge contract: each setter returns the badge so calls can chain, and bindTarget attaches
 * it over a view.
 */
package com.zennedor.library.badgeview;

import android.view.View;

/**
 * 角标
 */
public interface Badge {

    /**
     * @param badgeNum 0 隐藏，负数显示圆点，大于99显示 99+
     */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge bindTarget(View view);
}
