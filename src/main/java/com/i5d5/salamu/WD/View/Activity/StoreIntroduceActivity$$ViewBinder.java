/*
 * Binds StoreIntroduceActivity's store-detail views by id into its fields. It routes clicks on the
 * collect radio, the chat and phone entries and the back button to the activity's single onClick
 * method. Each required lookup throws if the id is missing, and the message names the quoted field
 * or method. castView casts the found view to the field's type. Clicks pass through
 * DebouncingOnClickListener, which ignores further clicks that arrive right after one has been
 * handled. unbind clears the view fields but leaves the click listeners attached.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class StoreIntroduceActivity$$ViewBinder<T extends StoreIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.titleView = finder.castView(view, R.id.txt_title, "field 'title'");
    // Store summary views, all filled in later by the activity's showStoreInfo.
    view = finder.findRequiredView(source, R.id.store_intro_img, "field 'imageStore'");
    target.storeImage = finder.castView(view, R.id.store_intro_img, "field 'imageStore'");
    view = finder.findRequiredView(source, R.id.store_intro_storename, "field 'storeName'");
    target.storeNameView = finder.castView(view, R.id.store_intro_storename, "field 'storeName'");
    view = finder.findRequiredView(source, R.id.store_intro_fans, "field 'storeFans'");
    target.fansView = finder.castView(view, R.id.store_intro_fans, "field 'storeFans'");
    view = finder.findRequiredView(source, R.id.store_intro_style, "field 'storeStyle'");
    target.styleView = finder.castView(view, R.id.store_intro_style, "field 'storeStyle'");
    view = finder.findRequiredView(source, R.id.store_intro_goodsnum, "field 'storeGoodsnum'");
    target.goodsNumView = finder.castView(view, R.id.store_intro_goodsnum, "field 'storeGoodsnum'");
    view = finder.findRequiredView(source, R.id.store_intro_ataddress, "field 'storeAddress'");
    target.addressView = finder.castView(view, R.id.store_intro_ataddress, "field 'storeAddress'");
    view = finder.findRequiredView(source, R.id.store_intro_opentime, "field 'openTime'");
    target.openTimeView = finder.castView(view, R.id.store_intro_opentime, "field 'openTime'");
    // Rating block in three groups (description, service, delivery), each with a text label, a
    // credit number, a percent text and a percent.
    view = finder.findRequiredView(source, R.id.store_intro_desc, "field 'storeDesc'");
    target.descView = finder.castView(view, R.id.store_intro_desc, "field 'storeDesc'");
    view = finder.findRequiredView(source, R.id.store_intro_descequal, "field 'storeDescequal'");
    target.descEqualView = finder.castView(view, R.id.store_intro_descequal, "field 'storeDescequal'");
    // The describeequal view goes into descEqualNumView and store_intro_descequal into
    // descEqualView. showStoreInfo writes the percent text into the first and the credit into the
    // second.
    view = finder.findRequiredView(source, R.id.describeequal, "field 'desceqnum'");
    target.descEqualNumView = finder.castView(view, R.id.describeequal, "field 'desceqnum'");
    view = finder.findRequiredView(source, R.id.describeprecent, "field 'descPrecent'");
    target.descPrecentView = finder.castView(view, R.id.describeprecent, "field 'descPrecent'");
    view = finder.findRequiredView(source, R.id.store_intro_service, "field 'storeService'");
    target.serviceView = finder.castView(view, R.id.store_intro_service, "field 'storeService'");
    view = finder.findRequiredView(source, R.id.store_intro_serviceattitude, "field 'serviceAttidude'");
    target.serviceAttitudeView = finder.castView(view, R.id.store_intro_serviceattitude, "field 'serviceAttidude'");
    view = finder.findRequiredView(source, R.id.attitudeprecent, "field 'attiPrecent'");
    target.attitudePrecentView = finder.castView(view, R.id.attitudeprecent, "field 'attiPrecent'");
    // Within the service group, attitudeprecent is looked up before attitudeequal. Each lookup is
    // independent, so the order has no effect.
    view = finder.findRequiredView(source, R.id.attitudeequal, "field 'attitudeeqnum'");
    target.attitudeEqualView = finder.castView(view, R.id.attitudeequal, "field 'attitudeeqnum'");
    view = finder.findRequiredView(source, R.id.store_intro_logistic, "field 'storeLogistic'");
    target.logisticView = finder.castView(view, R.id.store_intro_logistic, "field 'storeLogistic'");
    view = finder.findRequiredView(source, R.id.store_intro_logisticservice, "field 'logisticservice'");
    target.logisticServiceView = finder.castView(view, R.id.store_intro_logisticservice, "field 'logisticservice'");
    view = finder.findRequiredView(source, R.id.logisticequal, "field 'logiseqnum'");
    target.logisEqualNumView = finder.castView(view, R.id.logisticequal, "field 'logiseqnum'");
    view = finder.findRequiredView(source, R.id.logisiceprecent, "field 'logPrecent'");
    target.logisPrecentView = finder.castView(view, R.id.logisiceprecent, "field 'logPrecent'");
    view = finder.findRequiredView(source, R.id.store_intro_mastername, "field 'masterName'");
    target.masterNameView = finder.castView(view, R.id.store_intro_mastername, "field 'masterName'");
    // radio_coll is both a field and a click target, so its description names both. The three ids
    // after it are looked up only to attach listeners and get no field.
    view = finder.findRequiredView(source, R.id.radio_coll, "field 'radioColl' and method 'onClick'");
    target.collectRadio = finder.castView(view, R.id.radio_coll, "field 'radioColl'");
    // The listener goes on the same view found above, so the field and the click handler share one
    // lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which chooses the action by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears all 22 view fields; the click listeners set in bind remain on the views.
    target.titleView = null;
    target.storeImage = null;
    target.storeNameView = null;
    target.fansView = null;
    target.styleView = null;
    target.goodsNumView = null;
    target.addressView = null;
    target.openTimeView = null;
    target.descView = null;
    target.descEqualView = null;
    target.descEqualNumView = null;
    target.descPrecentView = null;
    target.serviceView = null;
    target.serviceAttitudeView = null;
    target.attitudePrecentView = null;
    target.attitudeEqualView = null;
    target.logisticView = null;
    target.logisticServiceView = null;
    target.logisEqualNumView = null;
    target.logisPrecentView = null;
    target.masterNameView = null;
    target.collectRadio = null;
  }
}
