/*
 * A bottom sheet for choosing a product's spec values and quantity, then adding it to the cart or
 * buying it. fillGoodInfo sets the base goods id, price and stock. fillSpecs builds one tag row
 * per spec from JSON, preselects each row's first value and loads a table from spec-value-id
 * combinations to goods ids. Each tag tap records the choice, sorts and joins the selected value
 * ids into a key, and calls refreshGoodsId when that key maps to a different goods id; the caller
 * can then push the new name, price and stock through updatePrice. The quantity is kept between 1
 * and the current stock, and both a listener and fillGoodInfo must come before any click.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底部弹出框
 */
public class GoodSpecPopWindow implements View.OnClickListener{
	
	private Context context;
	private View anchor;
	private PopupWindow popupWindow;
	private AlphaAnimation fadeAnim;
	private View contentView;
	private int popHeight;
	//布局和控件
	private ImageView ivGoods;
	private TextView tvName;
	private TextView tvPrice;
	private TextView tvStorage;
	private TextView tvDismiss;
	private TextView tvNum;
	private LinearLayout specContainer;
	private ImageButton btnMinus;
	private ImageButton btnPlus;
	private ImageButton btnExtra;
	private Button btnAddCart;
	private Button btnBuyNow;
	/**
	 * A TreeMap, so iteration runs in ascending string order of spec keys. Both maps share their
	 * keys, which keeps the id list and the name list in the same spec order.
	 */
	private TreeMap<String, String> selectedValuesByKey;//规格键对应规格值id，例如：19-2
	private TreeMap<String, String> selectedNamesByKey;//规格键对应规格值，用于显示已经选择的商品，例如 规格名称：银色  规格属性：64G    已选择  银色，64G
	private LinearLayout.LayoutParams rowParams;//layout param
	/**
	 * Holds the selected value names; the same list object is handed to refreshGoodsId, then
	 * cleared and refilled on the next tap.
	 */
	private List<String> selectedIds;//已选规格值列表，例如 ["银色","64G"]

	private String goodsId;//商品id
	/**
	 * Kept as text and parsed with Integer.valueOf wherever it is used, so it must hold a whole
	 * number.
	 */
	private String stock;//库存
	private GoodIdInterface listener;
	/**
	 * Keys are the goods-id JSON keys with every '|' removed, for example "|38|" becomes "38" and
	 * "|" becomes "".
	 */
	private HashMap<String, String> goodsIdBySpec;
	private HashMap<String, String> imageBySpec;
	
	private boolean isLoaded;
	
