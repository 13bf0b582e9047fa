package com.i5d5.salamu.WD.View.CustomView;

/**
 * 轮播图的一项数据 (图片地址)
 * 调用处给图片地址用了三个名字: HomeAdapter 用 imgUrl, SpecialAdapter 用 imageUrl,
 * GoodsDetailActivity 用 url; SimpleImageBanner 通过 getImage() 取其中有值的一个.
 */
public class BannerItem {
    public String imgUrl;
    public String imageUrl;
    public String url;

    /** 图片地址: imgUrl, imageUrl, url 中第一个不为空的 */
    public String getImage() {
        if (imgUrl != null) {
            return imgUrl;
        }
        if (imageUrl != null) {
            return imageUrl;
        }
        return url;
    }
}
