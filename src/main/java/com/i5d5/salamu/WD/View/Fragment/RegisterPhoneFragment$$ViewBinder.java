/*
 * Connects a RegisterPhoneFragment to its inflated layout. bind looks up four required views by id
 * through the ButterKnife finder and casts them into the fragment's fields. Clicks on the code and
 * next buttons both go to the fragment's single onClick, which tells them apart by view id. unbind
 * clears the same four fields, so the fragment keeps no view references once its view is gone.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.i5d5.salamu.R;

public class RegisterPhoneFragment$$ViewBinder<T extends RegisterPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.phoneInput = finder.<EditText>castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.codeInput = finder.<EditText>castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.codeButton = finder.<Button>castView(view, R.id.btn_code, "field 'btnCode'");
    // The debouncing listener filters out repeated clicks that land too close together before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.nextButton = finder.<Button>castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneInput = null;
    target.codeInput = null;
    target.codeButton = null;
    target.nextButton = null;
  }
}
