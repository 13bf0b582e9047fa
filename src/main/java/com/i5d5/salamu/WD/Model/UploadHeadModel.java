package com.i5d5.salamu.WD.Model;

/**
 * UploadHeadModel类: sns_album/avatar_upload (result = 头像地址), member_redpacket/rpt_get (result = 提示文字)
 */
public class UploadHeadModel {

    private String result;

    public String getResult() {
        return result;
    }
}
