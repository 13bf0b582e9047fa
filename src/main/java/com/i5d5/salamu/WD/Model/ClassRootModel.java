/*
 * Decodes the top-level category list, pairing each id and name from the answer with a selection
 * flag that is set in code.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * ClassRootModel类: goods_class (一级分类)
 */
public class ClassRootModel {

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
            // 本地的选中状态, 不在 JSON 中
            private boolean select;

            public String getGc_id() {
                return gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            /**
             * Only a setter exists; nothing in this class reads select back, and it starts false
             * for every freshly decoded entry.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
