/*
 * Feeds a grid RecyclerView a mixed list of model objects, choosing each row's layout from the
 * item's class and sizing images from the screen width in pixels. setItems supplies the list,
 * getItemViewType maps each item's class to a type code, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the same item back to fill the views.
 * onAttachedToRecyclerView needs a GridLayoutManager and gives goods and Home3 rows one span and
 * other rows two. Image taps pass a type string and a data string to navigate, which opens a
 * search, goods, special, store or web page activity.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.i5d5.salamu.WD.Model.Home1Model;
import com.i5d5.salamu.WD.Model.Home2Model;
import com.i5d5.salamu.WD.Model.Home3Model;
import com.i5d5.salamu.WD.Model.Home4Model;
import com.i5d5.salamu.WD.Model.Home5ListModel;
import com.i5d5.salamu.WD.Model.Home5Model;
import com.i5d5.salamu.WD.Model.HomeGoodModel;
import com.i5d5.salamu.WD.Model.SpeicalGoods2Model;
import com.i5d5.salamu.WD.View.Activity.GComputerActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;
import com.i5d5.salamu.WD.View.Activity.SpeicalActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.CustomView.BannerItem;
import com.i5d5.salamu.WD.View.CustomView.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Activity context injected at construction; it inflates rows, loads images through Glide,
     * reads display metrics and starts every target activity.
     */
    private Context context;
    /**
     * Null until setItems is called, and getItemCount treats null as empty; the class of each
     * element decides its row type.
     */
    private List<Object> items;
    /**
     * Display width in pixels, read once in the constructor and reused by each bind to size
     * images.
     */
    private float screenWidth;

    /**
     * Row type codes returned by getItemViewType; an item of any other class gets 0, which falls
     * to the empty layout.
     */
    private static final int TYPE_HOME1 = 100;
    private static final int TYPE_HOME2 = 101;
    private static final int TYPE_HOME3 = 102;
    private static final int TYPE_HOME4 = 103;
    private static final int TYPE_HOME5 = 104;
    private static final int TYPE_GOODS = 105;
    private static final int TYPE_ADV = 106;
    private static final int TYPE_GOODS2 = 110;

    /**
     * Measures the screen at once, so the injected context must be able to supply the window
     * service.
     */
    @Inject
    public SpecialAdapter(@ActivityContext Context context) {
        this.context = context;
        screenWidth = getScreenWidth();

    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row, so later changes to
     * that list show on the next bind.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated into parent without attaching it, since RecyclerView attaches
        // the row itself.
        switch (viewType) {
            case TYPE_ADV:
                return new AdvViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_banner, parent, false));
            case TYPE_HOME1:
                return new Home1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home1, parent, false));
            case TYPE_HOME2:
                return new Home2ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home2, parent, false));
            case TYPE_HOME3:
                return new Home3ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_speical_home3, parent, false));
            case TYPE_HOME4:
                return new Home4ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home4, parent, false));
            case TYPE_HOME5:
                return new Home5ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_home5, parent, false));
            case TYPE_GOODS:
                return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goodgride, parent, false));
            case TYPE_GOODS2:
                return new Goods2ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_goods2, parent, false));
            // Type 0, meaning an unrecognised item class, gets an empty row that onBindViewHolder
            // never fills.
            default:
                return new NullViewholer(LayoutInflater.from(context).inflate(R.layout.item_main_null, parent, false));
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast fails if the RecyclerView uses another layout manager, so a GridLayoutManager
        // must be set before this adapter is attached.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // With a span count of 2, two goods or Home3 cells share a row while banners and
                // picture blocks fill a whole row.
                int type = getItemViewType(position);
                switch (type) {
                    case TYPE_HOME3:
                    case TYPE_GOODS:
                    case TYPE_GOODS2:
                        return 1;

                    default:
                        return 2;
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdvViewHolder) {
            final AdvViewHolder holder_adv = (AdvViewHolder) holder;
            final BannerModel model = (BannerModel) items.get(position);

            // Three lists kept index-aligned with the ad list, so a banner page index picks its
            // image, data and type.
            final ArrayList<String> strings = new ArrayList<>();
            final ArrayList<String> datafile = new ArrayList<>();
            final ArrayList<String> types = new ArrayList<>();
            List<AdvModel> list = model.getAdvModelsList();
            // With no ad list, the method returns before setting a source or a click listener.
            if (list == null) return;
            for (int i = 0; i < list.size(); i++) {
                strings.add(list.get(i).getImage());
                datafile.add(list.get(i).getData());
                types.add(list.get(i).getType());
            }


            // Banner page i shows strings[i], because buildBannerItems keeps the order.
            holder_adv.banner.setSource(buildBannerItems(strings)).startScroll();
            holder_adv.banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    String data = datafile.get(position);
                    String type = types.get(position);

                    navigate(type, data);
                }
            });
        } else if (holder instanceof Home1ViewHolder) {
            Home1ViewHolder holder_home1 = (Home1ViewHolder) holder;
            // Full-width image at 0.4 of the width in height; for a 1080 px screen it loads at
            // 1080 by 432.
            int widthSize = (int) screenWidth;

            final Home1Model model = (Home1Model) items.get(position);

            Glide.with(context)
                    .load(model.getImage())
                    .fitCenter()
                    .override(widthSize, (int) (widthSize * 0.4))
                    .into(holder_home1.image);

            // The tap is handled in onSingleClick and passes this item's type and data to
            // navigate.
            holder_home1.image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    String type = model.getType();
                    String data = model.getData();

                    navigate(type, data);

                }
            });


        } else if (holder instanceof Home2ViewHolder) {
            // Cast before dividing, so the division is on ints; for 1080 px this gives 540 for the
            // square, 545 for the right images, and (int)(540 * 0.8 / 2) = 216 for their height.
            int widthSize = (int) screenWidth / 2;
            int widthSize1 = (int) screenWidth / 2 + 5;
            int heightSize = (int) (widthSize * 0.8 / 2);

            Home2ViewHolder holder_home2 = (Home2ViewHolder) holder;
            final Home2Model model = (Home2Model) items.get(position);

            // The left square loads at 540 by 432, twice the right images' height, so the two
            // right images stack to its height.
            Glide.with(context)
                    .load(model.getSquare_image())
                    .override(widthSize, (int) (widthSize * 0.8))
                    .placeholder(R.color.gray2)
                    .into(holder_home2.leftImage);
            holder_home2.leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getSquare_type();
                    String data = model.getSquare_data();

                    navigate(type, data);
                }
            });
            // Both right images share widthSize1 and heightSize, so the top and bottom ones load
            // at the same size.
            Glide.with(context)
                    .load(model.getRectangle1_image())
                    .override(widthSize1, heightSize)
                    .placeholder(R.color.gray2)
                    .into(holder_home2.rightTopImage);
            holder_home2.rightTopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle1_type();
                    String data = model.getRectangle1_data();
                    navigate(type, data);

                }
            });
            Glide.with(context)
                    .load(model.getRectangle2_image())
                    .override(widthSize1, heightSize)
                    .placeholder(R.color.gray2)
                    .into(holder_home2.rightBottomImage);

            holder_home2.rightBottomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle2_type();
                    String data = model.getRectangle2_data();
                    navigate(type, data);

                }
            });
        } else if (holder instanceof Home3ViewHolder) {
            // Half-width cell whose image is 10 px shorter than it is wide, e.g. 540 by 530 on a
            // 1080 px screen.
            int widthSize = (int) screenWidth / 2;

            Home3ViewHolder holder_home3 = (Home3ViewHolder) holder;
            final Home3Model model = (Home3Model) items.get(position);

            Glide.with(context)
                    .load(model.getImage())
                    .override(widthSize, widthSize - 10)
                    .placeholder(R.color.gray2)
                    .into(holder_home3.image);


            holder_home3.image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    String type = model.getType();
                    String data = model.getData();

                    navigate(type, data);


                }
            });

        } else if (holder instanceof Home4ViewHolder) {
            // Same sizes as Home2 but mirrored: the square takes widthSize1 on the right and the
            // two rectangles take widthSize on the left, e.g. 545 by 432 and 540 by 216 at 1080
            // px.
            int widthSize = (int) screenWidth / 2;
            int widthSize1 = (int) screenWidth / 2 + 5;
            int heightSize = (int) (widthSize * 0.8 / 2);

            Home4ViewHolder holder_home4 = (Home4ViewHolder) holder;

            final Home4Model model = (Home4Model) items.get(position);

            Glide.with(context)
                    .load(model.getSquare_image())
                    .override(widthSize1, (int) (widthSize * 0.8))
                    .placeholder(R.color.gray2)
                    .into(holder_home4.rightImage);
            holder_home4.rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getSquare_type();
                    String data = model.getSquare_data();
                    navigate(type, data);
                }
            });
            Glide.with(context)
                    .load(model.getRectangle1_image())
                    .override(widthSize, heightSize)
                    .placeholder(R.color.gray2)
                    .into(holder_home4.leftTopImage);
            holder_home4.leftTopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle1_type();
                    String data = model.getRectangle1_data();
                    navigate(type, data);
                }
            });
            Glide.with(context)
                    .load(model.getRectangle2_image())
                    .override(widthSize, heightSize)
                    .placeholder(R.color.gray2)
                    .into(holder_home4.leftBottomImage);
            holder_home4.leftBottomImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = model.getRectangle2_type();
                    String data = model.getRectangle2_data();
                    navigate(type, data);
                }
            });
        } else if (holder instanceof Home5ViewHolder) {
            Home5ViewHolder holder_home5 = (Home5ViewHolder) holder;
            // Needs at least three entries, as indexes 0 to 2 are read below; fewer throw
            // IndexOutOfBoundsException.
            final List<Home5Model> data = ((Home5ListModel) items.get(position)).getHome5ModelList();

            int size1 = data.get(0).getWidth();
            int size2 = data.get(0).getHeight();
            // A third of the live screen width, e.g. 1080 / 3 = 360 px.
            int itemWidth = (int) (getScreenWidth() / 3f);
            Log.d("luchengs", getScreenWidth() + "----" + itemWidth);

            // Height follows the first entry's aspect, multiplied before dividing to keep
            // precision: 360 * 300 / 400 = 270; a width of 0 throws ArithmeticException, and all
            // three images use this size.
            int itemHeight = itemWidth * size2 / size1;

            Glide.with(context)
                    .load(data.get(0).getImage())
                    .placeholder(R.color.gray2)
                    .override(itemWidth, itemHeight)
                    .into(holder_home5.image0);
            // Each listener reads the captured list when tapped, so it uses the entry at the same
            // index as its image.
            holder_home5.image0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = data.get(0).getType();
                    String data1 = data.get(0).getData();
                    navigate(type, data1);
                }
            });

            Glide.with(context)
                    .load(data.get(1).getImage())
                    .placeholder(R.color.gray2)
                    .override(itemWidth, itemHeight)
                    .into(holder_home5.image1);
            holder_home5.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = data.get(1).getType();
                    String data1 = data.get(1).getData();
                    navigate(type, data1);
                }
            });

            Glide.with(context)
                    .load(data.get(2).getImage())
                    .placeholder(R.color.gray2)
                    .override(itemWidth, itemHeight)
                    .into(holder_home5.image2);
            holder_home5.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = data.get(2).getType();
                    String data1 = data.get(2).getData();
                    navigate(type, data1);
                }
            });

        } else if (holder instanceof GoodsViewHolder) {

            // Half the screen less 8 px, e.g. 1080 / 2 - 8 = 532, and the image loads at 532 by
            // 522.
            int widthSize = (int) (screenWidth / 2f - 8);

            GoodsViewHolder holder_goods = (GoodsViewHolder) holder;

            final HomeGoodModel model = (HomeGoodModel) items.get(position);
            holder_goods.nameText.setText(model.getGoods_name());
            // Shows the promotion price after a currency sign.
            String str_price = "￥" + model.getGoods_promotion_price();
            holder_goods.priceText.setText(str_price);

            Glide.with(context)
                    .load(model.getGoods_image())
                    .override(widthSize, widthSize - 10)
                    .placeholder(R.drawable.placeback)
                    .into(holder_goods.image);

            // The whole cell opens goods detail directly with the goods id under "goodId", the
            // same key openGoodsDetail uses.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodId", model.getGoods_id());

                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof Goods2ViewHolder) {

            // Same cell size as the plain goods branch, but the image is center-cropped to fill
            // it.
            int widthSize = (int) (screenWidth / 2f - 8);
            Goods2ViewHolder holder_goods2 = (Goods2ViewHolder) holder;
            final SpeicalGoods2Model model = (SpeicalGoods2Model) items.get(position);
            Glide.with(context)
                    .load(model.getGoods_image())
                    .override(widthSize, widthSize - 10)
                    .centerCrop().placeholder(R.color.gray2)
                    .into(holder_goods2.image);
            holder_goods2.nameText.setText(model.getGoods_name());

            String str_price = "￥" + model.getGoods_promotion_price();
            // The old price is struck through from index 1 to skip the currency sign: price
            // "99.00" gives "￥99.00" and a span from 1 to 6 over the digits.
            String str_oldprice = "￥" + model.getGoods_price();
            Spannable sp = new SpannableString(str_oldprice);
            int startIndex = 1;
            // getGoods_price must not be null, or length() throws NullPointerException here.
            int length = model.getGoods_price().length();
            int endIndex = startIndex + length;
            sp.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder_goods2.oldPriceText.setText(sp);
            String starta = "buy-now";
            String state = model.getState_flag();
            // The literal is compared first, so a null state flag shows the not-started label
            // instead of throwing.
            if (starta.equals(state)) {
                holder_goods2.buyTimeText.setText("点击抢购");

            } else {
                holder_goods2.buyTimeText.setText("未开始");
            }
            holder_goods2.priceText.setText(str_price);
            // As in the plain goods cell, the whole cell opens goods detail with this model's id.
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


    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (items.get(position) instanceof BannerModel) {
            type = TYPE_ADV;
        } else if (items.get(position) instanceof Home1Model) {
            type = TYPE_HOME1;
        } else if (items.get(position) instanceof Home2Model) {
            type = TYPE_HOME2;
        } else if (items.get(position) instanceof Home3Model) {
            type = TYPE_HOME3;
        } else if (items.get(position) instanceof Home4Model) {
            type = TYPE_HOME4;
        } else if (items.get(position) instanceof Home5ListModel) {
            type = TYPE_HOME5;
        } else if (items.get(position) instanceof HomeGoodModel) {
            type = TYPE_GOODS;
        } else if (items.get(position) instanceof SpeicalGoods2Model) {
            type = TYPE_GOODS2;
        }


        return type;
    }


    @Override
    public int getItemCount() {
        // Returns 0 before setItems, so the list can be attached before data arrives.
        return items != null ? items.size() : 0;
    }


    /**
     * The banner field is public so the binder class can assign it; binding happens once per
     * holder, in the constructor.
     */
    public class AdvViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.convenientBanner)
        public SimpleImageBanner banner;

        public AdvViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each holder binds its views once in its constructor, so onBindViewHolder only fills them for
     * each new item.
     */
    public class Home1ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.main_home1_imgview)
        public ImageView image;

        public Home1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class Home2ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.main_home2_leftimg)
        public ImageView leftImage;
        @Bind(R.id.main_home2_rifhttopimg)
        public ImageView rightTopImage;
        @Bind(R.id.main_home2_rightbottomimg)
        public ImageView rightBottomImage;

        public Home2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class Home3ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_home3)
        public ImageView image;

        public Home3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class Home4ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.main_home4_rightimg)
        public ImageView rightImage;
        @Bind(R.id.main_home4_lefttopimg)
        public ImageView leftTopImage;
        @Bind(R.id.main_home4_leftbottomimg)
        public ImageView leftBottomImage;

        public Home4ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class Home5ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_item0)
        public ImageView image0;

        @Bind(R.id.img_item1)
        public ImageView image1;

        @Bind(R.id.img_item2)
        public ImageView image2;

        public Home5ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_good_name)
        TextView nameText;
        @Bind(R.id.txt_good_price)
        TextView priceText;
        @Bind(R.id.txt_good_sale)
        TextView salesText;
        @Bind(R.id.img_good)
        ImageView image;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Fields are package-private rather than private, as Butter Knife needs for field binding.
     */
    public class Goods2ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_name)
        TextView nameText;
        @Bind(R.id.txt_price)
        TextView priceText;
        @Bind(R.id.txt_oldprice)
        TextView oldPriceText;
        @Bind(R.id.txt_buytime)
        TextView buyTimeText;
        @Bind(R.id.img_good)
        ImageView image;

        public Goods2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




    /**
     * Holds an empty row for unknown item types; it binds no views, and onBindViewHolder has no
     * branch for it.
     */
    public class NullViewholer extends RecyclerView.ViewHolder {

        public NullViewholer(View itemView) {
            super(itemView);
        }
    }


    /**
     * Reads the default display's metrics and returns its width in pixels as a float.
     */
    private float getScreenWidth() {
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Same lookup as getScreenWidth but returns the height in pixels.
     */
    private float getScreenHeight() {
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

  /*
    dp转px
   */

    private int dpToPx(float dp) {
        // Scales by the current display density and truncates, e.g. 10 dp at density 3 gives 30
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

/*
  px转dp
 */



    public float pxToDp(float px) {
        // Divides by the density without rounding, e.g. 45 px at density 3 gives 15 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Makes one BannerItem per URL in the same order, setting only its image URL, so page indexes
     * match the caller's parallel lists.
     */
    private ArrayList<BannerItem> buildBannerItems(ArrayList<String> strings) {
        ArrayList<BannerItem> banners = new ArrayList<>();

        for (int i = 0; i < strings.size(); i++) {
            BannerItem item = new BannerItem();
            item.imageUrl = strings.get(i);
            banners.add(item);
        }

        return banners;
    }


    /**
     * Only the listed type strings do anything, and a null type throws NullPointerException at the
     * switch.
     */
    private void navigate(String type, String data) {
        switch (type) {
            case "keyword":
                openKeywordSearch(data);
                break;
            case "goods":
                openGoodsDetail(data);
                break;
            case "special":
                openSpecialPage(data);
                break;
            case "url":
                // All markers are searched up front, and the if-chain below tests them in fixed
                // order, so the first found wins: a URL holding both "keyword=" and "goods_id="
                // opens a search.
                int keywordIndex = data.indexOf("keyword=");
                int goodsIndex = data.indexOf("goods_id=");
                int specialIndex = data.indexOf("special_id=");
                int storeIndex = data.indexOf("store_id");
                int gcIndex = data.indexOf("gc_id=");
                int goodsSlugIndex = data.indexOf("goods-");
                int shopSlugIndex = data.indexOf("shop-");
                int specialSlugIndex = data.indexOf("special-");
                int jsIndex = data.indexOf("javascript:void(0)");

                if (keywordIndex != -1) {
                    openSearchUrl(data);
                } else if (goodsIndex != -1) {
                    openGoodsIdUrl(data);
                } else if (specialIndex != -1) {
                    openSpecialIdUrl(data);
                } else if (storeIndex != -1) {
                    openStoreIdUrl(data);
                } else if (gcIndex != -1) {
                    openCategoryUrl(data);
                } else if (goodsSlugIndex != -1) {
                    openGoodsSlugUrl(data);
                } else if (shopSlugIndex != -1) {
                    openShopSlugUrl(data);
                } else if (specialSlugIndex != -1) {
                    openSpecialSlugUrl(data);
                } else if (jsIndex != -1) {
                    // javascript:void(0) links do nothing
                } else {
                    // A URL with no known marker opens in GComputerActivity with the whole URL.
                    openExternalUrl(data);
                }
                break;
            case "store":
                openStorePage(data);
                break;
        }
    }

    private void openKeywordSearch(String keyword) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    private void openGoodsDetail(String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodId", goodsId);
        context.startActivity(intent);
    }

    private void openSpecialPage(String specialId) {
        Intent intent = new Intent(context, SpeicalActivity.class);
        intent.putExtra("specialId", specialId);
        context.startActivity(intent);
    }

    private void openStorePage(String storeId) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    private void openSearchUrl(String url) {
        // Takes everything after "keyword=", so "a?keyword=tea&x=1" yields "tea&x=1".
        String keyword = url.substring(url.indexOf("keyword=") + 8);
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    private void openCategoryUrl(String url) {
        // Takes everything after "gc_id=", six characters past the marker's start, and passes it
        // as "gcId".
        String gc_id = url.substring(url.indexOf("gc_id=") + 6);
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("gcId", gc_id);
        context.startActivity(intent);
    }

    private void openGoodsIdUrl(String url) {
        String goodsId = url.substring(url.indexOf("goods_id=") + 9);
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodId", goodsId);
        context.startActivity(intent);
    }

    private void openGoodsSlugUrl(String url) {
        // Takes the text between "goods-" and the last five characters, so "/goods-123.html" gives
        // "123".
        String goodsId = url.substring(url.indexOf("goods-") + 6, url.length() - 5);
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodId", goodsId);
        context.startActivity(intent);
    }

    private void openSpecialIdUrl(String url) {
        // Skips the eleven characters of "special_id=" and keeps the rest as the id.
        String specialId = url.substring(url.indexOf("special_id=") + 11);
        Intent intent = new Intent(context, SpeicalActivity.class);
        intent.putExtra("specialId", specialId);
        context.startActivity(intent);
    }

    private void openSpecialSlugUrl(String url) {
        // Like the goods slug, drops the last five characters, so "/special-7.html" gives "7".
        String specialId = url.substring(url.indexOf("special-") + 8, url.length() - 5);
        Intent intent = new Intent(context, SpeicalActivity.class);
        intent.putExtra("specialId", specialId);
        context.startActivity(intent);
    }

    private void openStoreIdUrl(String url) {
        // Skips the nine characters of "store_id=" and keeps the rest as the id.
        String storeId = url.substring(url.indexOf("store_id=") + 9);
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    private void openShopSlugUrl(String url) {
        // Drops "shop-" and the last five characters, so "/shop-42.html" gives "42".
        String storeId = url.substring(url.indexOf("shop-") + 5, url.length() - 5);
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    private void openExternalUrl(String url) {
        Intent intent = new Intent(context, GComputerActivity.class);
        intent.putExtra("externalUrl", url);
        context.startActivity(intent);
    }
}
