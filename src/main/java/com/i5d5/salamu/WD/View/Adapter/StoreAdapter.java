/*
 * Pager adapter for a store's screen with four fragment kinds (home, all goods, new goods,
 * activities), each created with the store id. The page count comes from the titles array, so
 * titles decides how many pages exist, while createTabView builds a custom tab from the title and
 * icon at the same index.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.StoreHomeModel;
import com.i5d5.salamu.WD.View.Fragment.StoreActiveFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreAllFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreHomeFragment;
import com.i5d5.salamu.WD.View.Fragment.StoreNewFragment;

public class StoreAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] titles;
    private Drawable[] icons;
    private FragmentManager fragmentManager;
    private String storeId;

    public StoreAdapter(Context context, FragmentManager fm, String[] titles, Drawable[] icons, String s) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.fragmentManager = fm;
        this.storeId = s;
    }

    private StoreHomeModel.DatasBean.RecGoodsListBean recGoodsList;

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        // Positions 0 to 3 map to the four fragments; any other position falls back to the home
        // fragment, so a titles array longer than four repeats it.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = StoreHomeFragment.newInstance(storeId);
                break;
            case 1:
                fragment = StoreAllFragment.newInstance(storeId);
                break;
            case 2:
                fragment = StoreNewFragment.newInstance(storeId);
                break;
            case 3:
                fragment = StoreActiveFragment.newInstance(storeId);
                break;
            default:
                fragment = StoreHomeFragment.newInstance(storeId);
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // createTabView indexes icons with the same position as titles, so icons needs at least as
        // many entries as titles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View createTabView(int posiiton) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.txt_tab);
        textView.setText(titles[posiiton]);
        ImageView imgView = (ImageView) view.findViewById(R.id.img_tab);
        imgView.setImageDrawable(icons[posiiton]);
        // Only the first tab starts selected, matching the pager's starting page 0.
        if (posiiton == 0) {
            view.setSelected(true);
        }
        return view;
    }
}
