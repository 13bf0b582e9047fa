/*
 * Turns one module object from the home or special-topic JSON into a display model. Both entry
 * points check module keys in a fixed order, handle the keys that differ between the two screens,
 * and pass the rest to getItem. getItems turns each module's content into JSON array text for the
 * model parsers, whether the item field is an array, an object or missing.
 */
package com.i5d5.salamu.WD.Factory;

import com.google.gson.Gson;
import com.i5d5.salamu.WD.Model.AdvModel;
import com.i5d5.salamu.WD.Model.BannerModel;
import com.i5d5.salamu.WD.Model.Home1Model;
import com.i5d5.salamu.WD.Model.Home2Model;
import com.i5d5.salamu.WD.Model.Home3ListModel;
import com.i5d5.salamu.WD.Model.Home3Model;
import com.i5d5.salamu.WD.Model.Home4Model;
import com.i5d5.salamu.WD.Model.Home5ListModel;
import com.i5d5.salamu.WD.Model.Home5Model;
import com.i5d5.salamu.WD.Model.Home6Model;
import com.i5d5.salamu.WD.Model.Home7Model;
import com.i5d5.salamu.WD.Model.HomeGoodModel;
import com.i5d5.salamu.WD.Model.SpeicalGoods2Model;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把首页/专题 JSON 数组中的一个模块 (只有一个键的对象, 如 {"home1":{...}}) 转成 HomeAdapter / SpecialAdapter 显示的 Model。
 * 返回单个 Model, 或一个 ArrayList (商品类模块, 调用者 addAll); 不认识或没有内容的模块返回空的 ArrayList。
 */
public class GetMainItemModel {

    /**
     * 首页 (HomeFragment -> HomeAdapter): home3 整块是一个 Home3ListModel, 另有 home6 / home7
     */
    public Object getMainItem(JSONObject jsonObject) throws JSONException {
        // Keys are checked in this order, so an object with several keys is handled by the first
        // match only; a value that is not an object makes getJSONObject throw JSONException to the
        // caller.
        if (jsonObject.has("home3")) {
            JSONObject block = jsonObject.getJSONObject("home3");
            ArrayList<Home3Model> list = Home3Model.newInstanceList(getItems(block));
            if (list == null) {
                return new ArrayList<Object>();
            }
            // The whole home3 block becomes one Home3ListModel carrying the block's title, or ""
            // when the title is absent.
            return new Home3ListModel(block.optString("title"), list);
        } else if (jsonObject.has("home6")) {
            // Gson maps the whole block onto Home6Model, unlike most other modules, which go
            // through getItems.
            Home6Model model = new Gson().fromJson(jsonObject.getJSONObject("home6").toString(), Home6Model.class);
            //HomeAdapter 显示四张图, 按第一张的尺寸算高度
            if (model.getItem() == null || model.getItem().size() < 4 || model.getItem().get(0).getSize() == null
                    || model.getItem().get(0).getSize().getWidth() == 0) {
                return new ArrayList<Object>();
            }
            return model;
        } else if (jsonObject.has("home7")) {
            Home7Model model = new Gson().fromJson(jsonObject.getJSONObject("home7").toString(), Home7Model.class);
            //HomeAdapter 显示五张图
            if (model.getItem() == null || model.getItem().size() < 5 || model.getItem().get(0).getSize() == null
                    || model.getItem().get(0).getSize().getWidth() == 0) {
                return new ArrayList<Object>();
            }
            return model;
        }
        return getItem(jsonObject);
    }

    /**
     * 专题 (SpeicalActivity -> SpecialAdapter): home3 的每张图是一个 Home3Model (各占一列), 没有 home6 / home7
     */
    public static Object getMainItemAlt(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("home3")) {
            ArrayList<Home3Model> list = Home3Model.newInstanceList(getItems(jsonObject.getJSONObject("home3")));
            if (list == null) {
                return new ArrayList<Object>();
            }
            // The list is returned as is, so the caller adds each Home3Model as its own entry.
            return list;
        } else if (jsonObject.has("home6") || jsonObject.has("home7")) {
            return new ArrayList<Object>();
        }
        return getItem(jsonObject);
    }

    //首页和专题相同的模块
    private static Object getItem(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("adv_list")) {
            ArrayList<AdvModel> advs = AdvModel.newInstanceList(getItems(jsonObject.getJSONObject("adv_list")));
            if (advs == null) {
                return new ArrayList<Object>();
            }
            // A non-null ad list is wrapped in a single BannerModel, so all ads form one entry.
            BannerModel model = new BannerModel();
            model.setAdvModelsList(advs);
            return model;
        } else if (jsonObject.has("home1")) {
            // home1, home2 and home4 are parsed from the block's full JSON text, not from its item
            // array.
            return Home1Model.newInstanceDetelis(jsonObject.getJSONObject("home1").toString());
        } else if (jsonObject.has("home2")) {
            return Home2Model.newInstanceDetelis(jsonObject.getJSONObject("home2").toString());
        } else if (jsonObject.has("home4")) {
            return Home4Model.newInstanceDetelis(jsonObject.getJSONObject("home4").toString());
        } else if (jsonObject.has("home5")) {
            ArrayList<Home5Model> list = Home5Model.newInstanceList(getItems(jsonObject.getJSONObject("home5")));
            //适配器显示三张图, 按第一张的尺寸算高度
            if (list == null || list.size() < 3 || list.get(0).getWidth() == 0) {
                return new ArrayList<Object>();
            }
            return new Home5ListModel(list);
        } else if (jsonObject.has("goods")) {
            // goods and goods1 parse the same way into HomeGoodModel lists, while goods2 uses
            // SpeicalGoods2Model.
            return listOrEmpty(HomeGoodModel.newInstanceList(getItems(jsonObject.getJSONObject("goods"))));
        } else if (jsonObject.has("goods1")) {
            return listOrEmpty(HomeGoodModel.newInstanceList(getItems(jsonObject.getJSONObject("goods1"))));
        } else if (jsonObject.has("goods2")) {
            return listOrEmpty(SpeicalGoods2Model.newInstanceList(getItems(jsonObject.getJSONObject("goods2"))));
        }
        // Any other key, or an object with none of these keys, gives the empty list.
        return new ArrayList<Object>();
    }

    private static Object listOrEmpty(ArrayList<?> list) {
        // A null from a model parser becomes an empty list, so these branches never return null.
        return list != null ? list : new ArrayList<Object>();
    }

    /**
     * 模块的 item 数组 (JSON 文本); item 是对象时取它的各个值
     */
    private static String getItems(JSONObject block) {
        // optJSONArray gives null when item is missing or not an array, which leads to the object
        // fallback below.
        JSONArray array = block.optJSONArray("item");
        if (array == null) {
            array = new JSONArray();
            JSONObject object = block.optJSONObject("item");
            if (object != null) {
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    // Each value of the item object is appended in key iteration order, e.g.
                    // {"item":{"a":{...},"b":{...}}} gives [{...},{...}]; with no item at all the
                    // text is "[]".
                    array.put(object.opt(keys.next()));
                }
            }
        }
        return array.toString();
    }
}
