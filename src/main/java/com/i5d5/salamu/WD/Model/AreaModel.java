/*
 * Decodes an area listing into a status code and a list of id and name pairs. The list stays null,
 * not empty, when the answer has no area_list key.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_address/area_list and area/area_list: the child areas of area_id.
 */
public class AreaModel {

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
         * The getter returns this list itself, not a copy, so changes a caller makes to it show up
         * here.
         */
        private ArrayList<AreaListBean> area_list;

        public ArrayList<AreaListBean> getArea_list() {
            return area_list;
        }

        public static class AreaListBean {

            private String area_id;
            private String area_name;

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }
        }
    }
}
