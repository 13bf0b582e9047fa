/*
 * Feeds a two-column RecyclerView grid for a home screen that mixes banners, titled image blocks,
 * image rows and product cards in one list of plain Objects. getItemViewType maps each item's
 * class to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the item back and fills the holder, sizing images from the screen width. Every tappable
 * block in the home sections passes its type and data strings to handleLink. handleLink opens a
 * goods list, goods detail, special, store or web-page activity, or hands login and category jumps
 * to the HomeLisntener. setData must run before addGoods, because addGoods appends to the list
 * that setData stored.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.i5d5.salamu.DI.Qualifier.ActivityContext;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.WD.Model.AdvModel;
import com.i5d5.salamu.WD.Model.BannerModel;
import com.i5d5.salamu.WD.Model.GoodListModel;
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
import com.i5d5.salamu.WD.View.Activity.GComputerActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;
import com.i5d5.salamu.WD.View.Activity.SpeicalActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.CustomView.BannerItem;
import com.i5d5.salamu.WD.View.CustomView.MyGridView;
import com.i5d5.salamu.WD.View.CustomView.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HomeAdapter";

    /**
     * View type ids. They are all distinct and none of them is 0, so the 0 that getItemViewType
     * returns for an unknown class stays free as the fallback, which onCreateViewHolder turns into
     * an empty NullViewholer.
     */
    private static final int VIEW_TYPE_HOME1 = 100;
    private static final int VIEW_TYPE_HOME2 = 101;
    private static final int VIEW_TYPE_HOME3 = 102;
    private static final int VIEW_TYPE_HOME4 = 103;
    private static final int VIEW_TYPE_HOME5 = 104;
    private static final int VIEW_TYPE_GOODS = 105;
    private static final int VIEW_TYPE_ADV = 106;
    private static final int VIEW_TYPE_ONE_GOODS = 107;
    private static final int VIEW_TYPE_HOME6 = 108;
    private static final int VIEW_TYPE_HOME7 = 109;
    //special:专题
    private static final int VIEW_TYPE_GOODS2 = 110;

    /**
     * Activity context injected through the ActivityContext qualifier. It inflates layouts, loads
     * images with Glide, reads resources and starts every activity this adapter launches.
     */
    private Context context;
    /**
     * A mixed list of model objects. Each element's runtime class, not its position, decides which
     * view type and binding it gets. The adapter keeps the caller's list itself, not a copy, so
     * addGoods also changes that list.
     */
    private List<Object> items;
    /**
     * Pixels, captured once in the constructor and never refreshed afterwards. The Home5, Home6
     * and Home7 branches call getScreenWidth() again instead of reading this field.
     */
    private float screenWidth;//屏幕宽度
    /**
     * Five title colors filled by initColors. bindTitle picks one by an index from 0 to 4, so the
     * length must stay five.
     */
    private int[] colors = new int[5];
    /**
     * Optional receiver for login and category jumps. While it is null, handleJumpUrl does
     * nothing.
     */
    private HomeLisntener listener;

    /**
     * Reads the screen width and loads the title colors up front, so the injected context must
     * already be usable at construction time.
     */
    @Inject
    public HomeAdapter(@ActivityContext Context context) {
        this.context = context;
        screenWidth = getScreenWidth();
        initColors();
    }


    public void setData(List<Object> items) {
        // Stores the reference as given and redraws every row. Passing null makes getItemCount
        // return 0.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addGoods(List<GoodListModel.DatasBean.GoodsListBean> items) {
        // The insert range is computed before addAll. With 10 existing items and 4 new goods,
        // startPos is 10 and itemCount is 4, so rows 10 to 13 are announced. setData must have
        // supplied a modifiable, non-null list first.
        int startPos = this.items.size() ;          //插入的起始位置
        int itemCount = items.size();               //插入的条目数
        this.items.addAll(items);
        notifyItemRangeInserted(startPos,itemCount);
    }

    public void setListener(HomeLisntener listener) {
        // Can be set at any time, because handleJumpUrl checks the listener only when a click
        // happens.
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each case inflates its layout with attachToRoot false, since RecyclerView attaches the
        // view itself. The plain goods card and the one-goods card share item_goodgride but use
        // separate holder classes, so their view types are recycled apart.
        switch (viewType) {
            case VIEW_TYPE_ADV: {
                viewHolder = new AdvViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_banner, parent, false));
                break;
            }
            case VIEW_TYPE_HOME1: {
                viewHolder = new Home1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home1, parent, false));
                break;
            }
            case VIEW_TYPE_HOME2: {
                viewHolder = new Home2ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home2, parent, false));
                break;
            }
            case VIEW_TYPE_HOME3: {
                viewHolder = new Home3ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home3, parent, false));
                break;
            }
            case VIEW_TYPE_HOME4: {
                viewHolder = new Home4ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home4, parent, false));
                break;
            }
            case VIEW_TYPE_HOME5: {
                viewHolder = new Home5ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home5, parent, false));
                break;
            }
            case VIEW_TYPE_HOME6: {
                viewHolder = new Home6ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home6, parent, false));
                break;
            }
            case VIEW_TYPE_HOME7: {
                viewHolder = new Home7ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home7, parent, false));
                break;
            }
            case VIEW_TYPE_GOODS: {
                viewHolder = new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goodgride, parent, false));
                break;
            }
            case VIEW_TYPE_GOODS2: {
                viewHolder = new Goods2ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_goods2, parent, false));
                break;
            }
            case VIEW_TYPE_ONE_GOODS: {
                viewHolder = new OneGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goodgride, parent, false));
                break;
            }
            default: {
                // Reached for view type 0, that is, items of a class getItemViewType does not
                // know. The row is inflated, but onBindViewHolder fills nothing in it.
                viewHolder = new NullViewholer(LayoutInflater.from(context).inflate(R.layout.item_main_null, parent, false));
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This instanceof chain must agree with the holder that onCreateViewHolder chose for the
        // same view type. Each cast of items.get(position) relies on that mapping.
        if (holder instanceof AdvViewHolder) {
            final AdvViewHolder advHolder = (AdvViewHolder) holder;
            //获取数据
            BannerModel model = (BannerModel) items.get(position);
            // Three parallel lists with one entry per ad. Banner index i maps to datas.get(i) and
            // types.get(i) in the click handler below.
            ArrayList<String> imgUrls = new ArrayList<>(); //用来存放图片链接的集合
            final List<String> datas = new ArrayList<>();  //存放图片的data的集合
            final List<String> types = new ArrayList<>();  //存放图片的类型的集合
            List<AdvModel> advModelsList = model.getAdvModelsList();
            //转换数据
            if (advModelsList != null) {
                for (int i = 0; i < advModelsList.size(); i++) {
                    imgUrls.add(advModelsList.get(i).getImage());
                    datas.add(advModelsList.get(i).getData());
                    types.add(advModelsList.get(i).getType());
                }
                // startScroll runs on every bind, including when a recycled banner row is bound
                // again.
                advHolder.banner
                        .setSource(buildBannerItems(imgUrls))
                        .startScroll();

                // The position passed in is the banner's own page index, which lines up with the
                // parallel lists built above.
                advHolder.banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        String data = datas.get(position);
                        String type = types.get(position);
                        handleLink(type, data);
                    }
                });
            }
        } else if (holder instanceof Home1ViewHolder) {
            final Home1ViewHolder home1Holder = (Home1ViewHolder) holder;
            // Full-width image at a 0.4 height ratio. On a 1080-pixel screen that is 1080 by 432,
            // and fitCenter scales the picture inside that box while keeping its aspect ratio.
            int imageWidth = (int) screenWidth;  //占满宽度
            int imageHeight = (int) (imageWidth * 0.4);
            final Home1Model model = (Home1Model) items.get(position);

            bindTitle(model.getTitle(), home1Holder.title);

            Glide.with(context).load(model.getImage()).fitCenter().override(imageWidth, imageHeight).into(home1Holder.image);
            // Uses NoDoubleClickListener, with onSingleClick as the hook, where the other blocks
            // use plain click listeners.
            home1Holder.image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    String type = model.getType();
                    String data = model.getData();
                    handleLink(type, data);
                }
            });
        } else if (holder instanceof Home2ViewHolder) {
            // The left square takes half the width, and each right image takes half the width plus
            // 5 at half the left height. The int cast happens before the division, so on 1080
            // pixels the left image is 540 by 432 and each right image is 545 by 216.
            int leftImgWidth = (int) screenWidth / 2;
            int leftImgHeight = (int) (leftImgWidth * 0.8);
            int rightImgWidth = (int) screenWidth / 2 + 5;
            int rightImgHeight = (int) (leftImgWidth * 0.8 / 2);
            final Home2ViewHolder home2Holder = (Home2ViewHolder) holder;
            final Home2Model model = (Home2Model) items.get(position);

            //标题
            bindTitle(model.getTitle(), home2Holder.title);

            //左侧
            Glide.with(context).load(model.getSquare_image()).override(leftImgWidth, leftImgHeight).placeholder(R.color.gray2).into(home2Holder.leftImage);
            // Each of the three images links on its own, using its own type and data pair from the
            // model.
            home2Holder.leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getSquare_type();
                    String data = model.getSquare_data();
                    handleLink(type, data);
                }
            });

            //右侧上|下
            Glide.with(context).load(model.getRectangle1_image()).override(rightImgWidth, rightImgHeight).placeholder(R.color.gray2).into(home2Holder.rightTopImage);
            home2Holder.rightTopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle1_type();
                    String data = model.getRectangle1_data();
                    handleLink(type, data);
                }
            });
            Glide.with(context).load(model.getRectangle2_image()).override(rightImgWidth, rightImgHeight).placeholder(R.color.gray2).into(home2Holder.rightBottomImage);
            home2Holder.rightBottomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle2_type();
                    String data = model.getRectangle2_data();
                    handleLink(type, data);
                }
            });


        } else if (holder instanceof Home3ViewHolder) {
            // Half-width grid cells. On 1080 pixels, Home3Adapter receives 540 and 530 as its two
            // size arguments.
            int itemWidth = (int) screenWidth / 2;
            final Home3ViewHolder home3Holder = (Home3ViewHolder) holder;
            Home3ListModel model = (Home3ListModel) items.get(position);

            //标题
            bindTitle(model.getHome3Title(), home3Holder.title);

            final List<Home3Model> models = model.getHome3ModelList();

            // A new Home3Adapter is built on every bind. The click listener reads from the same
            // models list the grid displays, so the grid position equals the list index.
            Home3Adapter adapter = new Home3Adapter(context, models, itemWidth, (itemWidth - 10));
            home3Holder.grid.setAdapter(adapter);
            home3Holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String type = models.get(position).getType();
                    String data = models.get(position).getData();
                    handleLink(type, data);
                }
            });


        } else if (holder instanceof Home4ViewHolder) {
            // Same sizes as the Home2 block, but mirrored. On a 1080-pixel screen the square sits
            // on the right at 545 by 432, and the two left rectangles are 540 by 216 each.
            int leftImgWidth = (int) screenWidth / 2;
            int leftImgHeight = (int) (leftImgWidth * 0.8);
            int rightImgWidth = (int) screenWidth / 2 + 5;
            int rightImgHeight = (int) (leftImgWidth * 0.8 / 2);
            final Home4ViewHolder home4Holder = (Home4ViewHolder) holder;
            final Home4Model model = (Home4Model) items.get(position);

            //标题
            bindTitle(model.getTitle(), home4Holder.title);

            //右侧
            Glide.with(context).load(model.getSquare_image()).override(rightImgWidth, leftImgHeight).placeholder(R.color.gray2).into(home4Holder.rightImage);
            home4Holder.rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getSquare_type();
                    String data = model.getSquare_data();
                    handleLink(type, data);
                }
            });

            //左侧上|下
            Glide.with(context).load(model.getRectangle1_image()).override(leftImgWidth, rightImgHeight).placeholder(R.color.gray2).into(home4Holder.leftTopImage);
            home4Holder.leftTopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle1_type();
                    String data = model.getRectangle1_data();
                    handleLink(type, data);
                }
            });
            Glide.with(context).load(model.getRectangle2_image()).override(leftImgWidth, rightImgHeight).placeholder(R.color.gray2).into(home4Holder.leftBottomImage);
            home4Holder.leftBottomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle2_type();
                    String data = model.getRectangle2_data();
                    handleLink(type, data);
                }
            });

        } else if (holder instanceof Home5ViewHolder) {
            Home5ViewHolder home5Holder = (Home5ViewHolder) holder;
            // Needs at least three entries, because indexes 0 to 2 are read directly.
            final List<Home5Model> models = ((Home5ListModel) items.get(position)).getHome5ModelList();

            // All three cells use the first entry's aspect ratio, computed in integer math. The
            // width 1080/3 gives 360, and a 300 by 200 source gives 360*200/300 = 240. A source
            // width of zero makes the division throw ArithmeticException.
            int picWidth = models.get(0).getWidth();
            int picHeigh = models.get(0).getHeight();
            int width = (int) (getScreenWidth() / 3);
            Log.d("homedebug", getScreenWidth() + "----" + width);
            int height = width * picHeigh / picWidth;
            Glide.with(context).load(models.get(0).getImage()).placeholder(R.color.gray2).override(width, height).into(home5Holder.item0);
            home5Holder.item0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(0).getType();
                    String data = models.get(0).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(1).getImage()).placeholder(R.color.gray2).override(width, height).into(home5Holder.item1);
            home5Holder.item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(1).getType();
                    String data = models.get(1).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(2).getImage()).placeholder(R.color.gray2).override(width, height).into(home5Holder.item2);
            home5Holder.item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(2).getType();
                    String data = models.get(2).getData();
                    handleLink(type, data);
                }
            });
        } else if (holder instanceof Home6ViewHolder) {
            Log.d("homedebug", "home6显示图片");
            Home6ViewHolder home6Holder = (Home6ViewHolder) holder;
            // Needs at least four entries. The image size comes from the first entry's getSize().
            final List<Home6Model.ItemBean> models = ((Home6Model) items.get(position)).getItem();

            int picWidth = models.get(0).getSize().getWidth();
            int picHeigh = models.get(0).getSize().getHeight();
            // Quarter width. On 1080 pixels this gives 270, and a 200 by 100 source gives
            // 270*100/200 = 135 for each of the four cells.
            int width = (int) (getScreenWidth() / 4);
            Log.d("homedebug", getScreenWidth() + "----" + width);
            int height = width * picHeigh / picWidth;
            Glide.with(context).load(models.get(0).getImage()).placeholder(R.color.gray2).override(width, height).into(home6Holder.item1);
            home6Holder.item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(0).getType();
                    String data = models.get(0).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(1).getImage()).placeholder(R.color.gray2).override(width, height).into(home6Holder.item2);
            home6Holder.item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(1).getType();
                    String data = models.get(1).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(2).getImage()).placeholder(R.color.gray2).override(width, height).into(home6Holder.item3);
            home6Holder.item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(2).getType();
                    String data = models.get(2).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(3).getImage()).placeholder(R.color.gray2).override(width, height).into(home6Holder.item4);
            home6Holder.item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(3).getType();
                    String data = models.get(3).getData();
                    handleLink(type, data);
                }
            });
        } else if (holder instanceof Home7ViewHolder) {
            Home7ViewHolder home7Holder = (Home7ViewHolder) holder;
            // Needs at least five entries, because indexes 0 to 4 are read directly.
            final List<Home7Model.ItemBean> models = ((Home7Model) items.get(position)).getItem();

            int picWidth = models.get(0).getSize().getWidth();
            int picHeigh = models.get(0).getSize().getHeight();
            // A fifth of the width plus 5. On 1080 pixels this gives 216 + 5 = 221, and a 400 by
            // 300 source gives 221*300/400 = 165 after integer truncation.
            int width = (int) (getScreenWidth() / 5) + 5;
            Log.d("homedebug", getScreenWidth() + "----" + width);
            int height = width * picHeigh / picWidth;
            Glide.with(context).load(models.get(0).getImage()).placeholder(R.color.gray2).override(width, height).into(home7Holder.item1);
            home7Holder.item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(0).getType();
                    String data = models.get(0).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(1).getImage()).placeholder(R.color.gray2).override(width, height).into(home7Holder.item2);
            home7Holder.item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(1).getType();
                    String data = models.get(1).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(2).getImage()).placeholder(R.color.gray2).override(width, height).into(home7Holder.item3);
            home7Holder.item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(2).getType();
                    String data = models.get(2).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(3).getImage()).placeholder(R.color.gray2).override(width, height).into(home7Holder.item4);
            home7Holder.item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(3).getType();
                    String data = models.get(3).getData();
                    handleLink(type, data);
                }
            });

            Glide.with(context).load(models.get(4).getImage()).placeholder(R.color.gray2).override(width, height).into(home7Holder.item5);
            home7Holder.item5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = models.get(4).getType();
                    String data = models.get(4).getData();
                    handleLink(type, data);
                }
            });
        } else if (holder instanceof GoodsViewHolder) {
            // Half the width less 8, for a card in one of two columns. On 1080 pixels this gives
            // 532 by 522.
            int width = (int) (screenWidth / 2f - 8f);
            int height = width - 10;
            GoodsViewHolder goodHolder = (GoodsViewHolder) holder;

            final HomeGoodModel model = (HomeGoodModel) items.get(position);

            goodHolder.name.setText(model.getGoods_name());

            // Shows the promotion price. The OneGoods branch below shows the regular price
            // instead.
            String priceValue = "￥" + model.getGoods_promotion_price();

            goodHolder.price.setText(priceValue);


            Glide.with(context).load(model.getGoods_image()).override(width, height).placeholder(R.drawable.placeback).into(goodHolder.image);
            // A tap anywhere on the card opens goods detail by id directly, without going through
            // handleLink.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodId", model.getGoods_id());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof OneGoodsViewHolder) {
            // Same card size as the plain goods branch. Items appended through addGoods are bound
            // here.
            int width = (int) (screenWidth / 2f - 8f);
            int height = width - 10;
            final OneGoodsViewHolder goodHolder = (OneGoodsViewHolder) holder;

            final GoodListModel.DatasBean.GoodsListBean model = (GoodListModel.DatasBean.GoodsListBean) items.get(position);
            Log.d(TAG, "onBindViewHolder: 重用了"+   String.valueOf(holder.getClass())+"__" + String.valueOf(model.getClass()));

            goodHolder.name.setText(model.getGoods_name());

            // Regular price, plus a sales-count label that the plain goods branch does not fill.
            String priceValue = "￥" + model.getGoods_price();
            String salesValue = "销量: " + model.getGoods_salenum();

            goodHolder.price.setText(priceValue);
            goodHolder.sales.setText(salesValue);

            Glide.with(context).load(model.getGoods_image_url()).override(width, height).placeholder(R.drawable.placeback).into(goodHolder.image);
            // The listener captures the model at bind time, so a tap opens the goods this row was
            // last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodHolder.getLayoutPosition();
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodId", model.getGoods_id());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof Goods2ViewHolder) {  //专题界面下的商品显示

            // Same card size as the other goods branches, but centerCrop fills the whole box
            // instead of fitting inside it.
            int width = (int) (screenWidth / 2f - 8f);
            int height = width - 10;
            Goods2ViewHolder goodHolder = (Goods2ViewHolder) holder;

            final SpeicalGoods2Model model = (SpeicalGoods2Model) items.get(position);

            Glide.with(context).load(model.getGoods_image()).override(width, height).centerCrop().placeholder(R.color.gray2).into(goodHolder.image);
            goodHolder.name.setText(model.getGoods_name());

            String priceValue = "￥" + model.getGoods_promotion_price();
            String oldpriceValue = "￥" + model.getGoods_price();
            // The strike covers only the characters after the one-character currency sign. For a
            // price of "99.00", the text is 6 characters long and the span runs from index 1 to
            // index 6.
            Spannable span = new SpannableString(oldpriceValue);//对价格设置删除线

            int len = model.getGoods_price().length();
            span.setSpan(new StrikethroughSpan(), 1, len+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            goodHolder.oldPrice.setText(span);

            // Only the exact flag "buy-now" picks the first label. Any other value, including
            // null, picks the second.
            if ("buy-now".equals(model.getState_flag())) {
                goodHolder.buyTime.setText("点击抢购");
            } else {
                goodHolder.buyTime.setText("未开始");
            }
            goodHolder.price.setText(priceValue);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodId", model.getGoods_id());
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * 处理item布局
     */
    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. Any other class yields 0, which
        // onCreateViewHolder turns into a blank row.
        return items.get(position) instanceof BannerModel ? VIEW_TYPE_ADV :
                items.get(position) instanceof Home1Model ? VIEW_TYPE_HOME1 :
                        items.get(position) instanceof Home2Model ? VIEW_TYPE_HOME2 :
                                items.get(position) instanceof Home3ListModel ? VIEW_TYPE_HOME3 :
                                        items.get(position) instanceof Home4Model ? VIEW_TYPE_HOME4 :
                                                items.get(position) instanceof Home5ListModel ? VIEW_TYPE_HOME5 :
                                                        items.get(position) instanceof Home6Model? VIEW_TYPE_HOME6 :
                                                                items.get(position) instanceof Home7Model ? VIEW_TYPE_HOME7 :
                                                                        items.get(position) instanceof HomeGoodModel ? VIEW_TYPE_GOODS :
                                                                                items.get(position) instanceof GoodListModel.DatasBean.GoodsListBean ? VIEW_TYPE_ONE_GOODS :
                                                                                        items.get(position) instanceof SpeicalGoods2Model ? VIEW_TYPE_GOODS2 :
                                                                                                0;

    }

    /**
     * 商品类条目占一列，其余条目占满两列
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast requires a GridLayoutManager. Any other layout manager throws
        // ClassCastException here.
        super.onAttachedToRecyclerView(recyclerView);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Plain goods, one-goods and special goods cards take one span, and every other
                // row returns 2. With a span count of two, two cards sit side by side under each
                // full-width block.
                if (HomeAdapter.this.getItemViewType(position) == VIEW_TYPE_ONE_GOODS) {
                    return 1;
                }else if (HomeAdapter.this.getItemViewType(position) == VIEW_TYPE_GOODS) {
                    return 1;
                }else if (HomeAdapter.this.getItemViewType(position) == VIEW_TYPE_GOODS2) {
                    return 1;
                }

                return 2;

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a list.
        return items != null ? items.size() : 0;
    }

    private ArrayList<BannerItem> buildBannerItems(ArrayList<String> imgUrls) {
        // Wraps each URL in a BannerItem in the same order, so banner index i still matches ad
        // index i.
        ArrayList<BannerItem> items = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = imgUrls.get(i);
            items.add(item);
        }
        return items;
    }

    //获取屏幕宽度
    private float getScreenWidth() {
        // Reads the pixel width of the default display through the WindowManager.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    //获取屏幕高度
    private float getScreenHeight() {
        // Pixel height, read the same way as the width.
        WindowManager wmm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dmm = new DisplayMetrics();
        wmm.getDefaultDisplay().getMetrics(dmm);
        return dmm.heightPixels;
    }

    //dp -> px
    private int dp2px(float dpValue) {
        // Scales by display density and truncates to int. At density 3.0, 10 dp becomes 30 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


    //px -> dp
    public float px2dp(float pxValue) {
        // The inverse of dp2px, without rounding. At density 3.0, 45 px gives 15.0.
        return pxValue / context.getResources().getDisplayMetrics().density;
    }


    //处理Type字段
    private void handleLink(String type, String data) {
        // A null type throws NullPointerException in the string switch. An unknown type matches no
        // case, so nothing opens.
        switch (type) {
            case "keyword": {
                openGoodsListByKeyword(data);
                break;
            }
            case "goods": {
                openGoodsDetail(data);
                break;
            }
            case "special": {
                openSpecial(data);
                break;
            }
            case "store": {
                openStore(data);
                break;
            }
            case "url": {
                // The order of the checks below decides precedence. A URL holding both keyword=
                // and goods_id= opens the keyword list, and the query-style markers are tested
                // before the slug forms, so goods_id= wins over goods-.
                int indexKeyword = data.indexOf("keyword=");
                int indexGoods = data.indexOf("goods_id=");
                int indexSpecial = data.indexOf("special_id=");
                int indexStore = data.indexOf("store_id");
                int indexgcid = data.indexOf("gc_id=");
                int index_goods= data.indexOf("goods-");  //slug
                int index_shop= data.indexOf("shop-");    //slug
                int index_special= data.indexOf("special-");    //slug
                int index_javascript = data.indexOf("javascript:void(0)");

                if (indexKeyword != -1) {
                    openKeywordUrl(data);
                } else if (indexGoods != -1) {
                    openGoodsUrl(data);
                } else if (indexSpecial != -1) {
                    openSpecialUrl(data);
                } else if (indexStore != -1) {
                    openStoreUrl(data);
                } else if (indexgcid != -1) {
                    openCategoryUrl(data);
                } else if (index_goods != -1) {
                    openGoodsSlugUrl(data);
                } else if (index_shop != -1) {
                    openShopSlugUrl(data);
                } else if (index_special != -1) {
                    openSpecialSlugUrl(data);
                } else if (index_javascript != -1) {
                    return;
                }else {
                    openExternalUrl(data);
                }
                break;
            }
            case "jump_url": { //jump url
                // Only two exact paths are recognized here; handleJumpUrl decides which callback
                // runs.
                handleJumpUrl(data);
                break;
            }

        }
    }

    private void openGoodsListByKeyword(String keyword) {
        // For the plain keyword type, data is the search keyword itself and is passed under
        // "keyword".
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    private void openGoodsDetail(String goodsId) {
        // The extra key is "goodId", the same key the goods card click handlers use.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodId", goodsId);
        context.startActivity(intent);
    }

    private void openSpecial(String specialId) {
        Intent intent = new Intent(context, SpeicalActivity.class);
        intent.putExtra("specialId", specialId);
        context.startActivity(intent);
    }

    private void openStore(String storeId) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    private void openKeywordUrl(String url) {
        // Takes everything after the first keyword=, including any later parameters. For example,
        // "list?keyword=shoes&page=2" yields "shoes&page=2".
        int index = url.indexOf("keyword=");
        String data = url.substring(index + 8);
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("keyword", data);
        context.startActivity(intent);
    }

    private void openCategoryUrl(String url){
        // gc_id= is 6 characters long, so the id starts 6 past its index and runs to the end of
        // the URL.
        int index = url.indexOf("gc_id=");
        String data = url.substring(index + 6);
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("gcId", data);
        context.startActivity(intent);
    }

    private void openGoodsUrl(String url) {
        // goods_id= is 9 characters long, and the id runs from just after it to the end of the
        // URL.
        int index = url.indexOf("goods_id=");
        String data = url.substring(index + 9);
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodId", data);
        context.startActivity(intent);
    }

    private void openGoodsSlugUrl(String url) {
        // Slug form: the id lies between goods- and a five-character ending. "/goods-123.html" has
        // goods- at index 1, so substring(7, 10) gives "123". A URL too short for that shape makes
        // substring throw.
        int index = url.indexOf("goods-");
        String data = url.substring(index + 6,url.length()- 5);
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodId", data);
        context.startActivity(intent);
    }

    private void openSpecialUrl(String url) {
        // special_id= is 11 characters long, and the id runs from just after it to the end of the
        // URL.
        int index = url.indexOf("special_id=");
        String data = url.substring(index + 11);
        Intent intent = new Intent(context, SpeicalActivity.class);
        intent.putExtra("specialId", data);
        context.startActivity(intent);
    }
    private void openSpecialSlugUrl(String url) {
        // special- is 8 characters long, and the last five characters are dropped as in the goods
        // slug. "/special-7.html" gives substring(9, 10), which is "7".
        int index = url.indexOf("special-");
        String data = url.substring(index + 8,url.length()- 5);
        Intent intent = new Intent(context, SpeicalActivity.class);
        intent.putExtra("specialId", data);
        context.startActivity(intent);
    }

    private void openStoreUrl(String url) {
        // store_id= is 9 characters long, and the id runs from just after it to the end of the
        // URL.
        int index = url.indexOf("store_id=");
        String data = url.substring(index + 9);
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("storeId", data);
        context.startActivity(intent);
    }

    private void openShopSlugUrl(String url) {
        // shop- is 5 characters long. "/shop-42.html" gives substring(6, 8), which is "42".
        int index = url.indexOf("shop-");
        String data = url.substring(index + 5,url.length()- 5);
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("storeId", data);
        context.startActivity(intent);
    }

    private void openExternalUrl(String url) {
        // The full URL is passed through unchanged under "externalUrl".
        Intent intent = new Intent(context, GComputerActivity.class);
        intent.putExtra("externalUrl", url);
        context.startActivity(intent);
    }

    /**
     * 登录页或分类页的跳转交给监听器处理
     */
    private void handleJumpUrl(String url) {
        // Both conditions must hold. With no listener set, or with any other path, the click does
        // nothing. Matching is exact, so the same path followed by a query string is ignored.
        if (url.equals("/tmpl/member/signin.html") && listener != null) {
            listener.goLogin();
        } else if (url.equals("/tmpl/product_first_categroy.html") && listener != null) {
            listener.goCategory();
        }
    }

    /**
     * 初始化颜色
     */
    private void initColors() {
        // Resolved once here, so bindTitle only has to index the array on each bind.
        colors[0] = ContextCompat.getColor(context, R.color.home1);
        colors[1] = ContextCompat.getColor(context, R.color.home2);
        colors[2] = ContextCompat.getColor(context, R.color.home3);
        colors[3] = ContextCompat.getColor(context, R.color.home4);
        colors[4] = ContextCompat.getColor(context, R.color.home5);
    }

    /**
     * 绑定标题
     */
    private void bindTitle(String strTitle, TextView titleView) {
        // A null title throws here, because equals is called on it, while an empty title hides the
        // view. The color is picked at random on every bind. Math.random() is below 1, so the
        // index runs from 0 to 4, and a rebound row may change color.
        if (!strTitle.equals("")) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("————" + strTitle + "————");
            titleView.setTextColor(colors[(int) (Math.random() * 5)]);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Banner
     */
    public class AdvViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills this field from the inflated view when the constructor runs.
         */
        @Bind(R.id.convenientBanner)
        public SimpleImageBanner banner;

        public AdvViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－头部一
     */
    public class Home1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.main_home1_title)
        public TextView title;
        @Bind(R.id.main_home1_imgview)
        public ImageView image;

        public Home1ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－头部二
     */
    public class Home2ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.main_home2_title)
        public TextView title;
        @Bind(R.id.main_home2_leftimg)
        public ImageView leftImage;
        @Bind(R.id.main_home2_rifhttopimg)
        public ImageView rightTopImage;
        @Bind(R.id.main_home2_rightbottomimg)
        public ImageView rightBottomImage;

        public Home2ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－头部三
     */
    public class Home3ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.main_home3_title)
        public TextView title;
        @Bind(R.id.main_home3_gridview)
        public MyGridView grid;

        public Home3ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－头部四
     */
    public class Home4ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.main_home4_title)
        public TextView title;
        @Bind(R.id.main_home4_rightimg)
        public ImageView rightImage;
        @Bind(R.id.main_home4_lefttopimg)
        public ImageView leftTopImage;
        @Bind(R.id.main_home4_leftbottomimg)
        public ImageView leftBottomImage;

        public Home4ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－头部五
     */
    public class Home5ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Ids are looked up in item_main_home5. Home6ViewHolder uses the same id names, but in its
         * own layout.
         */
        @Bind(R.id.img_item0)
        public ImageView item0;
        @Bind(R.id.img_item1)
        public ImageView item1;
        @Bind(R.id.img_item2)
        public ImageView item2;

        public Home5ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－头部六
     */
    public class Home6ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_item1)
        public ImageView item1;
        @Bind(R.id.img_item2)
        public ImageView item2;
        @Bind(R.id.img_item3)
        public ImageView item3;
        @Bind(R.id.img_item4)
        public ImageView item4;

        public Home6ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－头部七
     */
    public class Home7ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Five cells bound through their own img7_ ids in item_main_home7.
         */
        @Bind(R.id.img7_item1)
        public ImageView item1;
        @Bind(R.id.img7_item2)
        public ImageView item2;
        @Bind(R.id.img7_item3)
        public ImageView item3;
        @Bind(R.id.img7_item4)
        public ImageView item4;
        @Bind(R.id.img7_item5)
        public ImageView item5;

        public Home7ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 首页－商品类
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same fields as OneGoodsViewHolder, because both inflate item_goodgride. The separate
         * class keeps the two view types from being recycled into each other.
         */
        @Bind(R.id.img_good)
        ImageView image;
        @Bind(R.id.txt_good_name)
        TextView name;
        @Bind(R.id.txt_good_price)
        TextView price;
        @Bind(R.id.txt_good_sale)
        TextView sales;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 商品列表中的商品，显示销量
     */
    class OneGoodsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_good)
        ImageView image;
        @Bind(R.id.txt_good_name)
        TextView name;
        @Bind(R.id.txt_good_price)
        TextView price;
        @Bind(R.id.txt_good_sale)
        TextView sales;

        public OneGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * special
     */
    public class Goods2ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound from item_special_goods2, which adds the struck-through old price and the status
         * label.
         */
        @Bind(R.id.img_good)
        ImageView image;
        @Bind(R.id.txt_name)
        TextView name;
        @Bind(R.id.txt_price)
        TextView price;
        @Bind(R.id.txt_oldprice)
        TextView oldPrice;
        @Bind(R.id.txt_buytime)
        TextView buyTime;


        public Goods2ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for items of an unknown class. Its constructor binds no views.
     */
    public class NullViewholer extends RecyclerView.ViewHolder {

        public NullViewholer(View view) {
            super(view);
        }

    }

    //用于页面跳转处理
    public interface HomeLisntener {
        //去登录页面
        void goLogin();

        //跳转到分类栏目
        void goCategory();
    }

}
