/*
 * Holds datas of the login, register and connect answers: the user's name, id, key and avatar on
 * success, or error on failure.
 */
package com.i5d5.salamu.WD.Model;

/**
 * RegisterNameModel类: login/index, login/register, connect_toqq, connect_tosina
 */
public class RegisterNameModel {

    /**
     * There is no code field, so success is told apart only by which of the fields in datas are
     * set.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String username;
        private String userid;
        private String key;
        private String member_avatar;
        private String error;

        public String getUsername() {
            return username;
        }

        public String getUserid() {
            return userid;
        }

        public String getKey() {
            return key;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getError() {
            return error;
        }
    }
}