	public interface GoodIdInterface{
		void addCart(String goodsId, String num);
		void shopGood(String goodsId, String num);
		void refreshGoodsId(String goodsId, List<String> specNames);//刷新goodsId
		void getGoodId(String specKey, List<String> specNames);
	}
	public GoodSpecPopWindow(Context context, View anchor){
		this.context = context;
		this.anchor = anchor;
		// 0.7 of the screen height in pixels becomes the sheet's fixed height, for example 1920 →
		// 1344.
		popHeight = (int) (getScreenHeight() * 0.7);
		selectedValuesByKey = new TreeMap<>();
		selectedNamesByKey = new TreeMap<>();
		goodsIdBySpec = new HashMap<>();
		imageBySpec = new HashMap<>();
		selectedIds = new ArrayList<>();
		rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		fadeAnim = new AlphaAnimation(0.0f, 0.9f);
		fadeAnim.setDuration(500);//以毫秒为单位
		contentView = LayoutInflater.from(context).inflate(R.layout.layout_good_spec, null);
		// 设置PopupWindow的View
		popupWindow = new PopupWindow(contentView,LayoutParams.MATCH_PARENT,popHeight);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		
		// 设置弹出窗体可点击
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		
		// 设置弹出窗体动画效果
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
		    	// Fires whenever the sheet closes, including through the dismiss strip and outside
		    	// taps.
		    	if (GoodSpecPopWindow.this.anchor.getVisibility() == View.VISIBLE){
		    		fadeAnim.cancel();
		    		GoodSpecPopWindow.this.anchor.setVisibility(View.GONE);
		    	}
			}
		});
		bindViews();
	}
	public void setListener(GoodIdInterface listener){
		this.listener = listener;
	}
	//解除引用
	public void clearListener(){
		this.listener = null;
	}
	/**
	 * The fade and visibility apply to the anchor field; the parameter only supplies the window
	 * whose bottom the sheet is shown at.
	 */
	public void show2(View anchor){
    	this.anchor.setVisibility(View.VISIBLE);
    	this.anchor.setAnimation(fadeAnim);
    	fadeAnim.startNow();
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
	//初始化控件，第一次点开界面时执行
	private void bindViews(){
		ivGoods = (ImageView)contentView.findViewById(R.id.img_pop);
		tvName = (TextView)contentView.findViewById(R.id.txt_popname);
		tvPrice = (TextView)contentView.findViewById(R.id.txt_popprice);
		tvStorage = (TextView) contentView.findViewById(R.id.txt_popstorage);
		btnMinus = (ImageButton) contentView.findViewById(R.id.txt_shop_minus);
		tvNum = (TextView) contentView.findViewById(R.id.txt_shop_num);
		btnPlus = (ImageButton) contentView.findViewById(R.id.txt_shop_plus);
		specContainer = (LinearLayout) contentView.findViewById(R.id.layout_spce);
		btnAddCart = (Button) contentView.findViewById(R.id.btn_addcart);
		tvDismiss = (TextView)contentView.findViewById(R.id.txt_dismiss);
		// Drops the dismiss strip's background to alpha 10 out of 255, leaving it nearly
		// transparent.
		tvDismiss.getBackground().setAlpha(10);
		btnBuyNow = (Button) contentView.findViewById(R.id.btn_shop);
		tvDismiss.setOnClickListener(this);
		btnMinus.setOnClickListener(this);
		btnPlus.setOnClickListener(this);
		btnAddCart.setOnClickListener(this);
		btnBuyNow.setOnClickListener(this);
	}
	public void dismiss(){
		popupWindow.dismiss();
	}
	/**
	 * 填充商品信息
	 * @param goodsImgUrl
	 * @param goodsName
	 * @param promoteOn 促销价，为空时显示tprice
	 * @param tprice  商品价格
	 * @param goodsStorage 库存
	 * @param goodsId 商品id
	 * @param isExist
	 */
	public void fillGoodInfo(String goodsImgUrl, String goodsName, String promoteOn,
							 String tprice, String goodsStorage, String goodsId, boolean isExist){
		String Price = "";//商品价格
		Glide.with(context).load(goodsImgUrl).override( 90, 80).placeholder(R.drawable.placeholder).into(ivGoods);

		tvName.setText(goodsName);
		// promoteOn must not be null; an empty promotion price falls back to tprice, for example
		// promoteOn "" and tprice "99" shows "￥99".
		if(!promoteOn.isEmpty()){ //促销
			Price = "￥"+promoteOn;
		}else{
			Price = "￥"+tprice;
		}
		tvPrice.setText(Price);//设置商品售价
		String storage = "库存:"+goodsStorage+"件";
		tvStorage.setText(storage);//设置库存显示

		//设置默认数量
		tvNum.setText("1");
		//设置商品id
		this.goodsId = goodsId;
		//设置库存
		this.stock = goodsStorage;
		//库存小于零，按钮不可点击
		btnAddCart.setEnabled(Integer.valueOf(stock) > 0);
		// A stock of 0 or below disables both buttons; a non-numeric storage string throws
		// NumberFormatException here.
		btnBuyNow.setEnabled(Integer.valueOf(stock) > 0);
	}
	
	@Override
	public void onClick(View v) {
		// Both values are parsed before the switch, so every click, even dismiss, needs
		// fillGoodInfo to have set a numeric stock first.
		int num = Integer.valueOf(tvNum.getText().toString());//商品数量
		int storage = Integer.valueOf(stock);//库存
		switch (v.getId()) {
		case R.id.txt_dismiss://点击空白处消失
			popupWindow.dismiss();
			break;
		case R.id.btn_addcart://添加到购物车
			// Sends the current goodsId, which a spec tap may have replaced since fillGoodInfo,
			// together with the quantity as text.
			listener.addCart(goodsId, tvNum.getText().toString());
			break;
		case R.id.btn_shop://立即购买
			listener.shopGood(goodsId, tvNum.getText().toString());
			break;
		case R.id.txt_shop_minus://- 号
			if (num>1){//大于1的话才能减1
				num -= 1;
				tvNum.setText(String.valueOf(num));
			}else{
				Toast.makeText(context, "商品数量不能再少了哦", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.txt_shop_plus://+号
			// With stock "3" and quantity 3, a tap shows the toast and the quantity stays 3. If
			// updatePrice lowers the stock below the shown quantity, plus is refused but the shown
			// quantity is not reduced.
			if (num<storage){//小于库存再添加1
				num += 1;
				tvNum.setText(String.valueOf(num));
			}else{
				Toast.makeText(context, "库存不够了呀！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	private float getScreenHeight(){
		 WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
	     DisplayMetrics dm = new DisplayMetrics();  
	     wm.getDefaultDisplay().getMetrics(dm);  
	     return dm.heightPixels;
	}
	/**
	 *
	 * @param goodsSpec
	 * @param specName(key)
	 * @param specValue
	 * @param specGoodId
	 * @param specImg
	 * "specName":{"":"附加规格","5":"图片","6":"样式"},
	 * "specValue":{"":{"":"无"},"5":{"36":"小图"},"6":{"38":"长"}},
	 * "specImg":{"":"uploads/home/special/default/default_goods_image_1000.gif",
	 * "5":"extra/images/27/27_05293751023754726_240.jpg",
	 * "6":"extra/images/33/33_05292018033040207_240.jpg"},
	 * "specGoodsid":{"|38|":"28","|":"26","|36|":"27"}
	 */
	public void fillSpecs(String goodsSpec, String specName, String specValue, String specGoodId, String specImg){
		// Old rows are removed, but selections, images and goods-id entries from earlier calls
		// stay in their maps.
		specContainer.removeAllViews();
		// The text "null" for both name and value means there are no specs, so the container stays
		// empty and no goods-id table is parsed.
		if (specName.equals("null") && specValue.equals("null")){
			return;
		}
		// Parsed before the rows are built, so the first tag tap can already look up goods ids.
		parseGoodsIds(specGoodId);//解析goodsid
		List<String> newSpecValue = new ArrayList<>();
		List<String> newSpecKey = new ArrayList<>();
        try{
            JSONObject jsonName = new JSONObject(specName);
            JSONObject jsonValue = new JSONObject(specValue);
            JSONObject jsonImage = new JSONObject(specImg);
			Iterator imgKey = jsonImage.keys();
			Iterator specKey = jsonName.keys();
            while (imgKey.hasNext()){//获取规格图片
				String key = imgKey.next().toString();//例如键13
				String image = jsonImage.getString(key);//例如13对应的图片
				imageBySpec.put(key, image);//填入规格所对应图片的hash表
			}
            while(specKey.hasNext()){
				// One inflated row per spec key, in the JSON object's key order; each row has its
				// own value-to-id map, captured by its click listener.
				LinearLayout specRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_detail_spec, null);
				specRow.setLayoutParams(rowParams);
				TextView tvKey = (TextView) specRow.findViewById(R.id.txt_name);
				MyTagGroup tagValue = (MyTagGroup) specRow.findViewById(R.id.tag_value);
				final String key = specKey.next().toString();//获取规格键
				final String name = jsonName.getString(key);//获取规格名称
				newSpecValue.add(name);
				newSpecKey.add(key);
				tvKey.setText(name);//设置规格键
				// Maps display text to value id; two values with the same text in one group keep
				// only the later id.
				final HashMap<String, String> valueToId = new HashMap<>();//保存值对应键
				ArrayList<String> valueList = new ArrayList<>();//保存值
				JSONObject jsonValueGroup = new JSONObject(jsonValue.getString(key));//获取所有的value
				Iterator value = jsonValueGroup.keys();
				while (value.hasNext()){
					String valueKey = value.next().toString();//例如键17
					String spec = jsonValueGroup.getString(valueKey);//例如17对应的规格
					valueList.add(spec);
					valueToId.put(spec,valueKey);
				}
				tagValue.setTags(valueList);
				// Each spec needs at least one value, because tag 0 is read. The default choice is
				// recorded but updateGoodsId is not run, so goodsId keeps the value from
				// fillGoodInfo until a tap.
				tagValue.getTagAt(0).setChecked(true);//默认为每个规格的第一个规格值
				String valueItem = tagValue.getTagAt(0).getText().toString().trim();//选中规格值
				String valueId = valueToId.get(valueItem);//根据规格值获取规格id
				selectedValuesByKey.put(key, valueId);//存入已选
				selectedNamesByKey.put(key, valueItem);//存入已选
				tagValue.setOnTagClickListener(new MyTagGroup.OnTagClickListener() {
					@Override
					public void onTagClick(String item) {//item为选中的规格值
						// Overwrites this spec's entry in both maps, then recomputes the goods id
						// and tries the image for the chosen value id.
						String id = valueToId.get(item);
						selectedValuesByKey.put(key, id);//存入已选
						selectedNamesByKey.put(key, item);//存入已选
						updateGoodsId(selectedValuesByKey, selectedNamesByKey);//加载商品id
						loadSpecImage(id);//提示图片显示
					}
				});
				specContainer.addView(specRow);//添加到控件
			}
        }catch (JSONException je){
            je.printStackTrace();
        }
	}
	/**
	 * 解析id
	 * @param specGoodId
	 */
	private void parseGoodsIds(String specGoodId){
		String goodsId;//商品id
		String ids;//规格id组合
		try{
			JSONObject jsonGoodsIds = new JSONObject(specGoodId);
			Iterator goodsIds = jsonGoodsIds.keys();
			while (goodsIds.hasNext()){
				ids = goodsIds.next().toString();//例如键|38|
				goodsId = jsonGoodsIds.getString(ids);//例如|38|对应的商品id
				String newId = ids.replace("|","");//去掉分隔符，例如38
				goodsIdBySpec.put(newId, goodsId);
			}
		}catch (JSONException je){
			je.printStackTrace();
		}
	}

	/**
	 * 根据选择的商品规格动态获取商品id
	 * @param selectedValuesByKey 规格键及对应的规格值id
	 * @param selectedNamesByKey 已选择的规格名称
	 */
	private void updateGoodsId(TreeMap<String, String> selectedValuesByKey, TreeMap<String, String> selectedNamesByKey){
		// Sized for every spec, but empty ids are skipped, so only the first i slots get filled.
		long[] selectedSpecIds = new long[selectedValuesByKey.size()];//保存选择的规格id，排序后拼接成规格键
		//取出所有选择规格的id		
		int i = 0;
		Iterator<Map.Entry<String, String>> eIds = selectedValuesByKey.entrySet().iterator();//规格所有的Entry
		while (eIds.hasNext()) {
			Map.Entry<String, String> entry = eIds.next();
			// An empty value id, such as the one under the "" key with value {"":"无"} in the
			// sample, is left out of the key.
			if (entry.getValue().isEmpty()){//附加规格无规格值id
				continue;
			}
			// Value ids must be decimal integers; parseInt throws otherwise.
			selectedSpecIds[i] = Integer.parseInt(entry.getValue());//规格值id
			i ++;
		}
		//选择的规格名称集合
		selectedIds.clear();
		for (Map.Entry<String, String> entry: selectedNamesByKey.entrySet()){
			selectedIds.add(entry.getValue());//例如 ["银色","64G"]
		}

		// copyOf drops the unfilled trailing zeros, which would otherwise sort to the front and
		// add "0" digits to the key.
		String specKey = buildSpecKey(Arrays.copyOf(selectedSpecIds, i));
		// When every choice was skipped the key is "" and no lookup is tried, so the "|" entry
		// stored under "" is never chosen here.
		if (goodsIdBySpec.size() == 0 || specKey.isEmpty() || goodsIdBySpec.get(specKey) == null){
			return;
		}
		String tempId = goodsId;
		goodsId = goodsIdBySpec.get(specKey);
		// goodsId must already be set by fillGoodInfo. With the sample table, choosing value 38
		// gives key "38", which maps to "28"; if goodsId was "26", the listener receives "28", and
		// tapping 38 again changes nothing and stays silent.
		if (!tempId.equals(goodsId)){
			listener.refreshGoodsId(goodsId, selectedIds);
			Log.d("specdebug", "穿回去之前的" + goodsId);
		}
	}

	/**
	 * Sorts the array in place in ascending order with a bubble sort, then joins the numbers with
	 * no separator: for example [38, 36] → [36, 38] → "3638", and an empty array gives "".
	 */
	private String buildSpecKey(long[] selectedSpecIds){
		//求得规格值对应的 sku_id
		long temp = 0;//临时值，用于id的交换排序
		String skuId = "";//规格值对应的sku_id
		for(int m = 0; m < selectedSpecIds.length-1; m++)  //外循环是循环的轮数
		{
			for(int j = 0; j < selectedSpecIds.length-m-1; j++)//内循环是每轮比较的次数
			{
				if(selectedSpecIds[j] > selectedSpecIds[j+1])
				{
					temp = selectedSpecIds[j];
					selectedSpecIds[j] = selectedSpecIds[j+1];
					selectedSpecIds[j+1] = temp;
				}
			}
		}
		for (long selectedSpecId : selectedSpecIds) {//排序后规格值id拼接组成sku_id
			skuId += String.valueOf(selectedSpecId);
		}
		return skuId;
	}

	/**
	 * 根据规格值id切换商品图片
	 * @param specVslue
	 */
	private void loadSpecImage(String specVslue){
		// Reloads the picture only when the id has an image entry; otherwise the current picture
		// stays.
		if (imageBySpec.size() > 0){
			String imgUrl = imageBySpec.get(specVslue);
			if (imgUrl != null){
				Glide.with(context).load(imgUrl).override(90, 80).placeholder(R.drawable.placeholder).into(ivGoods);
			}
		}
	}

	/**
	 * 获取goodid后更新到popwindow中
	 * @param goodsName
	 * @param goodsPrice
	 * @param stock
	 */
	public void updatePrice(String goodsName, String goodsPrice, String stock){
		// Unlike fillGoodInfo, this shows goodsPrice as given, with no promotion fallback, and
		// leaves the quantity and goodsId unchanged; stock must be numeric.
		String storage = "库存:"+stock+"件";
		String price = "￥"+goodsPrice;

		tvName.setText(goodsName);
		tvPrice.setText(price);
		tvStorage.setText(storage);
		this.stock = stock;
		btnAddCart.setEnabled(Integer.valueOf(stock) > 0);
		btnBuyNow.setEnabled(Integer.valueOf(stock) > 0);
	}

	/**
	 * popwindow显示状态
	 * @return
	 */
	public boolean isShowing() {
		return popupWindow.isShowing();
	}
}
