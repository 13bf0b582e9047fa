/*
 * Decodes a member's asset summary: a login flag and three balances, two kept as server strings
 * and the red packet count as an int.
 */
package com.i5d5.salamu.WD.Model;

/**
 * AssetsModel类: member_index/my_asset
 */
public class AssetsModel {

    private String login;
    private DatasBean datas;

    public String getLogin() {
        return login;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String point;
        private String predepoit;
        /**
         * An int, unlike the other two, so an absent key reads as 0 rather than null.
         */
        private int redpacket;

        public String getPoint() {
            return point;
        }

        public String getPredepoit() {
            return predepoit;
        }

        public int getRedpacket() {
            return redpacket;
        }
    }
}
