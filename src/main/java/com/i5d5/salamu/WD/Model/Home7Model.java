/*
 * The nested beans, which only have getters, mirror the home7 JSON, so every field name must match
 * its key exactly or that value stays null.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * Home7Model类: 首页 home7 模块 (一行五张图), 由 Gson 解析 {"item":[{image,type,data,size:{width,height}}]}
 */
public class Home7Model {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String image;
        private String type;
        private String data;
        private SizeBean size;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getData() {
            return data;
        }

        public SizeBean getSize() {
            return size;
        }

        public static class SizeBean {

            /**
             * width and height are ints that read 0 when size omits them, and a missing size
             * object leaves getSize null; a caller computing an aspect ratio such as 300/200 must
             * guard against both.
             */
            private int width;
            private int height;

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
