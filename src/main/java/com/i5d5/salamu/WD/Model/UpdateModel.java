/*
 * Carries an app version check result: the version string, a flag for whether the update is
 * mandatory, and the APK URL, all reached through getResult().
 */
package com.i5d5.salamu.WD.Model;

/**
 * UpdateModel类: index/apk_version
 */
public class UpdateModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String version;
        /**
         * Read through isMust_update(), which follows the bean naming convention for booleans.
         */
        private boolean must_update;
        // apk 下载地址
        private String url;

        public String getVersion() {
            return version;
        }

        public boolean isMust_update() {
            return must_update;
        }

        public String getUrl() {
            return url;
        }
    }
}
