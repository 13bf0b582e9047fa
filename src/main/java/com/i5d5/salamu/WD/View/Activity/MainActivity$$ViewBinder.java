/*
 * Binds MainActivity's view pager, the four tab radio buttons and their radio group by id from the
 * inflated layout, casting each view to its field type. unbind nulls all six fields. The viewPager
 * field is looked up under the vp_main id.
 */
package com.i5d5.salamu.WD.View.Activity;

import butterknife.ButterKnife;

import com.i5d5.salamu.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.vp_main, "field 'vpMain'"), R.id.vp_main, "field 'vpMain'");
    target.rbHome = finder.castView(finder.findRequiredView(source, R.id.rb_home, "field 'rbHome'"), R.id.rb_home, "field 'rbHome'");
    target.rbClass = finder.castView(finder.findRequiredView(source, R.id.rb_class, "field 'rbClass'"), R.id.rb_class, "field 'rbClass'");
    target.rbShop = finder.castView(finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'"), R.id.rb_shop, "field 'rbShop'");
    target.rbMy = finder.castView(finder.findRequiredView(source, R.id.rb_my, "field 'rbMy'"), R.id.rb_my, "field 'rbMy'");
    target.rgMain = finder.castView(finder.findRequiredView(source, R.id.rg_main, "field 'rgMain'"), R.id.rg_main, "field 'rgMain'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields that bind assigned.
    target.viewPager = null;
    target.rbHome = null;
    target.rbClass = null;
    target.rbShop = null;
    target.rbMy = null;
    target.rgMain = null;
  }
}
