/*
 * Decodes a two-level category tree: a list of categories, each with its own list of child
 * categories carrying the same id and name pair. Only datas has a field, so a code or status in
 * the answer is not kept.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * ClassChildModel类: goods_class/get_child_all (二级分类及其三级分类)
 */
public class ClassChildModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private ArrayList<ClassListBean> class_list;

        public ArrayList<ClassListBean> getClass_list() {
            return class_list;
        }

        public static class ClassListBean {

            private String gc_id;
            private String gc_name;
            /**
             * Null when a category has no child key, while an empty JSON array gives an empty
             * list, so both cases must be handled.
             */
            private ArrayList<ChildBean> child;

            public String getGc_id() {
                return gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            public ArrayList<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {

                private String gc_id;
                private String gc_name;

                public String getGc_id() {
                    return gc_id;
                }

                public String getGc_name() {
                    return gc_name;
                }
            }
        }
    }
}
