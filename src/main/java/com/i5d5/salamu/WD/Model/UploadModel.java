/*
 * Represents a file upload response: a numeric code, plus datas holding the stored file id and
 * name, the original name, the URL and an error string.
 */
package com.i5d5.salamu.WD.Model;

/**
 * sns_album/file_upload: the uploaded image (file_name goes into evaluate_image, file_url is shown).
 */
public class UploadModel {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * The error text sits in the same DatasBean as the file fields. getDatas() returns null
         * when datas was never assigned, so check it before reading either.
         */
        private String error;
        private String file_id;
        private String file_name;
        private String origin_file_name;
        private String file_url;

        public String getError() {
            return error;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getOrigin_file_name() {
            return origin_file_name;
        }

        public String getFile_url() {
            return file_url;
        }
    }
}
