/*
 * Wraps one private SharedPreferences file, salamu_sp, holding login data and app flags. Setters
 * write with apply, so later reads in this process see the change at once while the disk write
 * happens in the background. Every string getter falls back to "", so callers test isEmpty rather
 * than null. Login state comes from two keys together, and the two clearing methods differ in what
 * they keep.
 */
package com.i5d5.salamu.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.i5d5.salamu.DI.Qualifier.ApplicationContext;

import javax.inject.Inject;

/**
 * SharedPreferences 工具类：保存登录信息（key、用户名、用户id、头像）和应用标志（首次打开、自动登录、主页打开、版本号）
 */
public class SPUtils {
    private static final String SP_NAME = "salamu_sp";

    private static final String KEY = "key";
    private static final String USERNAME = "username";
    private static final String USER_ID = "userid";
    private static final String AVATAR = "member_avatar";
    private static final String LOGGED_IN = "logged_in";
    private static final String AUTO_LOGIN = "auto_login";
    private static final String FIRST_OPEN = "first_open";
    private static final String MAIN_OPENED = "main_opened";
    private static final String SAVED_VERSION = "saved_version";

    private final SharedPreferences sp;

    /**
     * Each instance opens the same named file, so objects built from different Contexts, like the
     * one UpdateAppUtils creates, see the same values.
     */
    @Inject
    public SPUtils(@ApplicationContext Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否已登录：登录成功并且保存了 key
     */
    public boolean isLogin() {
        // Both must hold: a set flag with an empty key, or a key without the flag, counts as
        // logged out.
        return sp.getBoolean(LOGGED_IN, false) && !getKey().isEmpty();
    }

    public void setLoggedIn(boolean loggedIn) {
        sp.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    /**
     * 登录 key，没有时为 ""
     */
    public String getKey() {
        return sp.getString(KEY, "");
    }

    public void setKey(String key) {
        sp.edit().putString(KEY, key).apply();
    }

    // 与 getKey 相同，调用处用了不同的名字
    public String getUserKey() {
        return getKey();
    }

    public String getToken() {
        return getKey();
    }

    public String getUsername() {
        return sp.getString(USERNAME, "");
    }

    public String getUserName() {
        return getUsername();
    }

    public void setUsername(String username) {
        sp.edit().putString(USERNAME, username).apply();
    }

    public void setUserId(String userId) {
        sp.edit().putString(USER_ID, userId).apply();
    }

    /**
     * 头像地址，没有时为 ""
     */
    public String getAvatar() {
        return sp.getString(AVATAR, "");
    }

    public void setAvatar(String avatar) {
        sp.edit().putString(AVATAR, avatar).apply();
    }

    public void setAutoLogin(boolean autoLogin) {
        sp.edit().putBoolean(AUTO_LOGIN, autoLogin).apply();
    }

    /**
     * 是否第一次打开应用（显示引导页）
     */
    public boolean isFirstOpen() {
        // Defaults to true, so a fresh install reports first open until setFirstOpen(false) is
        // saved.
        return sp.getBoolean(FIRST_OPEN, true);
    }

    public void setFirstOpen(boolean firstOpen) {
        sp.edit().putBoolean(FIRST_OPEN, firstOpen).apply();
    }

    public void setMainOpened(boolean opened) {
        sp.edit().putBoolean(MAIN_OPENED, opened).apply();
    }

    /**
     * 上次检查更新时服务器的版本号，没有时为 ""
     */
    public String getSavedVersion() {
        return sp.getString(SAVED_VERSION, "");
    }

    public void setSavedVersion(String version) {
        sp.edit().putString(SAVED_VERSION, version).apply();
    }

    /**
     * 清除登录信息（key 过期时）
     */
    public void clearLogin() {
        // Only the login keys go; auto-login, first-open, main-opened and saved-version remain.
        sp.edit().remove(KEY).remove(LOGGED_IN).remove(USERNAME).remove(USER_ID).remove(AVATAR).apply();
    }

    /**
     * 退出登录：清空保存的数据，只保留首次打开标志（不再显示引导页）
     */
    public void clear() {
        boolean firstOpen = isFirstOpen();
        // The flag is read before clearing; Editor.clear is applied before the puts of the same
        // edit, so the kept value is written back, and a flag that was never set is stored as
        // true.
        sp.edit().clear().putBoolean(FIRST_OPEN, firstOpen).apply();
    }
}
