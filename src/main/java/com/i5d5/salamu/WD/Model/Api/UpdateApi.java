/*
 * Fetches the latest apk version information with a parameterless GET, parsed into UpdateModel.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.UpdateModel;

import retrofit2.http.GET;

import rx.Observable;

public interface UpdateApi {
    /**
     * 获取应用版本信息，以供更新
     *
     * @return 应用版本信息
     */
    @GET("index.php?act=index&op=apk_version")
    Observable<UpdateModel> getAPKVersion();
}
