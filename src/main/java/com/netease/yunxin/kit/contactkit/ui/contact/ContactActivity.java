/*
 * Shows the contact screen by setting this activity's binding as its content view and adding a new
 * ContactFragment to the contact_fragment_container view, which must already exist when the
 * transaction runs.
 */
package com.netease.yunxin.kit.contactkit.ui.contact;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.databinding.ContactActivityBinding;

public class ContactActivity extends BaseActivity {
  private ContactActivityBinding viewBinding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ContactActivityBinding.inflate(LayoutInflater.from(this));
    setContentView(viewBinding.getRoot());
    if (savedInstanceState != null) {
      return;
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    ContactFragment contactFragment = new ContactFragment();
    // Committing while allowing state loss means the add does not throw if state was already
    // saved, though that add can then be missing after a restore.
    fragmentManager
        .beginTransaction()
        .add(R.id.contact_fragment_container, contactFragment)
        .commitAllowingStateLoss();
  }
}
