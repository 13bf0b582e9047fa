/*
 * Fetches goods categories by GET without a login key: the root list, and every child of one
 * parent passed as the gc_id query value.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.ClassChildModel;
import com.i5d5.salamu.WD.Model.ClassRootModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ClassApi {
    //父类的请求  !!!不需要登陆
    @GET("index.php?act=goods_class")
    Observable<ClassRootModel> getClassroot();

    //子类的请求   !!!不需要登陆
    @GET("index.php?act=goods_class&op=get_child_all")
    Observable<ClassChildModel> getClassChild(@Query("gc_id")String gc_id);


}
