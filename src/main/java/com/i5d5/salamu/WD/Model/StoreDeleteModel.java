package com.i5d5.salamu.WD.Model;

import com.google.gson.annotations.JsonAdapter;

/**
 * StoreDeleteModel类: member_favorites_store/favorites_add, favorites_del.
 * datas is "1" on success; an {"error": ...} object is handed out as its message.
 */
public class StoreDeleteModel {

    @JsonAdapter(BaseModel.DatasAdapter.class)
    private String datas;

    public String getDatas() {
        return datas;
    }
}
